// Stand-in for the Realtime Database's CustomClassMapper: stored values to model classes by their setters, and back by their getters.
package mapping;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ClassMapper {
    /** Maps become instances of the type through its public setters; numbers are narrowed to the type asked for. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Class<T> type, Object value) {
        if (value == null || type.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return (T) (Integer) n.intValue();
            if (type == long.class || type == Long.class) return (T) (Long) n.longValue();
            if (type == double.class || type == Double.class) return (T) (Double) n.doubleValue();
            if (type == float.class || type == Float.class) return (T) (Float) n.floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) return (T) value;
        if (type == String.class && !(value instanceof Map)) return (T) String.valueOf(value);
        if (!(value instanceof Map) || type.isPrimitive() || type.getName().startsWith("java.")) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Method setter : type.getMethods()) {
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                    Object field = ((Map<?, ?>) value).get(property(setter.getName()));
                    if (field != null) setter.invoke(object, convert(setter.getParameterTypes()[0], field));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getSimpleName(), e);
        }
    }

    /**
     * A written value as stored: model objects become maps by their public getters, whole numbers
     * Long, other numbers Double, a server timestamp placeholder the write time; empty maps become null.
     */
    public static Object toPlain(Object value, long now) {
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(".sv")) return now;
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        Map<Object, Object> fields = new HashMap<>();
        if (value instanceof Map) {
            fields.putAll((Map<?, ?>) value);
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (getter.getParameterCount() == 0 && getter.getDeclaringClass() != Object.class
                        && (name.startsWith("get") || name.startsWith("is") && getter.getReturnType() == boolean.class)) {
                    try {
                        fields.put(property(name), getter.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Can't read " + name, e);
                    }
                }
            }
        }
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<Object, Object> e : fields.entrySet()) {
            Object plain = toPlain(e.getValue(), now);
            if (plain != null) map.put(e.getKey().toString(), plain);
        }
        return map.isEmpty() ? null : map;
    }

    /** getX/setX/isX to x, with the leading capitals lowered ("getIsServiceActive" to "isServiceActive", "getTrS" to "trS"). */
    private static String property(String method) {
        char[] c = method.substring(method.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) {
            c[i] = Character.toLowerCase(c[i]);
        }
        return new String(c);
    }
}
