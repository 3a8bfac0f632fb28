// Stand-in for Firebase Realtime Database (not served here): an immutable node of the JSON tree,
// mapped onto Java objects through public setters or fields.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (String childKey : sortedKeys(object)) {
                children.add(new DataSnapshot(childKey, object.opt(childKey)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            if (!(value instanceof JSONObject)) {
                return type.cast(convert(value, type));
            }
            JSONObject object = (JSONObject) value;
            // A public no-argument constructor is required; nested objects and lists cannot be
            // mapped, because convert throws for any target other than String, the int, long and
            // double types and boolean, while the real mapper supports them.
            T result = type.getConstructor().newInstance();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                Object raw = object.get(name);
                Object item = raw == JSONObject.NULL ? null : raw;
                Method setter = findSetter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(result, convert(item, setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, name);
                if (field != null) {
                    // Private and inherited fields are filled too, whereas the real mapper uses
                    // only public fields and setters.
                    field.setAccessible(true);
                    field.set(result, convert(item, field.getType()));
                }
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException("Cannot convert " + key + " to " + type.getName(), e);
        }
    }

    // Firebase key order: keys that are integers first (numerically), then the rest as strings.
    static List<String> sortedKeys(JSONObject object) {
        List<String> keys = new ArrayList<String>();
        Iterator<String> it = object.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        Collections.sort(keys, new Comparator<String>() {
            public int compare(String a, String b) {
                boolean aInt = a.matches("-?\\d{1,9}");
                boolean bInt = b.matches("-?\\d{1,9}");
                if (aInt && bInt) {
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                }
                return aInt != bInt ? (aInt ? -1 : 1) : a.compareTo(b);
            }
        });
        return keys;
    }

    private static Method findSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type == Object.class) {
            return value;
        }
        // Every value is turned into its text and numeric strings are parsed, whereas the real
        // mapper throws on such mismatches, for instance a number read as String.
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text);
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(text);
        }
        throw new IllegalArgumentException("Unsupported type " + type.getName());
    }
}
