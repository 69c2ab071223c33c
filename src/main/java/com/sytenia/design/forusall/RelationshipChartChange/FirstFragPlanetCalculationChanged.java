/*
 * Reads the first person's birth date, time and coordinates from the default shared preferences,
 * copies the .se1 ephemeris files out of the assets and runs a chain of Swiss Ephemeris
 * calculations from onCreate. computeChart drives the chain, and the order of its calls matters
 * because each step leaves results in fields that a later step reads. getAllplanets sets sun and
 * firstSunAngle, getSunangle reads sun and sets new_ti, getAllangle reads new_ti and sets
 * firstSaturnAngle, and the solar and Saturn return searches read those two angles. The date
 * helpers turn the stored birth fields into "MM-dd-yyyy HH:mm" strings, which splitdob converts to
 * Julian days. Results go to the log and to the string fields printString, st and sat.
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

public class FirstFragPlanetCalculationChanged extends Fragment  {

    /**
     * Raw text fields filled by onCreate. The date parts, hour and minute come from the stored
     * birth string; lat and lng hold the full decimal coordinates, while lat1 and lng1 hold only
     * the part before the decimal point.
     */
    String zone,address,date_zone,month_zone,year_zone,tm,tmh,tmm,lat,lng,lat1,lng1,firstSunAngle,firstSaturnAngle;
    /**
     * st and sat collect one calculatedAngle value per row from getAllplanets and getAllangle;
     * nothing clears them, so each run appends to them.
     */
    String st="",sat="";
    /**
     * new_ti is the UT Julian day found by getSunangle, when the Sun stood 88 degrees before its
     * birth position; getAllangle computes every body at that moment.
     */
    double sunReturnJulDay,new_ti;
    public static final int SE__SOUTH_NODE = 0;
    /**
     * Output buffers reused by the swe_calc calls: index 0 receives the longitude and index 3 the
     * daily longitude speed, which the retrograde flag and the searches use.
     */
    double xp[] = new double[6], xx[] = new double[6];
    String planetName,printString,birthDayInUTC;
    StringBuffer serr = new StringBuffer();
    /**
     * sun and south hold the birth longitudes of the Sun and the true node; sunc and southc hold
     * the same values at new_ti.
     */
    double sun,south,sunc,southc;
    /**
     * Fourteen entries walked by index. The rows at indexes 1 and 4 are replaced by the points
     * opposite indexes 0 and 3, and index 9 (Saturn) feeds firstSaturnAngle. SE__SOUTH_NODE is 0,
     * the same number as SE_SUN, so the library computes the Sun in that slot before the override.
     */
    int[] planets = { swisseph.SweConst.SE_SUN, swisseph.SweConst.SE_EARTH,
            swisseph.SweConst.SE_MOON, swisseph.SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE, swisseph.SweConst.SE_MERCURY,
            swisseph.SweConst.SE_VENUS, swisseph.SweConst.SE_MARS,
            swisseph.SweConst.SE_JUPITER, swisseph.SweConst.SE_SATURN,
            swisseph.SweConst.SE_URANUS, swisseph.SweConst.SE_NEPTUNE,
            swisseph.SweConst.SE_PLUTO, swisseph.SweConst.SE_CHIRON };

    /**
     * Splits decimal degrees into whole degrees, whole minutes and seconds with four decimals; for
     * example, 77.25 gives 77 degrees and 15 minutes. Callers pass absolute values or the
     * ayanamsa, so the integer casts see non-negative input.
     */
    static String toDMS(double d) {
        // rounds to half of the last printed decimal of the seconds
        d += 1.3888888888888889e-08;
        int deg = (int) d;
        double x = (d - deg) * 60;
        int min = (int) x;
        return String.format("%3d\u00b0 %02d' %07.4f\"", deg, min, (x - min) * 60);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both preference strings are read without defaults. The parsing below expects
        // "first_person_zob" to hold day, month, year and hh:mm separated by spaces or dashes, and
        // "first_person_latlong" to hold "lat,lng".
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        zone = sharedPref.getString("first_person_zob",null);
        address= sharedPref.getString("first_person_latlong",null);
        Log.e("new tim",zone);
        String timezone=null;
        if(zone!=null){
             // Runs of whitespace become dashes, so one dash split separates the date from the
             // time; "12-05-YYYY 14:30" becomes four parts: day, month, year and "14:30".
             timezone = zone.replaceAll("\\s+","-");
        }

        String timezone2[] = new String[0];
        if(timezone!=null){
            timezone2 = timezone.split("-");
        }

        date_zone = timezone2[0];
        month_zone= timezone2[1];
        year_zone = timezone2[2];
        tm = timezone2[3];
        String t[] = tm.split(":");
        tmh = t[0];
        tmm = t[1];

        // Spaces are dropped before splitting on the comma, so "28.61, 77.20" yields lat "28.61"
        // and lng "77.20".
        String ab = address.replaceAll(("\\s+"),"");
        String ac[] = ab.split(",");
        Log.e("ab2",ab);
        lat = ac[0];
        lng = ac[1];
        Log.e("l1",lat);
        Log.e("l2",lng);
        // Turning dots into commas and taking the first piece keeps only the whole-degree part:
        // "28.61" gives lat1 "28", and a minus sign survives, so "-33.9" gives "-33".
        String finla = lat.replaceAll("\\."  , ",");
        String finln = lng.replaceAll("\\."  , ",");
        String a[] = finla.split(",");
        String b[] = finln.split(",");
        lat1 = a[0];
        lng1=b[0];
        Log.e("ab1",lat1);
        Log.e("ab4",lng1);
        // The copy runs before computeChart, which opens SwissEph on the ephe folder under the
        // app's files directory.
        CopyAssetfiles copyAssetfiles = new CopyAssetfiles(".*\\.se1",getActivity());
        copyAssetfiles.copy();
        computeChart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void computeChart() {
        int year_zone1 = Integer.parseInt(year_zone);
        int month_zone1 = Integer.parseInt(month_zone);
        int date_zone1 = Integer.parseInt(date_zone);
        // Only the whole-degree coordinates reach the printed location; lat1 "28" becomes 28.0.
        double lng2 = Integer.parseInt(lng1);
        double lat2 = Integer.parseInt(lat1);
        double tmh2 = Double.parseDouble(tmh);
        double tmm2 = Double.parseDouble(tmm);
        double hour = tmh2 + tmm2 / 60;
        Log.e("new get",year_zone1 + "-----" + month_zone1 + "-----" + date_zone1 + "-----" + lng2 + "-----" + lat2 + "-----" + hour);
        // One SwissEph instance is passed to every step and closed at the end, so all steps share
        // its sidereal and topocentric settings.
        SwissEph sw = new SwissEph(getActivity().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year_zone1, month_zone1, date_zone1, hour);
        // The Lahiri sidereal mode sets the ayanamsa that getAyanamsainfo reports.
        sw.swe_set_sid_mode(swisseph.SweConst.SE_SIDM_LAHIRI, 0, 0);
        printString = getDateinfo(sd);
        printString += getLocationinfo(lng2, lat2);
        printString += "\n"+ getAyanamsainfo(sw, sd);
        printString += "\n"+ getAllplanets(sw, sd);
        printString += "\n"+ getSunangle(sw,sd);
        printString += "\n"+getAllangle(sw);
        // getSunangle may have raised sun by 360, but calculatedAngle folds the value back. Sun 10
        // gives 11.75/0.9375, truncated to 12. Raised to 370, it gives 371.75/0.9375 = 396.5,
        // minus 384, truncated to 12 again.
        printString += "\n"+calculatedAngle(sun);
        Log.e("new print",printString);
        Log.e("new print utv date",birthDayInUTC = convertBirthDateInUTC());
        // Both return searches parse firstSunAngle and firstSaturnAngle, so they can only run
        // after getAllplanets and getAllangle have set them.
        CalculateSunReturn(sw,sd);
        calculateSaturnReturn(sw,sd);
        sw.swe_close();
    }

    private String getDateinfo(SweDate sd) {
        double hour = sd.getHour();
        // Half a second is added so that the truncating split into h, m and s rounds to the
        // nearest second; 14.5 hours prints as 14:30:00.
        hour += 0.5 / 3600.0;
        int h = (int) hour;
        double x = (hour - h) * 60;
        int m = (int) x;
        int s = (int) ((x - m) * 60);
        String str = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n" +
                        "Jul.day:    %.6f\n" + "Delta t:  %s\n", sd.getYear(), sd.getMonth(), sd.getDay(), h, m, s,
                hour, sd.getJulDay(), sd.getDeltaT());
        return str;
    }

    private String getLocationinfo(double lng, double lat) {
        String str= "";
        // A zero longitude prints as W and a zero latitude as S, since only strictly positive
        // values get E or N.
        str = "\nLocation  " + toDMS(Math.abs(lng)) +((lng>0)?"E":"W") +
                "\n          " + toDMS(Math.abs(lat)) + ((lat>0)?"N":"S");
        return str;
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        String str = "";
        str = "Ayanamsa  " + toDMS(Double.valueOf(sw.swe_get_ayanamsa_ut(sd.getJulDay()))) + "\n";
        return str;
    }

    private String getAllplanets(SwissEph sw, SweDate sd) {
        String str = "";
        int retflag;
        boolean isretro = false;
        int p;
        for (int pli = 0; pli < planets.length; pli++) {
            p = planets[pli];
            planetName = sw.swe_get_planet_name(p);
            int iflag = swisseph.SweConst.SEFLG_SWIEPH | swisseph.SweConst.SEFLG_SPEED;
            Log.e("flag",String.valueOf(iflag));
            Log.e("julday_new",String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // Positions are computed at ephemeris time, the UT Julian day plus delta T, which
            // swe_calc expects. A returned flag that differs from the request is only reported,
            // and the loop goes on with whatever xp holds.
            retflag = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), p, iflag, xp, serr);
            if (retflag != iflag) {
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err),"new Warning:"+serr);
                } else {
                    System.err.println(String.format(
                            "Warning, different flags used (0x%x)", retflag));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(retflag));
                }
            }
            // A negative longitude speed marks the body retrograde (R); otherwise it is direct
            // (D).
            isretro = xp[3] < 0;
            if(pli == 0){
                // firstSunAngle keeps the birth longitude as text before getSunangle can shift sun
                // by 360.
                sun = xp[0];
                firstSunAngle = String.valueOf(sun);
            }
            if(pli == 1){
                // The Earth row shows the point opposite the Sun: sun 100 gives 280, and sun 300
                // gives 480 % 360 = 120.
                xp[0] = (sun+180)%360;
            }
            if(pli == 3){
                south = xp[0];
            }
            if(pli == 4){
                // The south node is placed opposite the true node, so a node at 350 gives 170. The
                // other xp values, including the speed behind R or D, come from the Sun
                // calculation done in this slot.
                xp[0] = (south+180)%360;
                planetName = "south_node";
            }
            str += String.format("%-9s %s %c %s\n", planetName,
                    xp[0], (isretro ? 'R' : 'D'), calculatedAngle(xp[0]));
            st += String.format(" %s\n", calculatedAngle(xp[0]));
        }
        // After the loop, planetName and xp belong to the last entry, Chiron, so this extra line
        // repeats Chiron in degree-minute-second form.
        str = str+String.format("%-9s %s %c \n", planetName,
                toDMS(xp[0]), (isretro ? 'R' : 'D'));
        return str;
    }

    public String getSunangle(SwissEph sw, SweDate sd){
        double sunAngle=0,tx=0;
        int j=1;

        // The string named lng is passed first, as geographic longitude, and lat second, as
        // latitude, with altitude 0. Here the full decimal coordinates are used.
        String latText =lng;
        String lngText = lat;
        sw.swe_set_topo(Double.parseDouble(latText),Double.parseDouble(lngText),0.0d);
        new_ti = sd.getJulDay();

        // step back day by day until the sun has moved 87 degrees
        while(tx < 87){
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SPEED, xp, serr);
            tx+=xp[3];
            // Each step goes back 0.9972701389 days and adds the Sun's daily speed, so tx
            // estimates the degrees covered; at about one degree a day this takes roughly 87
            // steps.
            new_ti-=0.9972701389;
        }
        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SPEED, xp, serr);
        // The gap left to just under 88 degrees is divided by the current speed to get a
        // fractional step: with tx at 87.4 and a speed of 1 degree a day, time moves back a
        // further 0.6 × 0.99727 days.
        double tDelta =((88d- 0.0000000001)-tx)/xp[3];
        new_ti -= tDelta*0.9972701389;
        sunReturnJulDay = new_ti;
        // refine until the sun is 88 degrees before its birth position
        while(j!=0){
                sw.swe_calc_ut(sunReturnJulDay, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SPEED, xp, serr);
                double t = xp[0];
                // Unwraps around 0/360. If the earlier Sun reads higher than sun, the field sun is
                // raised by 360; a reading more than 360 below is raised instead. With sun 10 and
                // t 282, sun becomes 370, so the target window runs from 282 to about 282.01.
                if(t > sun){
                    sun += 360;
                }
                if(t < sun - 360){
                    t += 360;
                }
                // The window is about 0.01 degree wide, since 87.99f is a float just below 87.99.
                // Each correction moves 0.001157407407 days, which is 100 seconds or about 0.0011
                // degree of Sun motion, so the window spans several steps.
                if(t <= sun - 87.99f && t >= sun - 88  ){
                    j=0;
                    new_ti=sunReturnJulDay;
                    sunAngle=t;
                }else{
                    // A reading still within 88 degrees of sun means the search is not far enough
                    // back, so time moves earlier; otherwise it moves later.
                    if(t >= sun - 88){
                        sunReturnJulDay -= 0.001157407407;
                    }else{
                        sunReturnJulDay += 0.001157407407;
                    }
                    new_ti=sunReturnJulDay;
                }
        }

        // Returns sun (possibly raised by 360), the Julian day found and the Sun's longitude at
        // that moment.
        return String.format("%f %f %f",sun, new_ti, sunAngle);
    }




    private String getAllangle(SwissEph sw) {
        int p;
        String str = "";
        for (int i = 0; i < planets.length; i++) {
            p = planets[i];
            planetName = sw.swe_get_planet_name(p);
            // Unlike getAllplanets, this uses UT at new_ti and writes into xx, leaving xp as it
            // was.
            sw.swe_calc_ut(new_ti, p, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);
            Log.e("new_ti",String.valueOf(new_ti));
            if(i == 0){
                sunc = xx[0];
            }
            if(i == 1){
                xx[0] = (sunc+180)%360;
            }
            if(i == 3){
                southc = xx[0];
            }
            if(i == 4){
                xx[0] = (southc+180)%360;
                planetName = "south_node";
            }
            str += String.format("%-9s  %f %f %s   \n", planetName,xx[0], new_ti, calculatedAngle(xx[0]));
            sat += String.format(" %s   \n",calculatedAngle(xx[0]));
            // Index 9 is Saturn, so firstSaturnAngle is Saturn's longitude at new_ti, not at
            // birth.
            if(i == 9){
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name", planetName+"  "+xx[0]);
            }
        }
        return str;
    }


    public String birthDateInUTC() {
        String d;
        Date p = new Date(Integer.parseInt(year_zone), Integer.parseInt(month_zone), Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        Calendar utcCalendar = Calendar.getInstance();
        utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTime(p);
        Date utcDate = utcCalendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        String utfConverted = dateFormat.format(utcDate);
        System.out.println(utfConverted);
        d = utfConverted;
        return d;
    }

    public String convertBirthDateInUTC(){
        String dateInUTC;
        // The deprecated Date constructor takes years since 1900 and a 0-based month, hence the
        // offsets. The Date is built and formatted in the device's default time zone, so the
        // entered fields come back unchanged: day 12, month 05 at 14:30 gives "YYYY-05-12
        // 14:30:00".
        Date date1 = new Date(Integer.parseInt(year_zone)-1900, (Integer.parseInt(month_zone)-1), Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateInUTC = sdf.format(date1);
        Log.e("converted utc",dateInUTC);
        return dateInUTC;
    }



    public double splitdob(String date){
        double julianDay=0;
         SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        String[] result = date.split("\\s+");
        String date1 = result[0];
        // The input must be "MM-dd-yyyy HH:mm", as getDateForNextYear and twentySevenYearLater
        // produce. An empty string splits into one element, so result[1] throws.
        String time = result[1];
        String[] output = date1.split("-");
        String[] time_Array = time.split(":");
        int year = Integer.parseInt(output[2]);
        int month = Integer.parseInt(output[0]);
        int day = Integer.parseInt(output[1]);
        int hours = Integer.parseInt(time_Array[0]);
        int minutes = Integer.parseInt(time_Array[1]);
        float intHours = hours + (float)minutes / 60;
        // The hour is fractional, so 14:30 gives 14.5, and true selects the Gregorian calendar;
        // getJulDay returns the UT Julian day.
        SweDate sweDate = new SweDate(year,month,day,intHours,true);
        julianDay = sweDate.getJulDay();
        return julianDay;
    }

    public  String getDateForNextYear(){
        String date1="";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dnew = format.parse(convertBirthDateInUTC());


            String dayOfTheWeek = (String) DateFormat.format("EEEE", dnew); // Thursday
            String day          = (String) DateFormat.format("dd",   dnew); // 20
            String monthString  = (String) DateFormat.format("MMM",  dnew); // Jun
            String monthNumber  = (String) DateFormat.format("MM",   dnew); // 06
            String year         = (String) DateFormat.format("yyyy", dnew); // 2013
            String hour         = (String) DateFormat.format("HH", dnew);
            String min         = (String) DateFormat.format("mm", dnew);
            Calendar c = Calendar.getInstance();
            // c starts at the current time, so the year used is the current year plus one, while
            // the month, day and time come from the birth fields.
            c.add(Calendar.YEAR, 1);
            int monthNumber1 = Integer.parseInt(monthNumber) - 1;
            int date = Integer.parseInt(day);
            int hr = Integer.parseInt(hour);
            int min1 = Integer.parseInt(min);
            // The "MM" value is made 0-based for the Date constructor, where 1 means February. A
            // 29th there becomes the 1st of month 2, so a February 29 always maps to March 1.
            if(date == 29 && monthNumber1 == 1) {
                date = 1;
                monthNumber1 = 2;
            }

            // The Date constructor adds 1900 to the year, so 1900 is subtracted from the year.
            Date dnew1 = new Date(c.get(Calendar.YEAR) -1900, monthNumber1, date, hr, min1);
            SimpleDateFormat format2 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            date1 = format2.format(dnew1);
            Log.e("Sun Return dob",date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing fails, date1 stays empty.
        return date1;
    }

    /**
     * Formats a Julian day as "DOB:(DD:MM:YY) d:m:y TOB:(HH:MM:SS) h:m:s". Minutes and
     * seconds are truncated.
     */
    String getDobInfo(double t) {
        SweDate d = new SweDate(t);
        String m = "";
        int year = d.getYear();
        int month = d.getMonth();
        int day = d.getDay();
        int hours = (int) Math.floor(d.getHour());
        int minutes = (int) Math.floor((d.getHour() - Math.floor(hours)) * 60.);
        int secs = (int) (((d.getHour() - Math.floor(hours)) * 60 - Math.floor(minutes)) * 60);
        m = "DOB:(DD:MM:YY) "+ day + ":" + month + ":" + year + " TOB:(HH:MM:SS) "+ hours + ":" + minutes + ":" + secs;
        return m;
    }
    
    public void CalculateSunReturn(SwissEph sw, SweDate swedate) {

        double sJuliandat = splitdob(getDateForNextYear());
        // The start is next year's birthday in UT plus delta T, which puts it on the
        // ephemeris-time scale that swe_calc uses.
        double juliandate = sJuliandat + SweDate.getDeltaT(sJuliandat);

        // This local xp shadows the field, so the field buffer keeps its last values.
        double xp[] = new double[6];
        double g = 0.1;
        // The loop ends once the absolute value of g is at most 0.0001. The result is only
        // logged.
        while (Math.abs(g) > 0.0001) {
            sw.swe_calc(juliandate, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xp, serr);
            g = Double.parseDouble(firstSunAngle) - xp[0];
            // Newton-style step: the remaining angle divided by the daily speed gives the days to
            // move, so a 0.5-degree gap at 1 degree a day moves half a day.
            juliandate = juliandate + g / xp[3];
        }
        Log.e("Sun Return : ", juliandate + "");
        Log.e("Sun Return Jul Date :", getDobInfo(juliandate));
    }
    
    
    

    public void calculateSaturnReturn(SwissEph sw, SweDate swedate) {
        // The start is 27 years after the birth, at the same month, day and time, shifted to
        // ephemeris time.
        double sJuliandat = splitdob(twentySevenYearLater());
        double juliandate = sJuliandat + SweDate.getDeltaT(sJuliandat);
        double xpsat[] = new double[6];

        //For Saturn
        sw.swe_calc(juliandate, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xpsat, serr);
        double d = Math.abs(Double.parseDouble(firstSaturnAngle) - xpsat[0]);
        // Advances one whole day at a time until Saturn is within 0.1° of firstSaturnAngle. The
        // loop only starts when Saturn at the start date is further away than that.
        while (d > 0.1) {
            sw.swe_calc(juliandate, SweConst.SE_SATURN,
                    (SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED), xpsat, serr);
            // The branches compute the absolute gap between firstSaturnAngle and Saturn's
            // longitude, matching the Math.abs before the loop.
            if(Double.parseDouble(firstSaturnAngle) > xpsat[0]){
                 d = Double.parseDouble(firstSaturnAngle) - xpsat[0];
            }else if(Double.parseDouble(firstSaturnAngle) < xpsat[0]){
                d = xpsat[0] - Double.parseDouble(firstSaturnAngle) ;
            }else{
                d = 0;
            }
            // The day advances after each comparison, so when the loop exits, juliandate is one
            // day past the day that matched.
            juliandate++;
        }
    }

    public String twentySevenYearLater() {
        String date1 = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dnew = format.parse(convertBirthDateInUTC());
            String dayOfTheWeek = (String) DateFormat.format("EEEE", dnew); // Thursday
            String day          = (String) DateFormat.format("dd",   dnew); // 20
            String monthString  = (String) DateFormat.format("MMM",  dnew); // Jun
            String monthNumber  = (String) DateFormat.format("MM",   dnew); // 06
            String year         = (String) DateFormat.format("yyyy", dnew); // 2013
            String hour         = (String) DateFormat.format("HH", dnew);
            String min         = (String) DateFormat.format("mm", dnew);
            Calendar c = Calendar.getInstance();
            int monthNumber1 = Integer.parseInt(monthNumber) - 1;
            int date = Integer.parseInt(day);
            int y = Integer.parseInt(year);
            int hr = Integer.parseInt(hour);
            int min1 = Integer.parseInt(min);
            if(date == 29 && monthNumber1 == 1) {
                date = 1;
                monthNumber1 = 2;
            }
            // 27 is added to the birth year, with the same Date offsets and February 29 to March 1
            // mapping as getDateForNextYear.
            Date dnew1 = new Date(y+27-1900, monthNumber1, date, hr, min1);
            SimpleDateFormat format2 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            date1 = format2.format(dnew1);
            Log.e("Sun Return dob",date1);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    public int calculatedAngle(double degree){
        // Since 360/0.9375 = 384, the circle is split into 384 bins of 0.9375 degree, shifted by
        // 1.75 degrees, and results are truncated toward zero. For example, 0 gives 1.87,
        // truncated to 1, and 358.5 gives 384.27, minus 384, truncated to 0.
        double calDegree = ((degree + 1.75)/0.9375);
        if(calDegree > 384){
            calDegree = (calDegree - 384);
        }
        return (int)calDegree;
    }
}
