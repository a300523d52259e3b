/*
 * Restart callback shared by two composables and chosen by switchIndex. Each branch re-runs the
 * stored call with the first invoke argument as r0.l_2 and with flags given its lowest bit before
 * r0.m2_2.a. Index 0 calls SectionComposables.renderSection with an av.y_2 and a modifier, and
 * renderSection registers it this way. Any other index calls yo.w0_2.a with a financial
 * connections model and an event callback.
 */
package app.functions;

/**
 * Merged composable restart lambdas for a section field and a financial connections item.
 */
public final class ScreenLambda2 implements kotlin.jvm.functions.Function2 {
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;

    /**
     * first and second hold different types depending on switchIndex, so the index passed here
     * must match what is captured or invoke fails on a cast.
     */
    public ScreenLambda2(Object first, Object second, kotlin.jvm.functions.Function0 action, int flags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (switchIndex) {
            case 0: {
                av.y_2 section = (av.y_2) first;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) second;
                ((Integer) p1).getClass();
                SectionComposables.renderSection(section, modifier, action, (r0.l_2) p0, r0.m2_2.a(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                com.stripe.android.financialconnections.model.m_2 composable = (com.stripe.android.financialconnections.model.m_2) first;
                kotlin.jvm.functions.Function1 onEvent = (kotlin.jvm.functions.Function1) second;
                ((Integer) p1).intValue();
                yo.w0_2.a(composable, onEvent, action, (r0.l_2) p0, r0.m2_2.a(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
