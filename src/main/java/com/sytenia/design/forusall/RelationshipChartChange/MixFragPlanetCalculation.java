/*
 * Reads two people's stored birth date, time and coordinates from shared preferences when the
 * fragment is created, and runs a Swiss Ephemeris chart for each. Each chart computes planet
 * longitudes at birth, the moment the Sun stood 88 degrees behind its birth longitude and all
 * positions at that moment, a solar return searched from a 2017 start date and a Saturn return
 * searched from a 2044 start date. onCreate parses the first person into the plain fields and
 * calls computeChart, then parses the second person into the _p2 fields and calls computeChart_p2,
 * each with its own arrays and strings. Within a chart the call order matters: the natal Sun is
 * stored first, the 88-degree search reads it and stores a Julian day, the positions at that day
 * store Saturn, and the two return searches read the stored angles. Results go only into fields
 * and the log.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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

/**
 * Keeps every intermediate value in instance fields, so a chart's helpers pass results to each
 * other through them rather than through return values.
 */
public class MixFragPlanetCalculation extends Fragment {
    /**
     * Raw preference strings: zone holds day, month, year and hh:mm separated by whitespace or
     * dashes, and address holds "lat,lng".
     */
    String zone,address,zone_p2,address_p2;
    /**
     * Pieces parsed for the first person. lat and lng keep their full decimals for the topocentric
     * setting, while lat1 and lng1 hold only the text before the decimal point.
     */
    String lng,lat,tmh,tmm,tm,date_zone,month_zone,year_zone,birthDayInUTC;
    String lng1,lat1,tmh_p2,tmm_p2,tm_p2,date_zone_p2,month_zone_p2,year_zone_p2,birthDayInUTC_p2;
    /**
     * Natal longitudes kept as text: the Sun from getAllplanets and Saturn from getAllangle, read
     * back with Double.parseDouble by the return searches.
     */
    String firstSunAngle,firstSunAngle_p2,firstSaturnAngle,firstSaturnAngle_p2;
    /**
     * aTe is the Julian day refined by getSunangle; sun is the natal Sun longitude, which
     * getSunangle may raise by 360.
     */
    double aTe,sun;
    double aTe_p2,sun_p2;
    /**
     * Id used at list index 4, so the loop makes one calculation there, after which the longitude
     * is replaced by the point opposite the true node.
     */
    public static final int SE__SOUTH_NODE = 0;
    /**
     * Splits decimal degrees into whole degrees, minutes and seconds to four places by truncation,
     * so 12.5 gives 12, 30 and near-zero seconds. For negative input the int casts truncate toward
     * zero, so the minutes and seconds come out negative as well.
     */
    static String toDMS (double angle) {
        // adds half of the last printed seconds digit for rounding
        angle += 0.5/3600/10000;
        int deg = (int)angle;
        int min = (int)((angle-deg)*60);
        double sec = ((angle-deg)*60-min)*60;
        return String.format("%3d\u00B0 %02d' %07.4f\"", deg, min, sec);
    }

    /**
     * Full text report of each chart, written only to the log.
     */
    String printString,printString_p2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        zone = sh.getString("first_person_zob",null);
        address = sh.getString("first_person_latlong",null);

        zone_p2 = sh.getString("second_person_zob",null);
        address_p2 = sh.getString("second_person_latlong",null);

        String FinalZone;
        // Whitespace becomes dashes so that "12 05 1990 14:30" and "12-05-1990 14:30" both split
        // into [12, 05, 1990, 14:30].
        if(zone!=null){
            FinalZone = zone.replaceAll("\\s+","-");
        }else{
            FinalZone = null;
        }
        String[] zone_new = new String[0];
        if(FinalZone != null){
            zone_new = FinalZone.split("-");
        }

        // The elements are day, month, year and the hh:mm time, in that order.
        date_zone = zone_new[0];
        month_zone = zone_new[1];
        year_zone = zone_new[2];
        tm = zone_new[3];
        String[] sp_time = tm.split(":");
        tmh = sp_time[0];
        tmm = sp_time[1];

        // Spaces are removed before splitting on the comma, so "28.61, 77.20" gives lat 28.61 and
        // lng 77.20.
        String finalAdress = address.replaceAll("\\s+","");
        String[] ab2 = finalAdress.split(",");
        Log.e("ab2",""+finalAdress);
        lat = ab2[0];
        lng = ab2[1];

        Log.e("l1",""+lat);
        Log.e("l2",""+lng);

        // Swapping dots for commas and then splitting keeps only the text before the decimal
        // point: 28.61 becomes 28, -77.20 becomes -77, and a value with no dot stays whole.
        String l1 = lat.replaceAll("\\.", ",");
        String l2 = lng.replaceAll("\\.", ",");
        String[] ab1 = l1.split(",");
        String[] ab4 = l2.split(",");
        lat1 = ab1[0];
        lng1 = ab4[0];

        Log.e("ab1",""+lat1);
        Log.e("ab4",""+lng1);

        // The ephemeris files must be in place before computeChart opens a SwissEph on the files
        // directory.
        CopyAssetfiles copyAssetfiles = new CopyAssetfiles(".*\\.se1",getActivity() );
        copyAssetfiles.copy();
        //for first person
        computeChart();

