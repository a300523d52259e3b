package app.sheet;

/**
 * Fallback given to LocalTypography. It never returns, and every call throws.
 */
public final class NoTypographyProvider implements kw.a_2 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("no Typography provided");
    }
}
