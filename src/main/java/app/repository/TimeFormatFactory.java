/*
 * Builds a new SimpleDateFormat on each invoke from a string-resource pattern and
 * Locale.getDefault(), read at call time, so a later locale change shows up in later instances.
 */
package app.repository;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import providers.ComponentHolder;

import kotlin.jvm.functions.Function0;

public final class TimeFormatFactory implements Function0<SimpleDateFormat> {
    @Override // kotlin.jvm.functions.Function0
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat(ComponentHolder.getComponent().getString(R.string.velrenixTorlaTixMapFragment_common_time_format), Locale.getDefault());
    }
}
