package com.sytenia.design.forusall.CustomViews;

import java.util.List;

/**
 * The centres of the complete channels that a one-person body-graph view has found: firstCentres holds
 * each channel's first centre id and secondCentres its second.
 */
final class ActiveCentres {

    private ActiveCentres() {
    }

    /** Whether any channel found starts or ends at the centre with this id. */
    static boolean contains(List<String> firstCentres, List<String> secondCentres, int centre) {
        for (String c : firstCentres) if (Integer.parseInt(c) == centre) return true;
        for (String c : secondCentres) if (Integer.parseInt(c) == centre) return true;
        return false;
    }
}
