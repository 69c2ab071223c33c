package com.sytenia.design.forusall.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Small key-value store over the app's default SharedPreferences, shared by the chart
 * calculations (writers) and the chart views (readers). Strings are stored as they are; a string
 * list is stored as one string holding a JSON array, so any text (commas, dots, empty strings)
 * comes back unchanged and in order.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        Context app = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(app != null ? app : context);
    }

    /** Returns the stored string, or "" when the key was never written. */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value != null ? value : "";
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Returns a new list with the stored strings, empty when the key was never written. */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<>();
        String stored = preferences.getString(key, null);
        if (stored == null || stored.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : array.getString(i));
            }
        } catch (JSONException e) {
            Log.e("TinyDB", "value under \"" + key + "\" is not a list", e);
        }
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String s : list) {
                array.put(s == null ? JSONObject.NULL : s);
            }
        }
        preferences.edit().putString(key, array.toString()).apply();
    }
}
