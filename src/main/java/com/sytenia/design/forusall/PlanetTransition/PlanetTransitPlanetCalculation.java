/*
 * A base activity that computes gate numbers for one moment. onCreate reads the UTC "zone" text
 * and coordinates from "my_prefs", splits the text into date and time fields, copies the ephemeris
 * assets and calls computeChart. computeChart calls getAllplanets, getSunangle and getAllangle in
 * turn: the first records the sun longitude in sun, the second uses sun and the location to find
 * an earlier time new_ti, and the third computes the same bodies at new_ti. Each body's longitude
 * is mapped by calculatedAngle and appended as one line to conciousGates or unconciousGates, which
 * subclasses parse.
 */
package com.sytenia.design.forusall.PlanetTransition;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sytenia.design.forusall.Helper.CopyAssetfiles;

import java.io.File;
import java.util.Locale;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

public class PlanetTransitPlanetCalculation extends Activity {

    /**
     * Each receives the six values swe_calc_ut writes: longitude, latitude and distance, then
     * their daily speeds. xp is for the given moment and xpUt for new_ti.
     */
    double[] xp, xpUt;
    double sun, south, sunc, southc;
    double new_ti, aTe;
    /**
     * conciousGates and unconciousGates start empty so that appending works, and they grow by one
     * " N\n" line per body.
     */
    String lat,lng,currentYear,currentMonth,currentDate,currentMin,currentHour,conciousGates="",unconciousGates="",printString;
    String planetName;
    public static final int SE__SOUTH_NODE = 0;
    StringBuffer serr;
    /**
     * Swiss Ephemeris body numbers, one output line each; 0 appears twice, and the loops give
     * indexes 0, 1, 3 and 4 special handling, so reordering changes the results.
     */
    int[] planets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xp = new double[6];
        xpUt = new double[6];
        serr = new StringBuffer();
        planets = new int[]{
                0, 14, 1, 11, 0, 2, 3,
                4,
                5, 6, 7, 8, 9, 15};

        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String zone = prefs.getString("zone", null);
        String latitudeNew = prefs.getString("latti", null);
        String longitudeNew = prefs.getString("longi", null);
        String coordiNew = prefs.getString("coordi", null);
        Log.e("curent transit data   ", zone + "     " + latitudeNew + "     " + longitudeNew + "      " + coordiNew);
        Log.e("check zone current transit", zone);
        // Expects "dd MM yyyy HH:mm" as written by setTimeZonesList. A missing key leaves
        // zone null and this split throws.
        String reader_date[] = zone.split(" ");
        currentDate = reader_date[0];
        currentMonth = reader_date[1];
        currentYear = reader_date[2];
        // The fourth space-separated field is "HH:mm", which is split again into hour and minute.
        String reader_time[] = reader_date[3].split(":");
        currentHour = reader_time[0];
        currentMin = reader_time[1];
        lng = String.valueOf(longitudeNew);
        lat = String.valueOf(latitudeNew);
        String matchingRegex = ".*\\.se1";
        CopyAssetfiles ca = new CopyAssetfiles(matchingRegex, getApplicationContext());
        // SwissEph below reads from the files directory, so the assets matching the .se1 regex are
        // copied before computeChart runs.
        ca.copy();

