/*
 * Stand-in for LitePal's model base class (see ../LitePal.java). Each plain field (String, numbers,
 * boolean) of the model and its superclasses is one column.
 */
package com.dorlavex.litepal.crud;

import com.dorlavex.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePalSupport {

    private transient long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or writes it over its row once saved. */
    public boolean save() {
        if (isSaved()) {
            return update(baseObjId) > 0;
        }
        synchronized (Connector.class) {
            String table = tableOf(getClass());
            List<Map<String, Object>> rows = Connector.table(table);
            long id = 0;
            for (Map<String, Object> row : rows) {
                id = Math.max(id, ((Number) row.get("id")).longValue());
            }
            id++;
            Map<String, Object> row = toRow(this);
            row.put("id", id);
            rows.add(row);
            Connector.write(table);
            baseObjId = id;
            Field idField = findField(getClass(), "id");
            if (idField != null) {
                setValue(idField, this, id);
            }
            return true;
        }
    }

    /** Writes every column of this object into the row with the given id. */
    public int update(long id) {
        synchronized (Connector.class) {
            String table = tableOf(getClass());
            for (Map<String, Object> row : Connector.table(table)) {
                if (((Number) row.get("id")).longValue() == id) {
                    // Every column is written, default values and nulls included. LitePal's
                    // update(id) skips fields that hold their type's default value unless
                    // setToDefault names them, so the same call can change more columns here than
                    // in LitePal.
                    row.putAll(toRow(this));
                    Connector.write(table);
                    return 1;
                }
            }
            return 0;
        }
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        synchronized (Connector.class) {
            String table = tableOf(getClass());
            boolean removed = Connector.table(table).removeIf(row -> ((Number) row.get("id")).longValue() == baseObjId);
            Connector.write(table);
            baseObjId = 0;
            return removed ? 1 : 0;
        }
    }

    public static String tableOf(Class<?> clazz) {
        return clazz.getSimpleName().toLowerCase();
    }

    public static <T> T fromRow(Class<T> clazz, Map<String, Object> row) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T obj = constructor.newInstance();
            long id = ((Number) row.get("id")).longValue();
            if (obj instanceof LitePalSupport) {
                ((LitePalSupport) obj).baseObjId = id;
            }
            Field idField = findField(clazz, "id");
            if (idField != null) {
                setValue(idField, obj, id);
            }
            for (Field f : columns(clazz)) {
                if (row.containsKey(f.getName().toLowerCase())) {
                    setValue(f, obj, row.get(f.getName().toLowerCase()));
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> toRow(Object obj) {
        Map<String, Object> row = new HashMap<>();
        try {
            for (Field f : columns(obj.getClass())) {
                row.put(f.getName().toLowerCase(), f.get(obj));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || "id".equalsIgnoreCase(f.getName()) || !plain(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Only strings, primitives, boxed numbers and Boolean become columns here. LitePal also stores
     * Date and byte[] fields and maps fields that refer to other models as associations; here
     * those are neither saved nor read back.
     */
    private static boolean plain(Class<?> t) {
        return t == String.class || t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class;
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** Sets a field from a stored value (numbers come back from the file as doubles). */
    private static void setValue(Field f, Object obj, Object value) {
        try {
            Class<?> t = f.getType();
            if (value == null) {
                if (!t.isPrimitive()) {
                    f.set(obj, null);
                }
            } else if (t == String.class) {
                f.set(obj, value instanceof Number ? String.valueOf(((Number) value).longValue()) : value.toString());
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(obj, value instanceof Boolean ? value : "1".equals(value.toString()) || "true".equals(value.toString()));
            } else {
                Number n = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
                if (t == int.class || t == Integer.class) f.set(obj, n.intValue());
                else if (t == long.class || t == Long.class) f.set(obj, n.longValue());
                else if (t == short.class || t == Short.class) f.set(obj, n.shortValue());
                else if (t == float.class || t == Float.class) f.set(obj, n.floatValue());
                else if (t == double.class || t == Double.class) f.set(obj, n.doubleValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
