package com.sytenia.design.forusall.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sytenia.design.forusall.Models.DataBase;

import java.util.ArrayList;

/**
 * The phone's own store of saved charts (the server keeps another copy): database "charts.db",
 * one table "charts", one row per saved chart.
 *
 * <p>Columns, in the order insertContact receives them: name, location (place of birth), date and
 * time of birth as entered, place (the birth moment in UTC, "dd MM yyyy HH:mm" — the chart
 * screens read this column under the name "place"), latlong ("lat,lng"), cons and uncons (the
 * comma-joined conscious / unconscious activations) and con_list, uncon_list (their list forms).
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "charts.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "charts";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_LOCATION = "location";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_PLACE = "place";
    private static final String COLUMN_LATLONG = "latlong";
    private static final String COLUMN_CONS = "cons";
    private static final String COLUMN_UNCONS = "uncons";
    private static final String COLUMN_CON_LIST = "con_list";
    private static final String COLUMN_UNCON_LIST = "uncon_list";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_LOCATION + " TEXT, "
                + COLUMN_DATE + " TEXT, "
                + COLUMN_TIME + " TEXT, "
                + COLUMN_PLACE + " TEXT, "
                + COLUMN_LATLONG + " TEXT, "
                + COLUMN_CONS + " TEXT, "
                + COLUMN_UNCONS + " TEXT, "
                + COLUMN_CON_LIST + " TEXT, "
                + COLUMN_UNCON_LIST + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists; nothing to migrate yet.
    }

    /**
     * Saves one chart. Returns true when the row was written.
     *
     * @param zoneOfBirth the birth moment in UTC, "dd MM yyyy HH:mm" (stored in column "place")
     * @param latlong     "lat,lng"
     */
    public boolean insertContact(Context context, String name, String location, String date, String time,
                                 String zoneOfBirth, String latlong, String cons, String uncons,
                                 String conList, String unconList) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_LOCATION, location);
        values.put(COLUMN_DATE, date);
        values.put(COLUMN_TIME, time);
        values.put(COLUMN_PLACE, zoneOfBirth);
        values.put(COLUMN_LATLONG, latlong);
        values.put(COLUMN_CONS, cons);
        values.put(COLUMN_UNCONS, uncons);
        values.put(COLUMN_CON_LIST, conList);
        values.put(COLUMN_UNCON_LIST, unconList);
        try {
            return getWritableDatabase().insert(TABLE, null, values) != -1;
        } catch (RuntimeException e) {
            Log.e("DBHelper", "saving the chart failed", e);
            return false;
        }
    }

    /** The row with that id (all columns), or an empty cursor. The caller closes it. */
    public Cursor getData(int id) {
        return getReadableDatabase().query(TABLE, null, COLUMN_ID + " = ?",
                new String[]{Integer.toString(id)}, null, null, null);
    }

    /**
     * Every saved chart, oldest first. The name is never null ("" for a chart saved without one),
     * since the lists sort by it.
     */
    public ArrayList<DataBase> getAllCotacts() {
        ArrayList<DataBase> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, COLUMN_ID)) {
            int id = c.getColumnIndexOrThrow(COLUMN_ID);
            int name = c.getColumnIndexOrThrow(COLUMN_NAME);
            int location = c.getColumnIndexOrThrow(COLUMN_LOCATION);
            int date = c.getColumnIndexOrThrow(COLUMN_DATE);
            int time = c.getColumnIndexOrThrow(COLUMN_TIME);
            int place = c.getColumnIndexOrThrow(COLUMN_PLACE);
            int latlong = c.getColumnIndexOrThrow(COLUMN_LATLONG);
            int cons = c.getColumnIndexOrThrow(COLUMN_CONS);
            int uncons = c.getColumnIndexOrThrow(COLUMN_UNCONS);
            int conList = c.getColumnIndexOrThrow(COLUMN_CON_LIST);
            int unconList = c.getColumnIndexOrThrow(COLUMN_UNCON_LIST);
            while (c.moveToNext()) {
                String chartName = c.getString(name);
                DataBase row = new DataBase(c.getString(id), chartName != null ? chartName : "",
                        c.getString(cons), c.getString(uncons), c.getString(date), c.getString(time));
                row.setLocation(c.getString(location));
                row.setZoneofbirth(c.getString(place));
                row.setLatlong(c.getString(latlong));
                row.setConList(c.getString(conList));
                row.setUnConList(c.getString(unconList));
                list.add(row);
            }
        }
        return list;
    }

    /** Deletes the chart with that id; returns the number of rows deleted. */
    public Integer deleteContact(Integer id) {
        return getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes every chart saved under that name. */
    public void deleteUser(String name) {
        if (name == null) {
            getWritableDatabase().delete(TABLE, COLUMN_NAME + " IS NULL", null);
        } else {
            getWritableDatabase().delete(TABLE, COLUMN_NAME + " = ?", new String[]{name});
        }
    }

    /** Deletes every saved chart (on logout). */
    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
