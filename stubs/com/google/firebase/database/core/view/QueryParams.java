// Stand-in for the Realtime Database's QueryParams: a query's ordering and its start and end bounds.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PathIndex;

public class QueryParams {
    // No ordering, no bounds: a plain location.
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
    public PathIndex index;
    public Node startValue;
    public String startName;
    public Node endValue;
    public String endName;

    public QueryParams copy() {
        QueryParams p = new QueryParams();
        p.index = index;
        p.startValue = startValue;
        p.startName = startName;
        p.endValue = endValue;
        p.endName = endName;
        return p;
    }

    public boolean hasStart() {
        return startValue != null;
    }

    public boolean hasEnd() {
        return endValue != null;
    }

    /** Bounds need an ordering to apply to. */
    public boolean isValid() {
        return index != null || (!hasStart() && !hasEnd());
    }

    /** Whether a child (its key and its value at the index path) falls within the bounds. */
    public boolean includes(String key, Object value) {
        return (!hasStart() || compare(value, key, startValue.getValue(), startName) >= 0)
                && (!hasEnd() || compare(value, key, endValue.getValue(), endName) <= 0);
    }

    /** Orders by value (null, false, true, numbers, strings, objects); a bound's name breaks ties by key. */
    public static int compare(Object a, String aKey, Object b, String bKey) {
        int c = Integer.compare(rank(a), rank(b));
        if (c == 0 && a instanceof Boolean) c = ((Boolean) a).compareTo((Boolean) b);
        if (c == 0 && a instanceof Number) c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (c == 0 && a instanceof String) c = ((String) a).compareTo((String) b);
        return c != 0 || aKey == null || bKey == null ? c : aKey.compareTo(bKey);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
