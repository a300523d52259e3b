package app.connect;

import androidx.compose.runtime.Composer;

import c2.g_2$a_2$a;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapHelpers {
  /**
   * Returns a map with exactly one entry.
   */
  public static Map mapOf(String key, String value) {
    return MapsKt.mapOf(new Pair<>(key, value));
  }

  /**
   * C is always called before w, with the same composer.
   */
  public static void applyStyle(int id, Composer box, int type, g_2$a_2$a id1) {
    box.C(id);
    box.w(type, id1);
  }
}
