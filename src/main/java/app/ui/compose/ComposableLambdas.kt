package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Holder of composable lambdas.
 */
internal object ComposableLambdas {

    /**
     * Composable lambda for list item.
     */
    @JvmField
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        ItemContent()
    }

    /**
     * Composable lambda for the content of the continue button.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.stripe_networking_link_login_warmup_cta_continue)
        )
    }
}
