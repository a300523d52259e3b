/*
 * Stand-in: a Stripe SDK state under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch of app.dialog2.ScreenStateObserver copies it
 * with a new set of items.
 */
package vo

data class LayoutUtils(val items: Set<ItemData>) {
    class ItemData
}
