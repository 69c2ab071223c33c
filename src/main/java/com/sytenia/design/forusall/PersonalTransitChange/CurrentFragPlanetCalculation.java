/*
 * Reads a stored birth date, time and coordinates from shared preferences, splits them into string
 * fields, copies ephemeris asset files and then runs computeChart, all inside onCreate.
 * computeChart opens a SwissEph instance and builds a text report from several helpers: date,
 * location, ayanamsa, planet longitudes at birth, a search backwards for a moment the sun stood 88
 * degrees earlier, and the planet longitudes at that moment. It then searches for a sun return in
 * the current year and a Saturn return starting 27 years after birth, and only logs the results.
 * The helpers share fields, so their order matters: getAllplanets sets sun and firstSunAngle,
 * getSunangle sets new_ti and may change sun, getAllangle reads new_ti and sets firstSaturnAngle,
 * and both return searches read those angle strings.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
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

/**
 * Calls getActivity() for preferences and the files directory, so an attached activity is needed
 * when onCreate runs.
 */
public class CurrentFragPlanetCalculation extends Fragment {
    /**
     * zone is the raw stored date-time text; lat and lng keep the full coordinate strings, which
     * getSunangle parses as doubles.
     */
    String zone, lat, lng;
    /**
     * Filled in onCreate from zone: token 0 is the day, token 1 the month, token 2 the year, token
     * 3 the "HH:mm" time split into tmh and tmm; lat1 and lng1 hold only the whole-degree part of
     * each coordinate.
     */
    String date_zone, month_zone, year_zone, tm, tmh, tmm, lat1, lng1;
    /**
     * The two summaries start empty and are only appended to, so every computeChart run adds one
     * line per planet to each.
     */
    String planetName, printString, angleSummary = "", angleUtSummary = "";
    /**
     * Shared by getAllplanets and getSunangle; with SEFLG_SPEED, index 0 receives the longitude
     * and index 3 the daily change of longitude.
     */
    double[] planetPosition = new double[6];
    double[] planetPositionUt = new double[6];
    StringBuffer serr = new StringBuffer();
    String address, birthDayInUTC;
    /**
     * The Julian day (UT) found by getSunangle, which getAllangle then uses for every planet.
     */
    double new_ti;
    /**
     * Has the same value as SweConst.SE_SUN, so slot 4 of planets calculates the sun, and
     * getAllplanets and getAllangle replace that longitude with the point opposite the true node.
     */
    public static final int SE__SOUTH_NODE = 0;
    double ti;
    /**
     * Longitudes kept as text and parsed back by the return searches: the sun from getAllplanets,
     * Saturn from getAllangle.
     */
    String firstSunAngle, firstSaturnAngle;

