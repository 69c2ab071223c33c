/*
 * Computes two sets of planetary positions with the Swiss Ephemeris for the date, time and
 * coordinates saved in the "my_prefs" preferences, and turns each longitude into an integer
 * bucket. onCreate parses the saved "zone" string, copies the .se1 ephemeris files from assets,
 * then runs computeChart, which calls its helpers in a fixed order. getAllplanets takes positions
 * at the saved moment and fills conciousAngles. getSunangle then searches backward for the moment
 * the sun stood 88 degrees earlier and leaves it in new_ti, which getAllangle reuses to fill
 * unconciousAngles. Subclasses read both strings after onCreate returns, while printString
 * collects a readable report.
 */
package com.sytenia.design.forusall.CurrentTransitChartCalculations;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sytenia.design.forusall.Helper.CopyAssetfiles;
import com.sytenia.design.forusall.inApp.BaseActivity2;

import java.io.File;
import java.util.Locale;

import swisseph.SweDate;
import swisseph.SweConst;
import swisseph.SwissEph;

public class HDCurrentTransitPlanetsCalculations extends BaseActivity2 {

    String currentYear = null;
    String currentMonth= null;
    String currentDate= null;
    String currentMin= null;
    String currentHour= null;

    String lat;
    String lng;
    String planetName;
    String printString;

    double sunLongitude;
    double refinedTime;
    double new_ti;
    double south;
    double sunc;
    double southc;

    /**
     * getAllplanets and getAllangle append to these, one integer per line for each of the fourteen
     * planets entries.
     */
    String conciousAngles = "";
    String unconciousAngles = "";

    double[] geocentricPositions;
    /**
     * Equals SweConst.SE_SUN (0), so the south node slot is first calculated as the sun, and its
     * longitude is then replaced by the true node's plus 180 degrees.
     */
    public static final int SE__SOUTH_NODE = 0;

    /**
     * Written by swe_calc_ut with six values: index 0 is longitude and index 3 is speed in
     * longitude per day. Each call overwrites the shared array.
     */
    double [] planetPositions;
    StringBuffer serr;

    // Sun, Earth, Moon, true node, south node (computed), Mercury to Pluto, Chiron
    int [] planets = {SweConst.SE_SUN, SweConst.SE_EARTH, SweConst.SE_MOON, SweConst.SE_TRUE_NODE, SE__SOUTH_NODE,
            SweConst.SE_MERCURY, SweConst.SE_VENUS, SweConst.SE_MARS, SweConst.SE_JUPITER, SweConst.SE_SATURN,
            SweConst.SE_URANUS, SweConst.SE_NEPTUNE, SweConst.SE_PLUTO, SweConst.SE_CHIRON};



    public HDCurrentTransitPlanetsCalculations() {
        planetPositions  = new double[6];
        geocentricPositions = new double[6];
        serr = new StringBuffer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Saved coordinates
        SharedPreferences sharedPreferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // zone is split below as "day month year hh:mm" on spaces; a null or shorter value throws
        // at the split or at the index access.
        String zone  = sharedPreferences.getString("zone", null);
        String latitude  = sharedPreferences.getString("latti", null);;
        String longitude = sharedPreferences.getString("longi", null);;
        String coordi = sharedPreferences.getString("coordi", null);;

        Log.e("curent transit data   ",zone + "     " + latitude+  "     " +longitude +"      " + coordi );

        //Zone details
        String zone_details = zone;
        String[] parts = zone_details.split(" ");
        String dd = parts[0];
        String month = parts[1];
        String yyy = parts[2];

        currentDate   = dd;
        currentMonth  = month;
        currentYear   = yyy;

        //Time details
        String time_details = parts[3];
        String[] hr =  time_details.split(":");
        String hh = hr[0];
        String min = hr[1];

        currentHour= hh;
        currentMin = min;

        //Latitude details
        String lati = latitude;

        //Longitude details
        String longi = longitude;

        //pass a lng
        lng = String.valueOf(lati);

        //pass a lat
        lat = String.valueOf(longi);

        //Copy the ephemeris files from the assets
        CopyAssetfiles copyAssetfiles = new CopyAssetfiles(".*\\.se1", getApplicationContext());
        // Runs before computeChart so the ephemeris files exist when SwissEph is created.
        copyAssetfiles.copy();

        computeChart();
    }

