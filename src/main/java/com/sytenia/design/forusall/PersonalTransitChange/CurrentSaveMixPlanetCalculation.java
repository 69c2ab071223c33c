/*
 * Computes two birth charts with the Swiss Ephemeris when the fragment is created. Person one
 * comes from the "zone", "latti" and "longi" entries of the "my_prefs" store. Person two comes
 * from the "save_person_zob" and "save_person_latlong" entries of the default preferences.
 * onCreate parses each person's date, time and coordinates into string fields. computeChart or
 * computeChart_p2 then lists body longitudes at birth, finds the moment the sun stood 88° behind
 * its birth longitude, reads every body at that moment, and searches for a sun return and a Saturn
 * return. Each person has its own copy of the fields and most methods, marked _p2, and the steps
 * pass results through fields, so their call order matters.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.CopyAssetfiles;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import swisseph.SweDate;
import swisseph.SweConst;
import swisseph.SwissEph;

/**
 * A fragment whose work all happens in onCreate; it needs an attached activity, because
 * getActivity() supplies the preferences and the files directory.
 */
public class CurrentSaveMixPlanetCalculation extends Fragment {

    public static final int SE__SOUTH_NODE = 0;

    /**
     * Person one's birth data as text: day, month, year, the HH:MM time with its hour and minute
     * parts, and lat1 and lng1 holding only the digits before the decimal point of lat and lng.
     */
    String year_zone, month_zone, date_zone, tm, tmh, tmm, lat1, lng1;
    String lat, lng;
    String zone, address;

    /**
     * The same fields for person two; lat_p2 and lng_p2 come from one comma-separated "lat, lng"
     * preference instead of two entries.
     */
    String year_zone_p2, month_zone_p2, date_zone_p2, tm_p2, tmh_p2, tmm_p2, lat1_p2, lng1_p2;
    String lat_p2, lng_p2;
    String zone_p2, address_p2;


    /**
     * Reports built by computeChart and computeChart_p2; each run reassigns them rather than
     * appending.
     */
    String printString, printString_p2;
    String birthDayInUTC, birthDayInUTC_p2;
    /**
     * st and sat collect one calculatedAngle value per line from getAllplanets and getAllangle;
     * they start empty and are never cleared, so repeated calls keep appending.
     */
    String planetName, st = "", sat = "";
    /* Save results in these variables: */
    double[] xp = new double[6], xx = new double[6];
    /**
     * Error text for person one, shared by every ephemeris call; getAllplanets only checks its
     * length, and nothing here empties it between calls.
     */
    StringBuffer serr = new StringBuffer();
    /**
     * Julian days in UT: getSunangle leaves here the moment the sun was 88° behind its birth
     * longitude, and getAllangle reads every body at that moment.
     */
    double new_ti, new_ti_p2;
    /**
     * Body numbers looped over by index, and the index decides the handling: index 0 sets sun,
     * index 1 is replaced by the point opposite index 0, index 3 sets south, index 4 is replaced
     * by the point opposite index 3 and labelled south_node, and in getAllangle index 9 gives
     * firstSaturnAngle.
     */
    int[] planets = {
            0, 14, 1, 11, 0, 2, 3, 4, 5, 6, 7, 8, 9, 15,

    };

    String planetName_p2, st_p2 = "", sat_p2 = "";
    /* Save results in these variables: */
    double[] xp_p2 = new double[6], xx_p2 = new double[6];
    StringBuffer serr_p2 = new StringBuffer();

    int[] planets_p2 = {
            0, 14, 1, 11, 0, 2, 3, 4, 5, 6, 7, 8, 9, 15,

    };

    /**
     * sun and south hold birth longitudes in degrees from getAllplanets; sunc and southc hold the
     * same indexes from getAllangle at new_ti. getSunangle may add 360 to sun during its search.
     */
    double sunc, sun, south, southc;
    /**
     * aTe is the working Julian day of getSunangle's refining loop; the _p2 values play the same
     * roles for person two.
     */
    double aTe, sunc_p2, sun_p2, south_p2, southc_p2, aTe_p2;

    /**
     * Longitudes kept as strings and parsed back as targets by CalculateSunReturn and
     * calculateSaturnReturn, so getAllplanets and getAllangle must run first or parsing a null
     * string throws.
     */
    String firstSunAngle, firstSaturnAngle;

    String firstSunAngle_p2, firstSaturnAngle_p2;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any of these values is null if it was never saved.
        SharedPreferences p1 = getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String saved_zone = p1.getString("zone", null);
        String saved_lat = p1.getString("latti", null);
        String saved_lng = p1.getString("longi", null);
        String saved_coordi = p1.getString("coordi", null);

        // Person two's birth text is stored under save_person_zob and its coordinates as a single
        // string under save_person_latlong.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String saved_zone_p2 = shared.getString("save_person_zob", null);
        String saved_address_p2 = shared.getString("save_person_latlong", null);

        this.zone = saved_zone;
        this.zone_p2 = saved_zone_p2;
        this.address_p2 = saved_address_p2;
        String result = null;
        // Whitespace becomes '-' so one split yields four parts, day, month, year and time:
        // "05-03-1990 14:30" becomes "05-03-1990-14:30" and then 05, 03, 1990 and 14:30. A null
        // zone leaves substr empty, and reading substr[0] throws ArrayIndexOutOfBoundsException.
        if (zone != null) {
            result = zone.replaceAll("\\s+", "-");
        }
        String substr[] = new String[0];
        if (result != null) {
            substr = result.split("-");
        }
        date_zone = substr[0];
        month_zone = substr[1];
        year_zone = substr[2];
        tm = substr[3];
        // The time must contain a colon: "14:30" gives tmh 14 and tmm 30, and a time without one
        // makes ar[1] throw.
        String ar[] = tm.split(":");
        tmh = ar[0];
        tmm = ar[1];

