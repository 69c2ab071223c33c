/*
 * Computes astrological positions for a second person's birth data, read from default shared
 * preferences, using the Swiss Ephemeris, and writes the results to the log. onCreate parses the
 * stored date, time and coordinates into string fields, copies .se1 assets, then runs
 * computeChart. computeChart calls its helpers in a fixed order because each leaves state in
 * fields for the next: natal positions set sun and firstSunAngle, the sun search sets new_ti,
 * positions at new_ti set firstSaturnAngle, and the two return searches read those. Longitudes are
 * also mapped to one of 384 slots by calculatedAngle.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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
import java.util.Locale;
import java.util.TimeZone;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

public class ThirdFragPlanetCalculatonChanged extends Fragment {

    /**
     * Splits decimal degrees into whole degrees, minutes and seconds to four decimals; half of
     * 0.0001 arcsecond is added first so the truncations round. For 10.2575 the degrees are 10,
     * 0.2575 × 60 = 15.45 gives 15 minutes, and 0.45 × 60 gives about 27 seconds. Callers pass
     * absolute values for coordinates.
     */
    static String toDMS(double r) {
        int deg, min;
        r += 0.5 / 3600 / 10000;
        deg = (int) r; r = 60 * (r - deg);
        min = (int) r; r = 60 * (r - min);
        return String.format("%3d\u00b0 %02d' %07.4f\"", deg, min, r);
    }

    // index 1 is replaced by the point opposite the sun, index 4 by the south node
    int PLANETS[] = {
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


    /** definitions for pseudo planets
     */
    public final static int SE__SOUTH_NODE       = 0;

    String printString;
    String zone;
    /**
     * Both strings grow by one line per body on every call of getAllplanets and getAllangle;
     * nothing here resets them.
     */
    String angleText = "";
    String angleTextUt = "";
    /**
     * planetPos is shared by getAllplanets and getSunangle, so after getSunangle it holds the sun
     * at new_ti rather than the last natal body. Index 0 is longitude and index 3 is longitude
     * speed in degrees per day.
     */
    double[] planetPos = new double[6];
    double[] planetPosUt = new double[6];
    StringBuffer errBuf = new StringBuffer();
    /**
     * new_ti is the UT Julian day found by getSunangle and then used by getAllangle; approxTime is
     * that search's working time.
     */
    double new_ti;
    double approxTime;
    /**
     * Raw text from preferences; lat1 and lng1 keep only the part before the decimal point.
     */
    String lat, lng, address;
    String date_zone, month_zone, year_zone, tm, tmh, tmm, lat1, lng1;
    String planetName;
    /**
     * sun is the natal sun longitude from getAllplanets, and getSunangle may add 360 to it before
     * computeChart's final calculatedAngle(sun) reads it. south and southc hold the true node
     * longitude (index 3); sunc is the sun at new_ti.
     */
    double sun;
    double south,sunc,southc;
    /**
     * firstSunAngle is the natal sun longitude as text, read by CalculateSunReturn;
     * firstSaturnAngle is Saturn at new_ti, not at birth, read by calculateSaturnReturn.
     */
    String firstSunAngle;
    String birthDayInUTC;
    String firstSaturnAngle;


    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public ThirdFragPlanetCalculatonChanged()
    {


    }

    /**
     * Expects second_person_zob as day, month, year and H:M separated by spaces or dashes, and
     * second_person_latlong as "lat,lng". E.g. "15-03-1990 06:30" gives day 15, month 03, year
     * 1990, hour 06, minute 30; "12.97, 77.59" gives lat 12.97, lng 77.59, lat1 12 and lng1 77. A
     * missing or shorter value fails at the array indexing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        zone = sharedpreferences.getString("second_person_zob", null);
        address = sharedpreferences.getString("second_person_latlong", null);
        Log.e("new tim", zone);

        String[] ab = new String[0];
        if (zone != null) {
            ab = zone.replaceAll("\\s+", "-").split("-");
        }
        date_zone = ab[0];
        month_zone = ab[1];
        year_zone = ab[2];
        tm = ab[3];
        String[] tm1 = tm.split(":");
        tmh = tm1[0];
        tmm = tm1[1];
        String[] ab3 = address.replaceAll("\\s+", "").split(",");
        Log.e("ab2", address.replaceAll("\\s+", ""));
        lat = ab3[0];
        lng = ab3[1];
        Log.e("l1", lat);
        Log.e("l2", lng);

        String[] ab1 = lat.replaceAll("\\.", ",").split(",");
        String[] ab4 = lng.replaceAll("\\.", ",").split(",");
        lat1 = ab1[0];
        lng1 = ab4[0];
        Log.e("ab1", lat1);
        Log.e("ab4", lng1);

        // The .se1 asset copy has to run before computeChart opens the ephemeris.
        CopyAssetfiles copyAssetfiles = new CopyAssetfiles(".*\\.se1", getActivity());
        copyAssetfiles.copy();

        computeChart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    private void computeChart() {
        int year, month, day;
        double geolon, geolat, utchour;


        year = Integer.parseInt(year_zone);
        month = Integer.parseInt(month_zone);
        day = Integer.parseInt(date_zone);
        // Only the whole degrees from lat1 and lng1 are used, and only for the printed location;
        // getSunangle uses the full lat and lng.
        geolon = Integer.parseInt(lng1);
        geolat = Integer.parseInt(lat1);
        // The stored time is taken as UT: 06:30 gives 6.5.
        utchour = Double.parseDouble(tmh);
        utchour += Double.parseDouble(tmm) / 60.;

        Log.e("new get", year + "-----" + month + "-----" + day + "-----" + geolon + "-----" + geolat + "-----" + utchour);

        // create a Swiss Ephemeris object
        SwissEph sw = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");

        SweDate sd = new SweDate(year, month, day, utchour);

        // swe_get_ayanamsa_ut in getAyanamsainfo reads this Lahiri mode.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0.0, 0.0);

        // Order matters: getAllplanets sets sun and firstSunAngle, getSunangle needs sun and sets
        // new_ti, and getAllangle needs new_ti and sets firstSaturnAngle.
        printString = getDateinfo(sd);

        printString += getLocationinfo(geolon, geolat);
        printString += "\n" + getAyanamsainfo(sw, sd);
        printString += "\n" + getAllplanets(sw, sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);

        // sun may already carry the +360 from getSunangle; calculatedAngle folds it back once,
        // e.g. 370 gives 371.75 / 0.9375 − 384 ≈ 12.5, so 12.
        printString += "\n" + calculatedAngle(sun);
        Log.e("new print", printString);

        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);

        // Both return searches read firstSunAngle and firstSaturnAngle from the steps above.
        CalculateSunReturn(sw, sd);

        calculateSaturnReturn(sw,sd);
        // Called after every calculation, since nothing later uses sw.
        sw.swe_close();



    }


    /**
     * Example: 6.5 hours splits into 6, then 0.5 × 60 = 30 minutes, then about 0 seconds, printed
     * as 6:30:00, followed by the Julian day and delta T.
     */
    private String getDateinfo(SweDate sd) {
        // hour rounded to the nearest second
        double hours = sd.getHour() + 0.5 / 3600.0;
        double sech = hours;
        int dh = (int) sech;
        sech = 60 * (sech - dh);
        int dm = (int) sech;
        sech = 60 * (sech - dm);

        String dateInfo = String.format(Locale.US,
                "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n" +
                        "Jul.day:    %.6f\nDelta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(),
                dh, dm, (int) sech, hours, sd.getJulDay(),
                sd.getDeltaT());

        return (dateInfo);
    }

    /**
     * A zero or negative longitude prints W, and a zero or negative latitude prints S.
     */
    private String getLocationinfo(double geolon, double geolat) {
        String cal = "";
        String we = geolon > 0 ? "E" : "W";
        String ns = geolat > 0 ? "N" : "S";

        cal += "\nLocation  " + toDMS(Math.abs(geolon)) + we + "\n          " + toDMS(Math.abs(geolat)) + ns;
        return (cal);
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        String cal = "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
        return (cal);
    }

    /**
     * Positions come from swe_calc at the Julian day plus delta T, shifting the UT date onto the
     * ephemeris time scale. Each row gives the name, longitude, D or R from the sign of the speed,
     * and the calculatedAngle slot. Index 1 becomes the sun plus 180 mod 360 and index 4 the true
     * node plus 180 mod 360, labelled south_node. Index 4's body number is SE__SOUTH_NODE, 0, so
     * its speed and R/D come from that body.
     */
    private String getAllplanets(SwissEph sw, SweDate sd) {

        String cal = "";
        boolean isRetrograde = false;
        for (int i = 0; i < PLANETS.length; i++) {


            planetName = sw.swe_get_planet_name(PLANETS[i]);
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

            Log.e("flag", String.valueOf(iflag));

            Log.e("julday_new", String.valueOf(sd.getJulDay()+SweDate.getDeltaT(sd.getJulDay())));

            int ret = sw.swe_calc(sd.getJulDay()+SweDate.getDeltaT(sd.getJulDay()), PLANETS[i], iflag, planetPos, errBuf);


      /* error handling for swe_calc() */
            if (ret != iflag)
            {
                // swe_calc returns the flags it actually used; on a mismatch, errBuf is logged if
                // it has text, otherwise the returned flags are logged.
                if (errBuf.length() > 0)
                {
                    System.err.println("Warning: " + errBuf);
                    Log.e(String.valueOf(System.err),"new Warning:" + errBuf);
                }
                else
                {
                    System.err.println(String.format("Warning, different flags used (0x%x)", ret));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(ret));
                }
            }

            isRetrograde = planetPos[3] < 0;

            if(i==0)
            {
                firstSunAngle=String.valueOf(planetPos[0]);
                sun = planetPos[0];

            }
            if(i==1)
            {
                // E.g. sun 10 gives 190; sun 200 gives 380 % 360 = 20.
                planetPos[0] = (sun + 180)%360;
            }

            if(i==3)
            {
                south = planetPos[0];
            }

            if(i==4)
            {
                planetPos[0] = (south + 180)%360;
                planetName ="south_node";
            }

            cal += String.format("%-9s %s %c %s\n", planetName, planetPos[0], isRetrograde ? 'R' : 'D', calculatedAngle(planetPos[0]));
            angleText+=String.format(" %s\n",calculatedAngle(planetPos[0]));

        }

        // the last planet once more in degrees, minutes and seconds
        cal += String.format("%-9s %s %c \n", planetName, toDMS(planetPos[0]), isRetrograde ? 'R' : 'D');

        return (cal);
    }

    /**
     * Finds the UT Julian day before birth when the topocentric sun stands 88 degrees behind the
     * natal sun, in three stages. First, daily steps back until the summed speed reaches 87; then
     * a linear extrapolation for the rest; then 100-second steps until the longitude falls in a
     * 0.01-degree window. Returns sun, new_ti and the found longitude as text.
     */
    public String getSunangle(SwissEph sw, SweDate sd) {
        String cal = "";
        // swe_set_topo takes longitude, latitude and altitude: here the full-precision coordinate
        // strings and 0.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);

        new_ti = sd.getJulDay();
        //Find first previous sun return
        int flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR;
        double speed_sun = 0;

        // go back day by day until the sun has moved 87 degrees
        while (speed_sun < 87.00)
        {
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, flag, planetPos, errBuf);
            // Summing the speed at each step approximates the arc covered; the loop stops once the
            // total reaches 87 or more.
            speed_sun = speed_sun + planetPos[3];
            new_ti = new_ti - .9972701389;

        }
        //Back track more
        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, flag, planetPos, errBuf);
        // The remaining arc divided by the current speed gives days, e.g. a total of 87.4 at speed
        // 1.0 leaves 0.6 × 0.9972701389 ≈ 0.598 day further back.
        double diff = 87.9999999999 - speed_sun;
        speed_sun = planetPos[3];
        diff = diff / speed_sun;
        diff = diff * 0.9972701389;
        approxTime = new_ti - diff;
        new_ti = approxTime;

        double sunAngle = 0;
        // Step in small time increments until the sun is 88 degrees behind its natal position
        while (true)
        {
            sw.swe_calc_ut(approxTime, SweConst.SE_SUN, flag, planetPos, errBuf);
            sunAngle = planetPos[0];
            // Unwrapping: natal 10 and a candidate of 282 make sun 370, so the window is 282.00 to
            // 282.01. Because the field itself changes, the +360 outlives this method.
            if (sunAngle > sun ) sun = sun + 360;
            if (sunAngle < sun - 360) sunAngle = sunAngle + 360;

            if (sunAngle <= sun - 87.99f && sunAngle >= sun - 88.00)

            {
                new_ti = approxTime;
                break;
            }

            else if (sunAngle >= sun - 88.00 )
            {
                // Above the window the sun is too near its natal place, so time moves back by
                // 0.001157407407 day (100 seconds); below it, time moves forward. At about a
                // degree a day each step moves roughly 0.0012 degree, less than the window.
                approxTime = approxTime - .001157407407;
                new_ti = approxTime;
            }

            else
            {
                approxTime = approxTime + .001157407407;
                new_ti = approxTime;
            }
        }
        cal = String.format("%f %f %f", sun, new_ti, sunAngle);


        return (cal);
    }


    /**
     * Repeats the substitutions of getAllplanets at new_ti with swe_calc_ut (UT input, no delta T
     * added), writing planetPosUt. These flags lack SEFLG_TOPOCTR, so the topocentric setting from
     * getSunangle does not apply.
     */
    private String getAllangle(SwissEph sw) {

        String cal = "";
        for (int i = 0; i < PLANETS.length; i++) {

            planetName = sw.swe_get_planet_name(PLANETS[i]);
            int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
            sw.swe_calc_ut(new_ti, PLANETS[i], iflag, planetPosUt, errBuf);

            Log.e("new_ti", String.valueOf(new_ti));

            if(i==0)
            {

                sunc = planetPosUt[0];

            }
            if(i==1)
            {
                planetPosUt[0] = (sunc + 180)%360;
            }

            if(i==3)
            {
                southc = planetPosUt[0];
            }

            if(i==4)
            {
                planetPosUt[0] = (southc + 180)%360;
                planetName="south_node";
            }

            cal += String.format("%-9s  %f %f %s   \n", planetName, planetPosUt[0],new_ti, calculatedAngle(planetPosUt[0]));
            angleTextUt+=String.format(" %s   \n",calculatedAngle(planetPosUt[0]));


            // Index 9 is SE_SATURN; its longitude at new_ti is the target of
            // calculateSaturnReturn.
            if(i==9){
                firstSaturnAngle = String.valueOf(planetPosUt[0]);
                Log.e("planet name", planetName + "  " + planetPosUt[0]);
            }


        }

        return (cal);
    }

    /**
     * Starts at the birth month, day and time in 2017, adds delta T to its Julian day, then
     * repeats a Newton step in which the longitude gap divided by the sun's daily speed gives the
     * correction. E.g. natal 100.5, current 100.0 and speed 1.0 move 0.5 day later.
     */
    public void CalculateSunReturn(SwissEph sw, SweDate sd)
    {
        double juldate = splitdob(getDateForNextYear());
        juldate = juldate + SweDate.getDeltaT(juldate);
        int flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;


        double[] xp = new double[6];

        double diff = 0.1;
        // Stops once the natal sun longitude and the current one differ by at most 0.0001 in
        // either direction.
        while (Math.abs(diff) > 0.0001) {
            sw.swe_calc(juldate, SweConst.SE_SUN, flag, xp, errBuf);
            diff = Double.parseDouble(firstSunAngle) - xp[0];
            juldate = juldate + diff / xp[3];
        }

        Log.e("Sun Return : ", "" + juldate);
        String stats = getDobInfo(juldate);
        Log.e("Sun Return Jul Date :", "" + stats);

    }

    /**
     * Formats the stored fields as month name, day, year, 12-hour time and zone name, then prints
     * and returns the text.
     */
    public String birthDateInUTC()
    {
        Date temp = new Date(Integer.parseInt(year_zone), Integer.parseInt(month_zone), Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(temp);
        Date utcDate = calendar.getTime();

        String formattedDate = new SimpleDateFormat("MMM dd, yyy h:mm a zz").format(utcDate);
        System.out.println(formattedDate);
        return formattedDate;
    }

    /**
     * Date's deprecated constructor takes the year minus 1900 and a 0-based month, hence the
     * offsets. Building and formatting use the same default zone, so 15-03-1990 06:30 comes back
     * as "1990-03-15 06:30:00", the pattern both date helpers parse.
     */
    public String convertBirthDateInUTC()
    {

        Date temp = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone)-1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String lastWeekDate = dateFormat.format(temp);


        Log.e("converted utc",lastWeekDate);
        return lastWeekDate;

    }


    /**
     * Input without whitespace, such as the empty string returned after a parse failure, throws at
     * dob1[1].
     */
    public double splitdob(String dob){

        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        String[] dob1 = dob.split("\\s+");
        String date = dob1[0], time= dob1[1];
        String[] date11 = date.split("-");
        String[] time11 = time.split(":");



        // Input is "MM-dd-yyyy HH:mm"; year, month and day are its third, first and second fields, e.g.
        // "03-15-2017 06:30" gives SweDate(2017, 3, 15, 6.5, true), true selecting the Gregorian
        // calendar.
        int year =Integer.parseInt(date11[2]);
        int month = Integer.parseInt(date11[0]);
        int day = Integer.parseInt(date11[1]);

        int hh = Integer.parseInt(time11[0]);
        int mi = Integer.parseInt(time11[1]);

        // Minutes become a float fraction: 06:30 gives 6.5.
        float hr = hh + (float) mi / 60;
        SweDate sd = new SweDate(year, month, day, hr, true);


        double juldate1 = sd.getJulDay();

        return juldate1;
    }

    /**
     * Keeps the month, day, hour and minute of the birth text but fixes the year at 2017, which
     * has no 29 February, so that date becomes 1 March. E.g. "1985-07-04 14:05:00" gives
     * "07-04-2017 14:05". On ParseException the empty string is returned.
     */
    public String getDateForNextYear(){
        String newDate = "";
        Date sdate = null;
        try {
            sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());


            String day_Of_week = (String)DateFormat.format("EEEE", sdate);
            String date = (String)DateFormat.format("dd", sdate);
            String monthString = (String)DateFormat.format("MMM", sdate);
            String mm = (String)DateFormat.format("MM", sdate);
            String yyyy = (String)DateFormat.format("yyyy", sdate);
            String hh = (String)DateFormat.format("HH", sdate);
            String mmm = (String)DateFormat.format("mm", sdate);
            int years = 0;

            Calendar cals = Calendar.getInstance();
            cals.set(Calendar.YEAR, 2017);
            years = Integer.parseInt(mm);
            int dd = Integer.parseInt(date);
            int HH = Integer.parseInt(hh);
            int mm1 = Integer.parseInt(mmm);

            if(dd == 29 && years == 2)
            {
                years = 3;
                dd = 1;
            }
            Date temp = new Date(cals.get(Calendar.YEAR) - 1900, years - 1, dd, HH, mm1);
            newDate = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(temp);
            Log.e("Sun Return dob",newDate);
        } catch (ParseException e) {
            e.printStackTrace();



        }

        return newDate;



    }

    /**
     * Truncates rather than rounds: hour 6.5125 gives 6, then 0.5125 × 60 = 30.75 gives 30
     * minutes, then 0.75 × 60 = 45 seconds. Fields print day first, without zero padding.
     */
    String getDobInfo(double dobjd) {
        SweDate date = new SweDate(dobjd);
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();
        int hrsinInt = (int) Math.floor(date.getHour());
        double hoursRemaining = date.getHour() - (double) hrsinInt;
        double decMin = hoursRemaining * 60;
        int minInt = (int) Math.floor(decMin);
        double secRemaining = decMin - Math.floor(minInt);
        double decSec = secRemaining * 60;
        int secInt = (int) decSec;
        return "DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " TOB:(HH:MM:SS) " + hrsinInt + ":" + minInt + ":" + secInt;

    }

    /**
     * Starts 27 years after birth plus delta T and steps whole days until Saturn's longitude is
     * within 0.1 degree of firstSaturnAngle; without interpolation the result is only as fine as a
     * day.
     */
    public void calculateSaturnReturn(SwissEph sw, SweDate sd)
    {
        double juldate = splitdob(twentySevenYearLater());

        juldate = juldate + SweDate.getDeltaT(juldate);
        int flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;


        double[] xp = new double[6];

        sw.swe_calc(juldate, SweConst.SE_SATURN, flag, xp, errBuf);
        double diff = Math.abs(Double.parseDouble(firstSaturnAngle) - xp[0]);
        // step one day at a time until Saturn is back within 0.1 degrees of its natal position
        while (diff > 0.1) {
            sw.swe_calc(juldate, SweConst.SE_SATURN, flag, xp, errBuf);

            // Together the three branches give the absolute difference.
            if(Double.parseDouble(firstSaturnAngle)>xp[0])
            {
                diff = Double.parseDouble(firstSaturnAngle) - xp[0];
            }
            else if(Double.parseDouble(firstSaturnAngle)<xp[0])
            {
                diff = xp[0]-Double.parseDouble(firstSaturnAngle);
            }
            else
                diff=0;

            juldate = juldate + 1;
        }
        Log.e("Saturn Return Jul Date :", "" + getDobInfo(juldate));

    }

    /**
     * Like getDateForNextYear, except the year is the birth year plus 27, e.g. "1990-05-10
     * 08:15:00" gives "05-10-2017 08:15". The 29 February to 1 March shift applies whatever the
     * target year.
     */
    public String twentySevenYearLater(){
        String newDate = "";
        Date sdate = null;
        try {
            sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertBirthDateInUTC());


            String day_Of_week = (String)DateFormat.format("EEEE", sdate);
            String date = (String)DateFormat.format("dd", sdate);
            String monthString = (String)DateFormat.format("MMM", sdate);
            String mm = (String)DateFormat.format("MM", sdate);
            String yyyy = (String)DateFormat.format("yyyy", sdate);
            String hh = (String)DateFormat.format("HH", sdate);
            String mmm = (String)DateFormat.format("mm", sdate);
            int years = 0;

            Calendar cals = Calendar.getInstance();
            years = Integer.parseInt(mm);
            int dd = Integer.parseInt(date);
            int HH = Integer.parseInt(hh);
            int mm1 = Integer.parseInt(mmm);

            if(dd == 29 && years == 2)
            {
                years = 3;
                dd = 1;
            }
            Date temp = new Date(Integer.parseInt(yyyy)+27 - 1900, years - 1, dd, HH, mm1);
            newDate = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(temp);
            Log.e("Sun Return dob",newDate);
        } catch (ParseException e) {
            e.printStackTrace();



        }

        return newDate;



    }

    /**
     * Maps a longitude to an integer slot: 0.9375 is 360/384, giving 384 slots shifted by 1.75
     * degrees. E.g. 100 gives 101.75 / 0.9375 ≈ 108.5, so 108; 359 gives 384.8, minus 384, so 0.
     * Only one 384 is subtracted, and exactly 384 stays.
     */
    public int calculatedAngle(double planetPos)
    {
        double value = planetPos + 1.75;
        value = (double)value / .9375;
        if (value > 384)
            value = value - 384;


        return (int) value;
    }


}
