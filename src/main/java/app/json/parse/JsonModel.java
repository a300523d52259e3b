/*
 * Contract for models that build themselves from a JSONObject, with a helper that turns a
 * JSONArray into a List of strings.
 */
package app.json.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import yn.f_2;

public interface JsonModel<ModelType extends f_2> {

    final class JsonListParser {

        /**
         * Reads indices 0 through length minus 1 in order with getString. A null array returns the
         * read-only EmptyList, while a non-null array returns a new ArrayList, so only the
         * non-null result is mutable. The list starts with capacity 10 because a range is not a
         * Collection, and a JSONException from getString propagates to the caller.
         */
        public static List parseStringList(JSONArray jSONArray) throws JSONException {
            if (jSONArray != null) {
                kotlin.ranges.IntRange range = RangesKt.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext()) {
                    arrayList.add(jSONArray.getString(((IntIterator) iterator).nextInt()));
                }
                return arrayList;
            }
            return EmptyList.INSTANCE;
        }
    }

    ModelType fromJson(JSONObject json) throws JSONException;
}
