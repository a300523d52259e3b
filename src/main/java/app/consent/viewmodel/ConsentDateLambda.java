/*
 * Ignores its argument and hands the view model's p method a ConsentDateCallback built from the
 * captured key and date, then returns Unit.
 */
package app.consent.viewmodel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentDateLambda implements Function1 {

    public final p_2 viewModel;
    public final String val$key;
    public final Date val$date;

    public ConsentDateLambda(p_2 viewModel, String key, Date date) {
        this.viewModel = viewModel;
        this.val$key = key;
        this.val$date = date;
    }

    @Override
    public final Object invoke(Object value) {
        // Each invocation builds a new callback. The key and date are fixed when this lambda is
        // constructed.
        ConsentDateCallback pipeline = new ConsentDateCallback(this.val$key, this.val$date);
        this.viewModel.p(pipeline);
        return Unit.INSTANCE;
    }
}
