/*
 * Creates z0.a_2 values, each from false, a distinct integer key and one content object. Five are
 * kept as public properties and six are built in init blocks with their results discarded. Kotlin
 * runs property initializers and init blocks in source order, so animatedPlaceholder is built
 * first and the PlaceholderColumnSmall value last.
 */
package ui.placeholder

object PlaceholderComposables {
    val animatedPlaceholder = z0.a_2(false, -822699089, AnimatedPlaceholderContent)

    init {
        z0.a_2(false, 645670521, ProgressIndicatorContent)
        z0.a_2(false, 1361912381, SpacerContent)
        z0.a_2(false, 205785441, ProgressBarContent)
    }

    /**
     * PlaceholderColumnLarge passes this and shimmerLargeContent to
     * PlaceholderBlocks.shimmerBlock.
     */
    val shimmerSmallContent = z0.a_2(false, -983776976, ShimmerBoxSmallAlt)

    val shimmerLargeContent = z0.a_2(false, 1704498329, ShimmerBoxLargeAlt)

    init {
        z0.a_2(false, 922027301, PlaceholderColumnLarge)
        z0.a_2(false, -1205081696, ProgressLoaderContent)
    }

    /**
     * PlaceholderColumnSmall passes this and shimmerBoxLargeContent to
     * PlaceholderBlocks.shimmerBlock.
     */
    val shimmerBoxSmallContent = z0.a_2(false, -1477221777, ShimmerBoxSmall)

    val shimmerBoxLargeContent = z0.a_2(false, 347978968, ShimmerBoxLarge)

    init {
        z0.a_2(false, -803806876, PlaceholderColumnSmall)
    }
}
