package app.compose.screens

/** Navigation destination content that shows [DestinationScreen] with its default arguments. */
object NavComposable : kotlin.jvm.functions.Function4<v.r_2, androidx.navigation.NavBackStackEntry, r0.l_2, Int, Unit> {
    override fun invoke(scope: v.r_2, entry: androidx.navigation.NavBackStackEntry, composer: r0.l_2, changed: Int) {
        // Mask 3 makes DestinationScreen use defaults for both null arguments. scope and entry are
        // ignored.
        DestinationScreen(null, null, composer, 0, 3)
    }
}
