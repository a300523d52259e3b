/*
 * Compose and validation helpers. One wraps the given content in a composable styled from theme
 * values, one checks that a size and a step are both positive, and one maps a small selection
 * index to a localized label.
 */
package app.network.json

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

import m0.l1_2

import xu.o_2
import xu.p_2
import xu.r_2
import xu.y_2

@Composable
internal fun NavigationDrawerContent(
    drawerContent: @Composable () -> Unit
) {
    val baseStyle = r_2.a
    // default style with the theme's colors and text color applied
    y_2.a(
        o_2.a(
            baseStyle,
            fn.b_2.b().a,
            fn.b_2.b().h,
            0L,
            fn.b_2.b().d,
            0L,
            fn.b_2.b().d,
            fn.b_2.b().e,
            0L,
            l1_2.a(baseStyle.i, fn.b_2.b().t, fn.b_2.b().f, 8126),
            148,
        ),
        p_2.a(r_2.c, 6),
        r_2.d,
        null,
        r_2.q,
        r_2.p,
        r_2.r,
    ) {
        drawerContent()
    }
}

internal fun requirePositiveSizeAndStep(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        // Equal values mean both are non-positive, since require fails only then, so one number
        // suffices; e.g. size 0, step 0 gives "size 0 must be greater than zero.", while size 4,
        // step 0 names both.
        when {
            size != step -> {
                "Both size $size and step $step must be greater than zero."
            }
            else -> {
                "size $size must be greater than zero."
            }
        }
    }
}

@Composable
internal fun getDrawerLabel(selection: Int): String {
    // Reading this local makes the function recompose when the configuration changes, such as a
    // locale switch, so the label refreshes.
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    return when(selection){
        0-> resources.getString(R.string.navigation_menu)
        1-> resources.getString(R.string.close_drawer)
        2-> resources.getString(R.string.close_sheet)
        3-> resources.getString(R.string.default_error_message)
        4-> resources.getString(R.string.dropdown_menu)
        5-> resources.getString(R.string.range_start)
        6-> resources.getString(R.string.range_end)
        else ->""
    }
}