    /**
     * The loops rely on fixed positions: index 0 sun, 1 Earth (replaced by the point opposite the
     * sun), 3 true node, 4 the opposite node and 9 Saturn, so reordering this array breaks those
     * cases.
     */
    int planets[] = {SweConst.SE_SUN, SweConst.SE_EARTH, SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE, SE__SOUTH_NODE, SweConst.SE_MERCURY, SweConst.SE_VENUS,
            SweConst.SE_MARS, SweConst.SE_JUPITER, SweConst.SE_SATURN, SweConst.SE_URANUS, SweConst.SE_NEPTUNE,
            SweConst.SE_PLUTO, SweConst.SE_CHIRON};
    /**
     * Converts degrees given as one double to sexagesimal notation
     *
     * @param  degs  the input degrees in double
     *
     * @return string degrees in sexagesimal
     */
    static String toDMS(double degs) {
        degs = Math.abs(degs) + 1.3888888888888889e-08;   // round half of the last printed digit of the seconds
        // Truncation splits the value: for 10.25, d is 10, the remaining 0.25 times 60 gives m as
        // 15, and what remains of the minutes gives the seconds; the sign is dropped, so callers
        // append E/W or N/S.
        int d = (int) degs;

        double _m = (degs - d) * 60.0;
        int m = (int) _m;

        double _s = (_m - m) * 60.0;

        return String.format("%3d° %02d' %07.4f\"", d, m, _s);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The values come from the "my_prefs" file under the keys "zone", "latti" and "longi"; the
        // "coordi" lookup result is not kept.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String tim = sharedpreferences.getString("zone", null);
        String l1 = sharedpreferences.getString("latti", null);
        String l2 = sharedpreferences.getString("longi", null);
        sharedpreferences.getString("coordi", null);

        zone = tim;
        Log.e("new tim", tim);
        String tim_new = tim;
        if (tim_new != null) {
            // Spaces become hyphens so that date and time split on one delimiter: "05-03-yyyy
            // 14:30" turns into tokens 05, 03, yyyy and 14:30.
            tim_new = tim_new.replaceAll("\\s+", "-");
        }
        String delims = "-";
        String tok[] = new String[]{};
        if (tim_new != null) {
            tok = tim_new.split(delims);
        }

        // The stored value must yield at least four tokens, with a colon in the fourth, or these
        // index reads throw.
        String value1 = tok[0];
        this.date_zone = value1;

        String value2 = tok[1];
        this.month_zone = value2;

        String value3 = tok[2];
        this.year_zone = value3;

        String value4 = tok[3];
        String delims1 = ":";
        String tok1[] = value4.split(delims1);
        this.tm = value4;
        String value11 = tok1[0];
        this.tmh = value11;

        String value112 = tok1[1];
        this.tmm = value112;
        this.lat = l1;
        this.lng = l2;

        Log.e("l1", l1);
        Log.e("l2", l2);

        String ro1 = lat;
        String ro2 = lng;
        // Dots become commas so that a value with either decimal sign splits the same way;
        // "-77.20" gives "-77" as its first token, keeping the sign.
        ro1 = ro1.replaceAll("\\.", ",");
        ro2 = ro2.replaceAll("\\.", ",");
        String delims_lat = ",";
        String tok_lat[] = ro1.split(delims_lat);
        String tok_lng[] = ro2.split(delims_lat);//lng

        lat1 = tok_lat[0];
        lng1 = tok_lng[0];

        Log.e("ab1", lat1);
        Log.e("ab4", lng1);
        // Runs before computeChart, which builds SwissEph on the ephe folder under the files
        // directory.
        new CopyAssetfiles(".*\\.se1", getActivity()).copy();
        computeChart();

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the report order below because the helpers hand values to each other through fields,
     * and closes the SwissEph instance only after both return searches.
     */
    private void computeChart() {
        int years = Integer.parseInt(year_zone);
        int months = Integer.parseInt(month_zone);
        int date = Integer.parseInt(date_zone);
        // Only whole degrees reach the location lines, so they always show zero minutes and
        // seconds.
        double l2 = Integer.parseInt(lng1);
        double l1 = Integer.parseInt(lat1);
        double time = Double.parseDouble(tmh);
        double time_minute = Double.parseDouble(tmm);
        // Minutes become a fraction of an hour: 14:30 gives 14 + 30/60 = 14.5.
        time_minute = time_minute / 60;
        double time_new = time + time_minute;

        Log.e("new get", years + "-----" + months + "-----" + date + "-----" + l2 + "-----" + l1  + "-----" + time_new );
        String ephepath = getActivity().getFilesDir() + File.separator + "/ephe";
        SwissEph sw = new SwissEph(ephepath);
        SweDate sd;
        sd = new SweDate(years, months, date, time_new);

        // Only the ayanamsa call uses this Lahiri mode; the planet calls pass no SEFLG_SIDEREAL
        // flag, so their longitudes stay tropical.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0,
                0);

        printString = getDateinfo(sd);
        printString += getLocationinfo(l2, l1);
        printString += "\n" + getAyanamsainfo(sw, sd);
        printString += "\n" + getAllplanets(sw, sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);


        // getSunangle may have raised sun by 360, so this angle can come from the larger value: a
        // sun of 10 becomes 370, then 371.75 / 0.9375 = 396.53, minus 384 leaves 12.
        printString += "\n" + calculatedAngle(sun);
        Log.e("new print", printString);
        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);
        // The sun search needs firstSunAngle from getAllplanets, and the Saturn search needs
        // firstSaturnAngle from getAllangle.
        CalculateSunReturn(sw, sd);
        calculateSaturnReturn(sw, sd); //Check first saturn return date and time
        sw.swe_close();
    }

    private String getDateinfo(SweDate sd) {
        String retval = "";

        double d = sd.getDeltaT();
        // Half a second is added before truncating so the printed seconds round: 10.9999 h becomes
        // 11.0000389, printed as 11:00:00.
        double h = sd.getHour() + 1.0 / 3600 / 2;
        int _h = (int) h;
        double _m = (h - _h) * 60;
        int _min = (int) _m;
        double _s = (_m - _min) * 60;

        // Locale.US keeps a dot as the decimal sign in the fractional hour and Julian day.
        retval += String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC"
                        + " / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n"
                , sd.getYear(), sd.getMonth(), sd.getDay()
                , _h, _min, (int) _s, h, sd.getJulDay()
                , d
        );
        return retval;
    }

    private String getLocationinfo(double lon, double lat) {
        // Zero counts as W or S because only values above zero take E or N.
        String retval = "\nLocation  " + toDMS(lon) + (lon > 0 ? "E" : "W")
                + "\n          " + toDMS(lat) + (lat > 0 ? "N" : "S");
        return retval;
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        // Uses the sidereal mode set in computeChart for this Julian day.
        double aya = sw.swe_get_ayanamsa_ut(sd.getJulDay());
        return "Ayanamsa  " + toDMS(aya) + "\n";
    }


    /**
     * Returns one line per planet with its longitude, direction and angle, and appends the angles to angleSummary
     * @param  sw  the Instance of object SwissEph
     * @param  sd the Date of birth
     * @return the planet lines followed by the last planet in sexagesimal
     */
    private String getAllplanets(SwissEph sw, SweDate sd) {
        String retval = "";
        boolean isretro = false;  // retrograde flag for printout

        for (int i = 0; i < planets.length; i++) {

            int p = planets[i];

            planetName = sw.swe_get_planet_name(p);
            int flgs = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            Log.e("flag", String.valueOf(flgs));
            Log.e("julday_new", String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // swe_calc expects ephemeris time, so delta T is added to the UT Julian day first.
            int ret_flg = sw.swe_calc((sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())), p, flgs, planetPosition, serr);
            // swe_calc returns the flags it actually used; a mismatch only prints a warning, and
            // the loop goes on with the positions it received.
            if (flgs != ret_flg) { // check if same result
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err), "new Warning:" + serr);
                }
                else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", ret_flg));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(ret_flg));
                }
            }

            // A negative daily motion in index 3 marks the body as retrograde.
            isretro = planetPosition[3] < 0;
            if (i == 0) {
                // The birth longitude of the sun feeds the Earth slot, getSunangle and, through
                // firstSunAngle, the sun return.
                sun = planetPosition[0];
                firstSunAngle = String.valueOf(sun);
            }
            if (i == 1) {
                // Earth is shown opposite the sun: a sun of 250 gives (250 + 180) % 360 = 70.
                planetPosition[0] = (sun + 180) % 360;
            }
            if (i == 3) {
                // Stores the true node from index 3 so that index 4 can take the opposite point,
                // for example 20 becomes 200.
                south = planetPosition[0];
            }
            if (i == 4) {
                planetPosition[0] = (south + 180) % 360;
                planetName = "south_node";
            }
            // Each line holds the name, the raw longitude, R or D and calculatedAngle's result;
            // angleSummary receives only that angle.
            retval += String.format("%-9s %s %c %s\n", planetName, planetPosition[0], isretro ? 'R' : 'D', calculatedAngle(planetPosition[0]));
            angleSummary+=String.format(" %s\n", calculatedAngle(planetPosition[0]));
        }
        // After the loop, planetName and planetPosition still hold the last array entry, so this
        // extra line repeats that body in sexagesimal.
        retval += String.format("%-9s %s %c \n", planetName, toDMS(planetPosition[0]), isretro ? 'R' : 'D');
        return retval;
    }

    /**
     * Searches back from the birth time for the moment the sun stood 88 degrees behind its birth position
     * and stores that julian day in new_ti
     */
    public String getSunangle( SwissEph sw, SweDate sd) {

        double degree = 0;

        // Longitude, latitude and a height of zero set the observer used by the SEFLG_TOPOCTR
        // calls below.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);


        new_ti = sd.getJulDay();
        int flgs = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SPEED;

        double travelled = 0;
        double speedAvg = 0.9972701389;
        int boolet = 0;
        double lod = 88.0000;
       // Coarse pass: steps back speedAvg days at a time and adds the sun's daily motion at each
       // step until about 87 degrees are covered.
       while (travelled < 87) {
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, flgs, planetPosition, serr);
           travelled += planetPosition[3];
            new_ti-= speedAvg;
        }

        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, flgs, planetPosition, serr);
        // The shortfall to 88 degrees divided by the current speed gives days to go back: 87.3
        // covered at 1.0 per day moves new_ti back 0.7 × speedAvg, about 0.698.
        double diff = 87.9999999999 - travelled;
        double speed_new = planetPosition[3] ;
        diff = diff / speed_new;
        double feedback = diff*speedAvg;
        new_ti = new_ti-feedback;
        ti = new_ti;
        double speed2 = 0.001157407407;
        // Fine pass: moves ti by speed2 days, back while the sun is less than 88 degrees behind
        // and forward once it has gone past, until it lands in the 87.99 to 88 window.
        while (boolet == 0)
        {
            sw.swe_calc_ut(ti, SweConst.SE_SUN, flgs, planetPosition, serr);

            degree = planetPosition[0];

            // Handles the wrap at 0 degrees by raising the sun field itself: a sun of 30 and a
            // found longitude of 302 make sun 390, whose window is 302 to 302.01.
            if (degree > sun)
                sun = sun + 360;
            if (degree < sun - 360)
                degree = degree + 360;

            // stop once the sun is between 87.99 and 88 degrees behind its birth position
            if ((degree <= (sun - 87.99f)) && (degree >= (sun - lod))) {
                boolet = 1;
                new_ti = ti;
            } else {
                if (degree >= (sun - lod))
                    ti -= speed2;
                else
                    ti += speed2;
                new_ti = ti;


            }

        }

        // Returns the possibly raised sun, the found Julian day and the longitude found.
        return String.format("%f %f %f", sun, new_ti, degree);

    }
    /**
     * Shifts and scales the longitude, then truncates: 100 gives 101.75 / 0.9375 = 108.53, so 108;
     * results above 384 have 384 taken off, so 359 gives 384.8 − 384, which truncates to 0.
     */
    public int calculatedAngle(double value){

       int reinterretedValue =0 ;
       value = value+1.75;
       value = value/0.9375;
       if(value>384){
           value = value - 384;
           reinterretedValue = (int)value;
       }
       else{
           reinterretedValue = (int)value;
       }
        return reinterretedValue;
    }

    /**
     * Written by getAllplanets and read by getSunangle and computeChart; getSunangle may raise sun
     * by 360.
     */
    double sun, south;
    /**
     * Repeats getAllplanets' slot rules at new_ti, using swe_calc_ut so no delta T is added, and
     * keeps its results in separate fields so the birth values stay unchanged.
     */
    private String getAllangle(SwissEph sw) {
        String retval = "";

        for (int i = 0; i < planets.length; i++) {
            int flgs = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

            int p = planets[i];

            planetName = sw.swe_get_planet_name(p);
            sw.swe_calc_ut(new_ti, p, flgs, planetPositionUt, serr);
            Log.e("new_ti", String.valueOf(new_ti));
            if (i == 0) {
                sunc = planetPositionUt[0];
            }
            if (i == 1) {
                planetPositionUt[0] = (sunc + 180) % 360;
            }
            if (i == 3) {
                southc = planetPositionUt[0];
            }
            if (i == 4) {
                planetPositionUt[0] = (southc + 180) % 360;
                planetName = "south_node";
            }
            retval += String.format("%-9s  %f %f %s   \n", planetName, planetPositionUt[0], new_ti, calculatedAngle(planetPositionUt[0]));
            angleUtSummary+=String.format(" %s   \n", calculatedAngle(planetPositionUt[0]));
            if (i == 9) {
                // Index 9 is Saturn, whose longitude at new_ti becomes the target of
                // calculateSaturnReturn.
                firstSaturnAngle = String.valueOf(planetPositionUt[0]);
                Log.e("planet name", planetName + "  " + planetPositionUt[0]);
            }
        }
        return retval;
    }

    double sunc, southc;

    /**
     * Starts at the birth date and time in the current year, adds delta T, and repeatedly moves by
     * the remaining angle divided by the sun's daily speed; the result is only logged.
     */
    public void CalculateSunReturn(SwissEph sw, SweDate sd){
        String nextYearDob = getDateForNextYear();
        double jdetup = splitdob(nextYearDob);
        double jdet = jdetup + SweDate.getDeltaT(jdetup);
        double[] xx= new double[6];
        double newDegree = 0.1;
        // The loop stops once the remaining difference is 0.0001° or less in either direction.
        while(Math.abs(newDegree) > 0.0001) {
            sw.swe_calc(jdet,SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED,xx,serr);

            // Folds the difference into −180 to 180: target 10 and current 350 give −340, then
            // (−340 + 540) % 360 − 180 = 20, so the sun is 20 degrees short.
            newDegree = Double.parseDouble(firstSunAngle) - xx[0];
            newDegree = ((newDegree % 360) + 540) % 360 - 180;
            // Degrees divided by degrees per day gives the days to move, forward when the sun is
            // short and back when it is past.
            double offset = newDegree/xx[3];
            jdet = jdet+offset;
        }
        Log.e("Sun Return : ", jdet + "");
        String courseMsg = getDobInfo(jdet);
        Log.e("Sun Return Jul Date :", courseMsg);
    }
    /**
     * Minutes and seconds are truncated, e.g. 14.5 h reads 14:30:0.
     */
    String getDobInfo(double doubleString) {
        SweDate dob = new SweDate(doubleString);
        int year = dob.getYear();
        int month = dob.getMonth();
        int day = dob.getDay();
        int hours = (int) Math.floor(dob.getHour());
        //get the minutes
        int minutes = (int) Math.floor((dob.getHour() - Math.floor(hours)) * 60);
        int seconds = (int) (((dob.getHour() - Math.floor(hours)) * 60 - Math.floor(minutes)) * 60);
        return ("DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " TOB:(HH:MM:SS) " + hours + ":" + minutes + ":" + seconds);
    }
    public void calculateSaturnReturn(SwissEph sw, SweDate sd){
        // The search starts 27 years after the birth date, moves forward only, and uses ephemeris
        // time because delta T is added.
        String twenty_seven_date = twentySevenYearLater();
        double julp = splitdob(twenty_seven_date);
        double julpdet = julp + SweDate.getDeltaT(julp);
        double [] xx= new double[6];
        int flags = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(julpdet, SweConst.SE_SATURN, flags, xx, serr);
        //At the start of the orbit
        double hold_planet = Math.abs(Double.parseDouble(firstSaturnAngle) - xx[0]);
        // Steps forward one day at a time until Saturn is within 0.1° of firstSaturnAngle, as an
        // absolute difference. The first check uses Saturn's difference at the start date.
        while (hold_planet>0.1){
            sw.swe_calc(julpdet, SweConst.SE_SATURN, flags, xx, serr);

            if (Double.parseDouble(firstSaturnAngle) > xx[0]){
                double sumplanet = Double.parseDouble(firstSaturnAngle) - xx[0];
                hold_planet= sumplanet;
            }
            else if (Double.parseDouble(firstSaturnAngle) < xx[0]){
                hold_planet = (xx[0])-Double.parseDouble(firstSaturnAngle);

            }
            else{hold_planet=0.0;}
            // The day is only advanced while the test fails, so julpdet stays on the first day
            // that met the tolerance.
            if (hold_planet > 0.1)
                julpdet = julpdet + 1.0;
        }
        Log.e("Saturn Return : ", julpdet + "");
        Log.e("Saturn Return Jul Date :", getDobInfo(julpdet));
    }
    /**
     * Returns "MM-dd-yyyy HH:mm", the shape splitdob reads, or an empty string when parsing the
     * birth text fails.
     */
    public String twentySevenYearLater(){
        String addDate = "";
        try {
            Date date_act = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            String day = (String) DateFormat.format("EEEE", date_act);
            String dd = (String) DateFormat.format("dd", date_act);
            String day_value = dd;
            String dee = (String) DateFormat.format("MMM", date_act);
            String mm = (String) DateFormat.format("MM", date_act);
            String month_value = mm;
            String year_value = (String) DateFormat.format("yyyy", date_act);
            String tmh = (String) DateFormat.format("HH", date_act);
            String hour = tmh;
            String tmm = (String) DateFormat.format("mm", date_act);
            String minutes = tmm;

            Calendar.getInstance();
            String newDate="";
            int month_value_int = Integer.parseInt(month_value);
            int day_value_int = Integer.parseInt(day_value);
            int year_value_int = Integer.parseInt(year_value);
            int hour_int = Integer.parseInt(hour);
            int minutes_int = Integer.parseInt(minutes);
            // Moves February 29 to March 1 so that the later year always has the day.
            if(day_value_int==29 && month_value_int==2){
                day_value_int= 1;
                month_value_int = 3;
            }

            // The Date constructor takes years since 1900 and a zero-based month, so year Y
            // becomes Y + 27 − 1900 and March becomes 2.
            Date txdate=new Date(year_value_int + 27 - 1900, month_value_int - 1, day_value_int, hour_int, minutes_int);

            newDate=new SimpleDateFormat("MM-dd-yyyy HH:mm").format(txdate);
            Log.e("Sun Return dob", newDate);

            addDate = newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return addDate;
    }
    public String birthDateInUTC() {
        int year = Integer.parseInt(year_zone);
        int month = Integer.parseInt(month_zone);
        int date = Integer.parseInt(date_zone);
        int hrs = Integer.parseInt(tmh);
        int min = Integer.parseInt(tmm);
        Date txDate1 = new Date(year, month, date, hrs , min);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTime(txDate1);
        Date utcTime = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        String userTime = sdf.format(utcTime);
        System.out.println(userTime);
        return userTime;
    }
    /**
     * Builds a Date in the device's default zone and formats it in that same zone, so the text
     * repeats the stored fields with seconds of 00 and no zone shift.
     */
    public String convertBirthDateInUTC() {
        // The deprecated Date constructor needs years since 1900 and a zero-based month.
        int year1 = Integer.parseInt(year_zone) - 1900;
        int month = Integer.parseInt(month_zone)-1;
        int date = Integer.parseInt(date_zone);
        int hrs = Integer.parseInt(tmh);
        int min = Integer.parseInt(tmm);
        Date txDate1 = new Date(year1, month, date, hrs , min);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String userTime = sdf.format(txDate1);
        Log.e("converted utc", userTime);

        return userTime;
    }
    /**
     * Expects "MM-dd-yyyy HH:mm": "03-05-yyyy 14:30" gives month 3, day 5 and hour 14.5, and true
     * selects the Gregorian calendar for SweDate.
     */
    public double splitdob(String dob){

        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        String[] olddate= dob.split("\\s+");
        String olddates =olddate[0];
        String oldtime = olddate[1];
        String delims = "-";
        String tok[] = olddates.split(delims);
        String delims1 = ":";
        String tok1[] =oldtime.split(delims1);
        int value4 = Integer.parseInt(tok[2]);
        int value5 = Integer.parseInt(tok[0]);
        int date_old_1 = Integer.parseInt(tok[1]);
        int tmohh = Integer.parseInt(tok1[0]);
        float min_old =  (Integer.parseInt(tok1[1]))/60.0f;
        float hour_old = min_old + tmohh;


        SweDate sd = new SweDate(value4, value5, date_old_1, hour_old, true);

        double jd = sd.getJulDay();

        return jd;
    }
    /**
     * Uses the birth month, day and time with the current year from the device clock, and the same
     * leap-day rule as twentySevenYearLater.
     */
    public String getDateForNextYear(){
        String addDate = "";
        try {
            Date date_act = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());
            String day = (String) DateFormat.format("EEEE", date_act); // Thursday
            String dd = (String) DateFormat.format("dd", date_act); // 20
            String day_value = dd;
            String dee = (String) DateFormat.format("MMM", date_act); // Jun
            String mm = (String) DateFormat.format("MM", date_act); // 06
            String month_value = mm;
            String year_value = (String) DateFormat.format("yyyy", date_act); // 2013 (4 digits)
            String tmh = (String) DateFormat.format("HH", date_act); // 20
            String hour = tmh;
            String tmm = (String) DateFormat.format("mm", date_act); // 20
            String minutes = tmm;

            final Calendar calendar = Calendar.getInstance();
            String newDate="";
            int day_value_int = Integer.parseInt(day_value);
            int month_value_int = Integer.parseInt(month_value);
            int hour_int = Integer.parseInt(hour);
            int minutes_int = Integer.parseInt(minutes);
            if(day_value_int==29 && month_value_int==2){
                day_value_int= 1;
                month_value_int = 3;
            }
            // Calendar gives a full year, so 1900 is taken off for the Date constructor.
            int year = calendar.get(Calendar.YEAR)-1900;

            Date txdate=new Date(year, month_value_int - 1, day_value_int, hour_int, minutes_int);

            newDate=new SimpleDateFormat("MM-dd-yyyy HH:mm").format(txdate);
            Log.e("Sun Return dob", newDate);

            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return addDate;
    }

}
