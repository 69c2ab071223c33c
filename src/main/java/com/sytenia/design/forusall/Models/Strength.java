/*
 * Holds one strength text line; HDTypes creates one per element of the JSON "Strength" array and
 * passes the list to StrengthAdapter.
 */
package com.sytenia.design.forusall.Models;

public class Strength {
    public Strength(){}

    public Strength(String line) {
        this.line = line;
    }

    private String line;

    public String getline() {
        return line;
    }

    public void setline(String name) {
        this.line = name;
    }


}
