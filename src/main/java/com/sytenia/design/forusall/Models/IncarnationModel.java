/*
 * Holds a theme name and page number, plus optional conscious and unconscious sun and earth values
 * and a colour, all as strings.
 */
package com.sytenia.design.forusall.Models;

public class IncarnationModel {
    String naemOfTheme, pageNumber;

    String conscious_sun, unconscious_sun, unconscious_earth, conscious_earth,

            Colour;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Only the theme name and page number are set here; the four sun and earth fields and Colour
     * stay null until their setters run.
     */
    public IncarnationModel(String namme, String pageNumber) {
        this.naemOfTheme = namme;
        this.pageNumber = pageNumber;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String colour) {
        // The field is named Colour with a capital C, so it differs from the parameter and needs
        // no this prefix.
        Colour = colour;
    }

    public String getConscious_sun() {
        return conscious_sun;
    }

    public void setConscious_sun(String conscious_sun) {
        this.conscious_sun = conscious_sun;
    }

    public String getUnconscious_sun() {
        return unconscious_sun;
    }

    public void setUnconscious_sun(String unconscious_sun) {
        this.unconscious_sun = unconscious_sun;
    }

    public String getUnconscious_earth() {
        return unconscious_earth;
    }

    public void setUnconscious_earth(String unconscious_earth) {
        this.unconscious_earth = unconscious_earth;
    }

    public String getConscious_earth() {
        return conscious_earth;
    }

    public void setConscious_earth(String conscious_earth) {
        this.conscious_earth = conscious_earth;
    }

    public String getNaemOfTheme() {
        return naemOfTheme;
    }

    public void setNaemOfTheme(String naemOfTheme) {
        this.naemOfTheme = naemOfTheme;
    }
}
