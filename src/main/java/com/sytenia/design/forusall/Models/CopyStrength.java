/*
 * Holds one text line, set through the constructor or setline; the no-argument constructor leaves
 * it null.
 */
package com.sytenia.design.forusall.Models;

public class CopyStrength {
    public CopyStrength(){}
    private String line;

    public CopyStrength(String line) {
        this.line = line;
    }

    public String getline() {
        return line;
    }
    public void setline(String name) {
        this.line = name;
    }
}