        computeChart();
    }

    private void computeChart() {

        SweDate sd;

        int year = Integer.parseInt(currentYear);
        int month = Integer.parseInt(currentMonth);
        int date = Integer.parseInt(currentDate);
        // Minutes become a fraction of an hour, so "14" and "30" give 14.5.
        double hour = Double.parseDouble(currentHour) + Double.parseDouble(
                currentMin) / 60;
        // fails early on malformed coordinates
        Double.parseDouble(lng);
        Double.parseDouble(this.lat);

        String path = getApplicationContext().getFilesDir() + File.separator;
        SwissEph sw = new SwissEph(path + "/ephe");

        // true selects the Gregorian calendar, and the hour is the decimal UT hour built above.
        sd = new SweDate(year, month, date, hour, true);

        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);
        // This order is required, since getSunangle needs sun from getAllplanets and getAllangle
        // needs new_ti from getSunangle.
        printString = "\n" + getAllplanets(sw, sd);
        printString = printString + "\n" + getSunangle(sw, sd);
        printString = printString + "\n" + getAllangle(sw);
        sw.swe_close();
        // sun may be 360 higher after getSunangle, but calculatedAngle's single subtraction of 384
        // gives the same result: 370 gives 396.5 minus 384, which truncates to 12, the same as for
        // 10.
        int angle = calculatedAngle(sun);

        printString = printString + "\n" + angle;



    }

    /**
     * Splits the decimal hour into hours, minutes and whole seconds, so 13.75 prints as 13:45:00,
     * followed by the Julian day and delta t.
     */
    private String getDateinfo(SweDate sd) {


        double hour = sd.getHour();
        hour += 0.5 / 3600.; // add half a second so the seconds round correctly
        int h = (int) hour;
        double min = (hour - h) * 60;
        int mi = (int) min;
        int se = (int) ((min - mi) * 60);

        String time = String.format(Locale.US, "%d:%02d:%02dh UTC / %.8fh", h, mi, se, hour);
        return String.format(Locale.US, "Date: %4d-%02d-%02d, %s\n" +
                        "Jul.day:    %.6f\nDelta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(), time,
                sd.getJulDay(), sd.getDeltaT());
    }


    private String getLocationinfo(double lon, double lat) {


        // Zero comes out as W or S, because only values above zero get E or N.
        String strlon = lon > 0 ? "E" : "W";
        String strlat = lat > 0 ? "N" : "S";
        return "\nLocation  " + toDMS(lon) + strlon + "\n          " + toDMS(lat) + strlat;
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        return "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
    }


    private String getAllplanets(SwissEph sw, SweDate sd) {

        String s = "";
        int ret, i, pnum;
        boolean rh = false;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

        for (i = 0; i < planets.length; i++) {

            pnum = planets[i];
            planetName = sw.swe_get_planet_name(pnum);

            ret = sw.swe_calc_ut(sd.getJulDay(), pnum, iflag, xp, serr);
            // A return different from iflag means the library used other flags or reported a
            // problem in serr; the position is still used.
            if (ret != iflag) {
                if (serr.length() > 0)
                    System.err.println("Warning: " + serr);
                else
                    System.err.println(String.format("Warning, different flags used (0x%x)", ret));
            }
            // A negative daily longitude speed marks the body R, otherwise D.
            rh = xp[3] < 0;
            if (i == 0) {
                sun = xp[0];
            }
            if (i == 1) {
                // Index 1's own result is replaced by the point opposite the sun: sun at 350 gives
                // (350+180)%360 = 170.
                xp[0] = (sun + 180) % 360;
            }
            if (i == 3) {
                south = xp[0];
            }
            if (i == 4) {
                // Index 4's own result is discarded; it takes the point opposite index 3's
                // longitude and the label south_node.
                xp[0] = (south + 180) % 360;
                planetName = "south_node";
            }
            String handle = String.format("%-9s %s %c %s\n", planetName, xp[0], rh ? 'R' : 'D', calculatedAngle(xp[0]));
            s += handle;

            conciousGates += String.format(" %s\n", calculatedAngle(xp[0]));
        }

        // After the loop, planetName and xp still hold the last body in planets, which is added
        // again with its longitude in degrees, minutes and seconds.
        String chironLine = String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), rh ? 'R' : 'D');
        return s + chironLine;
    }
/**
 * Searches back from the Julian day of sd for the time when the sun's topocentric longitude is
 * about 88 degrees below sun. It goes by whole sidereal days, then takes a linear estimate, then
 * steps 100 seconds at a time. It leaves the time in new_ti and returns sun, new_ti and the last
 * position as text.
 */