    //This executes calculation
    private void computeChart() {

        int year = Integer.parseInt(currentYear);
        int month = Integer.parseInt(currentMonth);
        int day = Integer.parseInt(currentDate);

        double hour = Double.parseDouble(currentHour);
        double min = Double.parseDouble(currentMin);
        // Minutes become a fraction of an hour: 14:30 gives 14.5.
        hour = (double)hour + ( min / 60. );

        double geolon = Double.parseDouble(lng);
        double geolat = Double.parseDouble(lat);

        SwissEph sw = new SwissEph(getApplicationContext().getFilesDir() + File.separator + "/" +"ephe");
        SweDate sd = new SweDate( year, month, day, hour, SweDate.SE_GREG_CAL );

        // Mode 1 sets the ayanamsa that getAyanamsainfo prints; the swe_calc_ut calls here pass no
        // sidereal flag and return tropical longitudes.
        sw.swe_set_sid_mode(1, 0, 0);
        // Order matters: getAllplanets sets sunLongitude, getSunangle needs it and sets new_ti,
        // and getAllangle calculates at new_ti. getSunangle may raise sunLongitude by 360, but
        // calculatedAngle gives the same bucket either way: 10 gives 12, and 370 gives 396 - 384 =
        // 12.
        printString  = getDateinfo( sd );
        printString += getLocationinfo( geolon,geolat );
        printString += "\n" + getAyanamsainfo( sw,sd );
        printString += "\n" + getAllplanets( sw, sd );
        printString += "\n" + getSunangle(sw,sd);
        printString += "\n" + getAllangle( sw);
        printString += "\n" + calculatedAngle(sunLongitude);
        // Releases the ephemeris files once every calculation is done.
        sw.swe_close();
    }


        private String getDateinfo( SweDate sd ) {

            // Adding half a second (1/3600/2 hour) before splitting into hours, minutes and
            // seconds makes the truncation round to the nearest second.
            double h = sd.getHour() + 1 / 3600. / 2;
            int    ih = (int)h;
            double f1 = (h - ih) * 60;
            int    im = (int)f1;
            double f2 = (f1 - im) * 60;
            int    is = (int)f2;

            String info = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh%s" +
                            "\nJul.day:    %.6f" +
                            "\nDelta t:  %s\n",
                    sd.getYear(), sd.getMonth(), sd.getDay(),
                    ih, im, is, h, "",
                    sd.getJulDay(),sd.getDeltaT());

