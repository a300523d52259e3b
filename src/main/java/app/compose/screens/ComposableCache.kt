package app.compose.screens

/** Holds the composable lambda that renders [NavComposable]. */
object ComposableCache {
    /**
     * Built once, so every caller shares this single lambda instance rather than allocating a new
     * one.
     */
    val instance: z0.a_2 = z0.a_2(false, -1779530385, NavComposable)
}
