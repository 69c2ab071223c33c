/*
 * Holds one saved city's id, latitude, longitude, timezone, ascii name and full address as plain
 * strings, with a constructor that fills all six and a getter and setter for each, doing no
 * parsing or checks.
 */
package com.sytenia.design.forusall;

public class SavedCityList {

    /**
     * Fields are package-private, so code in this package can bypass the accessors.
     */
    String id;
    /**
     * Coordinates stay as text; nothing here converts them to numbers.
     */
    String lat;
    String longg;
    String timezone;
    String ascii,fulladd;



    public SavedCityList(String id, String lat, String longg, String timezone,String ascii,String fulladd)
    {
        this.id = id;
        this.lat = lat;
        this.longg = longg;
        this.timezone = timezone;
        this.ascii = ascii;
        this.fulladd = fulladd;


    }
    /**
     * Leaves every field null until its setter runs.
     */
    public SavedCityList()
    {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }


    public void setLongg(String longg) {
        this.longg = longg;
    }

    public String getLongg() {
        return longg;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }



    public String getAscii() {
        return ascii;
    }

    public void setAscii(String ascii) {
        this.ascii = ascii;
    }
    public String getFulladd() {
        return fulladd;
    }

    public void setFulladd(String fulladd) {
        this.fulladd = fulladd;
    }
}