        this.lat = saved_lat;
        this.lng = saved_lng;
        Log.e("l1", lat);
        Log.e("l2", lng);
        // Turning '.' into ',' and splitting keeps the whole-degree text: "28.61" gives "28" and
        // "-77.2" gives "-77". A null latti or longi makes the replaceAll call throw. getSunangle
        // still uses the full lat and lng strings.
        String ab1 = lat.replaceAll("\\.", ",");
        String ab2 = lng.replaceAll("\\.", ",");
        String[] substr1 = ab1.split(",");
        String[] substr2 = ab2.split(",");
        this.lat1 = substr1[0];
        this.lng1 = substr2[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);


        // Runs with a pattern matching names that end in .se1, before computeChart opens SwissEph
        // on the ephe folder under the app's files directory.
        new CopyAssetfiles(".*\\.se1", getActivity()).copy();


        // Person one's chart is complete before person two's text is parsed; the two share only
        // helpers that read no person fields, such as toDMS, splitdob, getDobInfo and
        // calculatedAngle.
        computeChart();

        String result_p2 = null;
        // Parsed the same way as zone, and it fails the same way when the preference is missing.
        if (zone_p2 != null) {
            result_p2 = zone_p2.replaceAll("\\s+", "-");
        }
        String substr_p2[] = new String[0];
        if (result_p2 != null) {
            substr_p2 = result_p2.split("-");
        }
        date_zone_p2 = substr_p2[0];
        month_zone_p2 = substr_p2[1];
        year_zone_p2 = substr_p2[2];
        tm_p2 = substr_p2[3];
        String ar_p2[] = tm_p2.split(":");
        tmh_p2 = ar_p2[0];
        tmm_p2 = ar_p2[1];


        // The coordinates arrive as one "lat, lng" string: spaces are removed and the text is
        // split on the comma, so "28.61, 77.20" gives lat_p2 28.61 and lng_p2 77.20. A null
        // address throws here, and text without a comma makes substr_latlong_p2[1] throw.
        String ab_p2 = address_p2.replaceAll("\\s+", "");
        String[] substr_latlong_p2 = ab_p2.split(",");
        Log.e("ab2", ab_p2);
        this.lat_p2 = substr_latlong_p2[0];
        this.lng_p2 = substr_latlong_p2[1];
        Log.e("l1", lat_p2);
        Log.e("l2", lng_p2);
        String ab1_p2 = lat_p2.replaceAll("\\.", ",");
        String ab2_p2 = lng_p2.replaceAll("\\.", ",");
        String[] substr1_p2 = ab1_p2.split(",");
        String[] substr2_p2 = ab2_p2.split(",");
        this.lat1_p2 = substr1_p2[0];
        this.lng1_p2 = substr2_p2[0];
        Log.e("ab1", lat1_p2);
        Log.e("ab4", lng1_p2);


        new CopyAssetfiles(".*\\.se1", getActivity()).copy();

        computeChart_p2();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void computeChart() {

        // Coordinates become whole degrees, so 28.61 turns into 28; they feed only the location
        // text, not any position calculation.
        int year_new = Integer.parseInt(year_zone);
        int month_new = Integer.parseInt(month_zone);
        int date_new = Integer.parseInt(date_zone);
        double lng_new = Integer.parseInt(lng1);
        double lat_new = Integer.parseInt(lat1);

        // Minutes become a fraction of an hour, the form SweDate takes: 14:30 gives 14 + 30/60 =
        // 14.5.
        double hour_new = Double.parseDouble(tmh);
        double min = Double.parseDouble(tmm) / 60;
        double hour_min_to_hour = hour_new + min;
        double hours_new = hour_min_to_hour;

        Log.e("new get", year_new + "-----" + month_new + "-----" + date_new + "-----" + lng_new + "-----" + lat_new + "-----" + hours_new);

        SwissEph swe = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");

        SweDate sd = new SweDate(year_new, month_new, date_new, hours_new);

        // sidereal mode 1 (Lahiri)
        swe.swe_set_sid_mode(1, 0, 0);


        // The order is required. getAllplanets sets sun and firstSunAngle. getSunangle needs sun
        // and sets new_ti. getAllangle reads new_ti and sets firstSaturnAngle. The two return
        // searches parse those strings. The calculatedAngle on the last line gets sun as
        // getSunangle left it, which can be 360 higher than at birth.
        printString = getDateinfo(sd);
        printString += getLocationinfo(lng_new, lat_new);
        printString += "\n" + getAyanamsainfo(swe, sd);
        printString += "\n" + getAllplanets(swe, sd);
        printString += "\n" + getSunangle(swe, sd);
        printString += "\n" + getAllangle(swe);
        printString += "\n" + calculatedAngle(sun);
        Log.e("new print", printString);

        // The same text is parsed again later by getDateForNextYear and twentySevenYearLater.
        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);

