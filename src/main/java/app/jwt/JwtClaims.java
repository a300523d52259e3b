/*
 * Holds JSON Web Token claims in insertion order, copied from the map given at construction.
 * getAudience reads "aud" as a list of strings and turns type mismatches into ParseException.
 * toString builds a JSON object from the claims, writing Date values as epoch seconds, normalizing
 * "aud" and dropping null values. equals and hashCode depend only on the claim map's contents, so
 * they stay consistent with each other.
 */
package app.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jsonutil.JsonFormat;

public final class JwtClaims implements Serializable {

    /**
     * Holds the seven registered claim names, filled in the static block and unmodifiable.
     */
    public static final Set<String> REGISTERED_CLAIM_NAMES;
    public final LinkedHashMap<String, Object> claims = new LinkedHashMap<String, Object>();

    /**
     * putAll copies the entries, so later changes to the passed map do not reach this object,
     * although the value objects are shared.
     */
    public JwtClaims(final LinkedHashMap<String, Object> claims) {
        this.claims.putAll(claims);
    }

    public final List<String> getAudience() throws ParseException {
        String[] jwtClaim;
        List<String> list;
        int count2;
        int n;

        final String key = "aud";
        // A missing or null "aud" gives null, not an empty list.
        if (claims.get(key) == null) {
            list = null;
        } else {
            try {
                // A value that is not a List, such as a single string, fails this cast and becomes
                // a ParseException.
                list = (List<String>) claims.get(key);
            } catch (ClassCastException ex2) {
                throw new ParseException("The " + key + " claim is not a list / JSON array", 0);
            }
        }
        if (list == null) {
            jwtClaim = null;
        } else {
            count2 = list.size();
            jwtClaim = new String[count2];
            for (n = 0; n < count2; ++n) {
                try {
                    // Assigning the element to a String slot checks its type, so ["a", 5] fails at
                    // index 1 with the "of strings" message.
                    jwtClaim[n] = list.get(n);
                } catch (ClassCastException ex) {
                    throw new ParseException("The " + key + " claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (jwtClaim == null) {
            return null;
        }

        // The copied array is wrapped unmodifiable, so later changes to the claim map do not alter
        // a returned list.
        return Collections.unmodifiableList(Arrays.asList(jwtClaim));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof JwtClaims)) {
            return false;
        }

        final JwtClaims claims2 = (JwtClaims) o;
        // Map equality ignores entry order, so the same claims inserted in a different order
        // compare equal.
        return Objects.equals(claims, claims2.claims);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(claims);
    }

    @Override
    public final String toString() {
        // Collected in a HashMap, so the insertion order of the claims is not carried into this
        // map.
        final HashMap<String, Object> jsonObject = new HashMap<String, Object>();
        for (Map.Entry<String, Object> en : claims.entrySet()) {
            if (en.getValue() instanceof Date) {
                // Milliseconds are divided down to whole seconds by integer division, so 5999 ms
                // becomes 5, and a Date under "aud" also takes this branch.
                jsonObject.put(en.getKey(), ((Date) en.getValue()).getTime() / 1000);
            } else if ("aud".equals(en.getKey())) {
                // "aud" may hold a single string or a list of strings
                List<String>aud;

                final Object audience = claims.get("aud");
                if (audience instanceof String) {
                    aud = Collections.singletonList((String) audience);
                } else {
                    try {
                        // A value that is neither a string nor a list of strings ends up as an
                        // empty list, so "aud" is left out of the JSON.
                        aud = this.getAudience();
                        if (aud == null) {
                            aud = Collections.emptyList();
                        }
                    } catch (ParseException ex) {
                        aud = Collections.emptyList();
                    }
                }

                // One audience is written as a plain string and several as a JSON array, so ["x"]
                // becomes "x".
                if (aud != null && !aud.isEmpty()) {
                    if (aud.size() == 1) {
                        jsonObject.put("aud", aud.get(0));
                    } else {
                        final ArrayList<String> list = new ArrayList<String>();
                        list.addAll(aud);
                        jsonObject.put("aud", list);
                    }
                }
            } else if (en.getValue() != null) {
                // Null values for other keys are dropped from the output.
                jsonObject.put(en.getKey(), en.getValue());
            }
        }
        return JsonFormat.toJsonString(jsonObject);
    }

    static {
        final Set<String> s = new HashSet<String>();
        s.add("iss");
        s.add("sub");
        s.add("aud");
        s.add("exp");
        s.add("nbf");
        s.add("iat");
        s.add("jti");
        REGISTERED_CLAIM_NAMES = Collections.unmodifiableSet(s);
    }
}
