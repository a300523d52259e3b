/*
 * Hosts navigation content inside SizedContent, which converts a remembered pixel size into a dp
 * size and provides it to its content through defaultLocal. NavHost keeps one size state across
 * recompositions and passes both its value and the state itself to NavHostContent.
 */
package app.compose.screens

import androidx.compose.ui.Modifier

/** Composition local holding the content size in dp, provided by [SizedContent]. */
val defaultLocal: r0.r0_2<x2.g_2?> = r0.r0_2(LocalDefaultFactory(0))

/**
 * This is the same object as defaultLocal, so both names read one local.
 */
val currentLocal: r0.r0_2<x2.g_2?> = defaultLocal

fun NavHost(
    navController: androidx.navigation.NavHostController,
    startDestination: String,
    modifier: Modifier,
    builder: kotlin.jvm.functions.Function1<*, *>,
    composer: r0.l_2,
    value: Int,
) {
    val composerImpl: r0.o_2 = composer.o(-1633503243)
    // The modifier slot is always 0x180, so it never forces recomposition. With every check false,
    // changed is 0x592, which masks to 1170.
    val changed: Int = (if (composerImpl.k(navController)) 4 else 2) or value or (if (composerImpl.J(startDestination)) 32 else 16) or 0x180 or (if (composerImpl.k(builder)) 2048 else 1024)
    val d: Modifier
    // Skips recomposition when no argument changed.
    if ((changed and 0x493) == 1170 && composerImpl.r()) {
        composerImpl.v()
        d = modifier
    } else {
        val invalid = b0.k1_2.a_2.c(composerImpl).q != b0.k1_2.a_2.c(composerImpl).p
        composerImpl.K(-228117693)
        var layoutState: Any? = composerImpl.f()
        // The state is created once, while the slot holds the sentinel, and starts at null, so
        // SizedContent first gets a null size.
        if (layoutState === r0.l_2.a_2.a) {
            layoutState = r0.p3_2.e(null, r0.c4_2.a)
            composerImpl.C(layoutState)
        }
        val sizeState = layoutState as r0.q1_2
        composerImpl.T(false)
        SizedContent(
            sizeState.value as x2.j?,
            z0.b_2.b(-1551798703, NavHostContent(invalid, navController, startDestination, builder, sizeState), composerImpl),
            composerImpl,
            48,
        )
        d = Modifier
    }
    val block = composerImpl.V()
    if (block != null) {
        block.d = NavHostRestart(navController, startDestination, d, builder, value)
    }
}

fun SizedContent(size: x2.j?, content: z0.a_2, composer: r0.l_2, value: Int) {
    val composerImpl: r0.o_2 = composer.o(-649629311)
    // NavHost passes 48, which sets bit 4, so a false check on size gives 2|48 = 50, and 50 and
    // 0x13 is 18.
    if ((((if (composerImpl.J(size)) 4 else 2) or value) and 0x13) == 18 && composerImpl.r()) {
        composerImpl.v()
    } else {
        val density = composerImpl.s(d2.z1.f_4) as x2.b_2
        val dpSize: x2.g_2? = if (size != null) {
            // The packed pixel size holds the width in the high and the height in the low 32 bits.
            val packed = size.a
            // For example, packed 0x0000043800000780 splits into 1080 and 1920, and each is passed
            // to density.t.
            x2.g_2(c9.l3_2.c(density.t((packed shr 32).toInt()), density.t((packed and 0xffffffffL).toInt())))
        } else {
            null
        }
        r0.b0_2.a(defaultLocal.a(dpSize), content, composerImpl, 56)
    }
    val block = composerImpl.V()
    if (block != null) {
        block.d = SizedContentRestart(size, content, value)
    }
}
