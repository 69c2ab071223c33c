/*
 * Reads two people's stored birth date, time and coordinates from the default SharedPreferences in
 * onCreate and, for each, builds a sidereal (Lahiri) Swiss Ephemeris chart whose results go to the
 * log. Each person runs the same pipeline: computeChart parses the fields, getAllplanets records
 * natal positions and the natal sun longitude, getSunangle searches back to the moment the sun
 * stood 88 degrees earlier, getAllangle takes positions at that moment including Saturn, and then
 * the sun-return and Saturn-return searches start from dates derived from the birth date. The
 * steps share instance fields (sun, new_ti, firstSunAngle, firstSaturnAngle and the xp/xx
 * buffers), so they must run in that order. The _p2 members repeat the first person's logic on
 * separate fields.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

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

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

public class MixBirthReturnFragPlanetCalculation extends Fragment {

    /**
     * Birth date parts of the first person as text, split from the "first_person_zob" preference;
     * computeChart parses them with Integer.parseInt, so each must be a plain decimal number.
     */
    String year_zone;
    String month_zone;
    String date_zone;
    String zone;
    String address;


    /**
     * The same fields for the second person, filled from "second_person_zob" and
     * "second_person_latlong".
     */
    String year_zone_p2;
    String month_zone_p2;
    String date_zone_p2;
    String zone_p2;
    String address_p2;

    /**
     * Body id used for the south node slot; its value 0 equals SweConst.SE_SUN, so swe_calc
     * computes the sun in that slot, and getAllplanets and getAllangle then overwrite the
     * longitude with the point opposite the true node.
     */
    public static final int SE__SOUTH_NODE = 0;

    /**
     * tm holds the "HH:mm" part of the zob preference, and tmh and tmm are its hour and minute.
     * lat and lng keep the full coordinate text, while lat1 and lng1 keep only the part before the
     * decimal point.
     */
    String tm;
    String tm_p2;
    String tmh;
    String tmm;
    String tmh_p2;
    String tmm_p2;
    String lat;
    String lng;
    String lat_p2;
    String lng_p2;
    String lat1;
    String lng1;
    String lat1_p2;
    String lng1_p2;

    /**
     * Full text report assembled by computeChart and logged once complete.
     */
    String printString;
    String printString_p2;

    /**
     * st and sat gain one calculatedAngle value per body on each call of getAllplanets and
     * getAllangle; they are never cleared, so repeated calls keep appending.
     */
    String st = "", sat = "";
    /**
     * Output buffers for the ephemeris calls: index 0 is longitude and index 3 is the daily speed
     * in longitude. xp is reused by getAllplanets and getSunangle, and xx by getAllangle, so a
     * later call overwrites earlier values.
     */
    double[] xp = new double[6];
    double[] xx = new double[6];
    StringBuffer serr = new StringBuffer();
    String planetName;
    /**
     * Natal sun longitude, set by getAllplanets. getSunangle may add 360 to it while searching,
     * and computeChart later passes the raised value to calculatedAngle. south holds the true node
     * longitude for the south node slot.
     */
    double sun;
    double south;

    /**
     * Order matters: getAllplanets and getAllangle pick bodies by index (0 for the sun, 1 for
     * earth, 3 for the true node, 4 for the south node and 9 for Saturn), so inserting or
     * reordering entries changes which values are captured.
     */
    int[] planets = {
            SweConst.SE_SUN,
            SweConst.SE_EARTH,
            SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SweConst.SE_MERCURY,
            SweConst.SE_VENUS,
            SweConst.SE_MARS,
            SweConst.SE_JUPITER,
            SweConst.SE_SATURN,
            SweConst.SE_URANUS,
            SweConst.SE_NEPTUNE,
            SweConst.SE_PLUTO,
            SweConst.SE_CHIRON
    };


    /**
     * Second-person counterparts of st, sat, xp, xx, serr, planetName, sun and south, so the two
     * charts never share buffers.
     */
    String st_p2 = "", sat_p2 = "";
    double[] xp_p2 = new double[6];
    double[] xx_p2 = new double[6];
    StringBuffer serr_p2 = new StringBuffer();
    String planetName_p2;
    double sun_p2;
    double south_p2;

    /**
     * Longitudes kept as text for the return searches: the sun from getAllplanets at birth and
     * Saturn from getAllangle at new_ti. Each search parses them again with Double.parseDouble.
     * birthDayInUTC stores the result of convertBirthDateInUTC.
     */
    String firstSunAngle;
    String firstSaturnAngle;
    String birthDayInUTC;

    String firstSunAngle_p2;
    String firstSaturnAngle_p2;
    String birthDayInUTC_p2;

    /**
     * Must keep the same order as planets, because the _p2 methods use the same index checks.
     */
    int[] planets_p2 = {
            SweConst.SE_SUN,
            SweConst.SE_EARTH,
            SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SweConst.SE_MERCURY,
            SweConst.SE_VENUS,
            SweConst.SE_MARS,
            SweConst.SE_JUPITER,
            SweConst.SE_SATURN,
            SweConst.SE_URANUS,
            SweConst.SE_NEPTUNE,
            SweConst.SE_PLUTO,
            SweConst.SE_CHIRON
    };

    /**
     * Formats an angle as degrees, minutes and seconds with four decimals and drops the sign, so
     * callers append E/W or N/S. Half of 0.0001 arc second is added first so truncation rounds;
     * for example, 12.5 yields deg 12 and min 30.
     */
    static String toDMS(double x) {
        double xs = Math.abs(x) + 0.5 / 3600 / 10000;
        int deg = (int) xs;
        xs = (xs - deg) * 60;
        int min = (int) xs;
        double sec = (xs - min) * 60;
        return String.format("%3d° %02d' %07.4f\"", deg, min, sec);
    }

    /**
     * Fragment recreation calls this public no-argument constructor, so any state has to come from
     * preferences in onCreate.
     */
    public MixBirthReturnFragPlanetCalculation() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() must be non-null here, so onCreate needs an attached activity.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        zone = prefs.getString("first_person_zob",null);
        address = prefs.getString("first_person_latlong",null);
        zone_p2 = prefs.getString("second_person_zob",null);
        address_p2 = prefs.getString("second_person_latlong",null);

        // The zob value is read as day, month, year and "HH:mm", separated by spaces or hyphens.
        // Turning whitespace runs into "-" lets one split handle both; for example, "15 08 1990
        // 14:30" gives ["15","08","1990","14:30"].
        String zone1 = null;
        if(zone!=null){
            zone1 = zone.replaceAll("\\s+","-");
        }

        // When the preference is missing, ab stays empty and ab[0] throws
        // ArrayIndexOutOfBoundsException, so both people's preferences must be stored before this
        // fragment is created.
        String[] ab = new String[0];

        if(zone1!=null){
            ab = zone1.split("-");
        }
        date_zone = ab[0];
        month_zone = ab[1];
        year_zone = ab[2];
        tm = ab[3];

        String a = tm;
        ab = a.split(":");
        tmh = ab[0];
        tmm = ab[1];
        // The latlong value is "lat,lng" with optional spaces; for example, "12.97, 77.59" yields
        // lat "12.97" and lng "77.59". A null address throws NullPointerException here.
        a = address.replaceAll("\\s+","");
        ab = a.split(",");
        Log.e("ab2",a);
        lat = ab[0];
        lng = ab[1];
        Log.e("l1",lat);
        Log.e("l2",lng);
        // Swapping "." for "," and splitting keeps only the text before the decimal point, so lat1
        // becomes "12" and lng1 "77"; computeChart parses these with Integer.parseInt.
        a = lat.replaceAll("\\.",",");
        String b = lng.replaceAll("\\.",",");
        String[] lat_ab = new String[0];
        String[] lng_ab = new String[0];
        lat_ab = a.split(",");
        lng_ab = b.split(",");
        lat1 = lat_ab[0];
        lng1 = lng_ab[0];
        Log.e("ab1",lat1);
        Log.e("ab4",lng1);

        // Runs before computeChart, which constructs SwissEph on the ephe folder under
        // getFilesDir().
        new CopyAssetfiles( ".*\\.se1" ,getActivity()).copy();
        computeChart();


        // Same parsing for the second person. The first chart is already computed and logged at
        // this point, so a failure here leaves the first person's results in the log.
        String zone1_p2 = null;
        if (zone_p2 != null) {
            zone1_p2 = zone_p2.replaceAll("\\s+", "-");
        }

        String[] ab_p2 = new String[0];

        if (zone1_p2 != null) {
            ab_p2 = zone1_p2.split("-");
        }
        date_zone_p2 = ab_p2[0];
        month_zone_p2 = ab_p2[1];
        year_zone_p2 = ab_p2[2];
        tm_p2 = ab_p2[3];

        String a_p2 = tm_p2;
        ab_p2 = a_p2.split(":");
        tmh_p2 = ab_p2[0];
        tmm_p2 = ab_p2[1];
        a_p2 = address_p2.replaceAll("\\s+", "");
        ab_p2 = a_p2.split(",");
        Log.e("ab2", a_p2);
        lat_p2 = ab_p2[0];
        lng_p2 = ab_p2[1];
        Log.e("l1", lat_p2);
        Log.e("l2", lng_p2);
        a_p2 = lat_p2.replaceAll("\\.", ",");
        String b_p2 = lng_p2.replaceAll("\\.", ",");
        String[] lat_ab_p2 = new String[0];
        String[] lng_ab_p2 = new String[0];
        lat_ab_p2 = a_p2.split(",");
        lng_ab_p2 = b_p2.split(",");
        lat1_p2 = lat_ab_p2[0];
        lng1_p2 = lng_ab_p2[0];
        Log.e("ab1", lat1_p2);
        Log.e("ab4", lng1_p2);

        new CopyAssetfiles( ".*\\.se1" ,getActivity()).copy();
        computeChart_p2();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Takes the UT Julian day from sd and formats the ayanamsa that the library returns for the
     * sidereal mode set in computeChart.
     */
    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        String printString = "";
        double tjd_ut = sd.getJulDay();

        printString += "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(tjd_ut))
                + "\n";
        return printString;
    }

    private void computeChart() {
        // lon and lat come from lng1 and lat1 (whole degrees only) and are used just for the
        // location line; getSunangle reads the full lng and lat strings for topocentric positions.
        int yr = Integer.parseInt(year_zone);
        int mon = Integer.parseInt(month_zone);
        int day = Integer.parseInt(date_zone);
        double lon = Integer.parseInt(lng1);
        double lat = Integer.parseInt(lat1);

        double hr_d = Double.parseDouble(tmh);
        double min_d = Double.parseDouble(tmm);

        // Minutes become a decimal fraction of the hour; for example, 14:30 gives ti = 14.5, which
        // is passed to SweDate as the hour without any zone shift.
        double t = (min_d / 60.0);

        double ti = hr_d + t;

        Log.e("new get", yr + "-----" + mon + "-----" + day + "-----" + lon + "-----" + lat + "-----" + ti);

        SwissEph sw = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(yr, mon, day, ti);
        // Lahiri sidereal mode is set on this instance. The position flags used later don't
        // include SEFLG_SIDEREAL, so the mode shows up in the ayanamsa value read by
        // getAyanamsainfo.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);

        // Order is required: getAllplanets sets sun and firstSunAngle, getSunangle reads sun and
        // sets new_ti, getAllangle reads new_ti and sets firstSaturnAngle, and the return searches
        // read both angle strings.
        printString = getDateinfo(sd);
        printString += getLocationinfo(lon, lat);
        printString += "\n" + getAyanamsainfo(sw, sd);
        printString += "\n" + getAllplanets(sw, sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);
        printString += "\n" + calculatedAngle(sun);
        Log.e("new print", printString);
        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);
        CalculateSunReturn(sw, sd);
        calculateSaturnReturn(sw, sd);
        // Closes the ephemeris after both return searches, so sw can't be used after this point.
        sw.swe_close();

    }

    /**
     * Mirror of computeChart for the second person; it writes only _p2 fields.
     */
    private void computeChart_p2() {
        int yr_p2 = Integer.parseInt(year_zone_p2);
        int mon_p2 = Integer.parseInt(month_zone_p2);
        int day_p2 = Integer.parseInt(date_zone_p2);
        double lon_p2 = Integer.parseInt(lng1_p2);
        double lat_p2 = Integer.parseInt(lat1_p2);

        double hr_d_p2 = Double.parseDouble(tmh_p2);
        double min_d_p2 = Double.parseDouble(tmm_p2);

        double t_p2 = (min_d_p2 / 60.0);

        double ti_p2 = hr_d_p2 + t_p2;

        Log.e("new get", yr_p2 + "-----" + mon_p2 + "-----" + day_p2 + "-----" + lon_p2 + "-----" + lat_p2 + "-----" + ti_p2);

        SwissEph sw_p2 = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");
        SweDate sd_p2 = new SweDate(yr_p2, mon_p2, day_p2, ti_p2);
        sw_p2.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);

        printString_p2 = getDateinfo_p2(sd_p2);
        printString_p2 += getLocationinfo_p2(lon_p2, lat_p2);
        printString_p2 += "\n" + getAyanamsainfo_p2(sw_p2, sd_p2);
        printString_p2 += "\n" + getAllplanets_p2(sw_p2, sd_p2);
        printString_p2 += "\n" + getSunangle_p2(sw_p2, sd_p2);
        printString_p2 += "\n" + getAllangle_p2(sw_p2);
        printString_p2 += "\n" + calculatedAngle_p2(sun_p2);
        Log.e("new print", printString_p2);
        birthDayInUTC_p2 = convertBirthDateInUTC_p2();
        Log.e("new print utv date", birthDayInUTC_p2);
        CalculateSunReturn_p2(sw_p2, sd_p2);
        calculateSaturnReturn_p2(sw_p2, sd_p2);
        sw_p2.swe_close();

    }

    private String getDateinfo(SweDate sd) {
        // Half a second (0.5/60/60 hours) is added so that truncating to whole seconds rounds; for
        // example, hour 14.5 prints 14:30:00.
        double hr_p2 = sd.getHour() + 0.5 / 60 / 60;
        int hr_int = (int) hr_p2;
        double min = (hr_p2 - hr_int) * 60;
        int min_int = (int) min;
        double sec = (min - min_int) * 60;
        return String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(), hr_int, min_int, (int) sec, hr_p2, sd.getJulDay(),
                sd.getDeltaT());
    }

    private String getLocationinfo(double geolon, double geolat) {
        // toDMS drops the sign, so the hemisphere letters carry it: positive values print E or N,
        // while zero and negative values print W or S.
        return "\n" + "Location  " + toDMS(geolon) + ((geolon > 0) ? "E" : "W") + "\n          " + toDMS(geolat)
                + ((geolat > 0) ? "N" : "S");
    }

    private String getAyanamsainfo_p2(SwissEph sw_p2, SweDate sd_p2) {
        String printString = "";

        double tjd_ut = sd_p2.getJulDay();

        printString += "Ayanamsa  " + toDMS(sw_p2.swe_get_ayanamsa_ut(tjd_ut))
                + "\n";
        return printString;
    }

    private String getDateinfo_p2(SweDate sd_p2) {
        double hr = sd_p2.getHour() + 0.5 / 60 / 60;
        int hr_int = (int) hr;
        double min = (hr - hr_int) * 60;
        int min_int = (int) min;
        double sec = (min - min_int) * 60;
        return String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n",
                sd_p2.getYear(), sd_p2.getMonth(), sd_p2.getDay(), hr_int, min_int, (int) sec, hr, sd_p2.getJulDay(),
                sd_p2.getDeltaT());
    }

    private String getLocationinfo_p2(double geolon_p2, double geolat_p2) {
        return "\n" + "Location  " + toDMS(geolon_p2) + ((geolon_p2 > 0) ? "E" : "W") + "\n          " + toDMS(geolat_p2)
                + ((geolat_p2 > 0) ? "N" : "S");
    }

    private String getAllplanets(SwissEph sw, SweDate sd) {
        String printString = "";
        int flag;
        int planet;
        boolean retro = false;

        for (int i = 0; i < planets.length; i++) {
            planet = planets[i];
            planetName = sw.swe_get_planet_name(planet);

            // Positions come from the Swiss ephemeris files with speeds, so xp[3] holds the daily
            // motion used for the R/D marker.
            flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            Log.e("flag", String.valueOf(flag));

            Log.e("julday_new", String.valueOf(sd.getJulDay()+SweDate.getDeltaT(sd.getJulDay())));

            // swe_calc takes ephemeris time, so delta T is added to the UT Julian day first. A
            // return value different from flag means an error text in serr or different flags
            // used; either way it is only logged, and xp is still used.
            int ret = sw.swe_calc(sd.getJulDay()+ SweDate.getDeltaT(sd.getJulDay()), planet, flag, xp, serr);
            if (ret != flag) {
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr + "");
                } else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", ret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(ret));
                }
            }
            // A negative speed in longitude marks the body retrograde ('R'); otherwise it is
            // direct ('D').
            retro = (xp[3] < 0) ? true : false;
            if (i == 0) {
                sun = xp[0];
                firstSunAngle = String.valueOf(sun);
            }
            // the earth slot shows the point opposite the sun
            if (i == 1) xp[0] = (sun + 180) % 360;
            // Index 3 is the true node, stored so the next slot can place the south node opposite
            // it; for example, a node at 100.0 gives 280.0.
            if (i == 3) south = xp[0];
            // the south node lies opposite the node
            if (i == 4) {
                xp[0] = (south + 180) % 360;
                planetName = "south_node";
            }

            printString += String.format("%-9s %s %c %s\n", planetName, xp[0], (retro) ? 'R' : 'D', calculatedAngle(xp[0]));
            st += String.format(" %s\n", calculatedAngle(xp[0]));
        }

        // After the loop, planetName and xp still hold the last entry, so this extra line repeats
        // that body with its longitude in degree-minute-second form.
        return printString += String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), (retro) ? 'R' : 'D');
    }

    /**
     * Maps a longitude onto 384 slots, since 360/0.9375 = 384: (deg + 1.75)/0.9375 is truncated,
     * and values above 384 have 384 subtracted once. For example, 0 gives about 1.87, so 1; 359
     * gives about 384.8, so 0; and 400 gives 44.
     */
    public int calculatedAngle(double deg) {
        double a = deg;
        a += 1.75;
        a = a / 0.9375;
        if (a > 384) {
            a = a - 384f;
            return (int) a;
        }
        return (int) a;
    }

    private String getAllplanets_p2(SwissEph sw_p2, SweDate sd_p2) {
        String printString_p2 = "";
        int flag;
        int planet;
        boolean retro = false;

        for (int i = 0; i < planets_p2.length; i++) {
            planet = planets_p2[i];
            planetName_p2 = sw_p2.swe_get_planet_name(planet);

            flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            Log.e("flag", String.valueOf(flag));

            Log.e("julday_new", String.valueOf(sd_p2.getJulDay() + SweDate.getDeltaT(sd_p2.getJulDay())));

            int ret = sw_p2.swe_calc(sd_p2.getJulDay() + SweDate.getDeltaT(sd_p2.getJulDay()), planet, flag, xp_p2, serr_p2);
            if (ret != flag) {
                if (serr_p2.length() > 0) {
                    System.err.println("Warning: " + serr_p2);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr_p2 + "");
                } else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", ret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(ret));
                }
            }
            retro = (xp_p2[3] < 0) ? true : false;
            if (i == 0) {
                sun_p2 = xp_p2[0];
                firstSunAngle_p2 = String.valueOf(sun_p2);
            }
            if (i == 1) xp_p2[0] = (sun_p2 + 180) % 360;
            if (i == 3) south_p2 = xp_p2[0];
            if (i == 4) {
                xp_p2[0] = (south_p2 + 180) % 360;
                planetName_p2 = "south_node";
            }

            printString_p2 += String.format("%-9s %s %c %s\n", planetName_p2, xp_p2[0], (retro) ? 'R' : 'D',calculatedAngle_p2(xp_p2[0]));
            st_p2 += String.format(" %s\n",calculatedAngle_p2(xp_p2[0]));
        }

        return printString_p2 += String.format("%-9s %s %c \n", planetName_p2, toDMS(xp_p2[0]), (retro) ? 'R' : 'D');
    }

    /**
     * Same mapping as calculatedAngle, used for the second person's values.
     */
    public int calculatedAngle_p2(double deg) {
        double a = deg;
        a += 1.75;
        a = a / 0.9375;
        if (a > 384) {
            a = a - 384f;
            return (int) a;
        }
        return (int) a;
    }

    // Steps back from the birth moment until the sun stands 88 degrees earlier.
    public String getSunangle(SwissEph sw, SweDate sd) {
        // The first loop walks back one dt per step and adds the sun's daily speed each time,
        // until the total reaches 87 degrees; at roughly one degree per day, that takes close to
        // 87 steps.
        double dt = 0.9972701389;
        // swe_set_topo takes longitude, then latitude, then altitude; here they come from the full
        // coordinate strings with altitude 0. The setting matters only because SEFLG_TOPOCTR is
        // set in the calls below.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);
        double tti = sd.getJulDay();
        new_ti = tti;
        double angle = 0.0;
        int flag = 1;
        double wt = 0.0;
        while (wt < 87) {
            sw.swe_calc_ut(tti, SweConst.SE_SUN,
                    SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                            | SweConst.SEFLG_TOPOCTR, xp, serr);
            wt += xp[3];
            tti -= dt;
        }
        sw.swe_calc_ut(tti, SweConst.SE_SUN,
                SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                        | SweConst.SEFLG_TOPOCTR, xp, serr);
        // Linear correction: the shortfall to 88 degrees, divided by the current speed and scaled
        // by dt, gives the extra days to step back. For example, wt 87.4 at speed 0.95 moves tti
        // back about 0.63 days more.
        wt = (87.9999999999 - wt) / xp[3] * dt;
        tti -= wt;
        aTe = tti;
        // Refines in steps of 0.001157407407 day (100 seconds) until the sun lies between sun-88
        // and about sun-87.99. That window is about 0.01 degree wide, while a 100-second step
        // moves the sun only about 0.0012 degree, so steps can't jump over it.
        while (flag != 0) {

            sw.swe_calc_ut(aTe, SweConst.SE_SUN,
                    SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                            | SweConst.SEFLG_TOPOCTR, xp, serr);

            angle = xp[0];
            // Keeps both values on one side of 0/360. If the found angle exceeds the natal sun,
            // 360 is added to this.sun; that change stays in the field and reaches the later
            // calculatedAngle(sun) call.
            if (angle > this.sun) this.sun += 360;
            if (angle < this.sun - 360) angle += 360;
            if (angle <= this.sun - 87.98999786376953 && angle >= this.sun - 88.0) {
                flag = 0;
            } else if (angle >= this.sun - 88.0) this.aTe -= 0.001157407407;
            else this.aTe += 0.001157407407;
            // new_ti and aTe keep the found UT Julian day for getAllangle.
            new_ti = this.aTe;
        }
        // Reports the natal sun (possibly raised by 360), the found Julian day and the sun's
        // longitude at that day.
        return String.format("%f %f %f", this.sun, new_ti, angle);
    }

    /**
     * Search state written by getSunangle. getAllangle reads new_ti, so getSunangle must run
     * first. sunc and southc hold the sun and true node as found by getAllangle.
     */
    double aTe;
    double new_ti;
    double sunc;
    double southc;

    /**
     * Same two-stage search for the second person, on _p2 fields and the second person's
     * coordinates.
     */
    public String getSunangle_p2(SwissEph sw_p2, SweDate sd_p2) {
        double dt_p2 = 0.9972701389;
        sw_p2.swe_set_topo(Double.parseDouble(lng_p2), Double.parseDouble(lat_p2), 0);
        double tti_p2 = sd_p2.getJulDay();
        new_ti_p2 = tti_p2;
        double angle_p2 = 0.0;
        int flag_p2 = 1;
        double wt_p2 = 0.0;
        while (wt_p2 < 87) {
            sw_p2.swe_calc_ut(tti_p2, SweConst.SE_SUN,
                    SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                            | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);
            wt_p2 += xp_p2[3];
            tti_p2 -= dt_p2;
        }
        sw_p2.swe_calc_ut(tti_p2, SweConst.SE_SUN,
                SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                        | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);
        wt_p2 = (87.9999999999 - wt_p2) / xp_p2[3] * dt_p2;
        tti_p2 -= wt_p2;
        aTe_p2 = tti_p2;
        while (flag_p2 != 0) {

            sw_p2.swe_calc_ut(aTe_p2, SweConst.SE_SUN,
                    SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
                            | SweConst.SEFLG_TOPOCTR, xp_p2, serr_p2);

            angle_p2 = xp_p2[0];
            if (angle_p2 > this.sun_p2) this.sun_p2 += 360;
            if (angle_p2 < this.sun_p2 - 360) angle_p2 += 360;
            if (angle_p2 <= this.sun_p2 - 87.98999786376953 && angle_p2 >= this.sun_p2 - 88.0) {
                flag_p2 = 0;
            } else if (angle_p2 >= this.sun_p2 - 88.0) this.aTe_p2 -= 0.001157407407;
            else this.aTe_p2 += 0.001157407407;
            new_ti_p2 = this.aTe_p2;
        }
        return String.format("%f %f %f", this.sun_p2, new_ti_p2, angle_p2);
    }

    double sunc_p2, southc_p2, aTe_p2, new_ti_p2;

    /**
     * Recomputes every body at new_ti with swe_calc_ut, so no delta T is added here. SEFLG_TOPOCTR
     * is not set, so these positions are geocentric.
     */
    private String getAllangle(SwissEph sw) {
        String printString = "";
        int flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        int planet;

        for (int i = 0; i < planets.length; i++) {
            planet = planets[i];
            planetName = sw.swe_get_planet_name(planet);

            sw.swe_calc_ut(new_ti, planet, flag, xx, serr);
            Log.e("new_ti", String.valueOf(new_ti));
            // Same slot handling as getAllplanets: earth is placed opposite the sun, and the south
            // node opposite the true node.
            if (i == 0) sunc = xx[0];
            if (i == 1) xx[0] = (sunc + 180) % 360;
            if (i == 3) southc = xx[0];
            if (i == 4) {
                xx[0] = (southc + 180) % 360;
                planetName = "south_node";
            }

            printString += String.format("%-9s  %f %f %s   \n", planetName, xx[0], new_ti, calculatedAngle(xx[0]));
            sat += String.format(" %s   \n", calculatedAngle(xx[0]));
            // Index 9 is SE_SATURN in planets; its longitude here becomes the target for
            // calculateSaturnReturn.
            if (i == 9) {
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName + "  " + xx[0]);
            }
        }

        return printString;
    }

    /**
     * Mirror of getAllangle for the second person; it feeds firstSaturnAngle_p2.
     */
    private String getAllangle_p2(SwissEph sw_p2) {
        String printString_p2 = "";
        int flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        int planet;

        for (int i = 0; i < planets_p2.length; i++) {
            planet = planets_p2[i];
            planetName_p2 = sw_p2.swe_get_planet_name(planet);

            sw_p2.swe_calc_ut(new_ti_p2, planet, flag, xx_p2, serr_p2);
            Log.e("new_ti", String.valueOf(new_ti_p2));
            if (i == 0) sunc_p2 = xx_p2[0];
            if (i == 1) xx_p2[0] = (sunc_p2 + 180) % 360;
            if (i == 3) southc_p2 = xx_p2[0];
            if (i == 4) {
                xx_p2[0] = (southc_p2 + 180) % 360;
                planetName_p2 = "south_node";
            }

            printString_p2 += String.format("%-9s  %f %f %s   \n", planetName_p2, xx_p2[0], new_ti_p2,calculatedAngle_p2(xx_p2[0]));
            sat_p2 += String.format(" %s   \n",calculatedAngle_p2(xx_p2[0]));
            if (i == 9) {
                firstSaturnAngle_p2 = String.valueOf(xx_p2[0]);
                Log.e("planet name", planetName_p2 + "  " + xx_p2[0]);
            }
        }

        return printString_p2;
    }

    /**
     * Newton-style search for the moment in the current year when the sun returns to its natal
     * longitude. Each step moves julDay by the remaining difference divided by the sun's daily
     * speed; for example, being 2 degrees short at 1 degree per day moves it 2 days forward. sw
     * must still be open, and the result is only logged.
     */
    public void CalculateSunReturn(SwissEph sw, SweDate sd) {
        double[] xx = new double[6];
        double dt = 0.1;

        String dob = getDateForNextYear();

        double sweDate = splitdob(dob);

        // The start date is a UT Julian day, and swe_calc expects ephemeris time, so delta T is
        // added before the loop.
        double julDay = sweDate + SweDate.getDeltaT(sweDate);
        // The loop ends once the difference is 0.0001° or less on either side.
        while (Math.abs(dt) > 0.0001) {
            sw.swe_calc(julDay, SweConst.SE_SUN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx, serr);
            dt = Double.parseDouble(firstSunAngle) - xx[0];
            julDay += dt / xx[3];
        }
        Log.e("Sun Return : ", "" + julDay);
        Log.e("Sun Return Jul Date :", getDobInfo(julDay));

    }

    /**
     * Builds the start date inline from the current year plus the second person's month, day and
     * time. The Date constructor accepts out-of-range values, so 29 February in a non-leap year
     * becomes 1 March.
     */
    public void CalculateSunReturn_p2(SwissEph sw_p2, SweDate sd_p2) {
        double[] xx_p2 = new double[6];
        double dt_p2 = 0.1;

        String dob_p2 = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date(Calendar.getInstance().get(Calendar.YEAR) - 1900, Integer.parseInt(month_zone_p2) - 1, Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2)));

        double sweDate_p2 = splitdob(dob_p2);

        double julDay_p2 = sweDate_p2 + SweDate.getDeltaT(sweDate_p2);
        while (Math.abs(dt_p2) > 0.0001) {
            sw_p2.swe_calc(julDay_p2, SweConst.SE_SUN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx_p2, serr_p2);
            dt_p2 = Double.parseDouble(firstSunAngle_p2) - xx_p2[0];
            julDay_p2 += dt_p2 / xx_p2[3];
        }
        Log.e("Sun Return : ", "" + julDay_p2);
        Log.e("Sun Return Jul Date :", getDobInfo(julDay_p2));

    }

    /**
     * Formats the birth fields with a month abbreviation, day, year, 12-hour time with AM/PM and a
     * zone name, prints the text to standard output and returns it.
     */
    public String birthDateInUTC() {
        Date date = new Date(Integer.parseInt(year_zone), Integer.parseInt(month_zone), Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));

        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        cal.setTimeZone(timeZone);
        cal.setTime(date);
        Date currentLocalTime = cal.getTime();

        SimpleDateFormat date1 = new SimpleDateFormat("MMM dd, yyy h:mm a zz");

        String localTime = date1.format(currentLocalTime);
        System.out.println(localTime);

        return localTime;
    }

    /**
     * Builds and formats the Date in the device's default time zone, so the text repeats the
     * stored clock fields unchanged; for example, 15/08/1990 14:30 gives "1990-08-15 14:30:00".
     * The -1900 and -1 offsets match Date's 1900-based year and 0-based month.
     */
    public String convertBirthDateInUTC() {
        Date date = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));

        SimpleDateFormat convertUTCDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String utcDate = convertUTCDate.format(date);


        Log.e("converted utc", utcDate);

        return utcDate;
    }

    /**
     * Same conversion for the second person. The _p2 return searches build their own dates instead
     * of parsing this text.
     */
    public String convertBirthDateInUTC_p2() {
        Date date = new Date(Integer.parseInt(year_zone_p2) - 1900, Integer.parseInt(month_zone_p2) - 1, Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2));

        SimpleDateFormat convertUTCDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String utcDate_p2 = convertUTCDate.format(date);


        Log.e("converted utc", utcDate_p2);

        return utcDate_p2;
    }

    /**
     * Expects "MM-dd-yyyy HH:mm" and splits it by hand; for example, "08-15-2024 14:30" becomes
     * 2024, 8, 15 and hour 14.5. The result is a Gregorian SweDate whose UT Julian day is
     * returned. An empty string fails at parts[1] with ArrayIndexOutOfBoundsException.
     */
    public double splitdob(String dob) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");

        String parts[] = dob.split("\\s+");
        String part1 = parts[0];
        String part2 = parts[1];

        String parts1[] = part1.split("-");
        String parts2[] = part2.split(":");
        int year = Integer.parseInt(parts1[2]);
        int month = Integer.parseInt(parts1[0]);
        int day = Integer.parseInt(parts1[1]);
        int hour = Integer.parseInt(parts2[0]);
        int min = Integer.parseInt(parts2[1]);
        float hour1 = (float) hour + ((float) min / 60);
        swisseph.SweDate sd = new swisseph.SweDate(year, month, day, hour1, true);
        return sd.getJulDay();
    }

    /**
     * Returns the birth month, day and time placed in the current calendar year as "MM-dd-yyyy
     * HH:mm", the start point for CalculateSunReturn. A ParseException is only printed and leaves
     * "" as the result.
     */
    public String getDateForNextYear() {

        String dateInUTC = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String temp = convertBirthDateInUTC();
            Date d = sdf.parse(temp);
            String day = (String) DateFormat.format("EEEE", d);
            String dd = (String) DateFormat.format("dd", d);
            String monthString = (String) DateFormat.format("MMM", d);
            String monthNumber = (String) DateFormat.format("MM", d);
            String year = (String) DateFormat.format("yyyy", d);
            String hour = (String) DateFormat.format("HH", d);
            String minute = (String) DateFormat.format("mm", d);

            Calendar nextYear = Calendar.getInstance();
            // The return year is the current year. Date counts years from 1900, hence the minus
            // 1900 below.

            int mon = Integer.parseInt(monthNumber) - 1;
            int dat = Integer.parseInt(dd);
            int hr = Integer.parseInt(hour);
            int minuteNew = Integer.parseInt(minute);

            // Month index 1 is February; a 29 February birth moves to 1 March so the date exists
            // in every year.
            if (dat == 29 && mon == 1) {//check for leap year
                mon = 2;
                dat = 1;
            }

            Date date = new Date(nextYear.get(Calendar.YEAR) - 1900, mon, dat, hr, minuteNew);
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dateInUTC = formatter.format(date);
            Log.e("Sun Return dob", dateInUTC);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateInUTC;
    }


    /**
     * Splits a Julian day into calendar date and time, truncating minutes and seconds; for
     * example, hour 14.75 gives 14:45:0. Fields are not zero-padded and the day comes first, so 5
     * March 2024 prints "5:3:2024".
     */
    String getDobInfo(double jday) {

        SweDate sd = new SweDate(jday);
        int year = sd.getYear();

        int month = sd.getMonth();

        int day = sd.getDay();

        int h_old = (int) Math.floor(sd.getHour());

        Double dH = sd.getHour();
        int h_new = (int) Math.floor(dH);
        int m_old = (int) Math.floor((sd.getHour() - Math.floor(h_new)) * 60);

        int s_old = (int) (((sd.getHour() - Math.floor(h_new)) * 60 - Math.floor(m_old)) * 60);

        return "DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " TOB:(HH:MM:SS) " + h_old + ":" + m_old + ":" + s_old;
    }

    /**
     * Starts 27 years after birth and steps forward one whole day at a time until Saturn's
     * longitude is within 0.1 degree of firstSaturnAngle. The position is computed before julDay
     * is incremented, so when the loop stops, julDay is one day past the matching day.
     */
    public void calculateSaturnReturn(SwissEph sw, SweDate sd) {
        double[] xx = new double[6];

        String dob = twentySevenYearLater();

        double sweDate = splitdob(dob);

        double julDay = sweDate + SweDate.getDeltaT(sweDate);

        double dt = 0.1;

        sw.swe_calc(julDay, SweConst.SE_SATURN,
                SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx, serr);
        dt = Math.abs(Double.parseDouble(firstSaturnAngle) - xx[0]);
        // The Saturn search only runs when Saturn at the start date is more than 0.1° from the
        // natal Saturn longitude.
        while (dt > 0.1) {
            sw.swe_calc(julDay, SweConst.SE_SATURN,
                    SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx, serr);

            // The branches compute the absolute difference; equal values give 0, which ends the
            // loop.
            if (Double.parseDouble(firstSaturnAngle) > xx[0]) {
                dt = Double.parseDouble(firstSaturnAngle) - xx[0];
            } else if (Double.parseDouble(firstSaturnAngle) < xx[0]) {
                dt = xx[0] - Double.parseDouble(firstSaturnAngle);
            } else dt = 0;

            julDay += 1;
        }

    }

    /**
     * Mirror for the second person, with the 27-year start date built inline. No 29 February check
     * is made here; the Date constructor turns that date in a non-leap year into 1 March.
     */
    public void calculateSaturnReturn_p2(SwissEph sw_p2, SweDate sd_p2) {
        double[] xx_p2 = new double[6];

        String dob_p2 = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date(Integer.parseInt(year_zone_p2) + 27 - 1900, Integer.parseInt(month_zone_p2) - 1, Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2)));

        double sweDate_p2 = splitdob(dob_p2);

        double julDay_p2 = sweDate_p2 + SweDate.getDeltaT(sweDate_p2);

        double dt_p2 = 0.1;

        sw_p2.swe_calc(julDay_p2, SweConst.SE_SATURN,
                SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx_p2, serr_p2);
        dt_p2 = Math.abs(Double.parseDouble(firstSaturnAngle_p2) - xx_p2[0]);
        while (dt_p2 > 0.1) {
            sw_p2.swe_calc(julDay_p2, SweConst.SE_SATURN,
                    SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, xx_p2, serr_p2);

            if (Double.parseDouble(firstSaturnAngle_p2) > xx_p2[0]) {
                dt_p2 = Double.parseDouble(firstSaturnAngle_p2) - xx_p2[0];
            } else if (Double.parseDouble(firstSaturnAngle_p2) < xx_p2[0]) {
                dt_p2 = xx_p2[0] - Double.parseDouble(firstSaturnAngle_p2);
            } else dt_p2 = 0;

            julDay_p2 += 1;
        }

    }

    /**
     * Like getDateForNextYear, but keeps the birth year and adds 27; for example, 15/08/1990 14:30
     * gives "08-15-2017 14:30". 29 February is moved to 1 March before the year changes, and a
     * ParseException leaves "".
     */
    public String twentySevenYearLater() {

        String dateInUTC = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String temp = convertBirthDateInUTC();
            Date d = sdf.parse(temp);
            String day = (String) DateFormat.format("EEEE", d);
            String dd = (String) DateFormat.format("dd", d);
            String monthString = (String) DateFormat.format("MMM", d);
            String monthNumber = (String) DateFormat.format("MM", d);
            String year = (String) DateFormat.format("yyyy", d);
            String hour = (String) DateFormat.format("HH", d);
            String minute = (String) DateFormat.format("mm", d);

            Calendar nextYear = Calendar.getInstance();

            int mon = Integer.parseInt(monthNumber) - 1;
            int dat = Integer.parseInt(dd);
            int yr = Integer.parseInt(year);
            int hr = Integer.parseInt(hour);
            int minuteNew = Integer.parseInt(minute);
            if (dat == 29 && mon == 1) {//check for leap year
                mon = 2;
                dat = 1;
            }
            yr = yr + 27;
            Date date = new Date(yr - 1900, mon, dat, hr, minuteNew);
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dateInUTC = formatter.format(date);
            Log.e("Sun Return dob", dateInUTC);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateInUTC;
    }

}
