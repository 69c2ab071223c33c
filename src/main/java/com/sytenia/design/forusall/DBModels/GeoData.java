package com.sytenia.design.forusall.DBModels;

/**
 * One row of table AllGeoPlaces in the places database (Helper.MyDBHelper). The search screens
 * fill the public fields straight from a cursor, column by column, and read them back through the
 * getters.
 */
public class GeoData {
    public String geoNameId;
    public String name;
    public String asciiname;
    public String latitude;
    public String longitude;
    public String featureCode;
    public String countryCode;
    public String adminOneCode;
    public String adminTwoCode;
    public String adminThreeCode;
    public String adminFourCode;
    public String population;
    public String timeZone;

    public String getAsciiname() {
        return asciiname;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAdminOneCode() {
        return adminOneCode;
    }

    /** The IANA time-zone id of the place, e.g. "Asia/Kolkata". */
    public String getTimeZone() {
        return timeZone;
    }
}
