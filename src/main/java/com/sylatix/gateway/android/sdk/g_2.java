/*
 * Map whose String keys are read as paths: dots separate nested map levels, "items[2]" selects
 * element 2 of the list stored under "items", and "items[]" means the last element on reads and a
 * newly appended element on writes. Single-segment keys act on this map's own entries. Longer
 * paths first resolve the parent map through a, then act on the last segment there. Writes go
 * through f, which creates missing intermediate maps and lists. Keys are cast to String, so other
 * key types throw ClassCastException.
 */
package com.sylatix.gateway.android.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringConcat3;

public final class g_2 extends LinkedHashMap {
    /**
     * Group 1 is the text before the final bracket pair and group 2 its content, so "items[3]"
     * gives "items" and "3", and "items[]" gives "items" and an empty index.
     */
    public static final Pattern c = Pattern.compile("(.*)\\[(.*)\\]");

    public g_2() {}

    public g_2(int i) {}

    @Override
    public final boolean containsKey(Object obj) {
        String str = (String) obj;
        String[] split = str.split("\\.");
        if (split.length <= 1) {
            Matcher matcher = c.matcher(split[0]);
            if (!matcher.matches()) {
                return super.containsKey(split[0]);
            }
            String group = matcher.group(1);
            Object obj2 = super.get(group);
            if (obj2 instanceof List) {
                List list = (List) obj2;
                // An empty index means the last position; on an empty list that is -1, which the
                // range check rejects.
                Integer valueOf = Integer.valueOf(list.size() - 1);
                if (!"".equals(matcher.group(2))) {
                    valueOf = Integer.valueOf(Integer.parseInt(matcher.group(2)));
                }
                if (valueOf.intValue() < 0 || valueOf.intValue() >= list.size()) {
                    return false;
                }
                return true;
            }
            // A missing name also ends here, since null is not a List, so the call throws instead
            // of returning false.
            throw new IllegalArgumentException(StringConcat3.concat("Property '", group, "' is not an array"));
        }
        Map parentMap = a(str);
        if (parentMap == null) {
            return false;
        }
        // The last segment goes to the parent's own containsKey unparsed, so brackets in it are
        // read as a path only if that parent is itself this class.
        return parentMap.containsKey(split[split.length - 1]);
    }

    @Override
    public final Object get(Object obj) {
        String str = (String) obj;
        String[] split = str.split("\\.");
        if (split.length <= 1) {
            Matcher matcher = c.matcher(split[0]);
            if (!matcher.matches()) {
                return super.get(split[0]);
            }
            String group = matcher.group(1);
            Object obj2 = super.get(group);
            if (obj2 instanceof List) {
                List list = (List) obj2;
                Integer valueOf = Integer.valueOf(list.size() - 1);
                if (!"".equals(matcher.group(2))) {
                    valueOf = Integer.valueOf(Integer.parseInt(matcher.group(2)));
                }
                // An empty index on an empty list asks for index -1 and throws
                // IndexOutOfBoundsException.
                return list.get(valueOf.intValue());
            }
            throw new IllegalArgumentException(StringConcat3.concat("Property '", group, "' is not an array"));
        }
        return a(str).get(split[split.length - 1]);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return f(obj2, (String) obj);
    }

    @Override
    public final Object remove(Object obj) {
        String str = (String) obj;
        String[] split = str.split("\\.");
        if (split.length <= 1) {
            Matcher matcher = c.matcher(split[0]);
            if (!matcher.matches()) {
                return super.remove(split[0]);
            }
            String group = matcher.group(1);
            Object obj2 = super.get(group);
            if (obj2 instanceof List) {
                List list = (List) obj2;
                Integer valueOf = Integer.valueOf(list.size() - 1);
                if (!"".equals(matcher.group(2))) {
                    valueOf = Integer.valueOf(Integer.parseInt(matcher.group(2)));
                }
                return list.remove(valueOf.intValue());
            }
            throw new IllegalArgumentException(StringConcat3.concat("Property '", group, "' is not an array"));
        }
        return a(str).remove(split[split.length - 1]);
    }

