/*
 * Reads a second person's birth date, time and coordinates from shared preferences and uses the
 * Swiss Ephemeris to list body longitudes at birth. It then searches backward for the moment when
 * the Sun stood 88 degrees earlier and lists the bodies again at that moment. From these it
 * searches for this year's Sun return and for a Saturn return starting 27 years after birth,
 * logging the results. onCreate parses the input and calls computeChart. computeChart's steps pass
 * values through shared fields: sun and firstSunAngle, then new_ti, then firstSaturnAngle. Their
 * order therefore cannot change.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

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

public class ReturnFragPlanetCalculation extends Fragment {

    /**
     * Body number used for the south node slot; since 0 is also the Sun's number, both chart loops
     * overwrite that slot's longitude with the true node plus 180 degrees.
     */
    public static final int SE__SOUTH_NODE = 0;
    String address, zone, tm, date_zone, month_zone, year_zone, tmh, tmm;
    String planetName, lng, lat, lng1, lat1;
    String printString;
    /**
     * Filled by getAllplanets with one calculatedAngle value per body and never cleared, so each
     * call appends; angleTextUt is filled the same way by getAllangle.
     */
    String angleText = "";
    String angleTextUt = "";
    double[] planetPos = new double[6];
    double[] planetPosUt = new double[6];
    StringBuffer serr = new StringBuffer();
    /**
     * Positions matter: the loops treat index 0 as the Sun, 1 as Earth, 3 as the true node, 4 as
     * the south node and 9 as Saturn, so reordering or inserting entries breaks those special
     * cases.
     */
    int planets[] = {0, SweConst.SE_EARTH, SweConst.SE_MOON, SweConst.SE_TRUE_NODE, SE__SOUTH_NODE,
            SweConst.SE_MERCURY, SweConst.SE_VENUS, SweConst.SE_MARS, SweConst.SE_JUPITER,
            SweConst.SE_SATURN, SweConst.SE_URANUS, SweConst.SE_NEPTUNE, SweConst.SE_PLUTO, SweConst.SE_CHIRON};
    String birthDayInUTC;

    /**
     * sun is the birth Sun longitude; getSunangle may add 360 to it during its search, so later
     * readers of sun can see the shifted value while firstSunAngle keeps the original.
     */
    double sun, south;
    /**
     * Longitudes at the earlier moment, plus new_ti, the UT Julian day that getSunangle finds and
     * getAllangle reads.
     */
    double sunc, southc, new_ti;
    /**
     * Kept as strings and parsed back by the return searches; firstSaturnAngle is Saturn at
     * new_ti, not at birth.
     */
    String firstSunAngle, firstSaturnAngle;

    public ReturnFragPlanetCalculation() {

    }

    /**
     * Drops the sign, so callers append the hemisphere letter themselves; for example 23.5 gives
     * "23° 30' 00.0000"".
     */
    static String toDMS(double x) {
        double xabs, t;
        int deg, min;

        // Adding half of the last printed digit, 0.00005 arcseconds, makes the truncations below
        // round the seconds to four decimals.
        xabs = Math.abs(x) + 0.5 / 3600.0 / 10000.0;
        deg = (int) xabs;
        t = (xabs - deg) * 60.0;
        min = (int) t;
        t = (t - min) * 60.0;
        return (String.format("%3d° %02d' %07.4f\"", deg, min, t));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both keys must hold values, since the parsing below indexes their split parts without
        // checks.
        SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        zone = prf.getString("second_person_zob", null);
        address = prf.getString("second_person_latlong", null);


        Log.e("new tim", zone);
        String exp = "\\s+";
        String exp2 = "-";
        String exp3 = ",";
        String p1 = null;
        if (zone != null) {
            p1 = zone.replaceAll(exp, exp2);
        }

        String[] the_result2 = {};

        if (p1 != null) {
            the_result2 = p1.split("-");

        }

        // Expects day, month, year and HH:mm separated by spaces or hyphens, e.g. "15 08 1990
        // 14:05" gives day 15, month 08, year 1990 and time 14:05; fewer than four parts throws
        // here.
        date_zone = the_result2[0];
        month_zone = the_result2[1];
        year_zone = the_result2[2];
        tm = the_result2[3];
        String tt = tm;
        String tt1 = tt;
        String ab8 = tt1.replaceAll(":", "-");
        String ab9 = ab8;
        String[] ab6 = {};

        ab6 = ab9.split("-");

        tmh = ab6[0];
        tmm = ab6[1];

        String p2 = address;
        // The address is "lat,lng" with spaces removed, e.g. "12.97, 77.59" gives lat "12.97" and
        // lng "77.59".
        String abc = p2.replaceAll(exp, "");

        String[] ab = {};
        ab = abc.split(",");
        Log.e("ab2", abc);
        lat = ab[0];
        lng = ab[1];
        Log.e("l1", lat);
        Log.e("l2", lng);
        String p3 = lat;
        String p4 = lng;

        // keep only the integer part of the coordinates
        String ab1 = p3.replaceAll("\\.", exp3);
        String ab3 = p4.replaceAll("\\.", exp3);

        String[] ab2 = {};

        ab2 = ab1.split(",");
        String[] ab4 = {};

        ab4 = ab3.split(",");

        // For example "-12.97" becomes "-12"; these integer parts reach only the printed location,
        // while getSunangle uses the full lat and lng.
        lat1 = ab2[0];
        lng1 = ab4[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);

        // Must run before computeChart, which opens the ephemeris.
        new CopyAssetfiles(".*\\.se1", getActivity()).copy();


        computeChart();


    }


    @Override
    public void onResume() {

        super.onResume();
    }


    private void computeChart() {

        int y = Integer.parseInt(year_zone);
        int m = Integer.parseInt(month_zone);
        int d = Integer.parseInt(date_zone);
        // Integer degrees from lat1 and lng1, used only for the location text.
        double lg = Integer.parseInt(lng1);
        double lt = Integer.parseInt(lat1);
        double hr = Double.parseDouble(tmh);
        double min = Double.parseDouble(tmm);
        double h = hr + min / 60.0;
        Log.e("new get", y + "-----" + m + "-----" + d + "-----" + lg + "-----" + lt + "-----" + h);
        SwissEph sw = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");


        // The hour is decimal and printed as UTC by getDateinfo; 14:30 becomes 14.5.
        SweDate sd = new SweDate(y, m, d, h);
        // The planet calls pass no sidereal flag, so the Lahiri setting shows up only in the
        // ayanamsa line.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);

        // getAllplanets must precede getSunangle, which needs sun, and getSunangle must precede
        // getAllangle, which needs new_ti. getAllangle in turn sets firstSaturnAngle for
        // calculateSaturnReturn.
        printString = getDateinfo(sd);
        printString += getLocationinfo(lg, lt);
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
        // Closed only after both return searches, since they reuse the same SwissEph instance.
        sw.swe_close();
    }

    private String getDateinfo(SweDate sd) {
        int h, m, s;
        // Adding half a second makes the truncating splits below round to the nearest second, e.g.
        // 10.25 h prints 10:15:00.
        double hr = sd.getHour() + 0.5 / 3600.0;
        double t = hr;
        h = (int) t;
        t = (t - h) * 60.0;
        m = (int) t;
        t = (t - m) * 60.0;
        s = (int) t;
        String s1 = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n",
                sd.getYear(),
                sd.getMonth(),
                sd.getDay(),
                h,
                m,
                s,
                hr,
                sd.getJulDay(),
                sd.getDeltaT());
        return s1;
    }

    private String getLocationinfo(double lg, double lt) {
        return "\nLocation  " + toDMS(lg) + (lg > 0 ? "E" : "W") + "\n          " + toDMS(lt) + (lt > 0 ? "N" : "S");
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        // Uses the sidereal mode set in computeChart.
        double ayanamsa = sw.swe_get_ayanamsa_ut(sd.getJulDay());
        String s = "Ayanamsa  " + toDMS(ayanamsa) + "\n";

        return s;
    }

    private String getAllplanets(SwissEph sw, SweDate sd) {

        String contents = "";
        boolean reverse = false;
        for (int i = 0; i < planets.length; i++) {
            int p = planets[i];
            planetName = sw.swe_get_planet_name(p);
            Log.e("flag", String.valueOf(SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED));
            Log.e("julday_new", String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // swe_calc takes Ephemeris Time, so delta T is added to the UT Julian day.
            int iflgret =
                    sw.swe_calc(
                            sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()),
                            p,
                            SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED,
                            planetPos,
                            serr);
            // A warning is only logged and printed; the returned position is still used.
            if (iflgret != (SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED)) {
                if (serr.length() > 0) {

                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr);
                } else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflgret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(iflgret));
                }

            }

            // Negative daily speed marks the body retrograde ('R'), otherwise direct ('D').
            reverse = planetPos[3] < 0 ? true : false;
            if (i == 0) {

                // Index 0 is the Sun; its longitude is needed for the Earth slot and the later
                // searches.
                sun = planetPos[0];
                firstSunAngle = String.valueOf(sun);
            }

            // Earth is opposite the Sun
            if (i == 1) {

                planetPos[0] = (sun + 180.0) % 360;
            }
            if (i == 3) {
                // Index 3 is the true node; saving it lets index 4 derive the south node.
                south = planetPos[0];
            }
            // south node is opposite the true node
            if (i == 4) {
                planetPos[0] = (south + 180) % 360;
                planetName = "south_node";
            }

            // Each line holds name, longitude in degrees, direction flag and the calculatedAngle
            // bucket.
            contents += String.format("%-9s %s %c %s\n", planetName, planetPos[0],
                    reverse ? 'R' : 'D', calculatedAngle(planetPos[0]));
            angleText += String.format(" %s\n", calculatedAngle(planetPos[0]));

        }
        // After the loop, planetName and planetPos still hold the last entry, so this appends a
        // second line for the final body in degree-minute-second form.
        contents += String.format("%-9s %s %c \n", planetName, toDMS(planetPos[0]),
                reverse ? 'R' : 'D');

        return contents;
    }


    public String getSunangle(SwissEph sw, SweDate sd) {
        // Sets the observer at the full-precision coordinates and zero altitude for the
        // SEFLG_TOPOCTR calls below.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);


        // The search starts at the birth Julian day in UT.
        new_ti = sd.getJulDay();


        double sunannual=0;

            // step back one sidereal day at a time until the Sun has moved about 87 degrees
            while (sunannual < 87) {
                sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPos, serr);
                new_ti -= 0.9972701389;
                // Sums one daily speed per sidereal-day step, with the Sun near 1°/day this takes
                // about 88 iterations and overshoots 87 by less than one step.
                sunannual+=planetPos[3];


            }
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPos, serr);

            // Extrapolates linearly to just under 88 degrees, e.g. a sum of 87.5 at 1°/day moves
            // back a further 0.5 × 0.99727 ≈ 0.4986 days.
            double lackAngle=87.9999999999-sunannual;
            double newDecimal=0;
              newDecimal=(lackAngle/planetPos[3]*0.9972701389);
            new_ti-=newDecimal;


        // refine in 100-second steps until the Sun is 88 degrees behind its birth position
        double sunAngle=0;
        int diff=1;
        while (diff!=0) {

             sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPos, serr);
            sunAngle=planetPos[0];
            // Keeps the target comparable across 0°: birth Sun 30° puts the target at −58°, the
            // Sun reads about 302°, so sun becomes 390 and the target becomes 302°.
            if(sunAngle>this.sun)
            {

                this.sun=this.sun+360;

            }
            if(sunAngle<this.sun-360)
            {
                sunAngle=sunAngle+360;
            }


            // The accepted window is about 0.01° wide, between 88.0 and about 87.99 degrees behind
            // sun.
            if ((sunAngle <= this.sun-87.98999786376953 && sunAngle >= this.sun-88.000000)) {
                diff=0;
            }else
            if (sunAngle < this.sun-88.00000) {

                // 0.001157407407 days is 100 seconds, about 0.0011° of solar motion, so several
                // steps fit inside the window.
                new_ti+=0.001157407407;
            } else {
                new_ti-= 0.001157407407;
            }

        }
        return String.format("%f %f %f", sun, new_ti, sunAngle);
    }

    private String getAllangle(SwissEph sw) {

        String contents1 = "";
        for (int i = 0; i < planets.length; i++) {
            int p = planets[i];
            planetName = sw.swe_get_planet_name(p);

            // Uses UT at new_ti; without SEFLG_TOPOCTR the earlier swe_set_topo has no effect
            // here, so positions are geocentric.
            sw.swe_calc_ut(new_ti, p,

                    SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, planetPosUt, serr);
            Log.e("new_ti", String.valueOf(new_ti));

            if (i == 0) {

                sunc = planetPosUt[0];

            }

            if (i == 1) {


                planetPosUt[0] = (sunc + 180.0) % 360;
            }
            if (i == 3) {
                southc = planetPosUt[0];
            }
            if (i == 4) {
                planetPosUt[0] = (southc + 180) % 360;
                planetName = "south_node";
            }
            contents1 += String.format("%-9s  %f %f %s   \n", planetName, planetPosUt[0], new_ti, calculatedAngle(planetPosUt[0]));
            angleTextUt += String.format(" %s   \n", calculatedAngle(planetPosUt[0]));

            // Index 9 is Saturn, whose longitude at this earlier moment becomes the Saturn return
            // target.
            if (i==9)
            {
                firstSaturnAngle= String.valueOf(planetPosUt[0]);
                Log.e("planet name",planetName+"  "+planetPosUt[0]);
            }

        }

        return contents1;

    }


    public void CalculateSunReturn(SwissEph sw, SweDate sd) {
        double offset = 0;
        String birthDate = getDateForNextYear();
        // The start is the birth month, day and time in the current year, turned into a UT Julian
        // day.
        double Jd_time = splitdob(birthDate);
        double Jd_et = Jd_time + SweDate.getDeltaT(Jd_time);
        double xx[] = new double[6];

        double diffrence = 0.1;
        // Stops when the Sun is within 0.0001 degrees of its birth longitude, on either side.
        while (Math.abs(diffrence) > 0.0001) {
            sw.swe_calc(Jd_et,
                    SweConst.SE_SUN,
                    SweConst.SEFLG_SWIEPH
                            | SweConst.SEFLG_SPEED,
                    xx,
                    serr);
            diffrence = Double.parseDouble(firstSunAngle)-xx[0];
            // Newton-style step: remaining arc divided by daily speed, e.g. target 100.0°, current
            // 98.5°, speed 1.0 gives +1.5 days.
            offset = diffrence/xx[3];
            Jd_et += offset;
        }

        // The result is only logged; nothing is stored in a field.
        Log.e("Sun Return : ", "" + Jd_et);
        Log.e("Sun Return Jul Date :", "" + getDobInfo(Jd_et));
    }


    public String birthDateInUTC() {
        int year = Integer.parseInt(year_zone);
        int month = Integer.parseInt(month_zone);
        int day = Integer.parseInt(date_zone);
        int hour = Integer.parseInt(tmh);
        int minute = Integer.parseInt(tmm);

        Date birthDateValue = new Date(year, month, day, hour, minute);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(birthDateValue);

        Date currentTime = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        String utcTime = sdf.format(currentTime);
        System.out.println(utcTime);
        return utcTime;
    }

    public String convertBirthDateInUTC() {
        int year = Integer.parseInt(year_zone);
        int month = Integer.parseInt(month_zone);
        int day = Integer.parseInt(date_zone);
        int hour = Integer.parseInt(tmh);
        int minute = Integer.parseInt(tmm);

        // Date takes year minus 1900 and a zero-based month, and both it and the formatter use the
        // default time zone, so "15 08 1990 14:05" comes back as "1990-08-15 14:05:00".
        Date birthDateValue = new Date(year - 1900, (month - 1), day, hour, minute);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String dateToString = simpleDate.format(birthDateValue);

        Log.e("converted utc", dateToString);

        return dateToString;
    }


    public double splitdob(String birthDate) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy" + " " + "HH:mm");
        // The input is "MM-dd-yyyy HH:mm", as produced by getDateForNextYear and
        // twentySevenYearLater, so index 0 is month, 1 day, 2 year.
        String[] splitdob = birthDate.split("\\s+");

        String dobb = splitdob[0];
        String tobb = splitdob[1];
        String[] dateSplit = dobb.split("-");
        String[] timeSplit = tobb.split(":");
        int year = Integer.parseInt(dateSplit[2]);
        int month = Integer.parseInt(dateSplit[0]);
        int day = Integer.parseInt(dateSplit[1]);

        int hour = Integer.parseInt(timeSplit[0]);
        int minute = Integer.parseInt(timeSplit[1]);
        float minute_float = minute;
        float hour_float = hour;
        float minute_float_division = minute_float / 60;
        float hrAndMin = hour_float + minute_float_division;

        // The true argument selects the Gregorian calendar; the hour is a float, e.g. 14:30 gives
        // 14.5.
        SweDate birthSweDateFilled = new SweDate(year, month, day, hrAndMin,true);
        double jdtut = birthSweDateFilled.getJulDay();

        return jdtut;
    }


    public String getDateForNextYear() {
        String birthDateFormatted = "";
        try {
            SimpleDateFormat dob_sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            // Re-reads the formatted birth date to pull month, day, hour and minute as two-digit
            // strings.
            Date getdob = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            final String dayOfTheWeek = (String) (android.text.format.DateFormat.format("EEEE", getdob));
            final String day = (String) (android.text.format.DateFormat.format("dd", getdob));
            final String monthString = (String) (android.text.format.DateFormat.format("MMM", getdob));
            final String monthNumber = (String) android.text.format.DateFormat.format("MM", getdob);
            final String year = (String) android.text.format.DateFormat.format("yyyy", getdob);
            final String hour = (String) android.text.format.DateFormat.format("HH", getdob);
            final String min = (String) android.text.format.DateFormat.format("mm", getdob);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int monthInt = Integer.parseInt(monthNumber);
            int dayInt = Integer.parseInt(day);
            int hourInt = Integer.parseInt(hour);
            int minInt = Integer.parseInt(min);

            // monthInt is one-based here, so 2 means February. February 29 becomes March 1 so a
            // year without a leap day still gets a valid date.
            if ((dayInt == 29) && (monthInt==2)) {
                monthInt = 3;
                dayInt=1;


            }

            // Subtracting 1900 gives the Date the current year. The result is formatted MM-dd-yyyy HH:mm,
            // the form splitdob reads.
            Date sunReturndob = new Date(cal.get(Calendar.YEAR) - 1900, monthInt - 1, dayInt, hourInt, minInt);
            birthDateFormatted = dob_sdf.format(sunReturndob);
            Log.e("Sun Return dob", birthDateFormatted);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a ParseException this returns an empty string, which splitdob cannot split into date
        // and time.
        return birthDateFormatted;
    }

    String getDobInfo(double s) {
        // Builds a date from a Julian day so its fields can be printed.
        SweDate birthSweDateFilled1 = new SweDate(s);
        int year = birthSweDateFilled1.getYear();
        int month = birthSweDateFilled1.getMonth();
        int day = birthSweDateFilled1.getDay();
        int hour = (int) Math.floor(birthSweDateFilled1.getHour());
        // Minutes are truncated, and seconds are taken from the remainder. For example, 10.5 h
        // gives 10:30:0.
        int minute = (int) Math.floor((birthSweDateFilled1.getHour() - Math.floor(hour)) * 60);
        int sec = (int) (((birthSweDateFilled1.getHour() - Math.floor(hour)) * 60 - Math.floor(minute)) * 60);
        return "DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " " + "TOB:(HH:MM:SS) " + hour + ":" + minute + ":" + sec;
    }


    public void calculateSaturnReturn(SwissEph sw, SweDate sd) {

        String birthDate = twentySevenYearLater();

        double Jd_time = splitdob(birthDate);
        double Jd_et = Jd_time + SweDate.getDeltaT(Jd_time);
        double xx[] = new double[6];
        sw.swe_calc(Jd_et,
                SweConst.SE_SATURN,
                SweConst.SEFLG_SWIEPH
                        | SweConst.SEFLG_SPEED,
                xx,
                serr);



        // The initial gap decides whether the loop runs at all; within 0.1° no search happens.
        double diffrence = Math.abs(Double.parseDouble(firstSaturnAngle)-xx[0]);

        // advance one day at a time until Saturn is back at its birth position
        while (diffrence > 0.1) {

            sw.swe_calc(
                    Jd_et, SweConst.SE_SATURN,
                    SweConst.SEFLG_SWIEPH
                            | SweConst.SEFLG_SPEED, xx, serr
            );

                if (Double.parseDouble(firstSaturnAngle)>xx[0]) {
                     diffrence = Double.parseDouble(firstSaturnAngle)-xx[0];


                } else {
                    if (Double.parseDouble(firstSaturnAngle)<xx[0]){

                        diffrence=xx[0]-Double.parseDouble(firstSaturnAngle);

                    }else
                    {
                        diffrence=0;
                    }

                }
                // The position is taken before this step, so on exit Jd_et is one day past the day
                // that came within 0.1°.
                Jd_et += 1;


        }
    }


    public String twentySevenYearLater() {
        String twentySevenBirthDateFormatted2="";
        try {

            SimpleDateFormat dob_sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            Date getSevenyears = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            final String dayOfTheWeek = (String) (android.text.format.DateFormat.format("EEEE", getSevenyears));
            final String day = (String) (android.text.format.DateFormat.format("dd", getSevenyears));
            final String monthString = (String) (android.text.format.DateFormat.format("MMM", getSevenyears));
            final String monthNumber = (String) android.text.format.DateFormat.format("MM", getSevenyears);
            final String year = (String) android.text.format.DateFormat.format("yyyy", getSevenyears);
            final String hour = (String) android.text.format.DateFormat.format("HH", getSevenyears);
            final String min = (String) android.text.format.DateFormat.format("mm", getSevenyears);
            Calendar cal = Calendar.getInstance();


            int monthInt = Integer.parseInt(monthNumber);
            int dayInt = Integer.parseInt(day);
            int yearInt = Integer.parseInt(year);
            int hourInt = Integer.parseInt(hour);
            int minInt = Integer.parseInt(min);

            // A February 29 birth falls in a year divisible by four, and adding 27 always gives a
            // non-leap year, so March 1 is always used here.
            if (dayInt == 29 && monthInt==2) {
                monthInt = 3;
                dayInt=1;


            }
            // Year is birth year plus 27, offset by 1900 for Date's constructor.
            Date twentySevendob = new Date(yearInt + 27 - 1900, monthInt - 1, dayInt, hourInt, minInt);
            twentySevenBirthDateFormatted2 =dob_sdf.format(twentySevendob);

            Log.e("Sun Return dob", twentySevenBirthDateFormatted2);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return twentySevenBirthDateFormatted2;
    }

    public int calculatedAngle(double angle){
        // Splits the circle into 384 steps of 0.9375° after a 1.75° shift; e.g. 100° gives 101.75
        // / 0.9375 ≈ 108.5, so 108, and 359° gives 384.8, which wraps to 0.8 and returns 0.
        double calculatedIntegerAngle= (angle + 1.75) / 0.9375;
        if (calculatedIntegerAngle>384)
        {
            calculatedIntegerAngle=calculatedIntegerAngle-384;
        }
        return (int) calculatedIntegerAngle;
    }
}
