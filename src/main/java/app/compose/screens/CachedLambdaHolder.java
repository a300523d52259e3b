/*
 * Holds one static StaticProvidableCompositionLocal whose default factory is SheetProviderLambda
 * of kind 0, which yields null.
 */
package app.compose.screens;

public final class CachedLambdaHolder {

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal nullLambda = new androidx.compose.runtime.StaticProvidableCompositionLocal(new SheetProviderLambda(0));
}
