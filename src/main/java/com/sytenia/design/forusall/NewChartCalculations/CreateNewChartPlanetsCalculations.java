/*
 * Computes birth-chart positions with the Swiss Ephemeris from a birth date, time and place read
 * from shared preferences, and searches for later dates when a body comes back to, or opposes, its
 * natal longitude. onCreate parses the preferences into string fields, copies the .se1 ephemeris
 * assets into app storage, then runs computeChart. computeChart has to call getAllplanets before
 * getSunangle, and getSunangle before getAllangle, because each stage leaves its results (sun,
 * firstSunAngle, new_ti, firstSaturnAngle) in instance fields for the next. The dob_for_* entry
 * points each open their own SwissEph, take a natal longitude and pass it to a recursive search.
 * That search stores a "day/month/year @ hour:minute" string in one of the result fields. Times
 * are Julian day numbers, and longitudes are degrees as swe_calc returns them.
 */
package com.sytenia.design.forusall.NewChartCalculations;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CopyAssetfiles;
import com.sytenia.design.forusall.inApp.BaseActivity2;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

/**
 * As an Android activity, all its work runs from onCreate: preferences are parsed and computeChart
 * runs before onCreate returns.
 */
public class CreateNewChartPlanetsCalculations extends BaseActivity2 {
    /**
     * Has the value 0, the same id SE_SUN uses, so slot 4 of planets first computes that body;
     * getAllplanets and getAllangle then overwrite its longitude with the point opposite the true
     * node.
     */
    public static final int SE__SOUTH_NODE = 0;
    /**
     * Grows by one calculatedAngle line per body each time getAllplanets runs and is never reset.
     */
    String st = "";
    /**
     * Grows by one calculatedAngle line per body each time getAllangle runs and is never reset.
     */
    String sat = "";
    /**
     * Shared output of the swe_calc calls in getAllplanets and getSunangle: index 0 is ecliptic
     * longitude, index 3 longitude speed in degrees per day. Each call overwrites it, so values
     * must be read before the next call.
     */
    double[] xp = new double[6];
    /**
     * Written by getAllangle and by the natal Uranus call in GetUranusMidPoint; the second chart
     * pass writes here, so xp keeps the values getSunangle left there.
     */
    double[] xx = new double[6]; // calculation output array

    /**
     * Shared by the calls that use the field; nothing clears it, so once a message is written
     * serr.length() stays above zero for every later warning check.
     */
    StringBuffer serr = new StringBuffer();         //For error

    // index 1 is overwritten with the point opposite the sun, index 4 with the point opposite the true node
    int planets[] = {SweConst.SE_SUN, SweConst.SE_EARTH, SweConst.SE_MOON, SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SweConst.SE_MERCURY, SweConst.SE_VENUS, SweConst.SE_MARS, SweConst.SE_JUPITER,
            SweConst.SE_SATURN, SweConst.SE_URANUS, SweConst.SE_NEPTUNE, SweConst.SE_PLUTO, SweConst.SE_CHIRON};

    /**
     * Julian day (UT) at which getSunangle finds the sun 88 degrees before its birth longitude;
     * getAllangle reads it, so getSunangle must run first.
     */
    double new_ti;
    String zone;
    /**
     * lat and lng keep the full decimal text from the "Lat" preference; lat1 and lng1 keep only
     * the text before the decimal point, e.g. "12.9716" gives "12".
     */
    String lat, lng, lat1, lng1;
    String address;


    /**
     * Longitude of the true node in each chart pass (south in getAllplanets, southc in
     * getAllangle), saved at slot 3 so slot 4 can be set to the opposite point.
     */
    double south, southc;
    /**
     * sun is the birth sun longitude from getAllplanets; getSunangle may add 360 to it during its
     * search, so code running after that call sees the raised value. sunc is the sun longitude in
     * getAllangle.
     */
    double sun, sunc;
    String tm, tmh, tmm;
    double trialJulianDay;
    String printString, planetName, firstSunAngle;
    String date_zone, month_zone, year_zone;
    String birthDayInUTC;
    /**
     * Results of the return searches, each formatted by getDobInfo; they stay null until the
     * matching search finishes.
     */
    String sun_return_date, saturn_return_date, chiron_return_date, uranus_opposition_date;
    /**
     * Saturn longitude from getAllangle, that is at new_ti rather than at birth;
     * calculateSaturnReturn measures against it.
     */
    String firstSaturnAngle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The "Lat" preference holds latitude and longitude as one comma-separated string, split
        // further down.
        address = SP.getString("Lat", null);

        // The "timezone" preference holds the birth date and time, e.g. "15-06-1985 10:05"; spaces
        // become dashes so one split on "-" yields day, month, year and time.
        zone = PreferenceManager.getDefaultSharedPreferences(this).getString("timezone", null);
        Log.e("new tim", zone);

        String zoneDashed = null;
        if (zone != null) {
            zoneDashed = zone.replaceAll("\\s+", "-");
        }


        String[] ai1 = new String[0];
        if (zoneDashed != null) {
            ai1 = zoneDashed.split("-");
        }

        // Parts are taken by position: [0] day, [1] month, [2] year, [3] "HH:mm". Fewer than four
        // parts throws ArrayIndexOutOfBoundsException here.
        date_zone = ai1[0];
        month_zone = ai1[1];
        year_zone = ai1[2];
        tm = ai1[3];

        // Example: "10:05" gives tmh "10" and tmm "05"; a time without a colon throws on aT[1].
        String aT[] = tm.split(":");
        tmh = aT[0];
        tmm = aT[1];

