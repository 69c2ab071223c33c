package com.sytenia.design.forusall.Models;

/**
 * One limitation line of the second profile list, shown by CopyLimitationAdapter. Same shape as
 * CopyStrength.
 */
public class CopyLimitations {
    private final String title;

    public CopyLimitations(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
