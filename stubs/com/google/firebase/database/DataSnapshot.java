// Stand-in for Firebase Realtime Database (DataSnapshot): the JSON at one path; getValue(Class) fills objects by Java field name as Firebase's mapper does (@SerializedName is not read).
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String path;
    private final JsonElement value;

    DataSnapshot(String path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return DatabaseReference.keyOf(path);
    }

    /** String, Long, Double, Boolean, Map or List, or null where there is no data. */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, valueType);
        return result;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) children.add(new DataSnapshot(childPath(e.getKey()), e.getValue()));
            }
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(childPath(String.valueOf(i)), array.get(i)));
            }
        }
        return children;
    }

    private String childPath(String key) {
        return path.isEmpty() ? key : path + "/" + key;
    }

    private static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String number = p.getAsString();
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                return Double.parseDouble(number);
            }
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(plain(e));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }

    private static Object convert(JsonElement json, Type type) {
        if (json == null || json.isJsonNull()) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (!(type instanceof Class) && !(type instanceof ParameterizedType)) type = Object.class;
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == Object.class) return plain(json);
        if (raw == String.class) {
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) return json.getAsString();
            throw fail(json, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
            throw fail(json, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) throw fail(json, raw);
            Number n = json.getAsNumber();
            // An int or Integer field gets a value outside the 32-bit range wrapped through
            // intValue here, while Firebase's mapper throws for such a value.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            throw fail(json, raw);
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(json.getAsString())) return constant;
            }
            throw fail(json, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!json.isJsonObject()) throw fail(json, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return map;
        }
        if (List.class.isAssignableFrom(raw)) {
            Type elementType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            if (json.isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray()) list.add(convert(e, elementType));
            } else if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    list.add(convert(e.getValue(), elementType));
                }
            } else {
                throw fail(json, raw);
            }
            return list;
        }
        if (!json.isJsonObject()) throw fail(json, raw);
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            JsonObject object = json.getAsJsonObject();
            for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                    // A key with no matching field is skipped silently here; Firebase's mapper
                    // logs a warning for it unless the class carries @IgnoreExtraProperties.
                    if (!object.has(field.getName())) continue;
                    Object fieldValue = convert(object.get(field.getName()), field.getGenericType());
                    if (fieldValue == null && field.getType().isPrimitive()) continue;
                    field.setAccessible(true);
                    // Fields are written directly, private ones included, and setters are never
                    // called; Firebase's mapper sets only public fields or goes through setter
                    // methods, and also reads @PropertyName and @Exclude, which are not read here.
                    field.set(bean, fieldValue);
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    private static RuntimeException fail(JsonElement json, Class<?> target) {
        return new RuntimeException("Failed to convert value " + json + " to type " + target.getName());
    }
}
