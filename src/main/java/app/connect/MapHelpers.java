/*
 * mapOf builds a single-entry read-only Kotlin map; applyStyle updates a Composer's remembered
 * value with id, then calls apply with type and id1.
 */
package app.connect;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapHelpers {
  public static Map mapOf(String key, String value) {
    return MapsKt.mapOf(new Pair<>(key, value));
  }

  public static void applyStyle(int id, Composer box, int type, Function2 id1) {
    box.updateRememberedValue(id);
    box.apply(type, id1);
  }
}
