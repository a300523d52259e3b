package com.telsaria.taxi.mobile.driver.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * The main screen's footer that tells of an available update (MainActivity.BlockerDialogState.UpdateAlert:
 * its text, the update's link, and whether it is forced). A tap opens the link, or the update screen
 * where there is none and it is not already shown; the forced flag only matters to the update dialog.
 */
class FooterUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun show(enabled: Boolean, title: String?, message: String?) {
        // an update the server announced by push comes without a text or a link: the update screen installs it
        text = title ?: context.getString(R.string.footerUpdateView_title)
        isVisible = true
        setOnClickListener {
            message?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                ?: (context as? MainActivity)?.takeIf { it.getFullscreenFragment() !is InstallUpdateFragment }?.mainViewModel?.gotoNotifications()
        }
    }
}
