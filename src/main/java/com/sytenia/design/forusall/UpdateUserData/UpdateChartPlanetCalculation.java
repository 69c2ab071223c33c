/*
 * Computes two sets of body positions with the Swiss Ephemeris from the birth date, time and
 * coordinates kept in default shared preferences, and leaves them as mapped integers in st and sat
 * for subclasses. onCreate parses the stored "timezone" and "Lat" strings, copies the .se1
 * ephemeris files from assets, then runs computeChart. The order inside computeChart matters.
 * getAllplanets records the birth sun and fills st. getSunangle then searches back for the moment
 * the sun stood 88° earlier and stores it in new_ti. getAllangle fills sat at that moment.
 * printString only collects a log report.
 */
package com.sytenia.design.forusall.UpdateUserData;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sytenia.design.forusall.Helper.CopyAssetfiles;

import java.io.File;
import java.util.Locale;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

public class UpdateChartPlanetCalculation extends Activity {

    /**
     * Value used for the south node slot in planets; the longitude computed for it is replaced by
     * the point opposite the true node.
     */
    public static final int
            SE__SOUTH_NODE = 0;

    String address, printString, lat, lng, zone, date_zone, month_zone, year_zone, tm, tmh, tmm, planetName;
    String lat1, lng1;
    String st = "";
    String sat = "";
    /**
     * Shared output buffer of the swe_calc calls: index 0 is longitude, index 3 is longitude speed
     * per day.
     */
    double[] xp = new double[6];
    /**
     * sun holds the birth sun longitude set by getAllplanets; getSunangle may add 360 to it.
     */
    double sun, south, aTe, new_ti;
    double sunc, southc;


    double[] xx = new double[6];
    StringBuffer serr = new StringBuffer();

    /**
     * Order defines the line order of st and sat: index 0 is the sun, 1 the earth, 3 the true node
     * and 4 the south node, and the index checks in getAllplanets and getAllangle depend on it.
     */
    int[] planets = {
            SweConst.SE_SUN,
            SweConst.SE_EARTH,
            SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE,
    SE__SOUTH_NODE,         // placeholder, position derived from the node
            SweConst.SE_MERCURY,
            SweConst.SE_VENUS,
            SweConst.SE_MARS,
            SweConst.SE_JUPITER,
            SweConst.SE_SATURN,
            SweConst.SE_URANUS,
            SweConst.SE_NEPTUNE,
            SweConst.SE_PLUTO,
            SweConst.SE_CHIRON};



    /**
     * Adds half of the last printed digit (0.00005 arcseconds) before truncating, so the seconds
     * round; the sign is dropped and callers add it as a letter, e.g. 12.5 → 12° 30' 00.0000".
     */
    static String toDMS(double x) {
        x = Math.abs(x) + 0.5 / 3600. / 10000.;
        int deg = (int) x;
        x = (x - deg) * 60;
        int min = (int) x;
        x = (x - min) * 60;
        return String.format("%3d° %02d' %07.4f\"", deg, min, x);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefManager = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        address = prefManager.getString("Lat", null); // get stored key value of Latitude and logitude
       zone=  PreferenceManager.getDefaultSharedPreferences(this).getString("timezone",null);

        Log.e("new tim",zone);
        // The timezone text is read as date, month, year and time separated by spaces or hyphens,
        // e.g. "05-11-1990 14:30" gives parts 05, 11, 1990 and 14:30.
        String text = zone;
        if(text!=null){
          text=  text.replaceAll("\\s+","-");
        }// replace space to hyphen
        String[] parts = {};
        if(text!=null) {
            parts = text.split("-");
        }// to get date and time from zone. that is get stored in shared preference
        date_zone = parts[0]; // date
        month_zone = parts[1]; // month
        year_zone = parts[2]; // year
        tm = parts[3]; // time

        final String[] parts1 = tm.split(":"); // spilt  hours and minutes
        tmh = parts1[0]; // get hours
        tmm = parts1[1]; // get minutes

        // The "Lat" value is "latitude, longitude", e.g. "28.61, 77.20" gives lat 28.61 and lng
        // 77.20.
        String trimmedAddress = address.replaceAll("\\s+", ""); // replace space from the latitude and logitude
        String[] latLngSplit = trimmedAddress.split(",");  // spilt latitude and logitude
        Log.e("ab2",trimmedAddress);
        lat = latLngSplit[0]; // latitude
        lng = latLngSplit[1]; // logitude

        Log.e("l1",lat);
        Log.e("l2",lng);
        // Splitting on the replaced dot keeps only the whole-degree part, e.g. 28.61 → "28"; these
        // integers feed only the location line of the report, while getSunangle uses the full lat
        // and lng.
        String latWithCommas = lat.replaceAll("\\.", ","); //replace '.' to ','
        String lngWithCommas = lng.replaceAll("\\.", ","); //replace '.' to ','

        String[] latSplit = latWithCommas.split(",");
        String[] lngSplit = lngWithCommas.split(",");

        lat1 = latSplit[0];
        lng1 = lngSplit[0];
        Log.e("ab1",lat1);
        Log.e("ab4",lng1);


      // computeChart then opens SwissEph on the ephe folder under the files directory.
      new CopyAssetfiles(".*\\.se1",getApplicationContext()).copy();
      computeChart();
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    private void computeChart() {
        double longitude, latitude;
        int year, month, day;
        year = Integer.parseInt(year_zone);
        month = Integer.parseInt(month_zone); // 1=jan, 2=feb, etc.
        day = Integer.parseInt(date_zone);
        longitude = Integer.parseInt(lng1);
        latitude = Integer.parseInt(lat1);
        // Time becomes decimal hours, e.g. 14:30 → 14.5, which SweDate takes as the hour of the
        // day.
        double hour = Double.parseDouble(tmh);
        double min = Double.parseDouble(tmm);
        min=min/60;
        double ti = hour+min;
         Log.e("new get", year +"-----"+ month +"-----"+ day +"-----"+ longitude +"-----"+ latitude +"-----"+ ti);



        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/ephe");
        SweDate sd = new SweDate(year, month, day, ti);
        // Lahiri mode governs the ayanamsa reported by getAyanamsainfo; the position calls below
        // don't pass the sidereal flag.
        sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0); // swe_set_sid_mode

        printString = getDateinfo(sd);
        printString += getLocationinfo(longitude, latitude);
        printString += "\n" + getAyanamsainfo(sw, sd);
        printString += "\n" + getAllplanets(sw, sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);
        // This reads the field sun after getSunangle, which may have raised it by 360; the single
        // wrap in calculatedAngle brings it back into range.
        printString += "\n" + calculatedAngle(sun);
        sw.swe_close();
      Log.e("new print",printString);

    }


