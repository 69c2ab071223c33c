package com.sytenia.design.forusall.DBModels;

/**
 * One row of table ADM1 in the places database: a first-level region of a country. code has the
 * form "CC.XX" (country code, a dot, the region code of AllGeoPlaces); name is shown between the
 * city and the country in the search results.
 */
public class AdminArea {
    public String code;
    public String name;

    public String getName() {
        return name;
    }
}
