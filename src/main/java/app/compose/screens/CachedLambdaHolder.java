package app.compose.screens;

public final class CachedLambdaHolder {

    /**
     * Built once when the class initializes, from SheetProviderLambda kind 0, which returns null.
     */
    public static final r0.r0_2 nullLambda = new r0.r0_2(new SheetProviderLambda(0));
}
