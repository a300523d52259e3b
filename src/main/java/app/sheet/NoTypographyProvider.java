/*
 * Fallback for LocalTypography that throws whenever it is invoked.
 */
package app.sheet;

public final class NoTypographyProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("no Typography provided");
    }
}