public String getSunangle(SwissEph sw, SweDate sd) {
    double x = .0;
    double sp = 0;
    double apsid = 87.9999999999;

    // Topocentric positions need the observer set first, given as longitude, latitude and 0 metres
    // altitude.
    sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(this.lat), 0);

    new_ti = sd.getJulDay();

    // step back one sidereal day at a time while summing the sun's daily motion
    x = 0.0;
    while (x < 87) {
        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);
        x += xp[3];
        new_ti -= 0.9972701389;
    }


    sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);
    // Linear estimate for the remainder: the degrees still missing divided by the daily speed, in
    // sidereal days; it is negative when the sum already passed 88.
    double ti = (apsid - x) / xp[3] * 0.9972701389;

    aTe = new_ti -= ti;
    boolean doneIterate = true ;
    // refine in small steps until the sun is 88 degrees behind its position at the given date
    while (doneIterate) {

        sw.swe_calc_ut(aTe, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, xp, serr);
        sp = xp[0];
        // Unwraps the circle: if the earlier position is numerically larger, the field sun is
        // raised by 360, so with sun 10 and sp 300, sun becomes 370 and the target is near 282.
        if (sp > sun) {

            sun = sun + 360;
        }
        if (sp < sun - 360) {
            sp = sp + 360;
        }
        // The accepted window is 0.01 degree wide, and each step of 0.001157407407 days is 100
        // seconds, during which the sun moves about a thousandth of a degree.
        if (sp <= sun - 87.99f && sp >= sun - 88) {
            new_ti = aTe;
            doneIterate = false;

        } else {
            if (sp >= sun - 88) {
                aTe -= 0.001157407407;
            } else {
                aTe += 0.001157407407;
            }
            new_ti = aTe;

        }


    }


    return String.format("%f %f %f", sun, new_ti, sp);
}

private String getAllangle(SwissEph sw) {

    String s = "";
    // positions at the time found by getSunangle
    for (int i = 0; i < planets.length; i++) {

        int pnum = planets[i];
        planetName = sw.swe_get_planet_name(pnum);

        // Uses the same body handling as getAllplanets, but without the topocentric flag, at
        // new_ti, writing into xpUt, sunc and southc.
        sw.swe_calc_ut(new_ti, pnum, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xpUt, serr);

       Log.e("testing Log","testing 456");
        if (i == 0) {
            sunc = xpUt[0];
        }
        if (i == 1) {
            xpUt[0] = (sunc + 180) % 360;
        }
        if (i == 3) {
            southc = xpUt[0];
        }
        if (i == 4) {
            xpUt[0] = (southc + 180) % 360;
            planetName = "south_node";
        }

        String handle = String.format("%-9s  %f %f %s   \n", planetName, xpUt[0], new_ti, calculatedAngle(xpUt[0]));
        s = s + handle;

        unconciousGates += String.format(" %s   \n",  calculatedAngle(xpUt[0]));
    }
    return s;

}


/**
 * Turns degrees into text with the whole degrees padded to width 3, so 12.5 gives " 12° 30'
 * 00.0000"".
 */
static String toDMS(double x) {
    x += 1.3888888888888889e-08; // add 0.00005 arc seconds so the rounding comes out right
    int gr = (int) x;
    double min = (x - gr) * 60;
    int mi = (int) min;
    double se = (min - mi) * 60;
    String s = "%3d\u00B0 %02d\' %07.4f\"";
    return String.format(s, gr, mi, se);
}

    /**
     * Maps a longitude onto 384 slices of 0.9375 degrees, shifted by 1.75. For example, 0 gives
     * 1.87, truncated to 1, and 100 gives 108. Results above 384 lose one full circle, so 359
     * gives 384.8 minus 384, which is 0.
     */
    public int calculatedAngle(double givenPoint) {
        double number, c;
        number = givenPoint + 1.75;
        c = number / .9375;
        if (c > 384) {
            c = c - 384;
        }
        return (int) c;
    }

}
