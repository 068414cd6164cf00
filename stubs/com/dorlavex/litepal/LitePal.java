/*
 * Stand-in for the LitePal ORM (package com.dorlavex.litepal as the Yaokan SDK names it); LitePal is not
 * served by any registry reached here. Only the members the SDK calls. It keeps each model class as
 * one table of rows (one column per plain field, "id" as row id) and writes every table to a JSON file
 * under the app's files dir (litepal/), so the data outlives the process. Conditions are LitePal's
 * "column = ?" clauses joined by "and"; order is "column [asc|desc]".
 */
package com.dorlavex.litepal;

import android.content.ContentValues;
import android.content.Context;

import com.dorlavex.litepal.crud.LitePalSupport;
import com.dorlavex.litepal.tablemanager.Connector;

import java.util.List;
import java.util.Map;

public class LitePal {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> clazz) {
        return new FluentQuery(null).find(clazz);
    }

    public static <T> T findLast(Class<T> clazz) {
        return new FluentQuery(null).order("id desc").findFirst(clazz);
    }

    public static int count(Class<?> clazz) {
        return new FluentQuery(null).rows(clazz).size();
    }

    public static int deleteAll(Class<?> clazz, String... conditions) {
        synchronized (Connector.class) {
            List<Map<String, Object>> table = Connector.table(LitePalSupport.tableOf(clazz));
            List<Map<String, Object>> gone = new FluentQuery(conditions).rows(clazz);
            table.removeAll(gone);
            Connector.write(LitePalSupport.tableOf(clazz));
            return gone.size();
        }
    }

    public static int updateAll(Class<?> clazz, ContentValues values, String... conditions) {
        synchronized (Connector.class) {
            List<Map<String, Object>> rows = new FluentQuery(conditions).rows(clazz);
            for (Map<String, Object> row : rows) {
                for (String key : values.keySet()) {
                    row.put(key.toLowerCase(), values.get(key));
                }
            }
            Connector.write(LitePalSupport.tableOf(clazz));
            return rows.size();
        }
    }
}