            return info;
        }

        private String getLocationinfo( double geolon, double geolat) {
            // Zero counts as W or S, and toDMS prints the size only.
            return "\nLocation  " + toDMS(geolon) + (geolon > 0 ? "E" : "W") + "\n          " + toDMS(geolat) + (geolat > 0 ? "N" : "S");
        }

        private String getAyanamsainfo( SwissEph sw, SweDate sd) {
            double tjd= sd.getJulDay();
            double ut= tjd;
            return "Ayanamsa  " + toDMS(sw.swe_get_ayanamsa_ut(ut))+"\n";
        }

        private String getAllplanets(SwissEph sw, SweDate sd ) {
            String info = "";
            int flag;
            boolean retrograde = false;


            for (int i, count = 0; count < planets.length; count++)
            {
                i = planets[count];
                //Get planet name
                planetName = sw.swe_get_planet_name( i);
                //Calculate planet
                flag = sw.swe_calc_ut( sd.getJulDay(), i, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, planetPositions, serr );

                // A returned flag other than the requested ones is only logged; the positions are
                // still used.
                if( flag != (SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED)) {
                    if( serr.length() > 0) {
                        System.err.println( "Warning: " + serr );
                    } else {
                        System.err.println( String.format( "Warning, different flags used (0x%x)", flag ));
                    }
                }
                //Negative speed means retrograde
                retrograde = planetPositions[3] < 0;

                // Relies on the order of planets: the sun (count 0) comes before the earth slot
                // (count 1), which gets the sun's longitude plus 180 modulo 360, so 350 gives 170.
                // The true node at count 3 likewise feeds the south node at count 4. Speed, and
                // with it the retrograde flag, stays from the body actually calculated.
                if(count==0)
                    sunLongitude = planetPositions[0];
                if(count==1)
                    planetPositions[0] = (sunLongitude +180)%360;

                if(count==3)
                    south = planetPositions[0];
                if(count==4)
                {
                    planetPositions[0] = (south +180)%360;
                    planetName = "south_node";
                }

                info += String.format( "%-9s %s %c %s\n", planetName, planetPositions[0], retrograde ? 'R' : 'D',calculatedAngle(planetPositions[0]));
                // Appends the bucket for each slot to conciousAngles, one line per planets entry.
                conciousAngles +=  String.format(" %s\n",  calculatedAngle(planetPositions[0]));
            }

            // Adds one extra line after the loop with the last entry's name and longitude in
            // degrees, minutes and seconds.
            info += String.format( "%-9s %s %c \n", planetName, toDMS(planetPositions[0]), retrograde ? 'R' : 'D');
            return info;
        }




        public String getSunangle(SwissEph sw, SweDate sd )
        {
            // Sets the observer used by SEFLG_TOPOCTR, which only this method passes, with
            // altitude 0.
            sw.swe_set_topo(Double.parseDouble(lng),Double.parseDouble(lat),0);
            new_ti = sd.getJulDay();

            double travelled,perpetualPaces;
            double sl_new = 0;
            travelled = 0;

            // Step back one sidereal day at a time until the sun has moved 87 degrees
            while(travelled<87.0)
            {
                sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPositions,serr);
                // Adds the sun's speed in degrees per day, about one degree per step. When the
                // loop ends, new_ti is one step earlier than the last time added.
                travelled = travelled+planetPositions[3];
                new_ti = new_ti-0.9972701389;
            }

            sw.swe_calc_ut(new_ti, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPositions,serr);
            perpetualPaces=planetPositions[3];

            // travelled has reached at least 87. The rest up to 88 degrees is divided by the daily speed
            // to step back the remaining part of a day.
            double remaining = 87.9999999999-travelled;

            // Example: travelled 87.4 and speed 1.0 give remaining 0.6, so new_ti moves back
            // another 0.6 × 0.9972701389 ≈ 0.598 days. This estimate only seeds the search below.
            new_ti = new_ti -((remaining/perpetualPaces)*0.9972701389);
            refinedTime = new_ti;
            boolean searching = true;

            while(searching){
                //Calculate the sun, moving in steps of 100 seconds (0.001157407407 days)
                sw.swe_calc_ut(refinedTime, SweConst.SE_SUN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED | SweConst.SEFLG_TOPOCTR, planetPositions,serr);
                sl_new = planetPositions[0];
                // Keeps both values on one scale across the 0/360 boundary. With sunLongitude 10
                // and sl_new 282, the field becomes 370, so the window is 282 to about 282.01. The
                // raised value stays for later use in computeChart.
                if (sl_new > sunLongitude) {
                    sunLongitude = sunLongitude+360;
                }
                if (sl_new < sunLongitude - 360) {
                    sl_new = sl_new+360;
                }

                // Accepts a window of about 0.01 degrees just below the target.
                if (sl_new <= (sunLongitude-87.98999786376953) && sl_new >= (sunLongitude - 88.0)) {
                    new_ti = refinedTime;
                    break;
                }

                // Not yet 88 degrees back means step earlier, and past it means step later. One
                // 100-second step moves the sun about 0.0012 degrees, under the 0.01-degree
                // window, so a step does not jump over it.
                if(sl_new>=(sunLongitude - 88.0)){
                    refinedTime = refinedTime - 0.001157407407;
                }else{
                    refinedTime = refinedTime + 0.001157407407;
                }
                new_ti = refinedTime;
            }
            // new_ti keeps the found time for getAllangle.
            return  String.format("%f %f %f",sunLongitude,new_ti,sl_new);
        }


        static String toDMS(double value) {
            // 1.3888888888888889e-08 degrees is 0.00005 arcseconds, half of the last of the four
            // printed decimals. Only the magnitude is printed, and callers add the direction
            // letter.
            double dval = Math.abs(value) + 1.3888888888888889e-08;  // rounding for the printed fraction of a second
            int d = (int)dval;
            double f1 = (dval - d) * 60;
            int m = (int)f1;
            double f2 = (f1 - m) * 60;

            return String.format( "%3d° %02d' %07.4f\"", d, m, f2 );
        }

        private String  getAllangle(SwissEph sw ) {
            String info = "";

            for (int i, count = 0; count < planets.length; count++)
            {
                i = planets[count];
                //Get planet name
                planetName  = sw.swe_get_planet_name( i);
                //Calculate planet
                sw.swe_calc_ut( new_ti, i, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, geocentricPositions, serr );
                Log.e("testing Log","testing 456");
                // Derives the same earth and south node slots as getAllplanets, here from the sun
                // and true node at new_ti.
                if(count==0)
                    sunc=geocentricPositions[0];

                if(count==1)
                    geocentricPositions[0]=(sunc+180)%360;

                if(count==3)
                    southc=geocentricPositions[0];


                if(count==4)
                {
                    geocentricPositions[0]=(southc +180)%360;
                    planetName = "south_node";
                }
                info += String.format( "%-9s  %f %f %s   \n", planetName, geocentricPositions[0],new_ti, calculatedAngle(geocentricPositions[0]) );
                // Appends one bucket per slot to unconciousAngles; the subclass strips the
                // trailing spaces before parsing.
                unconciousAngles +=  String.format(" %s   \n",  calculatedAngle(geocentricPositions[0]));
            }
            return info;
        }

    public int calculatedAngle(double angle) {
        // After a 1.75-degree offset, divides the circle into 384 steps of 0.9375 degrees (360 /
        // 0.9375 = 384) and truncates. For longitudes from 0 up to 360 the result runs 0 to 384: 0
        // gives 1, 100 gives 108, and 359 gives 384.8 - 384 = 0. The subclass uses it as a row
        // index into AppConstant.listcalculation.
        double calculatedAngle = (angle  + 1.75)/0.9375;

        if (calculatedAngle > 384){
            calculatedAngle = calculatedAngle - 384;
        }

        return (int) calculatedAngle;
    }

}
