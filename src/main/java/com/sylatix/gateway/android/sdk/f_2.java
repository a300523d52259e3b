/*
 * Gson type token capturing the generic type Map of String keys to any values.
 */
package com.sylatix.gateway.android.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class f_2 extends TypeToken<Map<? extends String, ? extends Object>> {
    public f_2() {}
}
