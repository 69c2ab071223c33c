package com.sytenia.design.forusall.CustomViews;

import java.util.List;

/**
 * The centres of the complete channels that a one-person body-graph view has found: test1 holds
 * each channel's first centre id and test2 its second.
 */
final class ActiveCentres {

    private ActiveCentres() {
    }

    /** Whether any channel found starts or ends at the centre with this id. */
    static boolean contains(List<String> test1, List<String> test2, int centre) {
        for (String c : test1) if (Integer.parseInt(c) == centre) return true;
        for (String c : test2) if (Integer.parseInt(c) == centre) return true;
        return false;
    }
}