        //for second person
        String FinalZone_p2;
        // The second person is parsed the same way into the _p2 fields.
        if(zone_p2!=null){
            FinalZone_p2 = zone_p2.replaceAll("\\s+","-");
        }else{
            FinalZone_p2 = null;
        }
        String[] zone_new_p2 = new String[0];
        if(FinalZone_p2 != null){
            zone_new_p2 = FinalZone_p2.split("-");
        }

        date_zone_p2 = zone_new_p2[0];
        month_zone_p2 = zone_new_p2[1];
        year_zone_p2 = zone_new_p2[2];
        tm_p2 = zone_new_p2[3];
        String[] sp_time_new_p2 = tm_p2.split(":");
        tmh_p2 = sp_time_new_p2[0];
        tmm_p2 = sp_time_new_p2[1];

        String finalAdress_p2 = address_p2.replaceAll("\\s+","");
        String[] ab2_new_p2 = finalAdress_p2.split(",");
        Log.e("ab2",""+finalAdress_p2);
        lat_p2 = ab2_new_p2[0];
        lng_p2 = ab2_new_p2[1];

        Log.e("l1",""+lat_p2);
        Log.e("l2",""+lng_p2);

        String l1_new_p2 = lat_p2.replaceAll("\\.", ",");
        String l2_new_p2 = lng_p2.replaceAll("\\.", ",");
        String[] ab1_new_p2 = l1_new_p2.split(",");
        String[] ab4_new_p2 = l2_new_p2.split(",");
        lat1_p2 = ab1_new_p2[0];
        lng1_p2 = ab4_new_p2[0];

        Log.e("ab1",""+lat1_p2);
        Log.e("ab4",""+lng1_p2);

        CopyAssetfiles copyAssetfiles_p2 = new CopyAssetfiles(".*\\.se1",getActivity() );
        copyAssetfiles_p2.copy();
        computeChart_p2();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the first chart with a fresh SwissEph on the copied ephemeris path and closes it at
     * the end. Longitude and latitude enter here only as whole degrees, used for the printed
     * location.
     */
    private void computeChart()  {
        int g = Integer.parseInt(year_zone);
        int h = Integer.parseInt(month_zone);
        int i = Integer.parseInt(date_zone);
        // Integer.parseInt accepts only whole numbers, which lng1 and lat1 are after the cut in
        // onCreate.
        double k = Integer.parseInt(lng1);
        double l = Integer.parseInt(lat1);
        double gm = Double.parseDouble(tmh);
        double mm = Double.parseDouble(tmm);
        // Hour and minute become decimal hours, so 14:30 gives 14.5.
        double gmt = gm + mm/60;

        Log.e("new get",g+"-----"+h+"-----"+i+"-----"+k+"-----"+l+"-----"+gmt);
        SwissEph sw = new SwissEph(getActivity().getFilesDir()+ File.separator+"/ephe");

        SweDate sd = new SweDate(g, h,i , gmt);
        int ayanamsa = SweConst.SE_SIDM_LAHIRI;
        double t0 = 0;
        double ayan_t0 = 0;
        // Lahiri sidereal mode with zero reference values. In the shown calls it feeds the
        // ayanamsa lookup, since no calculation flag asks for sidereal positions.
        sw.swe_set_sid_mode(ayanamsa, t0, ayan_t0);


        // The order is required: getAllplanets sets sun, firstSunAngle and south; getSunangle
        // needs sun and sets new_ti; getAllangle needs new_ti and sets firstSaturnAngle.
        printString = getDateinfo(sd);
        printString += getLocationinfo(k,l);
        printString += "\n" + getAyanamsainfo(sw,sd);
        printString += "\n" + getAllplanets(sw,sd);
        printString += "\n" + getSunangle(sw, sd);
        printString += "\n" + getAllangle(sw);
        // sun may be 360 higher after getSunangle, which gives the same result here: 10 gives
        // 11.75/0.9375 = 12.53, and 370 gives 396.53 - 384 = 12.53, so both give 12.
        printString += "\n"+calculatedAngle(sun);
        Log.e("new print", printString);

        birthDayInUTC = convertBirthDateInUTC();
        Log.e("new print utv date", birthDayInUTC);

        // These must run after the report is built, because CalculateSunReturn reads firstSunAngle
        // and calculateSaturnReturn reads firstSaturnAngle.
        CalculateSunReturn(sw,sd);
        calculateSaturnReturn(sw,sd);
        sw.swe_close();
    }
    /**
     * Same steps as computeChart over the _p2 fields, with its own SwissEph instance.
     */
    private void computeChart_p2()  {
        int g_p2 = Integer.parseInt(year_zone_p2);
        int h_p2 = Integer.parseInt(month_zone_p2);
        int i_p2 = Integer.parseInt(date_zone_p2);
        double k_p2 = Integer.parseInt(lng1_p2);
        double l_p2 = Integer.parseInt(lat1_p2);
        double gm_p2 = Double.parseDouble(tmh_p2);
        double mm_p2 = Double.parseDouble(tmm_p2);
        double gmt_p2 = gm_p2 + mm_p2/60;

        Log.e("new get",g_p2+"-----"+h_p2+"-----"+i_p2+"-----"+k_p2+"-----"+l_p2+"-----"+gmt_p2);
        SwissEph sw = new SwissEph(getActivity().getFilesDir()+ File.separator+"/ephe");

        SweDate sd = new SweDate(g_p2, h_p2,i_p2 , gmt_p2);
        int ayanamsa = SweConst.SE_SIDM_LAHIRI;
        double t0 = 0;
        double ayan_t0 = 0;
        sw.swe_set_sid_mode(ayanamsa, t0, ayan_t0);


        printString_p2 = getDateinfo_p2(sd);
        printString_p2 += getLocationinfo_p2(k_p2,l_p2);
        printString_p2 += "\n" + getAyanamsainfo_p2(sw,sd);
        printString_p2 += "\n" + getAllplanets_p2(sw,sd);
        printString_p2 += "\n" + getSunangle_p2(sw, sd);
        printString_p2 += "\n" + getAllangle_p2(sw);
        printString_p2 += "\n"+calculatedAngle_p2(sun_p2);
        Log.e("new print", printString_p2);

        birthDayInUTC_p2 = convertBirthDateInUTC_p2();
        Log.e("new print utv date", birthDayInUTC_p2);

        CalculateSunReturn_p2(sw,sd);
        calculateSaturnReturn_p2(sw,sd);
        sw.swe_close();
    }
    /**
     * Formats the SweDate's calendar date, its hour both as h:mm:ss and as a decimal, the Julian
     * day and delta T.
     */
    private String getDateinfo(SweDate sd) {
        double h = sd.getHour();
        // round time with 0.5 second precision;
        h += 0.5/3600;
        // Truncating after the half-second bump rounds the time: 14.5 becomes 14.500139, which
        // prints as 14:30:00.
        int hours =  (int)h;
        int min   = (int)((h-hours)*60);
        int sec   = (int)(((h-hours)*60-min)*60);
        return String.format(Locale.US,
                "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n" +
                        "Jul.day:    %.6f\n" +
                        "Delta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(),
                hours, min, sec, h,
                sd.getJulDay(), sd.getDeltaT()
        );
    }
    /**
     * Identical to getDateinfo.
     */
    private String getDateinfo_p2(SweDate sd) {
        double h = sd.getHour();
        // round time with 0.5 second precision;
        h += 0.5/3600;
        int hours =  (int)h;
        int min   = (int)((h-hours)*60);
        int sec   = (int)(((h-hours)*60-min)*60);
        return String.format(Locale.US,
                "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n" +
                        "Jul.day:    %.6f\n" +
                        "Delta t:  %s\n",
                sd.getYear(), sd.getMonth(), sd.getDay(),
                hours, min, sec, h,
                sd.getJulDay(), sd.getDeltaT()
        );
    }

