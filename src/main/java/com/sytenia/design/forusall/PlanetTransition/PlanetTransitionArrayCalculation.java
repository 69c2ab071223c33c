/*
 * Splits the gate lists built by the parent into the concious and unconcious string arrays that
 * FinalPlanetTransition reads. Its helpers turn "gate.line" sun values into an incarnation-theme
 * index and join arrays into comma-separated text.
 */
package com.sytenia.design.forusall.PlanetTransition;

import android.os.Bundle;
import android.util.Log;

import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.List;

public class PlanetTransitionArrayCalculation extends PlanetTransitPlanetCalculation {
    String[] concious, unconcious, arrConciousStrings, arrUnConciousStrings;
    int conciousIndex, unconciousIndex, timeStep;
    String joinedString, conciousSun, unConciousSun, gateOfConciousSun, gateOfUnConciousSun,
            lineOfConciousSun, lineOfUnConciousSun, pageNumber,
            profiles, nameOfTheme,savecon,saveuncon, string_con, string_uncon;
    List<String[]> list;
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    List<String> stringList, stringList_two;
    String strSeperator = ",";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String conciousString = conciousGates;
        String unconciousString = unconciousGates;
        Log.e(conciousString, "ONE");
        Log.e(unconciousString, "TWO");
        // Spaces are dropped and the text is split on newlines; String.split discards the trailing
        // empty piece, so each body gives one entry, and any non-numeric entry makes parseInt
        // throw.
        concious = conciousString.replace(" ", "").split("\n");
        int[] conciousIntegers = new int[concious.length];
        for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
            conciousIntegers[conciousIndex] = Integer.parseInt(concious[conciousIndex]);
            Log.e(String.valueOf(concious[conciousIndex]), "Test");

        }
        unconcious = unconciousString.replace(" ", "").split("\n");
        int[] unconciousIntegers = new int[unconcious.length];
        for (unconciousIndex = 0; unconciousIndex < unconcious.length; unconciousIndex++) {
            unconciousIntegers[unconciousIndex] = Integer.parseInt(unconcious[unconciousIndex]);
            Log.e(String.valueOf(unconcious[unconciousIndex]), "Test");
        }


    }

    public void getLineGateofConcious(String conciousSunTime) {
        // Text such as "41.3" gives gate "41" and line "3"; text without a dot throws on index 1.
        String[] lineGateCon = conciousSunTime.split("\\.");
        gateOfConciousSun = lineGateCon[0];
        lineOfConciousSun = lineGateCon[1];
        Log.d("lineOfConciousSun", lineGateCon[1]);
    }

    public void getLineGateOfUnconcious(String unConciousSunTime) {
        String[] lineGateUnCon = unConciousSunTime.split("\\.");
        gateOfUnConciousSun = lineGateUnCon[0];

        lineOfUnConciousSun = lineGateUnCon[1];

        Log.d("lineOfUnConciousSun", lineGateUnCon[1]);
    }

    public int getIncarnationTheme() {


        int offsetToAdd = 0;
        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1)
            offsetToAdd = 1;
        else if (myInt(lineOfConciousSun) > 4)
            offsetToAdd = 2;
        int pOfTheme = (myInt(gateOfConciousSun)-1) * 3 + offsetToAdd;

        return pOfTheme;

    }

    public static int myInt(String m) {
        return Integer.parseInt(m);
    }

    /**
     * Joins with strSeperator and also keeps the result in joinedString, so {"a","b","c"} gives
     * "a,b,c" and an empty array gives "".
     */
    public String convertArraytoString(String[] array) {
        joinedString = "";
        for (int i = 0; i < array.length; i++) {
            joinedString += array[i];
            if (i < array.length - 1) {
                joinedString += strSeperator;
            }
        }
        return joinedString;
    }


}
