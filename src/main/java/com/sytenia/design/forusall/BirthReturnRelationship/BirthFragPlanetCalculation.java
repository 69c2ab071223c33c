/*
 * Computes an astrological chart from one person's stored birth data with the Swiss Ephemeris when
 * the fragment is created. onCreate reads a birth date and time and a latitude/longitude pair from
 * the default SharedPreferences, splits them into string fields, copies the .se1 asset files and
 * then runs computeChart. computeChart runs a fixed sequence: it computes birth positions, which
 * set sun and firstSunAngle, and then searches back for the moment the Sun stood about 88° behind
 * its birth longitude, which sets new_ti. It then computes positions at new_ti, which set
 * firstSaturnAngle, and finally runs a Sun-return search and a Saturn search. The methods share
 * the xp, xx and serr buffers and these fields, so that call order matters.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.CopyAssetfiles;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import swisseph.SweDate;
import swisseph.SwissEph;

public class BirthFragPlanetCalculation extends Fragment {

    /**
     * Formats an angle in degrees as degrees, minutes and seconds with four decimals of seconds.
     * Adding half of 1/36000000° before truncating rounds the printed seconds; for example, 12.5
     * gives " 12° 30' 00.0000\"".
     */
    static String toDMS(double x)
    {
        x += 0.5 * (1.0/36000000.0);  // rounding
        int d = (int) x;
        x = (x - d) * 60;
        int m = (int) x;
        x = (x - m) * 60;
        return String.format("%3d\u00B0 %02d' %07.4f\"", d,m,x);
    }
    /**
     * The value sits at index 4 of planets. getAllplanets and getAllangle replace whatever
     * longitude is computed for that slot with the point opposite the true node.
     */
    public static final int SE__SOUTH_NODE = 0;
    /**
     * Trial Julian day (UT) that getSunangle moves until the Sun lands in its target window.
     */
    double aTe;
    /**
     * Longitudes of the Sun and the true node at new_ti, kept by getAllangle to derive the
     * opposite points at indexes 1 and 4.
     */
    double sunc;
    double southc;
    /**
     * Birth true-node and birth Sun longitudes from getAllplanets. getSunangle may raise sun by
     * 360 so that the trial longitude stays below it.
     */
    double south,sun;
    String zone;
    String address;
    /**
     * Text parts of the stored birth data: day, month, year, the "HH:mm" time with its hour and
     * minute, and the full latitude and longitude strings.
     */
    String lat, lng, tm, date_zone, month_zone, year_zone, tmh, tmm;
    /**
     * Whole-degree parts of lat and lng. They feed only the location line in printString.
     */
    String lat1, lng1;
    String birthDayInUTC;
    /**
     * Birth Sun longitude kept as text; CalculateSunReturn parses it back as its target.
     */
    String firstSunAngle;
    /**
     * Julian day (UT) found by getSunangle and read by getAllangle.
     */
    double new_ti;
    /**
     * Saturn's longitude at new_ti kept as text; calculateSaturnReturn parses it back as its
     * target.
     */
    String firstSaturnAngle;

    /**
     * st gets one calculatedAngle value per birth position and sat one per new_ti position. Both
     * are only appended to, so each pass over planets adds 14 lines.
     */
    String st = "";
    String sat = "";

    // index 4 is a placeholder that is turned into the south node
    int[] planets = {
            SwissEph.SE_SUN,
            SwissEph.SE_EARTH,
            SwissEph.SE_MOON,
            SwissEph.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SwissEph.SE_MERCURY,
            SwissEph.SE_VENUS,
            SwissEph.SE_MARS,
            SwissEph.SE_JUPITER,
            SwissEph.SE_SATURN,
            SwissEph.SE_URANUS,
            SwissEph.SE_NEPTUNE,
            SwissEph.SE_PLUTO,
            SwissEph.SE_CHIRON
    };
    String planetName;
    /**
     * Six-value output of the position calls; only [0], the longitude, and [3], the longitude
     * speed in degrees per day, are read here.
     */
    double[] xp = new double[6];
    /**
     * Separate buffer so the positions computed at new_ti do not overwrite xp.
     */
    double[] xx = new double[6];
    StringBuffer serr = new StringBuffer();
    String printString;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public BirthFragPlanetCalculation() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both preferences must be present. With no date text, arrOfStr stays empty and the
        // indexed reads below throw; a null address throws at replaceAll.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        String myInput = null;
        zone = sharedpreferences.getString("first_person_zob", null);
        address = sharedpreferences.getString("first_person_latlong", null);
        Log.e("new tim", zone);
        if (zone != null) {
            myInput = zone.replaceAll("\\s+", "-"); // separate date and time parts with dashes
        }
        String[] arrOfStr = {};
        String[] arrOftm = {};

        // splitting the date of birth into day, month, year and time
        if (myInput != null) {
            arrOfStr = myInput.split("-");
        }

        // The parts are taken by position: day, month, year, then the "HH:mm" time, which is split
        // again into hour and minute.
        date_zone = arrOfStr[0];
        month_zone = arrOfStr[1];
        year_zone = arrOfStr[2];
        tm = arrOfStr[3];
        arrOftm = tm.split(":");
        tmh = arrOftm[0];
        tmm = arrOftm[1];


        // The address is expected as "lat,lng" with optional spaces; for example, "12.34, -56.78"
        // gives lat "12.34" and lng "-56.78".
        String ab2 = address.replaceAll("\\s+", "");
        String[] arrOfLat = {};
        String[] arr = {};
        String[] ab3 = {};
        // converting address output to latitude and longitude
        arrOfLat = ab2.split(",");
        Log.e("ab2", ab2);
        lat = arrOfLat[0];
        lng = arrOfLat[1];
        Log.e("l1", lat);
        Log.e("l2", lng);

        // keep only the whole-degree parts
        ab3 = lat.replaceAll("\\.", ",").split(",");
        arr = lng.replaceAll("\\.", ",").split(",");
        // Splitting at the former dot keeps the text before the decimal point, so "-56.78" becomes
        // "-56"; a value without a dot is kept whole.
        lat1 = ab3[0];
        lng1 = arr[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);

        // The copy runs before computeChart, which opens the Swiss Ephemeris on the app files
        // directory.
        new CopyAssetfiles(".*\\.se1",getActivity()).copy();

        computeChart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void computeChart() {

        int y, m, d;
        double hh;
        double lon;
        double lat;
        double mm;

        y = Integer.parseInt(year_zone);
        m = Integer.parseInt(month_zone);
        d = Integer.parseInt(date_zone);
        // Only whole degrees reach lon and lat here. getSunangle reads the full lat and lng
        // strings instead.
        lon = Integer.parseInt(lng1);
        lat = Integer.parseInt(lat1);
        hh = Double.parseDouble(tmh);
        // Minutes become a fraction of an hour, so 14:30 gives tob 14.5.
        mm = Double.parseDouble(tmm) / 60;
        double tob;
        tob =  hh + mm;
        Log.e("new get", y+"-----"+m+"-----"+d+"-----"+lon+"-----"+lat+"-----"+tob);
        SwissEph sw = new SwissEph( getActivity().getFilesDir() + File.separator + "/ephe");


        // tob is passed as the hour of day with no time-zone adjustment.
        SweDate sd = new SweDate(y, m, d, tob);

        // Sets Lahiri for the ayanamsa that getAyanamsainfo reports. The position calls pass no
        // sidereal flag, so their longitudes stay tropical.
        sw.swe_set_sid_mode(SwissEph.SE_SIDM_LAHIRI, 0, 0);


        printString = getDateinfo(sd);

        printString += getLocationinfo(lon, lat);

        printString += "\n" +getAyanamsainfo(sw, sd);

        // The order is required: getAllplanets sets sun, getSunangle needs it to set new_ti, and
        // getAllangle needs new_ti to set firstSaturnAngle.
        printString += "\n" +getAllplanets(sw, sd);

        printString += "\n" +getSunangle(sw, sd);

        printString += "\n" +getAllangle(sw);

        // The append happens inside the log argument, so printString is extended too. sun may be
        // 360 higher after getSunangle, but calculatedAngle gives the same value: 410 and 50 both
        // give 55.
        Log.e("new print",   printString += "\n" + calculatedAngle(sun));

        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date",  birthDayInUTC);

        // Both searches read the text angles stored above and must finish before swe_close.
        CalculateSunReturn(sw, sd);
        calculateSaturnReturn(sw,sd);
        sw.swe_close();

    }

    private String getDateinfo(SweDate sd) {
        double tob;
        tob = sd.getHour();
        tob += .5 * (1.0/3600.0);  // round to the nearest second
        int hour = (int) tob;
        double minutes = (tob - hour) * 60;
        int min = (int) minutes;
        int sec = (int) ((minutes - min) * 60);
        // For example, an hour value of 14.5 prints as 14:30:00.
        return String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\nJul.day:    %.6f\nDelta t:  %s\n", sd.getYear(), sd.getMonth(), sd.getDay(), hour, min, sec, tob, sd.getJulDay(), sd.getDeltaT());
    }

    private String getLocationinfo(double lon, double lat) {
        // Only positive values get E or N, so zero is labelled W or S.
        return "\nLocation  " + toDMS(Math.abs(lon)) + (lon > 0 ? "E" : "W") + "\n          " + toDMS(Math.abs(lat)) + (lat > 0 ? "N" : "S");
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        return "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
    }

    /**
     * Fills xp for each entry of planets at birth and builds one text line per entry. It stores
     * the birth Sun and node longitudes for later steps.
     */
    private String getAllplanets(SwissEph sw, SweDate sd) {
        String planetinfo  = "";
        int retc;
        boolean retrograde = false;
        // print planets in tropical signs
        for (int ii = 0; ii < planets.length; ii++) {
            int ipl = planets[ii];
            retrograde = false;
            planetName = sw.swe_get_planet_name(ipl);
            int iflag = SwissEph.SEFLG_SPEED | SwissEph.SEFLG_SWIEPH;   // Swiss Ephemeris positions with speed
            Log.e("flag", String.valueOf(iflag));
            Log.e("julday_new", String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));

                // swe_calc expects ephemeris time, so Delta T, which the library returns in days,
                // is added to the UT Julian day. A return flag that differs from iflag is only
                // logged, and the position is still used.
                retc = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), ipl, iflag, xp, serr);
                if (retc != iflag) {
                    if (serr.length() > 0) {
                        System.err.println("Warning: " + serr);
                        Log.e(String.valueOf(System.err), "new Warning:" + serr);
                    } else {
                        System.err.println(String.format("Warning, different flags used (0x%x)", retc));
                        Log.e("new Warning , different flag used (0x%x)", String.valueOf(retc));
                    }
                }
                // A negative daily speed in longitude marks the body as retrograde, printed R;
                // otherwise it is printed D.
                if (xp[3] < 0) retrograde = true;
                if (ii == 0) {
                    sun = xp[0];
                    firstSunAngle = String.valueOf(sun);

                }
                if (ii == 1) {
                    // The Earth slot shows the point opposite the birth Sun; for example, a Sun at
                    // 100 gives 280.
                    xp[0] = (sun + 180.0) % 360;
                }

                //South Node
                if (ii == 3) {
                    south = xp[0];
                }
                if (ii == 4) {
                    // For example, a true node at 350 gives (350 + 180) % 360 = 170.
                    xp[0] = (south + 180) % 360;
                    planetName = "south_node";
                }

                planetinfo += String.format("%-9s %s %c %s\n", planetName, xp[0], retrograde ? 'R' : 'D', calculatedAngle(xp[0]));

                st += String.format(" %s\n", calculatedAngle(xp[0]));// for storing only string

            }

        // After the loop, planetName and xp still hold the last entry, Chiron, so one more line
        // for it is added in degree-minute-second form.
        return planetinfo + String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), retrograde ? 'R' : 'D') ;
    }


    /**
     * Finds the UT Julian day before birth when the topocentric Sun longitude lay 87.99 to 88°
     * below the birth Sun. It first makes a coarse backward walk and then refines with small fixed
     * steps.
     */
    public String getSunangle(SwissEph sw, SweDate sd) {

        boolean re = true;
        double te;

        // The library takes longitude first, then latitude and altitude. The full decimal strings
        // are used here for the topocentric flag.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);

        new_ti=sd.getJulDay(); // start from the birth Julian day
        double sunAngle = 0.0;
        double r = 0.0;

        // Each step goes back 0.9972701389 day and adds the Sun's current daily speed to r, until
        // about 87° of motion has built up.
        while (r < 87) {

            sw.swe_calc_ut(new_ti, SwissEph.SE_SUN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED | SwissEph.SEFLG_TOPOCTR, xp, serr);
            r = r + xp[3];
            new_ti = new_ti - 0.9972701389;
        }
        sw.swe_calc_ut(new_ti, SwissEph.SE_SUN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED | SwissEph.SEFLG_TOPOCTR, xp, serr);
        // The remaining distance to 88°, divided by the speed, estimates the extra days. That
        // value is scaled by the same step factor and subtracted to give the first guess, aTe.
        te = (87.9999999999 - r) / xp[3];
        te = te * 0.9972701389;
        aTe = new_ti -te;  // estimated time at which the sun stood 88 degrees behind its birth position
        while (re)
        {
            sw.swe_calc_ut(aTe, SwissEph.SE_SUN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED | SwissEph.SEFLG_TOPOCTR, xp, serr);
            sunAngle = xp[0];
            // A trial longitude above the birth one lies across 0°, so sun is raised by 360. For
            // example, a birth Sun of 50 and a trial of 322 give sun 410 and a target window of
            // 322 to 322.01.
            if (sunAngle > sun)
            {
                sun = sun + 360;
            }
            if (sunAngle < sun - 360)
            {
                sunAngle = sunAngle + 360;
            }

            // The window is about 0.01° wide because 87.99f is a float. A hit stores aTe as new_ti
            // and ends the loop.
            if (sunAngle <= (sun - 87.99f) && sunAngle >= (sun - 88))
            {
                new_ti = aTe;
                re = false;
                continue;
            }

            // A trial still less than 88° behind moves earlier by 0.001157407407 day; otherwise it
            // moves later. At about 1°/day that step moves the Sun about 0.0012°, well inside the
            // window, so a trial can land in it.
            if (sunAngle >= (sun - 88))
            {
                aTe = aTe - 0.001157407407;
            }
            else
            {
                aTe = aTe + 0.001157407407;
            }

            new_ti = aTe;
        }

        // sun may be returned 360 higher than the birth longitude.
        return String.format("%f %f %f",sun,new_ti,sunAngle);
    }

    /**
     * Computes each entry of planets at new_ti into xx, with the same derived Earth and south-node
     * slots as at birth, and records Saturn's longitude.
     */
    private String getAllangle(SwissEph sw) {
        String angleinfo  = "";
        for (int ii = 0; ii < planets.length; ii++) {
            int ipl = planets[ii];
            planetName = sw.swe_get_planet_name(ipl);
            int iflag =  SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED;   // Swiss Ephemeris positions with speed
            // swe_calc_ut takes UT directly, so unlike getAllplanets no Delta T is added.
            sw.swe_calc_ut(new_ti, ipl, iflag, xx, serr); //returns Planet Angle

            Log.e("new_ti", String.valueOf(new_ti));

            if (ii == 0) {
                sunc = xx[0];
            }
            if (ii == 1) {
                xx[0] = (sunc + 180.0) % 360;
            }
            if (ii == 3) {
                southc = xx[0];
            }
            if (ii == 4) {
                xx[0] = (southc + 180.0) % 360;
                planetName = "south_node";
            }

                angleinfo += String.format("%-9s  %f %f %s   \n", planetName, xx[0],new_ti,calculatedAngle(xx[0]));

            sat +=String.format(" %s   \n", calculatedAngle(xx[0]));


            // Index 9 of planets holds SE_SATURN.
            if (ii == 9) {
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName + "  " + xx[0]);

            }

            }


        return angleinfo;
    }

    /**
     * Searches for when the Sun returns to its birth longitude. It starts from the birth month,
     * day and time in the current calendar year.
     */
    public void CalculateSunReturn(SwissEph swissEph, SweDate sweDate){

        String dateOfBirthInUTC = getDateForNextYear();
        double julDayForTransitDate = splitdob(dateOfBirthInUTC);
        double secondsForDelayedTiming = SweDate.getDeltaT(julDayForTransitDate);
        // Delta T, in days, is added so that swe_calc gets ephemeris time.
        double new_julday = julDayForTransitDate + secondsForDelayedTiming;
        double actual = 0.1;
        double[] xx = new double[6];
        // This stops once the gap between the birth longitude and the current one, taken across
        // 0 degrees where needed, is 0.0001° or less in either direction.
        while (  Math.abs(actual) > 0.0001 ) {
            swissEph.swe_calc(new_julday, SwissEph.SE_SUN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED, xx, serr);
            actual = (Double.parseDouble(firstSunAngle) - xx[0]);
            // Brings the gap into -180..180 across 0°. For example, a birth longitude of 5 and a
            // current one of 355 give -350, which becomes 10.
            actual -= 360 * Math.round(actual / 360);
            // Dividing the gap by the daily speed turns degrees into days, so a 10° gap at about
            // 1°/day moves the day about 10 days forward before the next pass.
            new_julday += (actual / xx[3]); // new_julday is being calculated
        }
        Log.e("Sun Return : ",""+new_julday);

        // new_julday includes Delta T and is formatted as it stands.
        String sunReturnDobInfo = getDobInfo(new_julday);
        Log.e("Sun Return Jul Date :", sunReturnDobInfo);
    }

    public String birthDateInUTC(){

        Date date = new Date(Integer.parseInt(year_zone), Integer.parseInt(month_zone), Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        Calendar calEvent = Calendar.getInstance();
        calEvent.setTimeZone(TimeZone.getTimeZone("UTC"));
        calEvent.setTime(date);
        Date immutableDate = calEvent.getTime();
        // Setting UTC on the Calendar does not change the instant that getTime returns; the
        // formatter uses its own default zone.
        String formattedDateString = new SimpleDateFormat("MMM dd, yyy h:mm a zz").format(immutableDate);
        System.out.println(formattedDateString);
        return formattedDateString;
    }

    public String convertBirthDateInUTC(){
        // The Date constructor takes the year minus 1900 and a zero-based month. The constructor
        // and the formatter both use the default zone, so the result repeats the stored clock
        // values with seconds set to 00.
        Date date2 = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone)-1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        SimpleDateFormat UTChour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = UTChour.format(date2);
        Log.e("converted utc",s);

        return s;
    }

    /**
     * Expects "MM-dd-yyyy HH:mm", with 14:30 giving 14.5 hours. The true argument selects the
     * Gregorian calendar, and the result is a UT Julian day.
     */
    public double splitdob(String dob){

       SimpleDateFormat gentleDate = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        String [] splitdate,splittime;
        splitdate = dob.split("\\s+");
        String datee = splitdate[0];
        String time = splitdate[1];
        splitdate = datee.split("-");
        splittime = time.split(":");
        int year,month,day,hour,min;
        double tobUTC;
        year = Integer.parseInt(splitdate[2]);
        month = Integer.parseInt(splitdate[0]);
        day = Integer.parseInt(splitdate[1]);
        hour = Integer.parseInt(splittime[0]);
        min = Integer.parseInt(splittime[1]);
        // Integer minutes divided by 60.0f keep their fraction; for example, 45 gives 0.75.
        tobUTC = (float) hour + (min / 60.0f);

        SweDate sd3 = new SweDate(year, month, day, tobUTC,true);

        return sd3.getJulDay();
    }

    public String getDateForNextYear(){
        String dob = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt = df.parse(convertBirthDateInUTC());
            String dayOfTheWeek = (String) DateFormat.format("EEEE", dt); // Thursday
            String day = (String) DateFormat.format("dd", dt); // 20
            String monthString = (String) DateFormat.format("MMM", dt); // Jun
            String monthNumber = (String) DateFormat.format("MM", dt); // 06
            String year = (String) DateFormat.format("yyyy", dt); // 2013
            String hour = (String) DateFormat.format("HH", dt);
            String min = (String) DateFormat.format("mm", dt);

            Calendar c = Calendar.getInstance();

            int yearNew, monthNew, dayNew, hourNew, minNew;
            // The year comes from the device clock; only the month, day, hour and minute come from
            // the birth data.
            yearNew = c.get(Calendar.YEAR);
            monthNew = Integer.parseInt(monthNumber);
            dayNew = Integer.parseInt(day);
            hourNew = Integer.parseInt(hour);
            minNew = Integer.parseInt(min);


            // A 29 February birth moves to 1 March when the current year is not a leap year.
            if(dayNew == 29 && monthNew == 2 && !new GregorianCalendar().isLeapYear(yearNew)){
                monthNew = 3;
                dayNew = 1;
            }
            Date dateNew = new Date(yearNew - 1900, monthNew - 1, dayNew, hourNew, minNew);
            SimpleDateFormat df2 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dob = df2.format(dateNew);

            Log.e("Sun Return dob", dob);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result stays empty when the birth text cannot be parsed.
        return dob;
    }

    /**
     * For example, 14.5125 h gives 14:30:45. The parts are truncated, not rounded, and printed
     * without zero padding.
     */
    String getDobInfo(double dobInJulDay){
        SweDate sd = new SweDate(dobInJulDay);
        int year,day,month;
        year = sd.getYear();
        month = sd.getMonth();
        day= sd.getDay();
        int hh = (int) Math.floor(sd.getHour());
        int mm = (int) Math.floor((sd.getHour() - Math.floor(hh)) * 60);
        int ss = (int) ((((sd.getHour() - Math.floor(hh))*60) - Math.floor(mm)) * 60);
        return "DOB:(DD:MM:YY) "+ day +":"+ month +":"+year+" TOB:(HH:MM:SS) "+hh+":"+mm+":"+ss ;
    }

    /**
     * Steps one day at a time from the birth month, day and time 27 years later until Saturn is
     * near its longitude at new_ti.
     */
    public void calculateSaturnReturn(SwissEph swissEph, SweDate sweDate){

        String dateOfBirthInUTC = twentySevenYearLater();
        double julDayForTransitDatesaturn = splitdob(dateOfBirthInUTC);
        double secondsForDelayedTiming = SweDate.getDeltaT(julDayForTransitDatesaturn);
        // Delta T, in days, turns the UT Julian day into ephemeris time for swe_calc.
        double new_julday = julDayForTransitDatesaturn + secondsForDelayedTiming;
        double[] xx = new double[6];
        swissEph.swe_calc(new_julday, SwissEph.SE_SATURN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED, xx, serr);
        double actual = Math.abs(Double.parseDouble(firstSaturnAngle) - xx[0]);
        // Planet 6 (Saturn) is compared as an absolute gap in degrees, stepping forward one day at
        // a time until the gap is 0.1° or less.
        while (  actual > .1) {
            swissEph.swe_calc(new_julday, SwissEph.SE_SATURN, SwissEph.SEFLG_SWIEPH | SwissEph.SEFLG_SPEED, xx, serr);
            if(Double.parseDouble(firstSaturnAngle) > xx[0]) {
                actual = (Double.parseDouble(firstSaturnAngle) - xx[0]);
            }
            else if(Double.parseDouble(firstSaturnAngle) < xx[0]) {
                actual = (xx[0] - Double.parseDouble(firstSaturnAngle));
            }
            else{
                actual = 0;
            }
            new_julday += 1; // new_julday is being calculated
        }

    }

    public String twentySevenYearLater(){
        String dob = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt = df.parse(convertBirthDateInUTC());
            String dayOfTheWeek = (String) DateFormat.format("EEEE", dt); // Thursday
            String day = (String) DateFormat.format("dd", dt); // 20
            String monthString = (String) DateFormat.format("MMM", dt); // Jun
            String monthNumber = (String) DateFormat.format("MM", dt); // 06
            String year = (String) DateFormat.format("yyyy", dt); // 2013
            String hour = (String) DateFormat.format("HH", dt);
            String min = (String) DateFormat.format("mm", dt);

            Calendar c = Calendar.getInstance();

            int yearNew, monthNew, dayNew, hourNew, minNew;
            monthNew = Integer.parseInt(monthNumber);
            dayNew = Integer.parseInt(day);
            yearNew = Integer.parseInt(year);
            hourNew = Integer.parseInt(hour);
            minNew = Integer.parseInt(min);


            // The leap-year check uses the target year, yearNew + 27, before yearNew itself is
            // advanced.
            if(dayNew == 29 && monthNew == 2 && !new GregorianCalendar().isLeapYear(yearNew + 27)){
                monthNew = 3;
                dayNew = 1;
            }
            yearNew = yearNew + 27;
            Date dateNew = new Date(yearNew - 1900, monthNew - 1, dayNew, hourNew, minNew);
            SimpleDateFormat df2 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            dob = df2.format(dateNew);

            Log.e("Sun Return dob", dob);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dob;
    }

    /**
     * Maps a longitude onto 384 integer slots of 0.9375° each, offset by 1.75°. For example, 0
     * gives 1.87, so 1; 358 gives 383; 359 gives 384.8, which minus 384 leaves 0.
     */
    public int calculatedAngle(double angle) {

        double d = (angle + 1.75) / 0.9375;

        if (d > 384) {
            d = d - 384;
        }
        return (int) d;
    }

}
