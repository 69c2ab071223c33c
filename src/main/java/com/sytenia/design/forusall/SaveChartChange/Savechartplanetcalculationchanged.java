/*
 * Computes chart data and return dates with the Swiss Ephemeris inside an Activity. onCreate reads
 * a birth date-time string and a coordinate pair from default shared preferences and splits them
 * into string fields. It then copies the .se1 asset files and calls computeChart, which builds
 * printString from date, location, ayanamsa and per-body lines. The calculation methods pass data
 * through fields: getAllplanets sets sun and firstSunAngle, getSunangle sets new_ti, and
 * getAllangle reads new_ti and sets firstSaturnAngle, so they must run in that order. The return
 * searches step a Julian day until a body reaches a target longitude and store a day/month/year @
 * h:m string in saturn_return_date, sun_return_date, chiron_return_date or uranus_opposition_date;
 * CalculateSunReturn only logs its result.
 */
package com.sytenia.design.forusall.SaveChartChange;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CopyAssetfiles;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import swisseph.SweDate;
import swisseph.SwissEph;

public class Savechartplanetcalculationchanged extends Activity {
    /**
     * Sits at index 4 of planets; both position loops overwrite the longitude computed for it with
     * the true node's longitude plus 180 and rename the entry south_node.
     */
    public static final int SE__SOUTH_NODE = 0;

    /**
     * Text accumulators: getAllplanets appends one calculatedAngle line per body to st, and
     * getAllangle does the same to sat. Neither is reset, so repeated calls keep appending.
     */
    String st = "";
    String sat = "";
    String address, zone, tm, tmh, tmm, month_zone, date_zone, year_zone, lat, lng, lat1, lng1;

    /**
     * Output buffers for swe_calc and swe_calc_ut: index 0 receives the ecliptic longitude in
     * degrees and index 3 its daily speed, which the code reads for retrograde marks and step
     * sizes.
     */
    double[] xp = new double[6];
    double[] xx = new double[6];
    StringBuffer serr = new StringBuffer();
    String printString, birthDayInUTC, saturn_return_date, sun_return_date, chiron_return_date, uranus_opposition_date;
    String firstSunAngle, firstSaturnAngle;
    /**
     * sun holds the natal Sun longitude from getAllplanets; getSunangle may raise it by 360 while
     * searching. south, sunc and southc carry the values used to derive the Earth and south node
     * entries.
     */
    double sun, south, sunc, southc, aTe;
    /**
     * UT Julian day that getSunangle finds and getAllangle uses for every body; it stays 0.0 until
     * getSunangle runs.
     */
    double new_ti;
    /**
     * The loops test entries by position (0 Sun, 1 Earth, 3 true node, 4 south node, 9 Saturn), so
     * inserting or reordering entries changes which body gets each override.
     */
    int[] planets = {
            swisseph.SweConst.SE_SUN,
            swisseph.SweConst.SE_EARTH,
            swisseph.SweConst.SE_MOON,
            swisseph.SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,                    // South Node
            swisseph.SweConst.SE_MERCURY,
            swisseph.SweConst.SE_VENUS,
            swisseph.SweConst.SE_MARS,
            swisseph.SweConst.SE_JUPITER,
            swisseph.SweConst.SE_SATURN,
            swisseph.SweConst.SE_URANUS,
            swisseph.SweConst.SE_NEPTUNE,
            swisseph.SweConst.SE_PLUTO,
            swisseph.SweConst.SE_CHIRON,
    };
    String planetName;