    /**
     * Prints longitude, then latitude. A value of exactly 0 is labelled W or S, because only
     * positive values take E or N.
     */
    private String getLocationinfo(double k,double l){
        return "\nLocation  " + toDMS(k) +
                ((k>0)?"E":"W") + "\n" +
                "          " + toDMS(l) +
                ((l>0)?"N":"S");
    }

    /**
     * Reads the ayanamsa for the chart's Julian day under the sidereal mode set in computeChart.
     */
    private String getAyanamsainfo(SwissEph sw, SweDate sd){
        String Ayanamsainfo = "";
        Ayanamsainfo ="Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay()))+"\n";
        return Ayanamsainfo;
    }

    /**
     * Same as getLocationinfo.
     */
    private String getLocationinfo_p2(double k,double l){
        return "\nLocation  " + toDMS(k) +
                ((k>0)?"E":"W") + "\n" +
                "          " + toDMS(l) +
                ((l>0)?"N":"S");
    }

    /**
     * Same as getAyanamsainfo.
     */
    private String getAyanamsainfo_p2(SwissEph sw, SweDate sd){
        String Ayanamsainfo = "";
        Ayanamsainfo ="Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(sd.getJulDay()))+"\n";
        return Ayanamsainfo;
    }

    /**
     * Computes each listed body at the birth moment and writes one line per entry with the raw
     * longitude, R or D and calculatedAngle, plus one extra line after the loop.
     */
    private String getAllplanets(SwissEph sw, SweDate sd) {
        String Allplanets = "";
        int iflag, iflgret;
        boolean retro = false;
        // These flags have no SEFLG_TOPOCTR, so the positions are geocentric.
        iflag = SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH;
        for (int i = 0; i< planets.length; i++) {
            int ipl = planets[i];
            planetName = sw.swe_get_planet_name(ipl);
            Log.e("flag",String.valueOf(iflag));
            Log.e("julday_new",String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            // swe_calc takes ephemeris time, hence the Julian day plus delta T. Output goes into
            // the shared xp array and serr.
            iflgret = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), ipl, iflag, xp, serr);

            // A returned flag set that differs from the request is reported, but the loop still
            // goes on to use xp.
            if (iflgret != iflag) {
                if (serr.length() > 0) {
                    System.err.println("Warning: " + serr);// write errors to stderr, keep them info separate from result list
                    Log.e(String.valueOf(System.err),"new Warning:"+serr);
                }
                else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflgret));
                    Log.e("new Warning , different flag used (0x%x)",String.valueOf(iflgret));
                }
            }
            // xp[3] is the daily longitude speed, which is negative when the body moves backwards.
            retro = (xp[3] < 0) ? true : false;

            if(i == 0){
                // Index 0 is the Sun; its longitude becomes the natal reference for the later
                // steps.
                sun = xp[0];
                firstSunAngle = String.valueOf(sun);//sun
            }
            if(i == 1){
                // Index 1 is replaced by the point opposite the Sun: 350 gives 530 % 360 = 170.
                xp[0] = ((sun+180)%360);
            }
            if(i == 3){
                // Index 3 is the true node, kept so that index 4 can be set opposite it.
                south = xp[0];
            }
            if(i == 4){
                // A node at 100 gives 280; a node at 200 gives 380 % 360 = 20.
                xp[0] = ((south+180)%360);
                planetName = "south_node";
            }

            Allplanets += String.format("%-9s %s %c %s\n",
                    planetName,xp[0],(retro ? 'R' : 'D'),calculatedAngle(xp[0]));
            st += String.format(" %s\n",calculatedAngle(xp[0]));
        }
        // After the loop, planetName, xp and retro still hold the last list entry, so this line
        // repeats that entry in degrees, minutes and seconds.
        Allplanets += String.format("%-9s %s %c \n",
                planetName, toDMS(xp[0]), (retro ? 'R' : 'D'));
        return Allplanets;
    }
    /**
     * Same as getAllplanets over the _p2 fields.
     */
    private String getAllplanets_p2(SwissEph sw, SweDate sd) {
        String Allplanets_p2 = "";
        int iflag, iflgret;
        boolean retro = false;
        iflag = SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH;
        for (int i = 0; i< planets_p2.length; i++) {
            int ipl = planets_p2[i];
            planetName_p2 = sw.swe_get_planet_name(ipl);
            Log.e("flag",String.valueOf(iflag));
            Log.e("julday_new",String.valueOf(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay())));
            iflgret = sw.swe_calc(sd.getJulDay() + SweDate.getDeltaT(sd.getJulDay()), ipl, iflag, xp_p2, serr_p2);

            if (iflgret != iflag) {
                if (serr_p2.length() > 0) {
                    System.err.println("Warning: " + serr_p2);// write errors to stderr, keep them info separate from result list
                    Log.e(String.valueOf(System.err),"new Warning:"+serr_p2);
                }
                else {
                    System.err.println(String.format("Warning, different flags used (0x%x)", iflgret));
                    Log.e("new Warning , different flag used (0x%x)",String.valueOf(iflgret));
                }
            }
            retro = (xp_p2[3] < 0) ? true : false;

            if(i == 0){
                sun_p2 = xp_p2[0];
                firstSunAngle_p2 = String.valueOf(sun_p2);//sun
            }
            if(i == 1){
                xp_p2[0] = ((sun_p2+180)%360);
            }
            if(i == 3){
                south_p2 = xp_p2[0];
            }
            if(i == 4){
                xp_p2[0] = ((south_p2+180)%360);
                planetName_p2 = "south_node";
            }

            Allplanets_p2 += String.format("%-9s %s %c %s\n",
                    planetName_p2,xp_p2[0],(retro ? 'R' : 'D'),calculatedAngle_p2(xp_p2[0]));
            st_p2 += String.format(" %s\n",calculatedAngle_p2(xp_p2[0]));
        }
        Allplanets_p2 += String.format("%-9s %s %c \n",
                planetName_p2, toDMS(xp_p2[0]), (retro ? 'R' : 'D'));
        return Allplanets_p2;
    }

