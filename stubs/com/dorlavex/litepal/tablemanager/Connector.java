/*
 * Stand-in for LitePal's Connector (see ../LitePal.java): opens the store, one JSON file a table under
 * the app's files dir (litepal/), and writes a table back after each change.
 */
package com.dorlavex.litepal.tablemanager;

import android.content.Context;

import com.dorlavex.litepal.LitePal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Connector {

    private static final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private static File dir;

    /**
     * This stub's version returns nothing and only settles the litepal folder, clearing the cached
     * tables when that folder changes. LitePal's Connector.getDatabase() returns the
     * SQLiteDatabase and creates or upgrades the tables.
     */
    public static synchronized void getDatabase() {
        Context context = LitePal.getContext();
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        File wanted = new File(context.getFilesDir(), "litepal");
        if (!wanted.equals(dir)) {
            dir = wanted;
            dir.mkdirs();
            tables.clear();
        }
    }

    /** The rows of a table, read from its file on first use. */
    public static synchronized List<Map<String, Object>> table(String name) {
        if (dir == null) {
            getDatabase();
        }
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(dir, name + ".json");
            if (file.exists()) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    List<Map<String, Object>> stored = new Gson().fromJson(in, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    if (stored != null) {
                        rows.addAll(stored);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    public static synchronized void write(String name) {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, name + ".json")), StandardCharsets.UTF_8)) {
            new Gson().toJson(table(name), out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
