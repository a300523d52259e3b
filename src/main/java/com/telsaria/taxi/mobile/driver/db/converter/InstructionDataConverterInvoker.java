/*
 * Adapts InstructionDataConverter.createGson to Kotlin's Function0, so each invoke returns
 * whatever createGson produces.
 */
package com.telsaria.taxi.mobile.driver.db.converter;

import kotlin.jvm.functions.Function0;

public final class InstructionDataConverterInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return InstructionDataConverter.createGson();
    }
}
