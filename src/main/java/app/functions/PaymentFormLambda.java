/*
 * Stores the arguments of one av.c7_2.a call and replays that call with them when invoked with an
 * r0.l_2 and an Integer. The six stored values pass through in constructor order.
 */
package app.functions;

public final class PaymentFormLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Integer iconRes;
    public final boolean enabled;
    public final long timeoutMillis;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;

    public PaymentFormLambda(String label, Integer iconRes, boolean enabled, long timeoutMillis, boolean visible, kotlin.jvm.functions.Function0 onClick, int ignored) {
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // The Integer argument is only cast, never read, so the flag value passed is always
        // r0.m2_2.a(1) rather than anything stored.
        av.c7_2.a(label, iconRes, enabled, timeoutMillis, visible, onClick, (r0.l_2) p0, r0.m2_2.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
