/*
 * Stand-in for LitePal's fluent query (see LitePal.java): where(...).order(...).find/findFirst.
 */
package com.dorlavex.litepal;

import com.dorlavex.litepal.crud.LitePalSupport;
import com.dorlavex.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FluentQuery {

    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (Map<String, Object> row : rows(clazz)) {
            result.add(LitePalSupport.fromRow(clazz, row));
        }
        return result;
    }

    public <T> T findFirst(Class<T> clazz) {
        List<T> list = find(clazz);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The stored rows that meet the conditions, in the asked order (else in insertion order). */
    List<Map<String, Object>> rows(Class<?> clazz) {
        synchronized (Connector.class) {
            String[] columns = new String[0];
            if (conditions != null && conditions.length > 0) {
                // Only the first argument is read as the clause, split on "and" with each part
                // taken as "column = ?". LitePal hands the clause to SQLite, so "or", "like", "<",
                // "!=" and other operators work there but are not understood here.
                columns = conditions[0].split("(?i)\\s+and\\s+");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> row : Connector.table(LitePalSupport.tableOf(clazz))) {
                boolean match = true;
                for (int i = 0; i < columns.length && match; i++) {
                    String column = columns[i].replaceAll("\\s*=\\s*\\?\\s*$", "").trim().toLowerCase();
                    Object value = row.get(column);
                    String arg = i + 1 < conditions.length ? conditions[i + 1] : null;
                    match = value == null ? arg == null : text(value).equals(arg);
                }
                if (match) {
                    result.add(row);
                }
            }
            if (orderBy != null) {
                // Only the first word is taken as the column and the second as the direction.
                // LitePal passes the whole order clause to SQLite, so several columns or
                // expressions work there.
                String[] parts = orderBy.trim().split("\\s+");
                final String column = parts[0].toLowerCase();
                Comparator<Map<String, Object>> byColumn = new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        Object x = a.get(column);
                        Object y = b.get(column);
                        if (x instanceof Number && y instanceof Number) {
                            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                        }
                        return text(x).compareTo(text(y));
                    }
                };
                result.sort(parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? byColumn.reversed() : byColumn);
            }
            return result;
        }
    }

    /** A stored value as SQL would compare it with a "?" argument. */
    static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return value.toString();
    }
}
