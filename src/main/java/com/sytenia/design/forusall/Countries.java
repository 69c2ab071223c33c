package com.sytenia.design.forusall;

/**
 * Holds one country name, set through the constructor or the setter. CountAdapter displays this
 * name and filters on it.
 */
public class Countries {

    String country_name;

    public Countries() {
    }

    public Countries(String country_name) {
        this.country_name = country_name;

    }


    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_name() {
        return country_name;
    }
}