    /**
     * Splits a degree value into whole degrees, minutes and seconds by taking the integer part and
     * multiplying the remainder by 60, twice. getLocationinfo passes Math.abs values and adds the
     * hemisphere letter separately.
     */
    static String toDMS(double xval) {
        String s;
        // Adds half of one ten-thousandth of an arcsecond (0.5 / (3600 * 10000) degree), so the
        // truncations below round the four-decimal seconds instead of cutting them off.
        xval += 0.5 / 36000000.0;
        int hours = (int) xval;
        xval -= hours;
        xval *= 60.0;
        int min = (int) xval;
        xval -= min;
        xval *= 60.0;
        // Example: 12.5 gives 12 degrees, a remainder of 0.5 * 60 = 30 minutes and 0 seconds,
        // printed as 12° 30' 00.0000 with the degrees padded to three characters.
        s = String.format("%3d\u00b0 %02d' %07.4f\"", hours, min, xval);
        return s;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both preferences must be present and shaped as parsed below; a missing value makes the
        // replaceAll call or the array indexing that follows throw.
        SharedPreferences bc = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        address = bc.getString("coordi", null);
        zone = bc.getString("zoneofbirth", null);
        Log.e("save chart data :   ", address + "      " + zone);

        Log.e("new tim", zone);
        String dashedZone = null;
        if (zone != null) {
            // Example: zone "12 05 1990 14:30" becomes "12-05-1990-14:30" and splits into four
            // parts. Runs of spaces collapse to one dash, so extra spacing adds no empty parts.
            dashedZone = zone.replaceAll("\\s+", "-");
        }
        String[] strings = new String[0];
        if (dashedZone != null) {
            strings = dashedZone.split("-");
        }
        // Parts are read as day, month, year, then an H:mm time whose hour and minute go into tmh
        // and tmm.
        date_zone = strings[0];
        month_zone = strings[1];
        year_zone = strings[2];
        tm = strings[3];
        String delims = ":";
        String[] tms = tm.split(delims);
        tmh = tms[0];
        tmm = tms[1];

        // Example: "12.97, 77.59" loses its spaces and splits on the comma into lat "12.97" and
        // lng "77.59"; the first value is taken as latitude.
        String trimmedAddress = address.replaceAll("\\s+", "");
        String[] latLngSplit = trimmedAddress.split(",");
        Log.e("ab2", trimmedAddress);
        lat = latLngSplit[0];
        lng = latLngSplit[1];
        Log.e("l1", lat);
        Log.e("l2", lng);
        // Turning dots into commas and keeping the first piece truncates to whole degrees: "12.97"
        // gives lat1 "12" and "-77.59" gives "-77". The full strings in lat and lng are still used
        // by getSunangle.
        String latParts = lat.replaceAll("\\.", ",");
        String lngParts = lng.replaceAll("\\.", ",");
        String[] latSplit = latParts.split(",");
        String[] lngSplit = lngParts.split(",");
        lat1 = latSplit[0];
        lng1 = lngSplit[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);
        //** Copy the ephermillis files from assets
        new CopyAssetfiles(".*\\.se1", getApplicationContext()).copy();
        // computeChart runs synchronously, so all of its ephemeris calls happen on the thread that
        // runs onCreate.
        computeChart();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void computeChart() {

        // Parses the string fields set in onCreate; a non-numeric part throws
        // NumberFormatException.
        int year = Integer.parseInt(year_zone);
        int month = Integer.parseInt(month_zone);
        int day = Integer.parseInt(date_zone);
        // Only the whole-degree strings are parsed, so the location printed by getLocationinfo
        // drops the fraction, unlike the topocentric setup in getSunangle.
        double longitude = Integer.parseInt(lng1); //longitude

        double latitude = Integer.parseInt(lat1); //latitude;

        double hour = Double.parseDouble(tmh);
        double minute = Double.parseDouble(tmm);
        // Example: tmh "14" and tmm "30" give 14 + 30 / 60 = 14.5 hours.
        hour = hour + minute / 60.0;

        //after printing the time the actual hour and min comes to a decimal place. hours + (minutes / 60.0)

        //check all the variable to send in each method to get individual calculation
        Log.e("new get", year + "-----" + month + "-----" + day + "-----" + longitude + "-----" + latitude + "-----" + hour);
        //swisseph object
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");

        //sweDate for Date format
        SweDate sd = new SweDate(year, month, day, hour);

        //ayanamsrequired query
        sw.swe_set_sid_mode(swisseph.SweConst.SE_SIDM_LAHIRI, 0.0, 0.0);
        //ayanamsa query end..


        // getting current date information, and text output
        printString = getDateinfo(sd);

        //get location information
        printString += getLocationinfo(longitude, latitude);

        //get ayan information
        printString += "\n" + getAyanamsainfo(sw, sd);

        // Positions are taken at the birth moment shifted to ephemeris time; this call also
        // records the Sun longitude that the next two calls depend on.
        printString += "\n" + getAllplanets(sw, sd);

        // Appends the natal Sun, the found Julian day and the Sun longitude there; its refinement
        // loop keeps stepping until the Sun lands in a narrow window, so it can take many
        // ephemeris calls.
        printString += "\n" + getSunangle(sw, sd);
        // Lists every body at new_ti, the moment the Sun stood about 88 degrees behind its natal
        // place.
        printString += "\n all angle :  " + getAllangle(sw);

        // Example: natal Sun 10; getSunangle finds X near 282, which exceeds sun, so sun becomes
        // 370. calculatedAngle(370) = 396.53, which wraps to 12, the same as calculatedAngle(10).
        printString += "\n" + calculatedAngle(sun);
        // Ends use of sw here; the dob_for_* methods and ForSunReturn open their own SwissEph
        // instances.
        sw.swe_close();
        Log.e("new print", printString);
        // Gives a date string in year 2017 with the birth month, day and time; see
        // convertBirthDateInUTC.
        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);
    }

