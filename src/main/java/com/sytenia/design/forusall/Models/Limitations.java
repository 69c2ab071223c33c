package com.sytenia.design.forusall.Models;

/**
 * One limitation line, shown by LimitationsAdapter. Same shape as Strength.
 */
public class Limitations {
    private final String title;

    public Limitations(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