    private String getDateinfo(SweDate sd) {
        // Half a second is added so that truncating to h, mm and ss rounds to the nearest second.
        double hour = sd.getHour() + 0.5 / 3600.0;
        int h = (int) hour;
        double minutes = (hour - h) * 60;
        int mm = (int) minutes;
        int ss = (int) ((minutes - mm) * 60);

        String msg = String.format(Locale.US,
                "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n" +
                        "Jul.day:    %.6f\n" +
                        "Delta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(), h, mm, ss, hour,
                sd.getJulDay(), sd.getDeltaT()
        );
        return msg;
    }

    private String getLocationinfo(double longitude, double latitude) {
        // Zero prints as W or S because only positive values get E or N.
        String s = "\nLocation  " + toDMS(longitude) + (longitude > 0 ? "E" : "W");
        s += "\n          " + toDMS(latitude) + (latitude > 0 ? "N" : "S");
        return s;
    }

    private String getAyanamsainfo(SwissEph sw, SweDate sd) {
        return "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay())) + "\n";
    }

    private String getAllplanets(SwissEph sw, SweDate sd) {

        String s = "";
        int flag;
        boolean is_retrograde = false;


        for (int i = 0; i < planets.length; i++) {  //calculate all the position



            int p = planets[i];
            planetName = sw.swe_get_planet_name(p);
            // Adding delta T turns the UT Julian day into the ephemeris time swe_calc expects;
            // when the returned flags differ from the requested ones, a warning is logged and the
            // position is still used.
            flag = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), p, SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED, xp, serr);

            // swe_calc returns the flags actually used, or a negative error code.
            if (flag != SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED) { // if returned warning
                // check serr and do error handling
                if (serr.length() > 0) // in case of a warning, a message is in serr
                {
                    System.err.println("Warning: " + serr);
                    Log.e(String.valueOf(System.err),"new Warning:" +serr);
                }
                else
                {
                    System.err.println(String.format("Warning, different flags used (0x%x)", flag));
                    Log.e("new Warning , different flag used (0x%x)", String.valueOf(flag));
                }
            }

         // Retrograde means negative longitude speed; for the south node slot, this speed comes
         // from the body computed for the placeholder value.
         is_retrograde = (xp[3] < 0);
            if(i==0){
                sun=xp[0];
            }
            if(i==1){  // earth is opposite the sun
                // E.g. sun 300.0 gives 120.0; the modulo keeps the result below 360.
                xp[0]=(sun+180)%360;
            }
            if(i==3){
                south=xp[0];
            }
            if(i==4){  // south node is opposite the north node
                xp[0]=(south+180)%360; // calculate ketu position
                planetName ="south_node";
            }

