package app.ui.list2

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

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
    @ColorRes val iconColorRes: Int? = null,
    @ColorRes val textColorRes: Int? = null,
    val enabled: Boolean = true,
    onClick: () -> Unit,
) : ListItem(onClick, visible) {

    /**
     * The menu dialogs' form: icon, tint and text colour as resources, resolved when the row binds;
     * an item that is not available is left out of the list; what the click returns is dropped.
     */
    constructor(
        text: String,
        @DrawableRes iconRes: Int? = null,
        @ColorRes iconColorRes: Int? = null,
        @ColorRes textColorRes: Int = R.color.dialog_menu_text_color,
        available: Boolean = true,
        enabled: Boolean = true,
        @DrawableRes badgeRes: Int? = null,
        onClick: () -> Any?,
    ) : this(
        text, 0, iconRes, badgeRes, available, available,
        iconColorRes = iconColorRes, textColorRes = textColorRes, enabled = enabled, onClick = { onClick(); Unit }
    )

    fun copy(@DrawableRes badgeRes: Int?): DialogMenuItem = DialogMenuItem(
        text, textColor, startIconRes, badgeRes, visible, isVisible, maxLines, subtitleRes,
        iconColorRes, textColorRes, enabled, onClick
    )
}