//sun
    public String getSunangle(SwissEph sw, SweDate sd) {
        int iflag;
        boolean found = false;
        String positive_longitude = lng;
        String latitude = lat;


//swe_set_topo is used to retrieve Topocentric positions.
// so in case of topocentric, ephemeris position is parallax corrected
        sw.swe_set_topo(Double.parseDouble(positive_longitude), Double.parseDouble(latitude), 0);

        // The topocentric flag is used with the full decimal lng and lat, unlike the whole degrees
        // used for printing.
        iflag = SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SWIEPH;

        new_ti = sd.getJulDay();
        int planet = SweConst.SE_SUN;
        double sunangle = 0;
        // go back day by day until the sun has moved about 87 degrees
        while (sunangle < 87) {
            // Each pass adds that day's speed and steps back 0.9972701389 days; at near 1 degree
            // per day this takes roughly 87 to 92 passes.
            sw.swe_calc_ut(new_ti, planet, iflag, xp, serr);
            sunangle += xp[3];
            new_ti -= 0.9972701389;
        }
        sw.swe_calc_ut(new_ti, planet, iflag, xp, serr);
        // Moves further back by the shortfall divided by the current speed. If the sum reached
        // 87.5 at 1 degree per day, rem is 0.5 × 0.9972701389 ≈ 0.4986 days; a sum past 88 gives a
        // negative rem, which moves forward.
        double rem = (87.9999999999 - sunangle) / xp[3];//xp[3] is speed
        rem *= 0.9972701389;
        new_ti -= rem;
        aTe = new_ti;

        double nca = 0; // new calculated sun angle

        // step the time until the sun stands 88 degrees before its birth position
        while (!found) {
            sw.swe_calc_ut(aTe, planet, iflag, xp, serr);

            nca = xp[0];
            // Wrap handling: with sun at 10 and nca near 282, sun becomes 370 and the target
            // window is 282 to about 282.01.
            if (nca > sun) {
                sun += 360;
            }
            if (nca < sun - 360) {
                nca += 360;
            }
            // The window is about 0.01 degrees wide, and each 0.001157407407-day step (100
            // seconds) moves the Sun near 0.0011 degrees, so the stepping lands inside the window
            // rather than jumping over it.
            if (nca <= sun - 87.98999786376953 && nca >= sun - 88) {
                found = true;
            } else {
                // At or above the lower edge means the date is still too late, so the search steps
                // back; below it means too early, so it steps forward.
                if (nca >= sun - 88) {
                    aTe -= 0.001157407407;
                } else {
                    aTe += 0.001157407407;
                }
            }
            new_ti = aTe;
        }

        // Returns the possibly shifted natal Sun, the Julian day found and the Sun's longitude at
        // that day.
        return "" + String.format("%f %f %f", sun, new_ti, nca);
    }
    /**
     * Same search as getSunangle over the _p2 fields.
     */
    public String getSunangle_p2(SwissEph sw, SweDate sd) {
        int iflag_p2;
        boolean found = false;
        String positive_longitude = lng_p2;
        String latitude = lat_p2;


//swe_set_topo is used to retrieve Topocentric positions.
// so in case of topocentric, ephemeris position is parallax corrected
        sw.swe_set_topo(Double.parseDouble(positive_longitude), Double.parseDouble(latitude), 0);

        iflag_p2 = SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR | SweConst.SEFLG_SWIEPH;

        new_ti_p2 = sd.getJulDay();
        int planet = SweConst.SE_SUN;
        double sunangle = 0;
        // go back day by day until the sun has moved about 87 degrees
        while (sunangle < 87) {
            sw.swe_calc_ut(new_ti_p2, planet, iflag_p2, xp_p2, serr_p2);
            sunangle += xp_p2[3];
            new_ti_p2 -= 0.9972701389;
        }
        sw.swe_calc_ut(new_ti_p2, planet, iflag_p2, xp_p2, serr_p2);
        double rem = (87.9999999999 - sunangle) / xp_p2[3];//xp_p2[3] is speed
        rem *= 0.9972701389;
        new_ti_p2 -= rem;
        aTe_p2 = new_ti_p2;

        double nca = 0; // new calculated sun angle

        // step the time until the sun stands 88 degrees before its birth position
        while (!found) {
            sw.swe_calc_ut(aTe_p2, planet, iflag_p2, xp_p2, serr_p2);

            nca = xp_p2[0];
            if (nca > sun_p2) {
                sun_p2 += 360;
            }
            if (nca < sun_p2 - 360) {
                nca += 360;
            }
            if (nca <= sun_p2 - 87.98999786376953 && nca >= sun_p2 - 88) {
                found = true;
            } else {
                if (nca >= sun_p2 - 88) {
                    aTe_p2 -= 0.001157407407;
                } else {
                    aTe_p2 += 0.001157407407;
                }
            }
            new_ti_p2 = aTe_p2;
        }

        return "" + String.format("%f %f %f", sun_p2, new_ti_p2, nca);
    }


    /**
     * st and sat collect the calculatedAngle column from getAllplanets and getAllangle; both only
     * ever grow.
     */
    String st = "",sat="";
    /**
     * xp and xx are Swiss Ephemeris output arrays holding longitude, latitude, distance and their
     * speeds. xp is shared by getAllplanets and getSunangle; xx is used by getAllangle.
     */
    double []xp = new double[6];
    double []xx = new double[6];
    StringBuffer serr = new StringBuffer();
    /**
     * The order matters, because the code picks entries by index: 0 is the Sun, 1 the Earth, 3 the
     * true node, 4 the south node and 9 Saturn.
     */
    int[] planets = { SweConst.SE_SUN, SweConst.SE_EARTH, SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SweConst.SE_MERCURY,SweConst.SE_VENUS,SweConst.SE_MARS,SweConst.SE_JUPITER,SweConst.SE_SATURN,
            SweConst.SE_URANUS,SweConst.SE_NEPTUNE,SweConst.SE_PLUTO,
            SweConst.SE_CHIRON};
    String planetName;
    /**
     * Recomputes every listed body at new_ti from getSunangle, with the same Earth and south-node
     * substitutions, and records Saturn's longitude for the return search.
     */
    private String getAllangle(SwissEph sw) {
        String Allangle = "";
        int iflag;
        // There is no SEFLG_TOPOCTR here, so the topocentric setting made in getSunangle does not
        // apply.
        iflag = SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH;

        for (int i = 0; i< planets.length; i++) {
            int ipl = planets[i];
            planetName = sw.swe_get_planet_name(ipl);
            // swe_calc_ut takes universal time, so no delta T is added to new_ti.
            sw.swe_calc_ut(new_ti, ipl, iflag, xx, serr);
            Log.e("new_ti",String.valueOf(new_ti));
            if(i == 0){
                sunc = xx[0];
            }
            if(i == 1) {
                xx[0] = ((sunc + 180) % 360);
            }
            if(i == 3){
                southc = xx[0];
            }
            if(i == 4){
                xx[0] = ((southc + 180) % 360);
                planetName = "south_node";
            }
            Allangle += String.format("%-9s  %f %f %s   \n", planetName, xx[0], new_ti,calculatedAngle(xx[0]));
            sat += String.format(" %s   \n",calculatedAngle(xx[0]));
            // Index 9 in the list is Saturn.
            if(i == 9){
                firstSaturnAngle = String.valueOf(xx[0]);
                Log.e("planet name",""+planetName+"  "+xx[0]);
            }
        }
        return  Allangle;
    }
    /**
     * Second-person counterparts of sunc, southc, new_ti and south.
     */
    double sunc_p2,southc_p2,new_ti_p2,south_p2;
    String st_p2 = "",sat_p2="";
    double []xp_p2 = new double[6];
    double []xx_p2 = new double[6];
    StringBuffer serr_p2 = new StringBuffer();
    int[] planets_p2 = { SweConst.SE_SUN, SweConst.SE_EARTH, SweConst.SE_MOON,
            SweConst.SE_TRUE_NODE,
            SE__SOUTH_NODE,
            SweConst.SE_MERCURY,SweConst.SE_VENUS,SweConst.SE_MARS,SweConst.SE_JUPITER,SweConst.SE_SATURN,
            SweConst.SE_URANUS,SweConst.SE_NEPTUNE,SweConst.SE_PLUTO,
            SweConst.SE_CHIRON};
    String planetName_p2;
    /**
     * Same as getAllangle over the _p2 fields.
     */
    private String getAllangle_p2(SwissEph sw) {
        String Allangle_p2 = "";
        int iflag_p2;
        iflag_p2 = SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH;

        for (int i = 0; i< planets_p2.length; i++) {
            int ipl = planets_p2[i];
            planetName_p2 = sw.swe_get_planet_name(ipl);
            sw.swe_calc_ut(new_ti_p2, ipl, iflag_p2, xx_p2, serr_p2);
            Log.e("new_ti",String.valueOf(new_ti_p2));
            if(i == 0){
                sunc_p2 = xx_p2[0];
            }
            if(i == 1) {
                xx_p2[0] = ((sunc_p2 + 180) % 360);
            }
            if(i == 3){
                southc_p2 = xx_p2[0];
            }
            if(i == 4){
                xx_p2[0] = ((southc_p2 + 180) % 360);
                planetName_p2 = "south_node";
            }
            Allangle_p2 += String.format("%-9s  %f %f %s   \n", planetName_p2, xx_p2[0], new_ti_p2,calculatedAngle_p2(xx_p2[0]));
            sat_p2 += String.format(" %s   \n",calculatedAngle_p2(xx_p2[0]));
            if(i == 9){
                firstSaturnAngle_p2 = String.valueOf(xx_p2[0]);
                Log.e("planet name",""+planetName_p2+"  "+xx_p2[0]);
            }
        }
        return  Allangle_p2;
    }

    /**
     * sunc and southc hold the Sun and true node at new_ti for the substitutions in getAllangle.
     */
    double sunc,southc,new_ti,south;
    String lat_p2,lng_p2,lat1_p2,lng1_p2;
    /**
     * Searches for the moment when the Sun returns to its natal longitude, starting from the birth
     * month, day and time in 2017, and logs the Julian day and its calendar form.
     */
    public void CalculateSunReturn(SwissEph sw, SweDate sd) {
    /*
    take sun angle of person from all planet class
    then compare with other day sun angle if different add and subtract accordingly and get date of sun return
    take one year data
     */
        String dob = getDateForNextYear();
        double julday = splitdob(dob);
        // The start is treated as universal time and delta T is added, since swe_calc in the loop
        // takes ephemeris time.
        julday += SweDate.getDeltaT(julday);

        double[] sunValues = new double[6];
        double diff = 0.1;
        // The loop ends once the difference is 0.0001° or less on either side. Each pass moves
        // julday by diff divided by the Sun's daily speed. Example: wanting 100° and finding 99°
        // at 0.98° a day adds 1/0.98 ≈ 1.02 days.
        while (Math.abs(diff) > 0.0001) {
            sw.swe_calc(julday, SweConst.SE_SUN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues, serr);
            diff = Double.parseDouble(firstSunAngle) - sunValues[0];
            julday += diff / sunValues[3];
        }
        // The result is only logged.
        Log.e("Sun Return : ", "" + julday);
        String e = getDobInfo(julday);
        Log.e("Sun Return Jul Date :",e);
    }
    /**
     * Same as CalculateSunReturn for the second person, but it builds the 2017 start date
     * directly. Date takes the year minus 1900 and a month counted from 0, so month "05" becomes
     * 4, which is May.
     */
    public void CalculateSunReturn_p2(SwissEph sw, SweDate sd) {
    /*
    take sun angle of person from all planet class
    then compare with other day sun angle if different add and subtract accordingly and get date of sun return
    take one year data
     */
        String dob_p2 = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date(2017 - 1900, Integer.parseInt(month_zone_p2) - 1, Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2)));
        double julday_p2 = splitdob(dob_p2);
        julday_p2 += SweDate.getDeltaT(julday_p2);

        double[] sunValues_p2 = new double[6];
        double diff_p2 = 0.1;
        while (Math.abs(diff_p2) > 0.0001) {
            sw.swe_calc(julday_p2, SweConst.SE_SUN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues_p2, serr_p2);
            diff_p2 = Double.parseDouble(firstSunAngle_p2) - sunValues_p2[0];
            julday_p2 += diff_p2 / sunValues_p2[3];
        }
        Log.e("Sun Return : ", "" + julday_p2);
        String e_p2 = getDobInfo(julday_p2);
        Log.e("Sun Return Jul Date :",e_p2);
    }


    public String birthDateInUTC() {
        int date1 = Integer.parseInt(year_zone);
        int date2 = Integer.parseInt(month_zone);
        int date3 = Integer.parseInt(date_zone);
        int date4 = Integer.parseInt(tmh);
        int date5 = Integer.parseInt(tmm);
        // Date's constructor adds 1900 to the year argument and counts months from 0. Here year
        // and month are passed as parsed, so 1990 and 5 give year 3890, June.
        Date birthDateInLocal = new Date(date1, date2, date3, date4, date5);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal1.setTime(birthDateInLocal);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MMM dd, yyy h:mm a zz");
        String Birthdate = simpleDateFormat.format(cal1.getTime());
        System.out.println(Birthdate);
        return Birthdate;
    }
    /**
     * Builds the birth month, day and time in 2017 and formats them in the default time zone with
     * no zone conversion: May 12 at 14:30 gives "2017-05-12 14:30:00".
     */
    public String convertBirthDateInUTC() {
        int date1 = 2017;
        int date2 = Integer.parseInt(month_zone)-1;
        int date3 = Integer.parseInt(date_zone);
        int date4 = Integer.parseInt(tmh);
        int date5 = Integer.parseInt(tmm);
        Date birthDateInLocal = new Date(date1 - 1900, date2, date3, date4, date5);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String Birthdate = simpleDateFormat.format(birthDateInLocal);
        Log.e("converted utc", Birthdate);
        return Birthdate;
    }
    /**
     * Same as convertBirthDateInUTC for the second person.
     */
    public String convertBirthDateInUTC_p2() {
        int date1 = 2017;
        int date2 = Integer.parseInt(month_zone_p2)-1;
        int date3 = Integer.parseInt(date_zone_p2);
        int date4 = Integer.parseInt(tmh_p2);
        int date5 = Integer.parseInt(tmm_p2);
        Date birthDateInLocal = new Date(date1 - 1900, date2, date3, date4, date5);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String Birthdate = simpleDateFormat.format(birthDateInLocal);
        Log.e("converted utc", Birthdate);
        return Birthdate;
    }

    /**
     * Parses "MM-dd-yyyy HH:mm" by splitting rather than with the formatter, and returns the
     * Julian day: "05-12-2017 14:30" gives 2017, 5, 12 at 14.5 hours. Input without a space, such
     * as an empty string, has no second part and throws.
     */
    public double splitdob(String dob) {
        String pattern = "MM-dd-yyyy HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String[] arr = dob.split("\\s+");
        String date = arr[0];
        String time = arr[1];
        String[] categories = date.split("-");
        String[] times = time.split(":");
        int year = Integer.parseInt(categories[2]);
        int month = Integer.parseInt(categories[0]);
        int day = Integer.parseInt(categories[1]);
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);
        float hour1 = min / 60.0f;
        float new_time = hour1 + hour;
        // true selects the Gregorian calendar.
        SweDate sw = new SweDate(year, month, day, new_time, true);
        return sw.getJulDay();
    }
    /**
     * Reparses the 2017 date from convertBirthDateInUTC, reads month, day, hour and minute back as
     * text, and rebuilds the date in 2017 as "MM-dd-yyyy HH:mm" for splitdob. On a parse failure
     * it returns an empty string.
     */
    public String getDateForNextYear() {
        String next_date = "";
        try {
            String dob = convertBirthDateInUTC();
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = curFormater.parse(dob);

            String day = (String) android.text.format.DateFormat.format("EEEE", dateObj);
            String date = (String) android.text.format.DateFormat.format("dd", dateObj);
            String monthString = (String) android.text.format.DateFormat.format("MMM", dateObj);
            String monthNumber = (String) android.text.format.DateFormat.format("MM", dateObj);
            String year = (String) android.text.format.DateFormat.format("yyyy", dateObj);
            String hour = (String) android.text.format.DateFormat.format("HH", dateObj);
            String min = (String) android.text.format.DateFormat.format("mm", dateObj);


            Calendar cal = Calendar.getInstance();
            // Only the year is read back from this calendar.
            cal.set(Calendar.YEAR, 2017);

            int month1 = Integer.parseInt(monthNumber) - 1;
            int date1 = Integer.parseInt(date);
            int hour1 = Integer.parseInt(hour);
            int min1 = Integer.parseInt(min);

            // Date months count from 0, so month value 1 is February: day 29 of it becomes day 1
            // of month value 2, March.
            if (date1 == 29 && month1 == 1)
            {
                date1 = 1;
                month1 = 2;
            }

            // The year minus 1900 and a month counted from 0, as Date's constructor expects.
            Date next1Year = new Date(cal.get(Calendar.YEAR) - 1900, month1, date1, hour1, min1);
            SimpleDateFormat curFormater1 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            next_date = curFormater1.format(next1Year);
            Log.e("Sun Return dob", next_date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return next_date;
    }

    /**
     * Turns a Julian day into day:month:year and hour:minute:second; 14.5 hours gives 14, 30 and
     * 0.
     */
    String getDobInfo(double hour_new) {
        SweDate sweDate = new SweDate(hour_new);
        int year = sweDate.getYear();
        int month = sweDate.getMonth();
        int day = sweDate.getDay();

        int hour = (int) Math.floor(sweDate.getHour());
        int min = (int)Math.round((sweDate.getHour()-Math.floor(hour)) * 60);
        int sec = (int)((((sweDate.getHour()-Math.floor(hour)) * 60)-Math.floor(min)) * 60);

        return "DOB:(DD:MM:YY) " + day + ":" + month + ":" + year + " TOB:(HH:MM:SS) " + hour + ":" + min + ":" + sec;
    }
    /**
     * Same as getDateForNextYear, but it adds 27 to the year read back from convertBirthDateInUTC,
     * so the start is always in 2044: May 12 at 14:30 gives "05-12-2044 14:30".
     */
    public String twentySevenYearLater() {
        String next_date = "";
        try {
            String dob = convertBirthDateInUTC();
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = curFormater.parse(dob);

            String day = (String) android.text.format.DateFormat.format("EEEE", dateObj);
            String date = (String) android.text.format.DateFormat.format("dd", dateObj);
            String monthString = (String) android.text.format.DateFormat.format("MMM", dateObj);
            String monthNumber = (String) android.text.format.DateFormat.format("MM", dateObj);
            String year = (String) android.text.format.DateFormat.format("yyyy", dateObj);
            String hour = (String) android.text.format.DateFormat.format("HH", dateObj);
            String min = (String) android.text.format.DateFormat.format("mm", dateObj);


            Calendar cal = Calendar.getInstance();

            int month1 = Integer.parseInt(monthNumber) - 1;
            int date1 = Integer.parseInt(date);
            int year1 = Integer.parseInt(year);
            int hour1 = Integer.parseInt(hour);
            int min1 = Integer.parseInt(min);

            if (date1 == 29 && month1 == 1)
            {
                date1 = 1;
                month1 = 2;
            }

            Date next1Year = new Date(year1 + 27 - 1900, month1, date1, hour1, min1);
            SimpleDateFormat curFormater1 = new SimpleDateFormat("MM-dd-yyyy HH:mm");
            next_date = curFormater1.format(next1Year);
            Log.e("Sun Return dob", next_date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return next_date;
    }

    /**
     * Searches day by day from the 2044 start until Saturn's geocentric longitude comes within 0.1
     * degrees of the natal value from getAllangle. The final julday stays in a local variable.
     */
    public void calculateSaturnReturn(SwissEph sw,SweDate sd) {
    /*
    compare the saturn angle of each day, starting 27 years later,
    with the saturn angle of the person until both are close
     */
        String dob = twentySevenYearLater();
        double julday = splitdob(dob);
        // Delta T is added as in CalculateSunReturn, because swe_calc takes ephemeris time.
        julday += SweDate.getDeltaT(julday);

        double[] sunValues = new double[6];
        sw.swe_calc(julday, SweConst.SE_SATURN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues, serr);
        double diff = Math.abs(Double.parseDouble(firstSaturnAngle) - sunValues[0]);
        // The search only runs when Saturn at the start date is more than 0.1° from the natal
        // Saturn. Inside the loop, sunValues holds Saturn and diff is the absolute gap. julday
        // advances one day per pass until the gap is within 0.1°.
        while (diff > 0.1) {
            sw.swe_calc(julday, SweConst.SE_SATURN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues, serr);
            // These three branches together give the absolute difference of the two longitudes.
            if (Double.parseDouble(firstSaturnAngle) > sunValues[0]) {
                diff = Double.parseDouble(firstSaturnAngle) - sunValues[0];
            } else if (Double.parseDouble(firstSaturnAngle) < sunValues[0]) {
                diff = sunValues[0] - Double.parseDouble(firstSaturnAngle);
            } else {
                diff = 0.0;
            }

            julday += 1;

        }
    }
    /**
     * Same search as calculateSaturnReturn, building the 2044 start date inline for the second
     * person.
     */
    public void calculateSaturnReturn_p2(SwissEph sw,SweDate sd) {
    /*
    compare the saturn angle of each day, starting 27 years later,
    with the saturn angle of the person until both are close
     */
        String dob_p2 = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date(2017 + 27 - 1900, Integer.parseInt(month_zone_p2) - 1, Integer.parseInt(date_zone_p2), Integer.parseInt(tmh_p2), Integer.parseInt(tmm_p2)));
        double julday_p2 = splitdob(dob_p2);
        julday_p2 += SweDate.getDeltaT(julday_p2);

        double[] sunValues_p2 = new double[6];
        sw.swe_calc(julday_p2, SweConst.SE_SATURN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues_p2, serr_p2);
        double diff_p2 = Math.abs(Double.parseDouble(firstSaturnAngle_p2) - sunValues_p2[0]);
        while (diff_p2 > 0.1) {
            sw.swe_calc(julday_p2, SweConst.SE_SATURN, SweConst.SEFLG_SPEED | SweConst.SEFLG_SWIEPH, sunValues_p2, serr_p2);
            if (Double.parseDouble(firstSaturnAngle_p2) > sunValues_p2[0]) {
                diff_p2 = Double.parseDouble(firstSaturnAngle_p2) - sunValues_p2[0];
            } else if (Double.parseDouble(firstSaturnAngle_p2) < sunValues_p2[0]) {
                diff_p2 = sunValues_p2[0] - Double.parseDouble(firstSaturnAngle_p2);
            } else {
                diff_p2 = 0.0;
            }

            julday_p2 += 1;

        }
    }


    /**
     * Adds 1.75 and divides by 0.9375, which maps 0 to 360 degrees onto about 0 to 384, subtracts
     * 384 once when the result is above that, then truncates. For example, 100 gives 101.75/0.9375
     * = 108.53, so 108; 359 gives 384.8 - 384 = 0.8, so 0; 358.25 gives exactly 384 and stays 384.
     */
    public int calculatedAngle(double xp){
        xp = xp + 1.75;
        xp = xp / (3.75 / 4);

        if (xp > 384) {
            xp -= 384;
        }

        return (int) xp;
    }
    /**
     * Same mapping as calculatedAngle.
     */
    public int calculatedAngle_p2(double xp_p2){
        xp_p2 = xp_p2 + 1.75;
        xp_p2 = xp_p2 / (3.75 / 4);

        if (xp_p2 > 384) {
            xp_p2 -= 384;
        }

        return (int) xp_p2;
    }
}
