/*
 * Holds one prebuilt wrapper for NegativeButtonContent and one for ItemContent.
 */
package app.linkui

internal object LinkComposables {
  @JvmField
  val negativeButtonContent = z0.a_2(false, -1966495693, NegativeButtonContent)
  @JvmField
  val itemContent = z0.a_2(false, 1291129067, ItemContent)
}