            // Each body adds one line to s and one mapped angle to st, in planets order.
            s = s + String.format("%-9s %s %c %s\n", planetName, xp[0], (is_retrograde ? 'R' : 'D'),calculatedAngle(xp[0]));
            st = st + String.format(" %s\n",calculatedAngle(xp[0]));

        }

        // After the loop, planetName and xp still describe the last body, so this line repeats it
        // in degree form.
        s = s + String.format("%-9s %s %c \n", planetName, toDMS(xp[0]), (is_retrograde ? 'R' : 'D'));

        return s;

    }

//===================================================Sun==Angles=======================


    public String getSunangle(SwissEph sw, SweDate sd){
        double sun,summation;
        String  strLine;


        sun=0.0;
        // The topocentric position uses the full decimal coordinates, with altitude 0.
        sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);


        new_ti=sd.getJulDay();


        summation=0.0;

        // step back day by day until the sun has moved about 88 degrees
        while (summation<87) {
             //sun position
            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_TOPOCTR + SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED, xp, serr);
            // Sums the daily sun speed while stepping back 0.9972701389 days per pass; at about 1°
            // a day this takes roughly 88 passes.
            double summation1 = summation + xp[3];
            summation = summation1;
            new_ti -= 0.9972701389;


        }
        sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_TOPOCTR + SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED, xp, serr);
        // Spreads the remaining gap to 88° over the current speed, e.g. summation 87.5 at speed
        // 1.0 moves back 0.5 × 0.99727 ≈ 0.4986 days; a summation above 88 gives a negative dif
        // and moves forward instead.
        double dif = (87.9999999999 - summation) / xp[3] * 0.9972701389;
        new_ti -= dif;

     aTe = new_ti;



        int i1=1;


        // refine in steps of about 100 seconds until the sun is 88 degrees before the birth sun
        while (i1!=0){

            sw.swe_calc_ut(aTe, SweConst.SE_SUN, SweConst.SEFLG_TOPOCTR + SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED, xp, serr);
            // The local sun shadows the field this.sun, which holds the birth longitude.
            sun =xp[0];

            // These shifts handle the wrap at 0°: with a birth sun of 10 and a found sun of 300,
            // the field becomes 370, so the target range is 282 to about 282.01.
            if (sun > this.sun)
            {
                this.sun+=360;
            }
            if (sun < this.sun-360)
            {
                sun+=360;
            }
            // Accepts a window just under 0.01° wide, between 88 and 87.99 degrees before the birth
            // sun: wider than one 100-second step, so the search cannot jump over it.
            if (sun <= this.sun-87.98999786376953 && sun >= this.sun-88)
            {
               new_ti=aTe;
                i1=0;
            }
            else
            {
                if (sun < this.sun-88) {
                    // 0.001157407407 days is 100 seconds; a sun that is too far back moves the
                    // time forward, otherwise it moves back, and only the window match ends the
                    // loop.
                    aTe += 1 * 0.001157407407;
                }
                else {
                    aTe -= 1 * .001157407407;
                }
                new_ti=aTe;
            }



        }



        // Reports the birth sun (possibly shifted by 360), the found moment and the sun longitude
        // there.
        strLine = String.format("%f %f %f", this.sun,new_ti,sun);
        return strLine;
    }
    private String getAllangle(SwissEph sw) {


        String strLine = "";


        for (int i = 0; i < planets.length; i++) {
            int p = planets[i];

            planetName = sw.swe_get_planet_name(p);

            // Uses UT directly at new_ti without the topocentric flag, unlike getSunangle; the
            // earth and south node substitutions match getAllplanets.
            sw.swe_calc_ut(new_ti, p, SweConst.SEFLG_SWIEPH + SweConst.SEFLG_SPEED, xx, serr);

            if (i == 0) {  // if planet is the sun
                sunc = xx[0];

            }
            if (i == 1) {  // earth is opposite the sun
                xx[0] = (sunc + 180) % 360;
            }
            if(i==3){
                southc=xx[0];

            }
            if (i == 4) {  // south node is opposite the north node
                xx[0] = (southc + 180) % 360; // calculate ketu position
                planetName ="south_node";
            }

            strLine = strLine + String.format("%-9s  %f %f %s   \n", planetName, xx[0],new_ti,calculatedAngle(xx[0]));
            // sat gets one mapped angle per body in planets order, which subclasses read as the
            // second list.
            sat = sat + String.format(" %s   \n",calculatedAngle(xx[0]));
        }

        return strLine;
    }




    /**
     * Shifts by 1.75° and scales by 384/360, wrapping values above 384 once, e.g. 100.0 → 101.75 /
     * 0.9375 = 108.53 → 108, and 359.0 → 384.8 → 0.8 → 0.
     */
    public int calculatedAngle(double res) { // calculate angles
        int value;
        res += 1.75;
        res /= (360.0 / 384.0);
        if (res > 384) { // to make angle in range of 0 to 384
            res -= 384;
        }

        value=(int)res;
        return value;

    }



}
