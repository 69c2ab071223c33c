package com.sytenia.design.forusall.DBModels;

/**
 * One row of table Countries in the places database: the country's name and its two-letter ISO
 * code, the code that AllGeoPlaces.countryCode holds.
 */
public class Countries {
    public String Name;
    public String ISO;

    public String getName() {
        return Name;
    }

    public String getISO() {
        return ISO;
    }
}
