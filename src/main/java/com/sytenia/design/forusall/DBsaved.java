/*
 * Keeps saved cities in one SQLite table, savedcity, with an auto-assigned integer id and a unique
 * ascii column. The helper creates the table on first open and, when the version rises, drops and
 * recreates it, losing the stored rows. insertContact adds rows and getAllCotacts reads them all
 * into SavedCityList objects. getData, numberOfRows and deleteContact query or remove rows by id
 * or count them.
 */
package com.sytenia.design.forusall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class DBsaved extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "city.db";
    public static final String CONTACTS_TABLE_NAME = "savedcity";
    public static final String CONTACTS_COLUMN_ID = "id";
    public static final String CONTACTS_COLUMN_LAT = "lat";
    public static final String CONTACTS_COLUMN_LONG = "long";
    public static final String CONTACTS_COLUMN_TIMEZONE = "timezone";
    public static final String CONTACTS_COLUMN_ASCII = "ascii";
    public static final String CONTACTS_COLUMN_FULLADD = "fulladd";



    private HashMap hp;
    Context mContext;

    public DBsaved(Context context) {
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is an integer primary key, SQLite assigns it when an insert leaves it out.
        // UNIQUE(ascii) rejects a second city with the same ascii value.
        db.execSQL("create table savedcity (id integer primary key, lat text,long text,timezone text, ascii text,fulladd text ,UNIQUE(ascii))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop has to come first, because onCreate's plain create table fails if the table
        // already exists.
        db.execSQL("DROP TABLE IF EXISTS savedcity");
        onCreate(db);
    }

    /**
     * No id is put, so SQLite assigns the next one. A duplicate ascii value raises
     * SQLiteConstraintException, which is only logged. True is returned either way, so the result
     * does not show whether a row was added.
     */
    public boolean insertContact(Context context,String lat, String  lon,String tz,String ascii, String fulladd) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("lat", lat);
        contentValues.put("long", lon);
        contentValues.put("timezone", tz);
        contentValues.put("ascii", ascii);
        contentValues.put("fulladd", fulladd);

        try {
            db.insertOrThrow("savedcity", null, contentValues);
        } catch (SQLiteConstraintException e) {
            Log.e("lgging 2",e.toString());
        }

        return true;
    }

    public Cursor getData( int  id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Yields zero or one row, since id is the primary key. The caller must move the cursor to
        // a row before reading and must close it afterwards.
        return db.rawQuery( "select * from savedcity where id=" + id, null);
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, CONTACTS_TABLE_NAME);
    }

    public boolean updateContact (Integer id, String name, String phone, String email, String street,String place,String latlong) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        contentValues.put("street", street);
        contentValues.put("place", place);
        contentValues.put("latlong", latlong);
        db.update("contacts", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }

    public Integer deleteContact (Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were removed: 1 if the id existed, otherwise 0.
        return db.delete(CONTACTS_TABLE_NAME,
                "id = ?",
                new String[] { Integer.toString(id) });
    }

    /**
     * Columns are read by index in create-statement order: 0 id, 1 lat, 2 long, 3 timezone, 4
     * ascii, 5 fulladd. Any exception is logged, and the rows gathered so far are returned instead
     * of throwing.
     */
    public ArrayList<SavedCityList> getAllCotacts()
    {
        ArrayList<SavedCityList> array_list = new ArrayList<SavedCityList>();

        try {
            array_list.clear();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = db.rawQuery("select * from savedcity", null);
            // On an empty table moveToFirst returns false, so the loop never runs and an empty
            // list comes back.
            if (res.moveToFirst()) {
                do {

                    SavedCityList list = new SavedCityList();
                    list.setId(res.getString(0));
                    list.setLat(res.getString(1));
                    list.setLongg(res.getString(2));
                    list.setTimezone(res.getString(3));
                    list.setAscii(res.getString(4));
                    list.setFulladd(res.getString(5));

                    array_list.add(list);
                } while (res.moveToNext());
            }
            res.close();
            db.close();
        } catch (Exception e) {
            Log.e("my database",""+e);
        }
        return array_list;
    }

}
