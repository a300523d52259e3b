/*
 * Stand-in: the title item of a financial-connections warm-up screen in a Stripe build newer than the
 * served financial-connections 20.32.0 (no served Stripe artifact holds it). app.ui.compose.ComposableLambdas
 * shows it as the first item of ScreenStateHandler.getCollectionHandler's list.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

@Composable
fun ItemContent() {
    Text(text = stringResource(id = R.string.stripe_networking_link_login_warmup_title))
}