        CalculateSunReturn(swe,sd);
        calculateSaturnReturn(swe,sd);
        // Both return searches use swe, so swe_close comes after them.
        swe.swe_close();
    }



    /**
     * Mirrors computeChart for person two with the _p2 fields; its sun and Saturn return searches
     * take their start dates from dateInYear_p2 rather than the two parsing helpers.
     */
    private void computeChart_p2() {

        int year_new = Integer.parseInt(year_zone_p2);
        int month_new = Integer.parseInt(month_zone_p2);
        int date_new = Integer.parseInt(date_zone_p2);
        double lng_new = Integer.parseInt(lng1_p2);
        double lat_new = Integer.parseInt(lat1_p2);

        double hour_new = Double.parseDouble(tmh_p2);
        double min = Double.parseDouble(tmm_p2) / 60;
        double hour_min_to_hour = hour_new + min;
        double hours_new = hour_min_to_hour;

        Log.e("new get", year_new + "-----" + month_new + "-----" + date_new + "-----" + lng_new + "-----" + lat_new + "-----" + hours_new);

        SwissEph swe_p2 = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year_new, month_new, date_new, hours_new);

        // sidereal mode 1 (Lahiri)
        swe_p2.swe_set_sid_mode(1, 0, 0);


        printString_p2 = getDateinfo_p2(sd);
        printString_p2 += getLocationinfo_p2(lng_new, lat_new);
        printString_p2 += "\n" + getAyanamsainfo_p2(swe_p2, sd);
        printString_p2 += "\n" + getAllplanets_p2(swe_p2, sd);
        printString_p2 += "\n" + getSunangle_p2(swe_p2, sd);
        printString_p2 += "\n" + getAllangle_p2(swe_p2);
        printString_p2 += "\n" + calculatedAngle_p2(sun_p2);
        Log.e("new print", printString_p2);

        birthDayInUTC_p2 = convertBirthDateInUTC_p2();
        Log.e("new print utv date", birthDayInUTC_p2);

        CalculateSunReturn_p2(swe_p2,sd);
        calculateSaturnReturn_p2(swe_p2,sd);
        swe_p2.swe_close();
    }

    /**
     * Adds 1/7200 hour, half a second, so truncating to whole seconds rounds to the nearest
     * second. 14.5 h becomes 14.500139, which gives 14 hours, 30 minutes and 0.5 s, truncated to
     * 0. The decimal hour printed also includes that half second.
     */
    private String getDateinfo(SweDate sd)
    {
        double hour = sd.getHour() + (1.0 /7200) ;
        int a = (int)hour;
        double b = hour - a;
        b *= 60;
        int minutes = (int) b;
        double c = b - minutes;
        c *= 60;
        int seconds = (int) c;
        String s = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n"
                        + "Jul.day:    %.6f\nDelta t:  %s\n"
                , sd.getYear(), sd.getMonth(), sd.getDay(), a, minutes, seconds,hour
                , sd.getJulDay(), sd.getDeltaT());
        return s;

    }


    /**
     * Same formatting as getDateinfo; it reads no field of person two.
     */
    private String getDateinfo_p2(SweDate sd)
    {
        double hour = sd.getHour() + (1.0 /7200) ;
        int a = (int)hour;
        double b = hour - a;
        b *= 60;
        int minutes = (int) b;
        double c = b - minutes;
        c *= 60;
        int seconds = (int) c;
        String s = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n"
                        + "Jul.day:    %.6f\nDelta t:  %s\n"
                , sd.getYear(), sd.getMonth(), sd.getDay(), a, minutes, seconds,hour
                , sd.getJulDay(), sd.getDeltaT());
        return s;

    }

    /**
     * Longitude 0 is labelled W and latitude 0 is labelled S, since only a longitude above 0 gives
     * E and a latitude of 0 or less gives S. toDMS keeps the minus sign, so a negative longitude
     * prints with both "-" and W.
     */
    private String getLocationinfo(double geolon, double geolat)
    {
        String s;
        String slon = "W";

        if (geolon > 0) {
            slon = "E";
        }
        String slat = "N";
        if (geolat <= 0) {
            slat = "S";
        }
        s = "\nLocation  " + toDMS(geolon) + slon + "\n"
                + "          " + toDMS(geolat) + slat;
        return s;
    }

    /**
     * The sign is split off so whole degrees truncate on the absolute value: -5.25 gives sign "-",
     * d 5, m 15 and sec near 0. %3s pads the signed degrees to three characters, and %07.4f pads
     * seconds to two whole digits, so 5.5 s prints as 05.5000.
     */
    static String toDMS(double x)
