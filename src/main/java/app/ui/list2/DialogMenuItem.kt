package app.ui.list2

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only visible reaches ListItem, so it alone decides whether the adapter keeps this row.
 */
class DialogMenuItem(
    val text: String,
    @ColorInt val textColor: Int,
    @DrawableRes val startIconRes: Int? = null,
    @DrawableRes val endIconRes: Int? = null,
    visible: Boolean = true,
    val isVisible: Boolean = true,
    val maxLines: Int = 16,
    @StringRes val subtitleRes: Int? = null,
    onClick: () -> Unit,
) : ListItem(onClick, visible)