    /**
     * Walks every segment but the last and returns the map that should hold the last key; for
     * "a.b[1].c" it enters map "a", takes element 1 of its list "b", and returns that element.
     */
    public final Map<String, Object> a(String str) {
        Map map = null;
        for (int i = 0; i <= str.split("\\.").length - 2; i++) {
            Matcher matcher = c.matcher(str.split("\\.")[i]);
            String str2 = str.split("\\.")[i];
            if (matcher.matches()) {
                // While no level has been entered, lookups use super.get so this class's path
                // parsing is not applied again.
                Object obj = map == null ? super.get(matcher.group(1)) : map.get(matcher.group(1));
                if (obj instanceof List) {
                    List list = (List) obj;
                    Integer valueOf = Integer.valueOf(list.size() - 1);
                    if (!"".equals(matcher.group(2))) {
                        valueOf = Integer.valueOf(Integer.parseInt(matcher.group(2)));
                    }
                    map = (Map) list.get(valueOf.intValue());
                } else {
                    throw new IllegalArgumentException(StringConcat3.concat("Property '", matcher.group(1), "' is not an array"));
                }
            } else if (map == null) {
                map = (Map) super.get(str2);
            } else {
                map = (Map) map.get(str2);
            }
        }
        return map;
    }

    /**
     * For one bracketed segment, finds or creates the list under its name in the given map and
     * returns the element map to write into.
     */
    public static Map e(String str, Map map) {
        Matcher matcher = c.matcher(str);
        if (!matcher.matches()) {
            return map;
        }
        String group = matcher.group(1);
        Integer num = null;
        if (!"".equals(matcher.group(2))) {
            num = Integer.valueOf(Integer.parseInt(matcher.group(2)));
        }
        List arrayList = new ArrayList();
        if (map.containsKey(group)) {
            Object obj = map.get(group);
            if (obj instanceof List) {
                arrayList = (List) obj;
            } else {
                throw new IllegalArgumentException(StringConcat3.concat("Property '", group, "' is not an array"));
            }
        } else {
            map.put(group, arrayList);
        }
        // An existing element is reused only when an index was given and lies inside the list.
        Map map2 = (num == null || arrayList.size() <= num.intValue()) ? null : (Map) arrayList.get(num.intValue());
        if (map2 != null) {
            return map2;
        }
        Map linkedHashMap = new LinkedHashMap();
        // "[]" appends a fresh map; "[n]" inserts at n, so with two elements "x[2]" appends and
        // "x[5]" throws IndexOutOfBoundsException.
        if (num == null) {
            arrayList.add(linkedHashMap);
        } else {
            arrayList.add(num.intValue(), linkedHashMap);
        }
        return linkedHashMap;
    }

    public final Object f(Object obj, String str) {
        String[] split = str.split("\\.");
        Map map = this;
        if (split.length > 1) {
            for (int i = 0; i < split.length - 1; i++) {
                String str2 = split[i];
                if (str2.contains("[")) {
                    map = e(str2, map);
                } else {
                    if (!map.containsKey(str2)) {
                        map.put(str2, new LinkedHashMap());
                    }
                    Object obj2 = map.get(str2);
                    if (obj2 instanceof Map) {
                        map = (Map) obj2;
                    } else {
                        // An intermediate name already holding a non-map value cannot be descended
                        // into.
                        throw new IllegalArgumentException("cannot change nested property to map");
                    }
                }
            }
        } else if (str.contains("[")) {
            map = e(str, map);
        }
        // The target is still this map only for a single segment without a matched bracket pair;
        // super.put stores the key as given and avoids re-entering this override.
        if (map == this) {
            return super.put(str, obj);
        }
        // Map values below the top level are copied into a new instance of this class so path
        // lookups also work inside them.
        if (obj instanceof Map) {
            g_2 nestedMap = new g_2();
            nestedMap.putAll((Map) obj);
            return map.put(split[split.length - 1], nestedMap);
        }
        return map.put(split[split.length - 1], obj);
    }
}
