package app.lazylayout

// Returns the index of the item with the given key, or -1 if there is none.
internal class KeyIndexLambda(
  private val owner: LazyLayoutSemanticsModifierNode
) : Function1<Any?, Int> {

  /**
   * Linear scan over every item, so cost grows with item count; the first matching key wins.
   */
  override fun invoke(p1: Any?): Int {
    val items = owner.itemProvider()
    val count = items.getItemCount()
    for (i in 0 until count) {
      if (items.getKey(i) == p1) {
        return i
      }
    }
    return -1
  }
}
