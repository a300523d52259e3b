package app.json.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qw.g_2;
import qw.k_2;

import xv.c0_2;
import xv.p_2;
import xv.w_2;

import yn.f_2;

public interface JsonModel<ModelType extends f_2> {

    final class JsonListParser {

        public static List parseStringList(JSONArray jSONArray) throws JSONException {
            // A null array returns w_2.c instead of building a new list.
            if (jSONArray != null) {
                // The range covers 0 to length-1. For a three-element array it reads indices 0, 1
                // and 2.
                qw.f_2 range = k_2.l(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(p_2.t(range, 10));
                Iterator iterator = range.iterator();
                while (((g_2) iterator).s) {
                    arrayList.add(jSONArray.getString(((c0_2) iterator).nextInt()));
                }
                return arrayList;
            }
            return w_2.c;
        }
    }

    ModelType fromJson(JSONObject json) throws JSONException;
}