    /**
     * The value depends on the Lahiri sidereal mode set in computeChart before this call.
     */
    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        String s;
        s = "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
        return s;
    }

    private String getDateinfo(SweDate sd) {

        // Adds half a second before truncating so the seconds round: 14.5 hours gives 14:30:00,
        // and 14.99999 gives 15:00:00 instead of 14:59:59.
        double hour = sd.getHour() + 0.5 / 3600.0;
        int h = (int) hour;
        double rest = hour - h;
        rest *= 60;
        int mn = (int) rest;
        rest -= mn;
        rest *= 60;
        int sc = (int) rest;
        String s = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(), h, mn, sc, hour, sd.getJulDay(),
                sd.getDeltaT());
        return s;
    }

    private String getLocationinfo(double longitude, double latitude) {
        String s;
        // The comparisons are strict, so a longitude of exactly 0 prints W and a latitude of
        // exactly 0 prints S.
        String EW = longitude > 0 ? "E" : "W";
        String NS = latitude > 0 ? "N" : "S";
        s = "\nLocation  " + toDMS(Math.abs(longitude)) + EW + "\n          " + toDMS(Math.abs(latitude)) + NS;
        return s;
    }

    private String getAllplanets(SwissEph sw, SweDate sd) {
        // SEFLG_SPEED makes index 3 hold the daily speed. swe_calc returns the flags it actually
        // used, which the check below compares with this request.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;

        String sp = "";
        int rx = 0;
        for (int p = 0; p < planets.length; p++) {
            int planet = planets[p];
            planetName = sw.swe_get_planet_name(planet);
            Log.e("flag", String.valueOf(flag));
            Log.e("julday_new", String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // swe_calc takes ephemeris time, so delta T is added to the UT Julian day of the birth
            // moment.
            int ret = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), planet, flag, xp, serr);
            // A differing flag set only produces a warning; the position in xp is still used.
            if (ret != flag) {
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr);
                } else {
                    System.err.println(String.format("Warning, different flags used (0x%x)",
                            ret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(ret));
                }
            }

            // Negative speed means the body moves backward in longitude and marks it R; anything
            // else prints D.
            rx = xp[3] < 0 ? 'R' : ' ';

            // Index 0 is the Sun; its longitude is kept in sun and published through
            // AppConstant.firstSunAngle for the return searches.
            if (p == 0) {
                sun = xp[0];
                AppConstant.firstSunAngle = firstSunAngle = String.valueOf(sun);
            }
            if (p == 1) {

                // The Earth entry shows the point opposite the Sun: sun 300 gives (300 + 180) %
                // 360 = 120.
                xp[0] = (sun + 180.0) % 360;
            }
            if (p == 3) {
                south = xp[0];
            }
            // Relies on index 3 having set south earlier in the same pass: a true node at 45 gives
            // a south node at 225.
            if (p == 4) {
                xp[0] = (south + 180.0) % 360;
                planetName = "south_node";
            }


            // Each line holds the name padded to 9 characters, the raw longitude, R or D, and
            // calculatedAngle of the longitude.
            sp = sp + String.format("%-9s %s %c %s\n", planetName, xp[0], rx == 'R' ? 'R' : 'D', calculatedAngle(xp[0]));
            st = st + String.format(" %s\n", calculatedAngle(xp[0]));

        }
        // After the loop, planetName and xp still hold the last entry, so this appends that body
        // again in degree-minute-second form.
        sp = sp + String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), rx == 'R' ? 'R' : 'D');
        return sp;
    }

    /**
     * Searches backward from birth for the UT Julian day when the topocentric Sun stood 88 degrees
     * behind its natal longitude. It works in three stages: whole steps, one linear estimate, then
     * fine steps. Results go to new_ti and aTe, and sun may be changed.
     */
    public String getSunangle(SwissEph sw, SweDate sd) {
        // Uses the full-precision lat and lng strings, unlike the truncated values in
        // computeChart; a parse failure throws NumberFormatException.
        sw.swe_set_topo(
                Double.parseDouble(lng), //longitude
                Double.parseDouble(lat), //lattitude
                0 //elevation
        );
        int flag = swisseph.SweConst.SEFLG_TOPOCTR | swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double K = 0, X = 0;
        new_ti = sd.getJulDay();
        // step back day by day until the sun has moved 87 degrees
        while (K < 87) {
            // K sums the Sun's daily speed at each stepped-back time, approximating the arc
            // covered. The loop exits at the first total of 87 or more, with new_ti already one
            // step earlier.
            double T = new_ti;
            sw.swe_calc_ut(new_ti, swisseph.SweConst.SE_SUN, flag, xp, serr);
            K = K + xp[3];
            T = T - 0.9972701389;
            new_ti = T;
        }

        sw.swe_calc_ut(new_ti, swisseph.SweConst.SE_SUN, flag, xp, serr);

        double m = xp[3];
        // Linear estimate of the rest: if K reached 87.4 and m is 0.98, then z = (88 - 87.4) /
        // 0.98 ≈ 0.61, and new_ti moves back 0.61 of a step. A K above 88 makes z negative and
        // moves it forward.
        double z = (87.9999999999 - K) / m;
        new_ti = new_ti - (z * 0.9972701389);
        aTe = new_ti;

        // refine in 100 second steps until the sun is 88 degrees behind its birth position
        while (1 > 0) {
            // This loop has no pass limit; it ends only when X falls in the window tested below,
            // and each pass moves aTe by one fixed step.
            sw.swe_calc_ut(aTe, swisseph.SweConst.SE_SUN, flag, xp, serr);
            X = xp[0];
            // Keeps X and sun on one continuous scale: natal Sun 10 and X 282 give sun 370, so the
            // window sits near 282. The second test lifts X when it lies more than 360 below sun.
            if (X > sun) {
                sun = sun + 360;
            }
            if (X < sun - 360) {
                X = X + 360;
            }
            // Accepts X between sun - 88 and sun - 87.98999786376953. Above the window the Sun is
            // still too close to its natal place, so time steps back; below the window it steps
            // forward.
            if (X <= sun - 87.98999786376953 && X >= sun - 88) {
                new_ti = aTe;
                break;
            } else if (X >= sun - 88) {
                aTe = aTe - 0.001157407407;
                new_ti = aTe;
            } else {
                aTe = aTe + 0.001157407407;
                new_ti = aTe;
            }

        }
        // Reports sun, possibly raised by 360, the found Julian day and the Sun longitude there.
        return String.format("%f %f %f", sun, new_ti, X);
    }

    /**
     * Repeats the body loop of getAllplanets at new_ti, using swe_calc_ut, which takes UT
     * directly, and fills xx and the sat text.
     */
    private String getAllangle(SwissEph sw) {
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;

        String sp = "";
        for (int p = 0; p < planets.length; p++) {
            int planet = planets[p];
            //*** will get planet's name
            planetName = sw.swe_get_planet_name(planet);
            //*** Calculates the positions
            sw.swe_calc_ut(new_ti, planet, flag, xx, serr);

            Log.e("new_ti", String.valueOf(new_ti));
            if (p == 0) {
                sunc = xx[0];
            }
            if (p == 1) {
                xx[0] = (sunc + 180.0) % 360;
            }
            if (p == 3) {
                southc = xx[0];
            }
            if (p == 4) {
                xx[0] = (southc + 180.0) % 360;
                planetName = "south_node";
            }

            sp = sp + String.format("%-9s  %f %f %s   \n", planetName, xx[0], new_ti, calculatedAngle(xx[0]));
            sat = sat + String.format(" %s   \n", calculatedAngle(xx[0]));

            // Index 9 is SE_SATURN in planets; its longitude at new_ti becomes firstSaturnAngle
            // for calculateSaturnReturn.
            if (p == 9) {
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName + "  " + xx[0]);
            }
        }

        return sp;
    }

    //***this method for sun return calculation.
    public void CalculateSunReturn(SwissEph sw, SweDate sd) {

        //conversion of date into Julian day format.
        double sunReturndate = splitdob(getDateForNextYear());
        // Starts from the 2017 date given by getDateForNextYear plus delta T. Each pass moves T0
        // by the remaining angle divided by the Sun's daily speed, so a 0.5 degree gap at 1 degree
        // per day moves it 0.5 day.
        double T0 = sunReturndate + SweDate.getDeltaT(sunReturndate);
        double[] xxsun = new double[6];
        double diff = 0.1;
        // The test is signed, so an overshoot that makes diff negative also ends the loop. Needs
        // firstSunAngle from computeChart, otherwise parseDouble throws on null.
        while (diff > 0.0001) {
            sw.swe_calc(T0, swisseph.SweConst.SE_SUN, swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH, xxsun, serr);
            diff = Double.parseDouble(firstSunAngle) - xxsun[0];
            T0 = T0 + diff / xxsun[3];
        }
        Log.e("Sun Return : ", T0 + "");
        Log.e("Sun Return Jul Date :", getDobInfo(T0));
    }

    //*** this method is to convert birthdate to utc format
    public String birthDateInUTC() {
        // The Date constructor reads the fields in the device's default time zone, and formatting
        // in UTC shows that same instant in UTC: 14:30 on a device at +05:30 prints 9:00 AM UTC.
        Date currentTime = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(currentTime);
        Date date = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String newDate = df.format(date);
        System.out.println(newDate);
        return newDate;
    }

    //*** this method formats the birth day and time with the year 2017
    public String convertBirthDateInUTC() {
        // Fixes the year at 2017 and formats in the default zone, so the wall-clock time is kept:
        // day 12, month 05, 14:30 gives 2017-05-12 14:30:00. A 29 February birth rolls over to
        // 2017-03-01 because Date normalizes fields.
        Date currentTime = new Date(2017 - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newDate = df.format(currentTime);
        Log.e("converted utc", newDate);
        return newDate;
    }

    //***split the dob to required format to convert into julian day format.
    public double splitdob(String birthDate) {
        // Expects MM-dd-yyyy HH:mm as produced by getDateForNextYear and twentySevenYearLater; an
        // empty or differently shaped string throws during indexing or parsing.
        double dob = 0.00;
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        String[] time = birthDate.split("\\s+");
        String birthdate = time[0];
        String birthTime = time[1];
        String[] dt = birthdate.split("-");
        String[] ti = birthTime.split(":");
        int year = Integer.parseInt(dt[2]);
        int month = Integer.parseInt(dt[0]);
        int day = Integer.parseInt(dt[1]);
        int hour_of_day = Integer.parseInt(ti[0]);
        int minute = Integer.parseInt(ti[1]);
        float time_of_day = hour_of_day + minute / 60.0f;
        // The true flag selects the Gregorian calendar: 05-12-2017 14:30 yields month 5, day 12,
        // year 2017 and 14.5 hours, and the result is returned as a UT Julian day.
        SweDate sd = new SweDate(year, month, day, time_of_day, true);
        dob = sd.getJulDay();
        return dob;
    }

    //***get the birth day and time set in the year 2017 and send that date for calculating sun return date.
    public String getDateForNextYear() {
        // Re-parses the 2017 string from convertBirthDateInUTC, takes its fields apart and
        // rebuilds the date as MM-dd-yyyy HH:mm.
        String dob = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(convertBirthDateInUTC());
            //Now create the String representation of day, month, year, name of day, hour and minute
            String day_name = (String) android.text.format.DateFormat.format("EEEE", date); //String day
            String day_num = (String) android.text.format.DateFormat.format("dd", date); //String day
            String month = (String) android.text.format.DateFormat.format("MMM", date); //String month
            String num_month = (String) android.text.format.DateFormat.format("MM", date); //String month
            String year = (String) android.text.format.DateFormat.format("yyyy", date); //String year
            String hour = (String) android.text.format.DateFormat.format("HH", date); //String hour
            String min = (String) android.text.format.DateFormat.format("mm", date); //String min
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, 2017);
            int monthSet = Integer.parseInt(num_month) - 1;
            int daySet = Integer.parseInt(day_num);
            int yearSet = c.get(Calendar.YEAR) - 1900;
            int hourSet = Integer.parseInt(hour);
            int minSet = Integer.parseInt(min);
            // monthSet is zero-based, so 1 means February, and a 29 February date moves to 1
            // March. The literals 02 and 01 are octal but equal 2 and 1.
            if (daySet == 29 && monthSet == 1) {
                monthSet = 02;
                daySet = 01;
            }
            Date dates = new Date(yearSet, (monthSet), daySet, hourSet, minSet);
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dob = formatter.format(dates);
            Log.e("Sun Return dob", dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns an empty string when parsing fails, which splitdob cannot split.
        return dob;

    }

    String getDobInfo(double T0) {

        // Turns a Julian day back into calendar fields, flooring the hour and rounding the rest to
        // minutes.
        SweDate sd = new SweDate(T0);
        int year = sd.getYear();
        int month = sd.getMonth();
        int day = sd.getDay();
        int hour = (int) Math.floor(sd.getHour());
        // Example: 14.75 hours prints 14:45. Minutes are not zero-padded, so 14.05 prints 14:3,
        // and a remainder above 59.5 minutes rounds to 60.
        int minute = (int) Math.round((sd.getHour() - (Math.floor(sd.getHour()))) * 60);
        return day + "/" + month + "/" + year + " @ " + hour + ":" + minute;
    }

    //*** steps a day at a time from 27 years after birth until saturn is back near its birth degree.
    public void calculateSaturnReturn(SwissEph sw, SweDate sd) {
        // Steps one day at a time while Saturn's absolute longitude gap from firstSaturnAngle
        // exceeds 0.1 degree; needs firstSunAngle and firstSaturnAngle from computeChart.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;

        // twentySevenYearLater builds on convertBirthDateInUTC, whose year is 2017, so the start
        // date falls in 2044.
        double saturnReturndate = splitdob(twentySevenYearLater());
        double T0 = saturnReturndate + SweDate.getDeltaT(saturnReturndate);
        double[] xxsat = new double[6];
        sw.swe_calc(T0, swisseph.SweConst.SE_SUN, flag, xxsat, serr);
        // This Sun gap only decides whether the loop runs: at 0.1 or less, negative values
        // included, T0 stays at the start date.
        double diff = Double.parseDouble(firstSunAngle) - xxsat[0];
        while (diff > 0.1) {
            sw.swe_calc(T0, swisseph.SweConst.SE_SATURN, flag, xxsat, serr);
            double saturnAngle = Double.parseDouble(firstSaturnAngle);
            if (saturnAngle > xxsat[0]) {
                diff = saturnAngle - xxsat[0];
            } else if (saturnAngle < xxsat[0]) {
                diff = xxsat[0] - saturnAngle;
            } else {
                diff = 0.0;
            }
            // T0 grows after diff is measured, so the stored date is one day past the last day
            // tested.
            T0 = T0 + 1.0;
        }
        saturn_return_date = getDobInfo(T0);
    }

    //***get the birthdate and add 27 years to it for calculating saturn return date.
    public String twentySevenYearLater() {
        // Same extraction as getDateForNextYear, but it adds 27 to the parsed year; a parse
        // failure returns an empty string.
        String dob = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(convertBirthDateInUTC());
            String day_name = (String) android.text.format.DateFormat.format("EEEE", date);
            String day_num = (String) android.text.format.DateFormat.format("dd", date);
            String month = (String) android.text.format.DateFormat.format("MMM", date);
            String num_month = (String) android.text.format.DateFormat.format("MM", date);
            String year = (String) android.text.format.DateFormat.format("yyyy", date);
            String hour = (String) android.text.format.DateFormat.format("HH", date);
            String min = (String) android.text.format.DateFormat.format("mm", date);
            Calendar.getInstance();
            int monthSet = Integer.parseInt(num_month) - 1;
            int daySet = Integer.parseInt(day_num);
            int yearSet = Integer.parseInt(year) - 1900;
            int hourSet = Integer.parseInt(hour);
            int minSet = Integer.parseInt(min);
            if (daySet == 29 && monthSet == 1) {
                monthSet = 2;
                daySet = 1;
            }
            // Example: 2017-05-12 14:30 gives yearSet 117 and the date 05-12-2044 14:30.
            Date dates = new Date(yearSet + 27, monthSet, daySet, hourSet, minSet);
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dob = formatter.format(dates);
            Log.e("Sun Return dob", dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dob;
    }

    //*** calculate the year from birthdate and add 27 years on it and send that date to calculate the saturn return.
    public void dob_for_saturn_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        // Entry point for the Saturn search using birth fields from the caller. It opens its own
        // SwissEph and closes it after both searches, and its local serr shadows the field.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x2 = new double[6];

        float time = (float) time_dob;
        StringBuffer serr = new StringBuffer();

        //* Create objects
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year_dob, month_dob, date_dob, time, true);

        //*** Getting the julian day
        double T0 = sd.getJulDay();
        // The birth moment as a Gregorian UT Julian day plus delta T, the time scale swe_calc
        // expects.
        double julianDay2 = T0 + SweDate.getDeltaT(T0);

        sw.swe_calc(julianDay2, swisseph.SweConst.SE_SATURN, flag, x2, serr);
        double origianl_degree_27 = x2[0];
        // Starts the search 9855 days after birth; getSaturnReturnForDate corrects from there by
        // comparing longitudes.
        double now_julian_day_27 = julianDay2 + 9855.0;

        Log.e("Latest Julian Day 27  ", String.valueOf(now_julian_day_27));
        Log.e("org degree 27 ", String.valueOf(origianl_degree_27));
        // Publishes the birth fields and firstSunAngle through AppConstant; firstSunAngle is null
        // unless computeChart has already run.
        AppConstant.birth_year = year_dob;
        AppConstant.birth_month = month_dob;
        AppConstant.birth_date = date_dob;
        AppConstant.birth_time = time;
        AppConstant.firstSunAngle = firstSunAngle;
        // Runs the recursive Saturn search, then the Sun return search, which reads firstSunAngle
        // and opens a second SwissEph.
        getSaturnReturnForDate(now_julian_day_27, origianl_degree_27, sw, sd);
        ForSunReturn(year_dob, month_dob, date_dob, time);
        sw.swe_close();
    }

    //*** get the chiron degree at birth and add 17155 days to the birth julian day to calculate the chiron return.
    public void dob_for_chiron_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        // Same pattern as dob_for_saturn_return for Chiron, with the recursive search starting
        // 17155 days after birth.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x2 = new double[6];

        float time = (float) time_dob;
        StringBuffer serr = new StringBuffer();

        //* Create objects
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year_dob, month_dob, date_dob, time, true);

        //*** Getting the julian day
        double T0 = sd.getJulDay();
        double julianDay2 = T0 + SweDate.getDeltaT(T0);

        sw.swe_calc(julianDay2, swisseph.SweConst.SE_CHIRON, flag, x2, serr);
        double origianl = x2[0];
        double now_julian_day = julianDay2 + 17155.0;
        getChironForDate(now_julian_day, origianl, sw, sd);
        sw.swe_close();

    }

    //*** get the uranus degree at birth and send it to calculate the uranus opposition.
    public void dob_for_uranus_return(int year_dob, int month_dob, int date_dob, double time_dob) {
        // Reads Uranus at birth and passes it to GetUranusMidPoint together with the birth
        // SweDate, which fixes where the search starts.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x2 = new double[6];

        float time = (float) time_dob;
        StringBuffer serr = new StringBuffer();

        //* Create objects
        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year_dob, month_dob, date_dob, time, true);

        //*** Getting the julian day
        double T0 = sd.getJulDay();
        double julianDay2 = T0 + SweDate.getDeltaT(T0);

        sw.swe_calc(julianDay2, swisseph.SweConst.SE_URANUS, flag, x2, serr);
        double origianl = x2[0];

        GetUranusMidPoint(origianl, sw, sd);
        sw.swe_close();

    }

    //****Calculate saturn return for the date which will come after getting the date from date_dob+27 Literally
    public void getSaturnReturnForDate(final Double newjulianday, final Double originalDegree, final SwissEph sw, final SweDate sd) {

        // Recursive step search: each call computes Saturn at newjulianday, picks a step from the
        // signed gap degree - a, and recurses until the gap is within about 0.001 degree. Each
        // step adds a stack frame, so a distant start deepens the recursion.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x = new double[6];

        Double degree = originalDegree;
        sw.swe_calc(newjulianday, swisseph.SweConst.SE_SATURN, flag, x, serr);
        double a = x[0];
        // Example: target 10 and Saturn at 350 make the target 370, a forward gap of 20. Once
        // Saturn passes 0 and reads 5, the 370 target drops back to 10, leaving a gap of 5; the
        // adjusted value is passed down.
        if (degree < 30 && a > 300) {
            degree = degree + 360;
        } else if (degree > 360 && a < 30) {
            degree = degree - 360;
        }
        Log.e("Latest Julian Day   ", String.valueOf(newjulianday));
        Log.e("degree ", String.valueOf(degree - a));

        // A positive gap means Saturn has not reached the target, so the day moves forward. Steps
        // shrink by band: above 10 degrees 30 days, 1 to 10 degrees 10 days, then 1, 0.1 and 0.01
        // days.
        if (degree - a > 10.0) {
            getSaturnReturnForDate(newjulianday + 30, degree, sw, sd);
        } else if (degree - a < -10.0) {
            getSaturnReturnForDate(newjulianday - 30, degree, sw, sd);
        } else if (degree - a < 10.0 && degree - a > 1.0) {
            getSaturnReturnForDate(newjulianday + 10.0, degree, sw, sd);
        } else if (degree - a > -10.0 && degree - a < -1.0) {
            getSaturnReturnForDate(newjulianday - 10.0, degree, sw, sd);
        } else if (degree - a < 1.0 && degree - a > 0.1) {
            getSaturnReturnForDate(newjulianday + 1.0, degree, sw, sd);
        } else if (degree - a > -1.0 && degree - a < -0.1) {
            getSaturnReturnForDate(newjulianday - 1.0, degree, sw, sd);
        } else if (degree - a < 0.1 && degree - a > 0.01) {
            getSaturnReturnForDate(newjulianday + 0.1, degree, sw, sd);
        } else if (degree - a > -0.1 && degree - a < -0.01) {
            getSaturnReturnForDate(newjulianday - 0.1, degree, sw, sd);
        } else if (degree - a < 0.01 && degree - a > 0.001) {
            getSaturnReturnForDate(newjulianday + 0.01, degree, sw, sd);
        } else if (degree - a > -0.01 && degree - a < -0.001) {
            getSaturnReturnForDate(newjulianday - 0.01, degree, sw, sd);
        } else if (degree - a > 0.001 && degree - a < 1.0) {
            // These 0.001-day steps catch only gaps lying exactly on 0.1 or 0.01. A gap of exactly
            // 1 or 10 degrees matches no branch and ends the search.
            getSaturnReturnForDate(newjulianday + 0.001, degree, sw, sd);
        } else if (degree - a < -0.001 && degree - a > -1.0) {
            getSaturnReturnForDate(newjulianday - 0.001, degree, sw, sd);
        } else {
            // Reached when the gap is within 0.001 degree either way, bounds included.
            Log.e("so........ the saturn return date is ------    ", getDobInfo(newjulianday));
            saturn_return_date = getDobInfo(newjulianday);
        }
    }


    //****Calculate for days for sun return
    //**** this time am getting current date and compare the bity with the current day.
    public void ForSunReturn(int year_dob, int month_dob, int date_dob, float time_dob) {

        // Picks the year of the next Sun return from today's date, then searches from the birthday
        // in that year at the current hour and minute, not at time_dob.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        Log.e("for sun method ", year + "   " + month + "    " + day + "    " + hour + "    " + minute);

        double time = hour + (minute / 60.0);

        // Both dates are parsed from month and day only, so the year drops out of the comparison:
        // today 08-20 against birthday 05-12 compares as later, and the search uses next year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        String currentDate = month + "-" + day;

        try {
            Date date1 = format.parse(currentDate);
            Date date2 = format.parse(month_dob + "-" + date_dob);
            System.out.println("date1 : " + format.format(date1));
            System.out.println("date2 : " + format.format(date2));

            // An equal or earlier date keeps the current year.
            if (date1.compareTo(date2) > 0) {
                year = year + 1;
                System.out.println("Date1 is after Date2");
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("Date1 is before Date2");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("Date1 is equal to Date2");
            }
            Log.e("for sun method again ", year + "   " + month + "    " + day + "    " + hour + "    " + minute);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");

        // A ParseException only prints a stack trace, leaving year at the current year.
        SweDate sd = new SweDate(year, month_dob, date_dob, time, true);

        //*** Getting the julian day
        double T0 = sd.getJulDay();
        double julianDay2 = T0 + SweDate.getDeltaT(T0);
        // The target is the natal Sun longitude from computeChart; without it parseDouble throws.
        double origianl_degree_27 = Double.parseDouble(firstSunAngle);
        Log.e("navo julian day   ", String.valueOf(julianDay2));
        getDateForSunReturn(julianDay2, origianl_degree_27, sw);
        sw.swe_close();

    }

    public void getDateForSunReturn(double jul_two, double original, SwissEph sw) {
        // Fixed-step search for the moment the Sun returns to original, moving jul_two by
        // 0.00011574074075 day per pass with no pass limit.
        double[] x = new double[6];
        StringBuffer serr = new StringBuffer();

        sw.swe_calc(jul_two, swisseph.SweConst.SE_SUN, swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH, x, serr);
        double temp = x[0];
        // Example: a birth degree of 0.5 and a start of 359.5 give a target of 360.5, so the
        // search moves forward. Once the Sun reaches 0 to 1 degree, the target drops back to 0.5.
        if (temp - original > 180) {
            original = original + 360;
            Log.e("print original degree ", String.valueOf(original));
        }
        // flag here is only a loop switch, not a set of ephemeris flags.
        int flag = 1;
        while (flag != 0) {
            // Tests the longitude from the previous pass.
            if (temp >= 0 && temp <= 1 && original > 360) {
                original = original - 360;
            }

            sw.swe_calc(jul_two, swisseph.SweConst.SE_SUN, swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH, x, serr);
            Log.e("print 2nd while ", " ---");
            temp = x[0];
            double range = (temp - original);
            // Stops within 0.0001 degree of the target; continue skips the step, and the loop test
            // then ends the search.
            if (range >= -0.0001 && range <= 0.0001) {
                flag = 0;
                continue;
            } else if (temp > original) {
                // A Sun ahead of the target steps back in time; a Sun behind it steps forward.
                jul_two = jul_two - 0.00011574074075;
            } else {
                jul_two = jul_two + 0.00011574074075;
            }
        }

        DecimalFormat form = new DecimalFormat("###.#######");
        Log.e("sun return devon " + "Latest Julian Day    ", String.valueOf(jul_two));
        Log.e("sun return devon " + "latest degree ", String.valueOf(form.format(original - temp)));
        Log.e("new sun return " + "devon date    ", getDobInfo(jul_two));
        Log.e("new sun return " + "original degree    ", String.valueOf(original));
        Log.e("new sun return " + "new degree    ", String.valueOf(temp));
        Log.e("so........ the Sun Return date is ------    ", getDobInfo(jul_two));
        // The formatted value comes from jul_two, which includes the delta T added in
        // ForSunReturn.
        sun_return_date = getDobInfo(jul_two);
    }

    //**** for calculating uranus opposition.
    public void GetUranusMidPoint(final double originalDegree, final SwissEph sw, final SweDate sd) {

        // Builds the opposition target and the start time, then hands the search to
        // getUranusOpposition.
        StringBuffer serr = new StringBuffer();
        //*** Getting the first angle of uranus to find the date when uranus reaches the opposite degree.
        double givenUranusDegree = originalDegree;
        Log.e("uranus original degree ", String.valueOf(givenUranusDegree));
        // Example: natal Uranus 250 gives (250 + 180) % 360 = 70.
        double FindUranusOppositionDegree = (givenUranusDegree + 180) % 360;
        Log.e("uranus Target degree ", String.valueOf(FindUranusOppositionDegree));

        double julianDay2 = sd.getJulDay();
        double T0 = julianDay2 + SweDate.getDeltaT(julianDay2);

        sw.swe_calc(T0, swisseph.SweConst.SE_URANUS, swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH, xx, serr);
        // The search starts 13505 days after the birth moment in ephemeris time.
        double now_julian_day = T0 + 13505;
        getUranusOpposition(now_julian_day, FindUranusOppositionDegree, sw, sd);

    }

    //****Calculate uranus opposition for the date
    public void getUranusOpposition(double newJulianDay, double targetDegree, SwissEph sw, SweDate sd) {

        // Same recursive scheme as getSaturnReturnForDate with different fine bands. Gaps of 0.001
        // to 1 degree step 0.01 day, gaps of 0.00001 to 0.001 step 0.0001 day, and the search ends
        // within 0.00001 degree.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x = new double[6];


        sw.swe_calc(newJulianDay, swisseph.SweConst.SE_URANUS, flag, x, serr);
        double a = x[0];
        Double degree = targetDegree;
        // The wrap test reads the incoming targetDegree, so a target lifted above 360 by one call
        // is lowered again by a later call once Uranus reads below 30.
        if (targetDegree < 30 && a > 300) {
            degree = degree + 360;
        } else if (targetDegree > 360 && a < 30) {
            degree = degree - 360;
        }
        // A positive gap moves the day forward. A gap of exactly 1 or 10 degrees matches no band
        // and ends the search.
        if (degree - a > 10.0) {
            getUranusOpposition(newJulianDay + 30, degree, sw, sd);
        } else if (degree - a < -10.0) {
            getUranusOpposition(newJulianDay - 30, degree, sw, sd);
        } else if (degree - a < 10.0 && degree - a > 1.0) {
            getUranusOpposition(newJulianDay + 10, degree, sw, sd);
        } else if (degree - a > -10.0 && degree - a < -1.0) {
            getUranusOpposition(newJulianDay - 10.0, degree, sw, sd);
        } else if (degree - a > 0.001 && degree - a < 1.0) {
            getUranusOpposition(newJulianDay + 0.01, degree, sw, sd);
        } else if (degree - a < -0.001 && degree - a > -1.0) {
            getUranusOpposition(newJulianDay - 0.01, degree, sw, sd);
        } else if (degree - a > 0.00001 && degree - a < 0.001) {
            getUranusOpposition(newJulianDay + 0.0001, degree, sw, sd);
        } else if (degree - a < -0.00001 && degree - a > -0.001) {
            getUranusOpposition(newJulianDay - 0.0001, degree, sw, sd);
        } else {
            // Logs and stores the date for the Julian day reached.
            Log.e("Latest Julian Day  uranus ", String.valueOf(newJulianDay));
            Log.e("degree uranus ", String.valueOf(degree - a));
            Log.e("so........ the Uranus Opposition date is ------    ", getDobInfo(newJulianDay));
            uranus_opposition_date = getDobInfo(newJulianDay);
        }
    }

    //****Calculate chion return for the date which will come after getting the date from date_dob+17155 Literally
    public void getChironForDate(final Double newjulianday, final Double originalDegree, final SwissEph sw, final SweDate sd) {

        // Chiron version of getSaturnReturnForDate, with the same wrap rules, bands and end
        // condition.
        int flag = swisseph.SweConst.SEFLG_SPEED | swisseph.SweConst.SEFLG_SWIEPH;
        double[] x = new double[6];


        Double degree = originalDegree;
        sw.swe_calc(newjulianday, swisseph.SweConst.SE_CHIRON, flag, x, serr);
        double a = x[0];
        if (degree < 30 && a > 300) {
            degree = degree + 360;
        } else if (degree > 360 && a < 30) {
            degree = degree - 360;
        }
        Log.e("Latest Julian Day Chiron  ", String.valueOf(newjulianday));
        Log.e("degree  Chiron ", String.valueOf(degree - a));

        // A positive gap means Chiron still has to reach the target, so time moves forward, in
        // steps shrinking from 30 days to 0.001 day as the gap narrows.
        if (degree - a > 10.0) {
            getChironForDate(newjulianday + 30, degree, sw, sd);
        } else if (degree - a < -10.0) {
            getChironForDate(newjulianday - 30, degree, sw, sd);
        } else if (degree - a < 10.0 && degree - a > 1.0) {
            getChironForDate(newjulianday + 10.0, degree, sw, sd);
        } else if (degree - a > -10.0 && degree - a < -1.0) {
            getChironForDate(newjulianday - 10.0, degree, sw, sd);
        } else if (degree - a < 1.0 && degree - a > 0.1) {
            getChironForDate(newjulianday + 1.0, degree, sw, sd);
        } else if (degree - a > -1.0 && degree - a < -0.1) {
            getChironForDate(newjulianday - 1.0, degree, sw, sd);
        } else if (degree - a < 0.1 && degree - a > 0.01) {
            getChironForDate(newjulianday + 0.1, degree, sw, sd);
        } else if (degree - a > -0.1 && degree - a < -0.01) {
            getChironForDate(newjulianday - 0.1, degree, sw, sd);
        } else if (degree - a < 0.01 && degree - a > 0.001) {
            getChironForDate(newjulianday + 0.01, degree, sw, sd);
        } else if (degree - a > -0.01 && degree - a < -0.001) {
            getChironForDate(newjulianday - 0.01, degree, sw, sd);
        } else if (degree - a > 0.001 && degree - a < 1.0) {
            getChironForDate(newjulianday + 0.001, degree, sw, sd);
        } else if (degree - a < -0.001 && degree - a > -1.0) {
            getChironForDate(newjulianday - 0.001, degree, sw, sd);
        } else {
            Log.e("so........ the Chiron Return date is ------    ", getDobInfo(newjulianday));
            chiron_return_date = getDobInfo(newjulianday);
        }
    }

    /**
     * Maps a longitude onto a 384-unit scale: add 1.75, divide by 0.9375, subtract 384 once from
     * values above 384, then truncate.
     */
    public int calculatedAngle(double Angle) {
        Angle = Angle + 1.75;
        double angle = Angle / (0.9375);
        // Example: 100 gives 101.75 / 0.9375 ≈ 108.53, returned as 108; 359 gives 384.8, which
        // wraps to 0.8 and returns 0.
        return (int) (angle > 384 ? angle - 384.0 : angle);
    }
}
