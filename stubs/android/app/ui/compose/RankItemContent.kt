/*
 * Stand-in: the state and list item of a financial-connections warm-up screen in a Stripe build newer than
 * the served financial-connections 20.32.0 (no served Stripe artifact holds them).
 * app.ui.compose.ScreenStateHandler.getCollectionHandler puts the item in its list.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class RankUiState(val email: String)

@Composable
fun RankItemContent(uiState: RankUiState) {
    Text(text = uiState.email)
}