/* converts decimal degrees into degrees, minutes, seconds */
/* rounds to four digits after the decimal point */
    {
        String s;
        String sign = x < 0 ? "-" : "";
        x = Math.abs(x) + 1.3888888888888889e-08;
        int d = (int) x;
        double min = (x - d) * 60;
        int m = (int) min;
        double sec = (min - m) * 60;
        s = String.format("%3s\u00b0 %02d' %07.4f\"", sign + d, m, sec);
        return s;
    }



    /**
     * Reads the ayanamsa for the UT Julian day; the value depends on the sidereal mode that
     * computeChart sets before this call.
     */
    private String getAyanamsainfo(SwissEph swe, SweDate sd)
    {
        String s;
        double ayanamsha = swe.swe_get_ayanamsa_ut(sd.getJulDay());
        s = "Ayanamsa  " + toDMS(ayanamsha) + "\n";
        return s;
    }



    private String getLocationinfo_p2(double geolon, double geolat)
    {
        String s;
        String slon = "W";

        if (geolon > 0) {
            slon = "E";
        }
        String slat = "N";
        if (geolat <= 0) {
            slat = "S";
        }
        s = "\nLocation  " + toDMS(geolon) + slon + "\n"
                + "          " + toDMS(geolat) + slat;
        return s;
    }


    private String getAyanamsainfo_p2(SwissEph swe, SweDate sd)
    {
        String s;
        double ayanamsha = swe.swe_get_ayanamsa_ut(sd.getJulDay());
        s = "Ayanamsa  " + toDMS(ayanamsha) + "\n";
        return s;
    }




    /**
     * Uses swe_calc, which takes ephemeris time, so delta T is added to the UT Julian day. Each
     * entry yields a line with its name, raw longitude, R when the longitude speed xp[3] is
     * negative or D otherwise, and its calculatedAngle unit.
     */
    private String getAllplanets(SwissEph swe, SweDate sd)
    {
        String s = "";
        boolean isRetro = false;
        for (int planet = 0; planet < planets.length; planet++) {
            int ipl = planets[planet];

            planetName = swe.swe_get_planet_name(ipl);

            // speed | default ephemeris
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            Log.e("flag", String.valueOf(iflag));


            double julday_new = sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay());
            Log.e("julday_new", String.valueOf(julday_new));
            iflag = swe.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), ipl,
                    iflag, xp, serr);

            // swe_calc returns the flags it actually used; anything other than the requested pair
            // is reported, with the serr text if there is any, and the position is still used.
            if (iflag != (SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED)) {
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr);

                } else
                {
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflag));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(iflag));
                }
            }

            if (xp[3] < 0) {
                isRetro = true;
            } else {
                isRetro = false;
            }
            // Depends on index order: index 0 must come before index 1, and index 3 before index
            // 4, because the later entry is built from the earlier one.
            if (planet == 0) {
                sun = xp[0];
                firstSunAngle = String.valueOf(sun);
            }

            // Index 1's own longitude is replaced by the point opposite the sun, wrapped into 0 to
            // 360: sun 300 gives 480 % 360 = 120. Its R or D still comes from that body's own
            // speed.
            if (planet == 1) {
                xp[0] = (sun + 180) % 360;
            }
            if (planet == 3) {
                south = xp[0];
            }
            // Index 4 becomes the point opposite index 3 and is relabelled: south 350 gives 530 %
            // 360 = 170.
            if (planet == 4) {
                xp[0] = (south + 180) % 360;
                planetName = "south_node";

            }

            s += String.format("%-9s %s %c %s\n", planetName, xp[0], (isRetro ? 'R' : 'D'), calculatedAngle(xp[0]));
            st =st+ String.format( " %s\n", calculatedAngle(xp[0]));

        }
        // After the loop, planetName and xp still hold the last entry, so this line repeats index
        // 13 in degrees, minutes and seconds.
        s += String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), (isRetro ? 'R' : 'D'));
        return s;
    }


    /**
     * Mirrors getAllplanets for person two with planets_p2, xp_p2, serr_p2 and the _p2 fields.
     */
    private String getAllplanets_p2(SwissEph swe, SweDate sd)
    {
        String s = "";
        boolean isRetro = false;
        for (int planet = 0; planet < planets_p2.length; planet++) {
            int ipl = planets_p2[planet];

            planetName_p2 = swe.swe_get_planet_name(ipl);

            // speed | default ephemeris
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            Log.e("flag", String.valueOf(iflag));


            double julday_new = sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay());
            Log.e("julday_new", String.valueOf(julday_new));
            iflag = swe.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), ipl,
                    iflag, xp_p2, serr_p2);

            if (iflag != (SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED)) {
                if (serr_p2.length() > 0) {
                    System.err.println("Warning: " + serr_p2);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr_p2);

                } else
                {
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflag));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(iflag));
                }
            }

            if (xp_p2[3] < 0) {
                isRetro = true;
            } else {
                isRetro = false;
            }
            if (planet == 0) {
                sun_p2 = xp_p2[0];
                firstSunAngle_p2 = String.valueOf(sun_p2);
            }

            if (planet == 1) {
                xp_p2[0] = (sun_p2 + 180) % 360;
            }
            if (planet == 3) {
                south_p2 = xp_p2[0];
            }
            if (planet == 4) {
                xp_p2[0] = (south_p2 + 180) % 360;
                planetName_p2 = "south_node";

            }

            s += String.format("%-9s %s %c %s\n", planetName_p2, xp_p2[0], (isRetro ? 'R' : 'D'), calculatedAngle_p2(xp_p2[0]));
            st_p2 =st_p2+ String.format( " %s\n", calculatedAngle_p2(xp_p2[0]));

        }
        s += String.format("%-9s %s %c \n", planetName_p2, toDMS(xp_p2[0]), (isRetro ? 'R' : 'D'));
        return s;
    }



    /**
     * Finds the UT Julian day when the sun's topocentric longitude was 88° below its birth
     * longitude, leaves it in new_ti and aTe, and returns sun, new_ti and the last longitude read
     * as text. It overwrites xp and serr, which getAllplanets filled earlier.
     */
    public String getSunangle(SwissEph swe, SweDate sd)
    {
        // Sets the observer used by the topocentric flag from the full-precision lng and lat
        // strings at altitude 0; swe_set_topo takes longitude before latitude.
        swe.swe_set_topo(Double.parseDouble(lng),Double.parseDouble(lat), 0);

        new_ti = sd.getJulDay();
        double tt = 0;
        double travelled = 0;

        // step back one day at a time until the sun has moved about 88 degrees
        while (travelled < 87.0)
        {

            // Each pass adds the speed xp[3] in degrees per day at the current moment, then steps
            // back 0.9972701389 days, so travelled estimates how far the sun moved over the span.
            // The loop ends at the first total of 87 or more.
            swe.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);
            travelled = travelled+xp[3];
            new_ti = new_ti-0.9972701389;
        }

        // A final reading at the stepped-back day gives the speed used to cover the rest of the
        // way to 88°. With travelled 87.4 and speed 0.98, rmn = 0.6 / 0.98 × 0.9972701389 ≈ 0.61
        // day further back. If travelled already passed 88, rmn is negative and the day moves
        // forward.
        swe.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);

        double rmn = ((87.9999999999-travelled)/xp[3]) * 0.9972701389;
        new_ti = new_ti - rmn;
        aTe = new_ti;



        // The loop runs until the longitude lands in the window below, with no fixed number of
        // passes.
        int flag = 1;



        // refine in steps of 100 seconds until the sun is 88 degrees behind its birth position
        while (flag!= 0)
        {
            swe.swe_calc_ut(aTe, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);

            tt = xp[0];

            // These two adjustments put tt and sun on one scale when the span crosses 0°. With sun
            // 10 the target is -78; a reading of 282 is above sun, so sun becomes 370 and the
            // target 282. This changes the field sun itself.
            if(tt > sun)
            {
                sun = sun + 360 ;
            }
            if(tt < sun - 360)
            {
                tt = tt + 360 ;
            }

            // The window runs from sun-88 to about sun-87.99, roughly 0.01° wide. Above it the sun
            // is not yet far enough back, so aTe moves back 0.001157407407 day; below it aTe moves
            // forward. At 1° a day, one step moves the sun about 0.0012°, so the window spans
            // several steps.
            if(tt <= sun-87.98999786376953 &&tt >= sun-88)
            {
                flag = 0;
                new_ti = aTe;
            }else if (tt >= sun-88) {
                aTe = aTe-0.001157407407;
                new_ti = aTe;
            }else{
                aTe = aTe+0.001157407407;
                new_ti = aTe;
            }

        }

        return String.format("%f %f %f", sun,new_ti,tt);
    }


    /**
     * Mirrors getSunangle for person two, setting the observer from lng_p2 and lat_p2 and updating
     * sun_p2, new_ti_p2 and aTe_p2.
     */
    public String getSunangle_p2(SwissEph swe, SweDate sd)
    {
        swe.swe_set_topo(Double.parseDouble(lng_p2),Double.parseDouble(lat_p2), 0);

        new_ti_p2 = sd.getJulDay();
        double tt = 0;
        double travelled = 0;

        // step back one day at a time until the sun has moved about 88 degrees
        while (travelled < 87.0)
        {

            swe.swe_calc_ut(new_ti_p2, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);
            travelled = travelled+xp_p2[3];
            new_ti_p2 = new_ti_p2-0.9972701389;
        }

        swe.swe_calc_ut(new_ti_p2, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);

        double rmn = ((87.9999999999-travelled)/xp_p2[3]) * 0.9972701389;
        new_ti_p2 = new_ti_p2 - rmn;
        aTe_p2 = new_ti_p2;



        int flag = 1;



        // refine in steps of 100 seconds until the sun is 88 degrees behind its birth position
        while (flag!= 0)
        {
            swe.swe_calc_ut(aTe_p2, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);

            tt = xp_p2[0];

            if(tt > sun_p2)
            {
                sun_p2 = sun_p2 + 360 ;
            }
            if(tt < sun_p2 - 360)
            {
                tt = tt + 360 ;
            }

            if(tt <= sun_p2-87.98999786376953 &&tt >= sun_p2-88)
            {
                flag = 0;
                new_ti_p2 = aTe_p2;
            }else if (tt >= sun_p2-88) {
                aTe_p2 = aTe_p2-0.001157407407;
                new_ti_p2 = aTe_p2;
            }else{
                aTe_p2 = aTe_p2+0.001157407407;
                new_ti_p2 = aTe_p2;
            }

        }

        return String.format("%f %f %f", sun_p2,new_ti_p2,tt);
    }




    /**
     * Reads every body of planets at new_ti, so getSunangle must have run first. The index rules
     * match getAllplanets, with sunc and southc in place of sun and south, and index 9's longitude
     * is kept in firstSaturnAngle. The flags request speed without the topocentric flag that
     * getSunangle used.
     */
    private String getAllangle(SwissEph swe) {

        String s = "";
        for (int planet = 0; planet < planets.length; planet++) {
            int ipl = planets[planet];

            planetName = swe.swe_get_planet_name(ipl);

            // speed | default ephemeris
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;


            // swe_calc_ut takes UT directly, so no delta T is added here; the returned flags and
            // serr are not checked.
            swe.swe_calc_ut(new_ti, ipl,
                    iflag, xx, serr);

            Log.e("new_ti", String.valueOf(new_ti));



            if (planet == 0) {
                sunc = xx[0];
            }

            if (planet == 1) {
                xx[0] = (sunc + 180) % 360;
            }
            if (planet == 3) {
                southc = xx[0];
            }
            if (planet == 4) {
                xx[0] = (southc + 180) % 360;
                planetName = "south_node";
            }

            // new_ti is the same on every line, since all bodies are read at one moment.
            s += String.format("%-9s  %f %f %s   \n", planetName, xx[0], new_ti,calculatedAngle(xx[0]));
            sat =sat+ String.format( " %s   \n", calculatedAngle(xx[0]));
            if (planet == 9) {
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName + "  " + xx[0]);
            }


        }
        return s;
    }




    /**
     * Mirrors getAllangle for person two at new_ti_p2, storing firstSaturnAngle_p2.
     */
    private String getAllangle_p2(SwissEph swe) {

        String s = "";
        for (int planet = 0; planet < planets_p2.length; planet++) {
            int ipl = planets_p2[planet];

            planetName_p2 = swe.swe_get_planet_name(ipl);

            // speed | default ephemeris
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;


            swe.swe_calc_ut(new_ti_p2, ipl,
                    iflag, xx_p2, serr_p2);

            Log.e("new_ti", String.valueOf(new_ti_p2));



            if (planet == 0) {
                sunc_p2 = xx_p2[0];
            }

            if (planet == 1) {
                xx_p2[0] = (sunc_p2 + 180) % 360;
            }
            if (planet == 3) {
                southc_p2 = xx_p2[0];
            }
            if (planet == 4) {
                xx_p2[0] = (southc_p2 + 180) % 360;
                planetName_p2 = "south_node";
            }

            s += String.format("%-9s  %f %f %s   \n", planetName_p2, xx_p2[0], new_ti_p2,calculatedAngle_p2(xx_p2[0]));
            sat_p2 =sat_p2+ String.format( " %s   \n", calculatedAngle_p2(xx_p2[0]));
            if (planet == 9) {
                firstSaturnAngle_p2 = String.valueOf(xx_p2[0]);
                Log.e("planet name", planetName_p2 + "  " + xx_p2[0]);
            }


        }
        return s;
    }




    /**
     * Searches near this year's birthday for the moment the sun's longitude equals firstSunAngle
     * and logs it; sd is not used. Each pass is a Newton step: the gap in degrees divided by the
     * speed in degrees per day gives the days to move, so a 0.5° gap at 1.0° a day shifts the date
     * half a day forward, and a negative gap moves it back.
     */
    public void CalculateSunReturn(SwissEph swe, SweDate sd) {
        double difference = 0.1;
        double[] xx = new double[6];

        // The start is the birth month, day and time in the current year as "MM-dd-yyyy HH:mm",
        // which splitdob turns into a UT Julian day.
        String fullDobinUTCAsString = getDateForNextYear();
        double dateinjulianday = splitdob(fullDobinUTCAsString);


        // Delta T is added once here for swe_calc, so the day found stays in that scale when it is
        // passed to getDobInfo.
        dateinjulianday = dateinjulianday + SweDate.getDeltaT(dateinjulianday);


        // difference starts at 0.1 so the first pass runs. The loop ends once the size of
        // difference is 0.0001 or less.
        while (Math.abs(difference) > 0.0001) {

            // xx is a local array, separate from the field of the same name; serr is shared with
            // the rest of person one's calls.
            swe.swe_calc(dateinjulianday, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);


            difference = (Double.parseDouble(firstSunAngle) - xx[0]);

            dateinjulianday = dateinjulianday + (difference / xx[3]);


        }
        Log.e("Sun Return : ", "" + dateinjulianday);
        //convert julian day into time
        String sunReturnInfo = getDobInfo(dateinjulianday);
        Log.e("Sun Return Jul Date :", sunReturnInfo);


    }




    /**
     * Mirrors CalculateSunReturn for person two, starting from dateInYear_p2 for the current year;
     * a 29 February birthday in a non-leap year rolls to 1 March through the Date constructor's
     * normalising.
     */
    public void CalculateSunReturn_p2(SwissEph swe, SweDate sd) {
        double difference = 0.1;
        double[] xx = new double[6];

        String fullDobinUTCAsString = dateInYear_p2(Calendar.getInstance().get(Calendar.YEAR));
        double dateinjulianday = splitdob(fullDobinUTCAsString);


        dateinjulianday = dateinjulianday + SweDate.getDeltaT(dateinjulianday);


        while (Math.abs(difference) > 0.0001) {

            swe.swe_calc(dateinjulianday, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr_p2);


            difference = (Double.parseDouble(firstSunAngle_p2) - xx[0]);

            dateinjulianday = dateinjulianday + (difference / xx[3]);


        }
        Log.e("Sun Return : ", "" + dateinjulianday);
        //convert julian day into time
        String sunReturnInfo = getDobInfo(dateinjulianday);
        Log.e("Sun Return Jul Date :", sunReturnInfo);


    }





    /**
     * Builds a Date from person one's fields, formats it with the pattern "MMM dd, yyy h:mm a zz"
     * and prints the text to standard output before returning it.
     */
    public String birthDateInUTC() {
        int year = 2017;
        int month = 0;
        int day = 0;
        int hr = 0;
        int minute = 0;

        month = Integer.parseInt(month_zone);
        year = Integer.parseInt(year_zone);
        day = Integer.parseInt(date_zone);
        hr = Integer.parseInt(tmh);
        minute = Integer.parseInt(tmm);

        Date d = new Date(year, month, day, hr, minute);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));

        cal.setTime(d);
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat date = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        String localTime = date.format(currentLocalTime);

        System.out.println(localTime);
        return localTime;
    }

    /**
     * The Date constructor counts years from 1900 and months from 0, hence the offsets. The
     * formatter uses the same default zone, so day 5, month 3, year 1990, 14:30 comes back as
     * "1990-03-05 14:30:00", and the seconds are always 00.
     */
    public String convertBirthDateInUTC() {
        int year = 2017;
        int month = 0;
        int day = 0;
        int hr = 0;
        int minute = 0;

        month = Integer.parseInt(month_zone);
        year = Integer.parseInt(year_zone);
        day = Integer.parseInt(date_zone);
        hr = Integer.parseInt(tmh);
        minute = Integer.parseInt(tmm);

        Date d = new Date(year - 1900, month - 1, day, hr, minute);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        String date = simpleDateFormat.format(d);

        Log.e("converted utc", date);

        return date;
    }


    /**
     * Mirrors convertBirthDateInUTC for person two.
     */
    public String convertBirthDateInUTC_p2() {
        int year = 2017;
        int month = 0;
        int day = 0;
        int hr = 0;
        int minute = 0;

        month = Integer.parseInt(month_zone_p2);
        year = Integer.parseInt(year_zone_p2);
        day = Integer.parseInt(date_zone_p2);
        hr = Integer.parseInt(tmh_p2);
        minute = Integer.parseInt(tmm_p2);

        Date d = new Date(year - 1900, month - 1, day, hr, minute);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        String date = simpleDateFormat.format(d);

        Log.e("converted utc", date);

        return date;
    }




    /**
     * Reads "MM-dd-yyyy HH:mm" by hand: "03-05-2024 14:30" gives month 3, day 5, year 2024 and
     * hour 14.5, and returns that moment's Julian day from SweDate with the Gregorian flag set.
     * Text without a space, or with fewer than three date parts or two time parts, throws
     * ArrayIndexOutOfBoundsException.
     */
    public double splitdob(String po) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");

        String[] parts = po.split("\\s+");
        String date = parts[0];
        String time = parts[1];
        String[] datearray, timearray;

        datearray = date.split("-");
        timearray = time.split(":");

        int year, month, day, hour, minute;
        year = Integer.parseInt(datearray[2]);
        month = Integer.parseInt(datearray[0]);
        day = Integer.parseInt(datearray[1]);
        hour = Integer.parseInt(timearray[0]);
        minute = Integer.parseInt(timearray[1]);

        float hour_min_to_hour = minute / 60.0f + hour;


        SweDate sd = new SweDate(year, month, day, (hour_min_to_hour), true);
        double t = sd.getJulDay();

        return t;

    }

    /**
     * Reparses the text from convertBirthDateInUTC, swaps in the current year from
     * Calendar.getInstance() and returns "MM-dd-yyyy HH:mm" for splitdob: a birth on 1990-03-05
     * 14:30 gives "03-05-2024 14:30" in 2024. On a ParseException the stack trace is printed and
     * the initial value is returned.
     */
    public String getDateForNextYear() {
        String startDateforDasa = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(convertBirthDateInUTC());
            String DAY = (String) DateFormat.format("EEEE", date);//dayName
            String day = (String) DateFormat.format("dd", date); //02
            String month = (String) DateFormat.format("MMM", date); //mon
            String month_number = (String) DateFormat.format("MM", date); //03
            String year = (String) DateFormat.format("yyyy", date); //1992
            String hrs = (String) DateFormat.format("HH", date);
            String minute = (String) DateFormat.format("mm", date);
            Calendar c = Calendar.getInstance();
            int monthNum = Integer.parseInt(month_number);
            int dayNum = Integer.parseInt(day);
            int hrNum = Integer.parseInt(hrs);
            int minNum = Integer.parseInt(minute);

            // A 29 February birth is moved to 1 March in every year, leap or not, before the Date
            // is built.
            if (dayNum == 29 && monthNum == 2){
                monthNum = 3;
                dayNum =1 ;
            }
            Date d = new Date(c.get(Calendar.YEAR) - 1900, monthNum - 1, dayNum, hrNum, minNum);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd-yyyy HH:mm");


            startDateforDasa = simpleDateFormat1.format(d);
            Log.e("Sun Return dob", startDateforDasa);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDateforDasa;
    }


    /**
     * Puts person two's birth month, day and time into the given year, formatted for splitdob: 5
     * March 1990 at 14:30 with year 2017 gives "03-05-2017 14:30". Out-of-range days roll forward
     * through the Date constructor's normalising.
     */
    private String dateInYear_p2(int year) {
        Date d = new Date(year - 1900, Integer.parseInt(month_zone_p2) - 1,
                Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2));
        return new SimpleDateFormat("MM-dd-yyyy HH:mm").format(d);
    }

    /**
     * Minutes and seconds are truncated.
     */
    String getDobInfo(double dd) {
        // SweDate turns the Julian day back into a calendar date and decimal hour, so an hour of
        // 14.75 gives 14:45:0. No part is zero-padded, and the year is printed in full.
        SweDate sd = new SweDate(dd);
        int year = sd.getYear();
        int month = sd.getMonth();
        int day = sd.getDay();
        int hrs = (int) Math.floor(sd.getHour());
        int min = (int) Math.floor((sd.getHour() - Math.floor((double) hrs)) * 60);
        int sec = (int) (((sd.getHour() - Math.floor((double) hrs)) * 60 - Math.floor((double) min)) * 60);
        return "DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " TOB:(HH:MM:SS) " + hrs + ":" + min + ":" + sec;
    }


    /**
     * Starts from the birth date and time 27 years later, from twentySevenYearLater, in ephemeris
     * time, and moves forward until Saturn's longitude comes within 0.1° of firstSaturnAngle, the
     * index 9 value that getAllangle read at new_ti. sd is not used, and the day reached stays in
     * the local variable.
     */
    public void calculateSaturnReturn(SwissEph swe, SweDate sd) {
        double difference;
        double[] xx = new double[6];

        String fullDobinUTCAsString = twentySevenYearLater();
        double dateinjulianday = splitdob(fullDobinUTCAsString);

        dateinjulianday = dateinjulianday + SweDate.getDeltaT(dateinjulianday);

        // This first reading decides whether the loop runs at all; the first pass inside reads the
        // same day again before stepping.
        swe.swe_calc(dateinjulianday, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);


        difference = Math.abs(Double.parseDouble(firstSaturnAngle) - xx[0]);


        // The loop is entered only if Saturn 27 years later is more than 0.1° from its birth-time
        // value. It then steps one day at a time until Saturn is within 0.1° of that value,
        // measured as the plain gap in degrees with no wrap at 360.
        while (difference > 0.1) {
            swe.swe_calc(dateinjulianday, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);
            if (Double.parseDouble(firstSaturnAngle) > xx[0]) {
                difference = (Double.parseDouble(firstSaturnAngle) - xx[0]);

            } else if (Double.parseDouble(firstSaturnAngle) < xx[0]) {
                difference = (xx[0] - Double.parseDouble(firstSaturnAngle));

            } else
                difference = 0.0;
            // The step comes after the check, so when the loop exits dateinjulianday is one day
            // past the day that met the test.
            dateinjulianday = dateinjulianday + 1;
        }
    }


    /**
     * Mirrors calculateSaturnReturn for person two, starting from dateInYear_p2 with the birth
     * year plus 27, where a 29 February date rolls to 1 March only when that year is not a leap
     * year.
     */
    public void calculateSaturnReturn_p2(SwissEph swe, SweDate sd) {
        double difference;
        double[] xx = new double[6];

        String fullDobinUTCAsString = dateInYear_p2(Integer.parseInt(year_zone_p2) + 27);
        double dateinjulianday = splitdob(fullDobinUTCAsString);

        dateinjulianday = dateinjulianday + SweDate.getDeltaT(dateinjulianday);

        swe.swe_calc(dateinjulianday, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr_p2);


        difference = Math.abs(Double.parseDouble(firstSaturnAngle_p2) - xx[0]);


        while (difference > 0.1) {
            swe.swe_calc(dateinjulianday, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr_p2);
            if (Double.parseDouble(firstSaturnAngle_p2) > xx[0]) {
                difference = (Double.parseDouble(firstSaturnAngle_p2) - xx[0]);

            } else if (Double.parseDouble(firstSaturnAngle_p2) < xx[0]) {
                difference = (xx[0] - Double.parseDouble(firstSaturnAngle_p2));

            } else
                difference = 0.0;
            dateinjulianday = dateinjulianday + 1;
        }
    }





    /**
     * Same parsing as getDateForNextYear, except that the year is the birth year plus 27 rather
     * than the current year: 1990-03-05 14:30 gives "03-05-2017 14:30". A 29 February birth
     * becomes 1 March.
     */
    public String twentySevenYearLater() {
        String startDate = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = (Date) simpleDateFormat.parse(convertBirthDateInUTC());
            String sundayName = (String) DateFormat.format("EEEE", date);//dayName
            String sundays = (String) DateFormat.format("dd", date); //02
            String month = (String) DateFormat.format("MMM", date); //mon
            String month_number = (String) DateFormat.format("MM", date); //03
            String year = (String) DateFormat.format("yyyy", date); //1992
            String hrs = (String) DateFormat.format("HH", date);
            String minute = (String) DateFormat.format("mm", date);
            Calendar c = Calendar.getInstance();
            int monthNum = Integer.parseInt(month_number);
            int dayNum = Integer.parseInt(sundays);
            int yearNum = Integer.parseInt(year);
            int hrNum = Integer.parseInt(hrs);
            int minNum = Integer.parseInt(minute);
            if (dayNum == 29 && monthNum == 2)
            {
                monthNum = 3;
                dayNum = 1;
            }
            Date d = new Date(yearNum + 27 - 1900, monthNum - 1, dayNum, hrNum, minNum);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            startDate = simpleDateFormat1.format(d);
            Log.e("Sun Return dob", startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDate;

    }

    /**
     * Shifts a longitude by 1.75° and maps it to one of 384 units of 0.9375° each. 100° gives
     * 101.75 / 0.9375 = 108.53, returned as 108. 359° gives 384.8, which is above 384 and wraps to
     * 0. A raised sun of 370 gives 396.53, which wraps to 12. A result of exactly 384 is returned
     * as 384, and the cast truncates toward zero.
     */
    public int calculatedAngle(double angle_skytohuman)
    {
        double degree_per_zhar = 360.00/384.00;
        angle_skytohuman = angle_skytohuman+1.75;

        angle_skytohuman = ((angle_skytohuman)/(degree_per_zhar));
        if(angle_skytohuman > 384.00){
            return (int) (angle_skytohuman - 384.00);
        }else {
            return (int) angle_skytohuman;
        }


    }

    /**
     * Same mapping as calculatedAngle, reading no field of person two.
     */
    public int calculatedAngle_p2(double angle_skytohuman)
    {
        double degree_per_zhar = 360.00/384.00;
        angle_skytohuman = angle_skytohuman+1.75;

        angle_skytohuman = ((angle_skytohuman)/(degree_per_zhar));
        if(angle_skytohuman > 384.00){
            return (int) (angle_skytohuman - 384.00);
        }else {
            return (int) angle_skytohuman;
        }


    }






}