        // Whitespace is dropped first, so "12.97, 77.59" splits into "12.97" and "77.59".
        String trimmedAddress = address.replaceAll("\\s+", "");
        String ab[] = trimmedAddress.split(",");
        Log.e("ab2", trimmedAddress);

        lat = ab[0];
        lng = ab[1];

        Log.e("l1", lat);
        Log.e("l2", lng);

        // Turning dots into commas and splitting keeps the whole-degree part: "77.5946" becomes
        // "77,5946" and then "77"; a value with no dot is kept as it is.
        String latWithCommas = lat.replaceAll("\\.", ",");
        String lngWithCommas = lng.replaceAll("\\.", ",");

        String ab1[] = latWithCommas.split(",");
        String abc[] = lngWithCommas.split(",");

        lat1 = ab1[0];
        lng1 = abc[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);

        // Copies asset files matching .*\.se1 into app storage; computeChart builds its SwissEph
        // on a folder under getFilesDir, so the copy has to happen before it.
        new CopyAssetfiles(".*\\.se1", getApplicationContext()).copy();
        computeChart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void computeChart() {
        // Every string parsed here was filled in onCreate; a non-numeric part throws
        // NumberFormatException.
        int year = Integer.parseInt(year_zone);
        int month = Integer.parseInt(month_zone);
        int day = Integer.parseInt(date_zone);
        // The printed location uses only whole degrees from lng1 and lat1; getSunangle reads the
        // full lng and lat strings instead.
        double geolon = Integer.parseInt(lng1);
        double geolat = Integer.parseInt(lat1);
        // The clock time becomes decimal hours, e.g. 10:30 gives 10.5, and is handed to SweDate as
        // the hour with no zone offset applied.
        double ut = Double.parseDouble(tmh) + (Double.parseDouble(tmm) / 60);

        Log.e("new get", year + "-----" + month + "-----" + day + "-----" + geolon + "-----" + geolat + "-----" + ut);

        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe"); // get eph folder path
        SweDate sd = new SweDate(year, month, day, ut);

        // None of the swe_calc flags below include SEFLG_SIDEREAL, so among the shown calls only
        // swe_get_ayanamsa_ut uses this mode.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);

        printString = getDateinfo(sd);
        printString += getLocationinfo(geolon, geolat);
        printString += "\n" + getAyanamsainfo(sw, sd);
        printString += "\n" + getAllplanets(sw, sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);
        // calculatedAngle(sun) runs after getSunangle, which may have added 360 to sun; for sun 30
        // that gives 390, (391.75)/0.9375 ≈ 417.9, above 384, so 33 is returned, the same as for
        // 30.
        printString += "\n" + calculatedAngle(sun);
        // Closes this ephemeris after the last calculation; the dob_for_* methods open their own
        // instances.
        sw.swe_close();

        Log.e("new print", printString);


        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);
    }


    private String getDateinfo(SweDate sd) {
        // Half a second (1/7200 hour) is added before truncating, so seconds round to the nearest
        // value: 10.49999 h prints 10:30:00 instead of 10:29:59.
        double utint = sd.getHour() + 1. / 7200;
        int uthour = ((int) utint);
        double dmin = (utint - uthour) * 60;
        int utmin = ((int) dmin);
        int utsec = ((int) ((dmin - utmin) * 60));
        return String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh %s / %.8fh\n" +
                        "Jul.day:    %.6f\n" +
                        "Delta t:  %s\n",

                sd.getYear(), sd.getMonth(), sd.getDay(),
                uthour, utmin, utsec, "UTC",
                utint,
                sd.getJulDay(),
                sd.getDeltaT());
    }

    private String getLocationinfo(double geolon, double geolat) {
        // Zero counts as west and south because both tests are strictly greater than zero; the
        // number itself is shown signed, as toDMS formats it.
        return "\nLocation  " + toDMS(geolon) + (geolon > 0 ? "E" : "W") + "\n" +
                "          " + toDMS(geolat) + (geolat > 0 ? "N" : "S");
    }

    /**
     * Convert decimal degree to degrees, minutes, seconds.
     */
    static String toDMS(double x) {
        // Adds 0.00005 arcsecond, half the last printed digit of %07.4f, so seconds round instead
        // of truncating; e.g. 12.5 gives " 12° 30' 00.0000"". Casts truncate toward zero, so
        // negative input yields negative minutes and seconds.
        x += 1./72000000;
        int s = (int)x;
        double min = (x - s) * 60;
        int m = (int)min;
        double sec = (min - m) * 60;
        return String.format("%3d° %02d' %07.4f\"", s, m, sec);
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        // swe_get_ayanamsa_ut takes the UT Julian day and applies the sidereal mode set in
        // computeChart.
        return "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
    }



    private String getAllplanets(SwissEph sw, SweDate sd) { // positions of all planets at the birth time
        String output = "";

        int iflag, iflgret;
        boolean isRetrograde = false;
        for (int ipl = 0; ipl < planets.length; ipl++) {
            int GET_ALL_PLANET_ID = planets[ipl];
            planetName = sw.swe_get_planet_name(GET_ALL_PLANET_ID);

            iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;    // use SWISSEPH ephemeris, with speed
            Log.e("flag",String.valueOf(iflag));
            Log.e("julday_new",String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // swe_calc expects ephemeris time, so Delta T is added to the UT Julian day; the
            // result lands in the shared xp array.
            iflgret = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), GET_ALL_PLANET_ID, iflag, xp, serr);
            // A return value other than the requested flags means an error or a fallback; whether
            // serr holds text decides which message is logged.
            if (iflgret != iflag) {
                if (serr.length() > 0) {        // in case of error, serr contains a error/warning message
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr);
                } else {    // In case of problems, the return code can
                    // (!) be different from the requested ephemeris (SWISSEPH vs. MOSEPH)
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflgret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(iflgret));
                }
            }

            // A negative longitude speed (xp[3]) marks the body retrograde 'R', otherwise direct
            // 'D'.
            isRetrograde = (xp[3] < 0) ? true : false;
            // planets[0] is the sun, so its longitude is kept in sun, as text in firstSunAngle,
            // and in the static AppConstant.firstSunAngle.
            if (ipl == 0) {
                sun = xp[0];
                firstSunAngle = String.valueOf(sun);
                AppConstant.firstSunAngle = firstSunAngle;

            }
            // Slot 1 prints the point opposite the sun: sun 350 gives (350+180)%360 = 170. The
            // retrograde flag above still comes from the body computed for this slot.
            if (ipl == 1)
                xp[0] = (sun + 180) % 360;

            // Slot 3 is the true node; its longitude is saved because slot 4 is derived from it on
            // the next pass.
            if (ipl == 3)
                south = xp[0];
            if (ipl == 4) {
                planetName = "south_node";
                xp[0] = (south + 180) % 360;
            }

            // Each line holds name, raw longitude, R or D and the calculatedAngle index; st
            // collects just the index.
            output += String.format("%-9s %s %c %s\n", planetName, xp[0], isRetrograde ? 'R' : 'D', calculatedAngle(xp[0]));
            st += String.format(" %s\n", calculatedAngle(xp[0]));
        }

        // the degree/minute/second line is only added for the last planet
        output += String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), isRetrograde ? 'R' : 'D');
        return output;
    }

    /*gettting sun angle third step*/

    public String getSunangle(SwissEph sw, SweDate sd_functionwise) { // sun angle inside method

        int iflag;
        // SEFLG_TOPOCTR makes positions topocentric for the place set on the next line, which uses
        // the full decimal lng and lat with altitude 0.
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SPEED;
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);
        double t1, k, astroAge, angle = 0;
        astroAge = 0;
        // The search starts at the birth Julian day (UT) and keeps its current position in the
        // field new_ti.
        new_ti = sd_functionwise.getJulDay();
        // step back one day at a time until the sun has moved 87 degrees
        while (astroAge < 87) {
            // xp[3] is the sun's daily speed, so adding it once per step approximates the degrees
            // covered between steps; the loop ends once the sum reaches 87.
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, iflag, xp, serr);
            astroAge = astroAge + xp[3];
            new_ti = new_ti - .9972701389;
        }


        // The coarse loop leaves astroAge at 87 or more; k scales the remaining gap to 88 degrees
        // by the current speed and the step length and moves further back. Example: astroAge 87.4
        // at speed 1.0 gives k = 0.6 × 0.9972701389 ≈ 0.598 day.
        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, iflag, xp, serr);
        t1 = .9972701389;
        k = (87.9999999999 - astroAge) / xp[3];
        k = k * t1;
        new_ti = new_ti - k;
        // trialJulianDay is the starting guess for the fine search below.
        trialJulianDay = new_ti;

        boolean loop = true;
        // refine in steps of about 100 seconds until the sun is 88 degrees before its birth position
        while (loop) {

            sw.swe_calc_ut(trialJulianDay, SweConst.SE_SUN, iflag, xp, serr);    // xp now contains ecl. longitude
            angle = xp[0];
            // Keeps both values on the same side of the 0/360 seam: sun 30 with a found angle of
            // 302 makes sun 390, so the window becomes 302 to 302.01. This changes the field sun
            // itself.
            if (angle > sun) {
                sun += 360;
            }
            if (angle < sun - 360) {
                angle += 360;
            }
            // The window runs from sun-88 up to sun-87.99, about 0.01 degree, wider than the sun's
            // motion over one 100-second step; if the sun is still too far along the trial moves
            // back, otherwise forward.
            if ((angle <= sun - 87.98999786376953) && (angle >= sun - 88)) {
                loop = false;
                new_ti = trialJulianDay;

            } else {
                if (angle >= sun - 88) {
                    trialJulianDay -= 0.001157407407;

                } else {
                    trialJulianDay += 0.001157407407;
                }
                new_ti = trialJulianDay;
            }

        }

        // Returns sun (possibly raised by 360), the found Julian day and the sun longitude there,
        // as text.
        return String.format("%f %f %f", sun, new_ti, angle);

    }

    /*last step*/


    private String getAllangle(SwissEph sw) { // positions of all planets at the time found by getSunangle
        String output = "";
        int iflag;

        for (int ipl = 0; ipl < planets.length; ipl++) {
            planetName = sw.swe_get_planet_name(planets[ipl]);
            iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            // Uses swe_calc_ut at new_ti, a UT Julian day, whereas getAllplanets adds Delta T and
            // calls swe_calc; results go to xx.
            sw.swe_calc_ut(new_ti, planets[ipl], iflag, xx, serr);

            Log.e("new_ti",String.valueOf(new_ti));
            // Slot handling mirrors getAllplanets: slot 1 becomes the point opposite the sun and
            // slot 4 the point opposite the true node.
            if (ipl == 0)
                sunc = xx[0];

            if (ipl == 1) {
                xx[0] = (sunc + 180) % 360;
            }

            if (ipl == 3)
                southc = xx[0];

            if (ipl == 4) {
                planetName = "south_node";
                xx[0] = (southc + 180) % 360;
            }

            // Each line also repeats new_ti, the time all these positions belong to.
            output += String.format("%-9s  %f %f %s   \n", planetName, xx[0],new_ti, calculatedAngle(xx[0]));

            sat += String.format(" %s   \n", calculatedAngle(xx[0]));

            // planets[9] is SE_SATURN; its longitude at new_ti is what calculateSaturnReturn later
            // compares against.
            if (ipl == 9) {
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName + "  " + xx[0]);

            }
        }
        return output;
    }


    /*sun return using this one julian Day is set hence julian day as variable */

    public void CalculateSunReturn(SwissEph sw, SweDate sd_functionwise) {

        double sun_ret_JulianDay;
        double julianDayforFormat;

        int iflag;
        double x[] = new double[6];
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

        // Starts from the birth date and time moved into 2017 by getDateForNextYear, turned into a
        // Julian day by splitdob, then into ephemeris time with Delta T.
        julianDayforFormat = splitdob(getDateForNextYear()); //return date in string and then convert it in double by splitdob
        sun_ret_JulianDay = julianDayforFormat + SweDate.getDeltaT(julianDayforFormat);
        double difference = 0.1;
        // The loop stops as soon as the difference is within ±0.0001 degree.
        while (Math.abs(difference) > 0.0001) {
            // Each pass divides the remaining gap by the sun's daily speed to get a day shift: a
            // gap of 0.5 degree at 1.0 degree per day moves the date 0.5 day later. firstSunAngle
            // must already be set by getAllplanets, or parseDouble throws.
            sw.swe_calc(sun_ret_JulianDay, SweConst.SE_SUN, iflag, x, serr);
            difference = Double.parseDouble(firstSunAngle) - x[0];
            double part = difference / x[3];
            sun_ret_JulianDay += part;
        }
        Log.e("Sun Return : ", "" + sun_ret_JulianDay);
        Log.e("Sun Return Jul Date :", "" + getDobInfo(sun_ret_JulianDay));

    }



    public String birthDateInUTC() {
        // The deprecated Date constructor takes the year minus 1900 and a 0-based month, and reads
        // the fields in the device's default time zone.
        Date birthDay = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        Calendar utc = Calendar.getInstance();
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        utc.setTime(birthDay);
        Date utcDay = utc.getTime();
        String imgUrl = new SimpleDateFormat("MMM dd, yyy h:mm a zz").format(utcDay);
        System.out.println(imgUrl);
        return imgUrl;
    }

    public String convertBirthDateInUTC() {
        // Builds the same local Date and formats it back with no zone change, e.g. 15-06-1985
        // 10:05 gives "1985-06-15 10:05:00"; getDateForNextYear and twentySevenYearLater parse
        // this text.
        Date birthDay = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        String imgUrl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(birthDay);
        Log.e("converted utc", imgUrl);
        return imgUrl;
    }


    public double splitdob(String dob_frm_method) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");

        // Expects "MM-dd-yyyy HH:mm": "07-04-2017 14:30" yields month 7, day 4, year 2017 and 14.5
        // hours, then the Gregorian Julian day from SweDate. An empty string, which the date
        // helpers return on a parse error, has no time part, so parts[1] throws.
        String[] parts = dob_frm_method.split("\\s+");
        String part1 = parts[0]; // date
        String part2 = parts[1]; // time

        String[] dobSpacesRemove = part1.split("-");

        String _year = dobSpacesRemove[2];
        String _month = dobSpacesRemove[0];
        String _day = dobSpacesRemove[1];

        String[] timeSplit = part2.split(":");
        String dobHours = timeSplit[0];
        String dobMins = timeSplit[1];

        int year = Integer.parseInt(_year);
        int month = Integer.parseInt(_month);
        int day = Integer.parseInt(_day);
        float hours = Integer.parseInt(dobHours);
        float mins = Integer.parseInt(dobMins);
        // Minutes become a fraction of an hour, 30 minutes giving 0.5.
        hours = hours + mins / 60.0f;

        Boolean greg = true;

        SweDate sweDate = new SweDate(year, month, day, hours, greg);
        double sdJulEt = sweDate.getJulDay();

        return sdJulEt;
    }

    public String getDateForNextYear() { // birth date moved into the year 2017, as "MM-dd-yyyy HH:mm"
        Date newPlusoneYear = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        try {
            Date c = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            String dayForm = (String) DateFormat.format("EEEE", c);
            String currentDateForm = (String) DateFormat.format("dd", c);
            String currentMonthForm = (String) DateFormat.format("MMM", c);
            String currentMonthInInteger = (String) DateFormat.format("MM", c);
            String currentYearInInteger = (String) DateFormat.format("yyyy", c);
            String currentHours = (String) DateFormat.format("HH", c);
            String curentMinutes = (String) DateFormat.format("mm", c);

            Calendar cal = Calendar.getInstance();
            // Only the year of this Calendar is used, fixed at 2017; the current day and time it
            // was created with play no part.
            cal.set(Calendar.YEAR, 2017);

            int month1 = Integer.parseInt(currentMonthInInteger);
            int day = Integer.parseInt(currentDateForm);
            int strHours = Integer.parseInt(currentHours);
            int strMins = Integer.parseInt(curentMinutes);
            // 29 February becomes 1 March, since 2017 has no such day.
            if (day == 29 && (month1) == 2) {
                month1 = 3;
                day = 01;
            }
            // The Date year argument is offset from 1900, so 2017 − 1900 gives the year 2017.
            // month1 is 1-based, so one is subtracted for the 0-based month index.
            newPlusoneYear = new Date((cal.get(Calendar.YEAR)) - 1900, (month1) - 1, day, strHours, strMins);
            // Formatted as "MM-dd-yyyy HH:mm", the form splitdob reads; e.g. birth 1985-06-15
            // 10:05 gives "06-15-2017 10:05".
            String dobplusweek = sdf.format(newPlusoneYear);
            Log.e("Sun Return dob", dobplusweek);

            return dobplusweek;
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the empty string goes back to the caller.
            return "";
        }
    }

    String getDobInfo(double ageofJulDay) {

        // SweDate converts the Julian day back to year, month, day and decimal hour; the day is
        // formatted as given, whether the caller passed UT or ephemeris time.
        SweDate sweDate = new SweDate(ageofJulDay);
        int ARS_year = sweDate.getYear();
        int ARS_month = sweDate.getMonth();
        int ARS_day = sweDate.getDay();
        int ARS_hours = (int) Math.floor(sweDate.getHour());
        double ARS_tempHours = sweDate.getHour() - Math.floor(ARS_hours);
        // Minutes are rounded, and a rounded 60 carries into the hour. Day, month and minutes are
        // not zero-padded.
        int ARS_Mins = (int) Math.round((ARS_tempHours) * 60);
        // Example: hour 14.9995 gives 59.97 minutes, rounded to 60, so the text shows 15:0.
        if (ARS_Mins == 60) {
            ARS_Mins = 0;
            ARS_hours = ARS_hours + 1;
        }

        ARS_tempHours = Math.floor(sweDate.getHour());
        ARS_Mins = (int) Math.floor(ARS_Mins);

        return "" + ARS_day + "/" + ARS_month + "/" + ARS_year + " @ " + ARS_hours + ":" + ARS_Mins;
    }

    // Saturn Return Calculation loop condition difference>1//

    public void calculateSaturnReturn(SwissEph sw, SweDate sd_functionwise) {

        double sat_ret_JulianDay;
        double julianDayforFormat;
        int iflag;


        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

        double x[] = new double[6];

        // Starts 27 calendar years after birth via twentySevenYearLater, turned into ephemeris
        // time the same way as CalculateSunReturn.
        julianDayforFormat = splitdob(twentySevenYearLater()); //return date in string and then convert it in double by splitdob
        sat_ret_JulianDay = julianDayforFormat + SweDate.getDeltaT(julianDayforFormat);

        sw.swe_calc(sat_ret_JulianDay, SweConst.SE_SATURN, iflag, x, serr);

        // The loop runs only if Saturn starts more than 0.1 degree from its value in
        // firstSaturnAngle. It then steps one day at a time until Saturn is within 0.1 degree.
        double difference = Math.abs(Double.parseDouble(firstSaturnAngle) - x[0]);
        while (difference > .1) {
            sw.swe_calc(sat_ret_JulianDay, SweConst.SE_SATURN, iflag, x, serr);
            if (Double.parseDouble(firstSaturnAngle) > x[0]) {
                double part = (Double.parseDouble(firstSaturnAngle) - x[0]);
                difference = part;
            } else if (Double.parseDouble(firstSaturnAngle) < x[0]) {
                double part = (x[0] - Double.parseDouble(firstSaturnAngle));
                difference = part;
            } else {
                difference = 0;
            }


            // The date only ever advances, one day per pass, whichever side of the target Saturn
            // is on.
            julianDayforFormat = 1;
            sat_ret_JulianDay += julianDayforFormat;
        }

        Log.e("diffrence angle satrun return", "" + difference);

        Log.e("final saturn angle date", "" + getDobInfo(sat_ret_JulianDay));
    }

    public String twentySevenYearLater() {
        Date newdate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        try {
            Date c = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            String dayForm = (String) DateFormat.format("EEEE", c);
            String currentDateForm = (String) DateFormat.format("dd", c);
            String currentMonthForm = (String) DateFormat.format("MMM", c);
            String currentMonthInInteger = (String) DateFormat.format("MM", c);
            String currentYearInInteger = (String) DateFormat.format("yyyy", c);
            String currentHours = (String) DateFormat.format("HH", c);
            String curentMinutes = (String) DateFormat.format("mm", c);

            Calendar cal = Calendar.getInstance();


            int month1 = Integer.parseInt(currentMonthInInteger);
            int day = Integer.parseInt(currentDateForm);
            int year = Integer.parseInt(currentYearInInteger);
            int strHours = Integer.parseInt(currentHours);
            int strMins = Integer.parseInt(curentMinutes);
            // 29 February becomes 1 March before the year is changed.
            if (day == 29 && (month1) == 2) {
                month1 = 3;
                day = 01;
            }

            // Adds 27 to the birth year, e.g. 1985-06-15 10:05 gives "06-15-2012 10:05"; the Date
            // year argument is offset from 1900 and the month is 0-based.
            newdate = new Date(year + 27 - 1900, (month1) - 1, day, strHours, strMins);
            String dobplusweek = sdf.format(newdate);
            Log.e("Sun Return dob", dobplusweek);

            return dobplusweek;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void dob_for_saturn_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        int iflag;
        double x[] = new double[6];
        StringBuffer serr = new StringBuffer();
        // This SwissEph serves getSaturnReturnForDate and is closed afterwards; ForSunReturn opens
        // one of its own.
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");

        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        SweDate sweDate = new SweDate(year_dob, month_dob, date_dob, (float) time_dob, true);

        // Natal Saturn is computed at ephemeris time (UT plus Delta T), the same time base the
        // search then uses.
        double julianDay1 = sweDate.getJulDay();
        double value_1 = julianDay1 + SweDate.getDeltaT(julianDay1);
        sw.swe_calc(value_1, SweConst.SE_SATURN, iflag, x, serr);

        double degree_for27 = x[0]; // natal saturn degree
        double final_calculatedJulDate = value_1 + 9855; // start the search 27 years (9855 days) after birth

        Log.e("Latest Julian Day 27  ", "" + final_calculatedJulDate);
        Log.e("org degree 27 ", "" + degree_for27);

        // Birth fields and the sun longitude go into static AppConstant fields; firstSunAngle
        // holds whatever getAllplanets last stored, or null if it has not run.
        AppConstant.birth_month = month_dob;
        AppConstant.birth_year = year_dob;
        AppConstant.birth_date = date_dob;
        AppConstant.birth_time = (float) time_dob;
        AppConstant.firstSunAngle = firstSunAngle;
        // The Saturn search runs to completion before the sun return search starts; each writes
        // its own result field.
        getSaturnReturnForDate(final_calculatedJulDate, degree_for27, sw, sweDate);
        ForSunReturn(year_dob, month_dob, date_dob, (float) time_dob);
        sw.swe_close();
    }

    public void dob_for_chiron_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        int iflag;
        double x[] = new double[6];
        StringBuffer serr = new StringBuffer();
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");

        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        SweDate sweDate = new SweDate(year_dob, month_dob, date_dob, (float) time_dob, true);

        double julianDay1 = sweDate.getJulDay();
        double value_1 = julianDay1 + SweDate.getDeltaT(julianDay1);
        // Natal Chiron at ephemeris time is the longitude the search has to return to.
        sw.swe_calc(value_1, SweConst.SE_CHIRON, iflag, x, serr);

        double degree = x[0]; // natal chiron degree

        // start the search 17155 days after birth
        getChironForDate(value_1 + 17155, degree, sw, sweDate);
        sw.swe_close();
    }

    public void dob_for_uranus_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        int iflag;
        double x[] = new double[6];
        StringBuffer serr = new StringBuffer();
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");

        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        SweDate sweDate = new SweDate(year_dob, month_dob, date_dob, (float) time_dob, true);

        double julianDay1 = sweDate.getJulDay();
        double value_1 = julianDay1 + SweDate.getDeltaT(julianDay1);
        sw.swe_calc(value_1, SweConst.SE_URANUS, iflag, x, serr);

        double degree = x[0]; // natal uranus degree

        // Gets the natal longitude and the birth SweDate; GetUranusMidPoint recomputes the birth
        // Julian day from that SweDate.
        GetUranusMidPoint(degree, sw, sweDate);
        sw.swe_close();
    }

    /**
     * Recursive search: each call computes Saturn at newjulianday, takes the gap to the natal
     * longitude and recurses with the date shifted by 30, 10, 1, 0.1 or 0.01 days by band, forward
     * when the gap is positive; gap 4.2 moves 10 days, gap 0.05 moves 0.1 day. It stops when the
     * gap is within ±0.001 and also at exactly ±1 or ±10, which match no branch; gaps of exactly
     * ±0.1 or ±0.01 take 0.001-day steps. Each step adds one stack frame.
     */
    public void getSaturnReturnForDate(Double newjulianday, Double natalsaturndegree, SwissEph sw, SweDate sweDate) {
        double[] x = new double[6];
        int iflag;
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(newjulianday, SweConst.SE_SATURN, iflag, x, serr);
        double degree = x[0];

        // handle the wrap around 0/360 degrees
        if (natalsaturndegree - degree < -180) {
            natalsaturndegree = natalsaturndegree + 360;
        } else if (natalsaturndegree - degree > 180) {
            natalsaturndegree = natalsaturndegree - 360;
        } else {
            natalsaturndegree = natalsaturndegree;
        }
        Log.e("Latest Julian Day   ", "" + newjulianday);
        Log.e("degree ", "" + (natalsaturndegree - degree));
        if ((natalsaturndegree - degree) > (double) 10) {
            newjulianday = newjulianday + 30;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if ((natalsaturndegree - degree) < -10) {
            newjulianday = newjulianday - 30;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) < 10) && ((natalsaturndegree - degree) > 1)) {
            newjulianday = newjulianday + 10;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) > -10) && ((natalsaturndegree - degree) < -1)) {
            newjulianday = newjulianday - 10;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) < 1) && ((natalsaturndegree - degree) > 0.1)) {
            newjulianday = newjulianday + 1;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) > -1) && ((natalsaturndegree - degree) < -0.1)) {
            newjulianday = newjulianday - 1;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) < 0.1) && ((natalsaturndegree - degree) > 0.01)) {
            newjulianday = newjulianday + 0.1;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) > -0.1) && ((natalsaturndegree - degree) < -0.01)) {
            newjulianday = newjulianday - 0.1;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) < 0.01) && ((natalsaturndegree - degree) > 0.001)) {
            newjulianday = newjulianday + 0.01;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) > -0.01) && ((natalsaturndegree - degree) < -0.001)) {
            newjulianday = newjulianday - 0.01;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) > 0.001) && ((natalsaturndegree - degree) < 1)) {
            newjulianday = newjulianday + 0.001;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else if (((natalsaturndegree - degree) < -0.001) && ((natalsaturndegree - degree) > -1)) {
            newjulianday = newjulianday - 0.001;
            getSaturnReturnForDate(newjulianday, natalsaturndegree, sw, sweDate);
        } else {
            Log.e("so........ the saturn return date is ------    ", getDobInfo(newjulianday));
            // The stored date is the final Julian day formatted by getDobInfo.
            saturn_return_date = getDobInfo(newjulianday);
        }
    }

    public void ForSunReturn(int year_dob, int month_dob, int date_dob, float time_dob) {

        // Calendar.HOUR is the 12-hour field (0–11), and these current-clock values, not the birth
        // time, become dob_hours below.
        int year_new = Calendar.getInstance().get(Calendar.YEAR);
        int month_new = Calendar.getInstance().get(Calendar.MONTH);
        int date_new = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int hours_new = Calendar.getInstance().get(Calendar.HOUR);
        int minutes_new = Calendar.getInstance().get(Calendar.MINUTE);
        // Calendar.MONTH is 0-based, so one is added to match month_dob.
        month_new = month_new + 1;
        Log.e("for sun method ", year_new + "   " + month_new + "    " + date_new + "    " + hours_new + "    " + minutes_new);

        double dob_hours = (double) hours_new + ((double) minutes_new / 60);

        String pattern = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // With pattern MM-dd both texts parse into the same default year, so compareTo
            // compares month and day only: today 08-01 against birthday 07-04 is later, so next
            // year's birthday is used; 03-10 or the birthday itself keeps this year.
            Date date1 = sdf.parse(month_new + "-" + date_new);
            Date date2 = sdf.parse(month_dob + "-" + date_dob);
            System.out.println("date1 : " + sdf.format(date1));
            System.out.println("date2 : " + sdf.format(date2));
            if (date1.compareTo(date2) > 0) {
                year_new = year_new + 1;
                System.out.println("Date1 is after Date2");
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("Date1 is before Date2");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("Date1 is equal to Date2");
            }
            Log.e("for sun method again ", year_new + "   " + month_new + "    " + date_new + "    " + hours_new + "    " + minutes_new);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");
        // The search starts on the birthday in year_new at dob_hours, then moves to ephemeris time
        // with Delta T.
        SweDate sdnata = new SweDate(year_new, month_dob, date_dob, dob_hours, true);
        double hopeJulDay = sdnata.getJulDay();
        double julian_et = hopeJulDay + SweDate.getDeltaT(hopeJulDay);
        // firstSunAngle must hold the natal sun longitude from getAllplanets; parseDouble throws
        // on null.
        double original_degree = Double.parseDouble(firstSunAngle);
        Log.e("navo julian day   ", "" + julian_et);


        getDateForSunReturn(julian_et, original_degree, sw);
        sw.swe_close();
    }

    public void getDateForSunReturn(double newJulianDay, double originalDegree, SwissEph sw) {

        int iflag;
        StringBuffer serr = new StringBuffer();
        double x[] = new double[6];
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, x, serr);

        double degree = x[0];
        // The reduction by 360 applies only while the computed sun sits between 0 and 1 degree.
        if (degree >= 0 && degree <= 1) {
            if (originalDegree > 360) {
                originalDegree = originalDegree - 360;
            }
        }
        double white = 1;
        Log.e("print 2nd while ", " ---");
        // step by about 10 seconds until the sun is back at its birth position
        while (white != 0) {
            if (degree >= 0 && degree <= 1) {
                if (originalDegree > 360) {
                    originalDegree = originalDegree - 360;
                }
            }
            sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, x, serr);
            degree = x[0];
            Log.e("print 2nd while ", " ---");
            // The gap is folded into -180..180 so the shorter way round counts: sun 359.5 against
            // a target of 0.5 gives 359, folded to -1, so the date moves forward.
            white = degree - originalDegree;
            if (white > 180) {
                white -= 360;
            } else if (white < -180) {
                white += 360;
            }
            if (white >= -(0.0001) && white <= 0.0001) {
                break;
            }
            // A positive gap means the sun is past the target, so the date steps back; a negative
            // gap steps it forward.
            if (white > 0) {
                newJulianDay = newJulianDay - (0.00011574074075);
            } else {
                newJulianDay = newJulianDay + 0.00011574074075;
            }
        }
        DecimalFormat decim = new DecimalFormat("###.#######");

        Log.e("sun return arul Latest Julian Day    ", "" + newJulianDay);
        Log.e("sun return arul latest degree ", "" + decim.format(originalDegree - degree));

        Log.e("new sun return arul date    ", "" + getDobInfo(newJulianDay));
        Log.e("new sun return original degree    ", "" + originalDegree);
        Log.e("new sun return new degree    ", "" + degree);


        Log.e("so........ the Sun Return date is ------    ", getDobInfo(newJulianDay));
        // The stored date is the final Julian day formatted by getDobInfo.
        sun_return_date = getDobInfo(newJulianDay);

    }


    ///uranus time loop

    public void GetUranusMidPoint(double degree, SwissEph sw, SweDate sd) {
        int iflag;
        StringBuffer serr = new StringBuffer();
        SwissEph sl = sw;
        SweDate sweDate = sd;
        Log.e("uranus original degree ", "" + degree);
        // Target is the opposite point: natal 100 gives 280, natal 250 gives 430 % 360 = 70.
        double target_degree = (degree + 180) % 360;
        Log.e("uranus Target degree ", "" + target_degree);
        double hopeJulDay2 = sweDate.getJulDay();
        double julian_et2 = hopeJulDay2 + SweDate.getDeltaT(hopeJulDay2);
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        // This birth-time call only fills the shared xx array; nothing in this method reads those
        // values afterwards.
        sl.swe_calc(julian_et2, SweConst.SE_URANUS, iflag, xx, serr);
        double newJulianDay = julian_et2 + 13505; // start the search 13505 days after birth
        getUranusOpposition(newJulianDay, target_degree, sl, sweDate);
    }


    /**
     * Recursive like getSaturnReturnForDate, but aimed at the target 180 degrees from natal Uranus
     * and passing the adjusted target on to each call.
     */
    public void getUranusOpposition(double newJulianDay, double targetDegree, SwissEph sw, SweDate sd) {

        int iflag;
        double x[] = new double[6];
        SwissEph sw2 = sw;
        SweDate sdnata2 = sd;
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw2.swe_calc(newJulianDay, SweConst.SE_URANUS, iflag, x, serr);

        double degree = x[0];

        // handle the wrap around 0/360 degrees
        if (targetDegree - degree < -180) {
            targetDegree = targetDegree + 360;
        } else if (targetDegree - degree > 180) {
            targetDegree = targetDegree - 360;
        } else {
            targetDegree = targetDegree;
        }

        // These are the same bands as the Saturn search, except that below 0.001 degree the steps
        // are 0.0001 days, and the search stops within ±0.00001. Exact band edges also end it.
        double difference = targetDegree - degree;
        if ((difference) > (double) 10) {
            newJulianDay = newJulianDay + 30;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (difference < -10) {
            newJulianDay = newJulianDay - 30;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) < 10) && ((difference) > 1)) {
            newJulianDay = newJulianDay + 10;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) > -10) && ((difference) < -1)) {
            newJulianDay = newJulianDay - 10;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) >= 0.1) && ((difference) < 1)) {
            newJulianDay = newJulianDay + 1;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) <= -0.1) && ((difference) > -1)) {
            newJulianDay = newJulianDay - 1;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) >= 0.01) && ((difference) < 0.1)) {
            newJulianDay = newJulianDay + 0.1;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) <= -0.01) && ((difference) > -0.1)) {
            newJulianDay = newJulianDay - 0.1;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) > 0.001) && ((difference) < 0.01)) {
            newJulianDay = newJulianDay + 0.01;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) < -0.001) && ((difference) > -0.01)) {
            newJulianDay = newJulianDay - 0.01;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) > 0.00001) && ((difference) < 0.001)) {
            newJulianDay = newJulianDay + 0.0001;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else if (((difference) < -0.00001) && ((difference) > -0.001)) {
            newJulianDay = newJulianDay - 0.0001;
            getUranusOpposition(newJulianDay, targetDegree, sw2, sdnata2);
        } else {
            Log.e("Latest Julian Day  uranus  ", "" + newJulianDay);
            Log.e("degree  uranus ", "" + difference);

            Log.e("so........ the Uranus Opposition date is ------    ", getDobInfo(newJulianDay));
            // The stored date is the final Julian day formatted by getDobInfo.
            uranus_opposition_date = getDobInfo(newJulianDay);
        }
    }


    ///chiron time loop

    public void getChironForDate(Double newjulianday, Double natalChirondegree, SwissEph sw, SweDate sweDate) {
        double[] x = new double[6];
        int ipl, iflag;
        ipl = SweConst.SE_CHIRON;
        iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(newjulianday, ipl, iflag, x, serr);
        double degree = x[0];

        // handle the wrap around 0/360 degrees
        if (natalChirondegree - degree < -180) {
            natalChirondegree = natalChirondegree + 360;
        } else if (natalChirondegree - degree > 180) {
            natalChirondegree = natalChirondegree - 360;
        } else {
            natalChirondegree = natalChirondegree;
        }
        Log.e("Latest Julian Day Chiron  ", "" + newjulianday);
        Log.e("degree  Chiron ", "" + (natalChirondegree - degree));
        if ((natalChirondegree - degree) > (double) 10) {
            newjulianday = newjulianday + 30;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if ((natalChirondegree - degree) < -10) {
            newjulianday = newjulianday - 30;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) < 10) && ((natalChirondegree - degree) > 1)) {
            newjulianday = newjulianday + 10;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) > -10) && ((natalChirondegree - degree) < -1)) {
            newjulianday = newjulianday - 10;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) < 1) && ((natalChirondegree - degree) > 0.1)) {
            newjulianday = newjulianday + 1;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) > -1) && ((natalChirondegree - degree) < -0.1)) {
            newjulianday = newjulianday - 1;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) < 0.1) && ((natalChirondegree - degree) > 0.01)) {
            newjulianday = newjulianday + 0.1;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) > -0.1) && ((natalChirondegree - degree) < -0.01)) {
            newjulianday = newjulianday - 0.1;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) < 0.01) && ((natalChirondegree - degree) > 0.001)) {
            newjulianday = newjulianday + 0.01;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) > -0.01) && ((natalChirondegree - degree) < -0.001)) {
            newjulianday = newjulianday - 0.01;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) > 0.001) && ((natalChirondegree - degree) < 1)) {
            newjulianday = newjulianday + 0.001;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else if (((natalChirondegree - degree) < -0.001) && ((natalChirondegree - degree) > -1)) {
            newjulianday = newjulianday - 0.001;
            getChironForDate(newjulianday, natalChirondegree, sw, sweDate);
        } else {


            Log.e("so........ the Chiron Return date is ------    ", getDobInfo(newjulianday));
            chiron_return_date = getDobInfo(newjulianday);
        }
    }

    public int calculatedAngle(double lahAngle) {
        // Maps a longitude to an integer by (angle + 1.75) / 0.9375, truncated: 100 gives
        // 101.75/0.9375 ≈ 108.5, so 108; 359 gives about 384.8, above 384, so 384 is taken off and
        // 0 is returned.
        double tempt = (lahAngle + 1.75) / 0.9375;
        if (tempt > 384) {
            return (int) (tempt - 384);
        } else {
            return (int) (tempt);
        }
    }

}
