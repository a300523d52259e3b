/*
 * Caches one composable content lambda per item key and rebuilds it when the item's index or
 * content type changes. Content-type lookups are answered from the cache first and then from the
 * item provider.
 */
package app.lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

internal class SlotCache(
  val stateHolder: SaveableStateHolder,
  val itemProvider: () -> BookingDao
) {
  val cache = LinkedHashMap<Any, CacheEntry>()

  fun getOrCreateEntry(index: Int, key: Any, contentType: Any?): @Composable () -> Unit {
    var cacheEntry = cache[key]
    // An entry is reused only when both index and content type match, since the lambda captures
    // the index; otherwise a new entry replaces the one for that key.
    if (cacheEntry != null && cacheEntry.index == index && cacheEntry.contentType == contentType) {
      return cacheEntry.content ?: (@Composable {
        CustomerDeserializer.ComposeItem(itemProvider(), stateHolder, index, key)
      }).also {
        cacheEntry.content = it
      }
    } else {
      cacheEntry =
        CacheEntry(index, key, contentType).also { cache[key] = it }
      return cacheEntry.content ?: (@Composable {
        CustomerDeserializer.ComposeItem(itemProvider(), stateHolder, index, key)
      }).also {
        cacheEntry.content = it
      }
    }
  }

  fun getContentType(key: Any?): Any? {
    if (key != null) {
      val cacheEntry = cache[key]
      if (cacheEntry != null) {
        return cacheEntry.contentType
      } else {
        val itemProvider = itemProvider()
        val index = itemProvider.getIndex(key)
        // An index of -1 means the provider doesn't know the key, so the result is null, as it is
        // for a null key.
        if (index != -1) {
          return itemProvider.getContentType(index)
        }
      }
    }
    return null
  }

  inner class CacheEntry(
    var index: Int,
    val key: Any,
    val contentType: Any?
  ) {
    var content: (@Composable () -> Unit)? = null
  }
}
