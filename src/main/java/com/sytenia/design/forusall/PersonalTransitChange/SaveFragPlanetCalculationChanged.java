/*
 * Reads a saved birth date, clock time and "lat,lng" text from default shared preferences when the
 * fragment is created, then runs Swiss Ephemeris calculations and writes the results to the log.
 * computeChart fixes the order. getAllplanets sets the birth Sun longitude and firstSunAngle.
 * getSunangle searches back to the moment the Sun stood about 88° earlier and leaves it in
 * currentJulDay. getAllangle recomputes every body at that moment and stores Saturn's longitude in
 * firstSaturnAngle, which the return searches then read. planetPositions, errorBuffer and
 * planetName are shared scratch state, so reordering these calls changes their inputs.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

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

public class SaveFragPlanetCalculationChanged extends Fragment {

	/* Global variables */
	public static final int SE__SOUTH_NODE = 0;
	/**
	 * Birth fields split in onCreate; lat and lng keep the full text, while lat1 and lng1 keep
	 * only the part before the decimal point.
	 */
	String zone, date_zone, month_zone, year_zone, tm, tmh, tmm, address,
			lat, lng, lat1, lng1, planetName;
	double currentJulDay;
	/**
	 * Birth Sun and true node longitudes from getAllplanets; getSunangle may add 360 to
	 * sunLongitude while it searches.
	 */
	double sunLongitude, southNodeLongitude;
	double sunChartLongitude, southNodeChartLongitude;
	/**
	 * Each collects one calculatedAngle value per body; they are only ever appended to, never
	 * reset.
	 */
	String angleText = "", angleChartText = "";

	/**
	 * Output arrays for swe_calc: index 0 is longitude and index 3 longitude speed in degrees per
	 * day; every call overwrites them.
	 */
	double[] planetPositions = new double[6];
	double[] planetChartPositions = new double[6];

	StringBuffer errorBuffer = new StringBuffer();

	String printString, birthDayInUTC;

	/**
	 * Text copies of the birth Sun longitude and of Saturn's longitude at the derived chart
	 * moment, read back by the two return searches.
	 */
	String firstSunAngle, firstSaturnAngle;

	/*
	 * Basic planets list; index 1 is replaced by the point opposite the sun,
	 * index 4 by the point opposite the true node
	 */
	int[] planets = new int[] { SweConst.SE_SUN, SweConst.SE_EARTH,
			SweConst.SE_MOON, SweConst.SE_TRUE_NODE, SE__SOUTH_NODE,
			SweConst.SE_MERCURY, SweConst.SE_VENUS, SweConst.SE_MARS,
			SweConst.SE_JUPITER, SweConst.SE_SATURN, SweConst.SE_URANUS,
			SweConst.SE_NEPTUNE, SweConst.SE_PLUTO, SweConst.SE_CHIRON };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Getting dob and place */
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		zone = settings.getString("save_person_zob", null);
		address = settings.getString("save_person_latlong", null);

		Log.e("new tim", zone);

		String ab = null;
		if (zone != null) {
			// Turning every whitespace run into "-" lets space- and dash-separated values split
			// the same way, giving day, month, year and "HH:mm" in that order.
			ab = zone.replaceAll("\\s+", "-");
		}
		String[] date = new String[0];
		if (ab != null) {
			date = ab.split("-");
		}

		date_zone = date[0];
		month_zone = date[1];
		year_zone = date[2];
		tm = date[3];
		String[] timer = tm.split(":");
		tmh = timer[0];
		tmm = timer[1];

		// The address is expected as "lat,lng"; removing all whitespace lets "12.5, 45.25" split
		// cleanly on the comma.
		String ab2 = address.replaceAll("\\s+", "");

		String[] latlng = ab2.split(",");
		Log.e("ab2", ab2);
		lat = latlng[0];
		lng = latlng[1];

		Log.e("l1", lat);
		Log.e("l2", lng);

		// Turning the decimal point into a comma and splitting again keeps only the whole-degree
		// part, e.g. "12.75" becomes "12"; the fraction is dropped, not rounded.
		String ab3 = lat.replaceAll("\\.", ",");
		String ab4 = lng.replaceAll("\\.", ",");

		String[] latlng1 = ab3.split(",");
		String[] latlng2 = ab4.split(",");

		lat1 = latlng1[0];
		lng1 = latlng2[0];

		Log.e("ab1", lat1);
		Log.e("ab4", lng1);

		// Called before computeChart, which reads ephemeris data through SwissEph; the pattern
		// selects asset files ending in .se1.
		new CopyAssetfiles(".*\\.se1", getActivity()).copy();

		computeChart();

	}

	public void onResume() {
		super.onResume();

	}

	/**
	 * The absolute value is formatted, so the sign is lost and callers add a hemisphere letter.
	 * The tiny nudge keeps a value like 12.4999999999 from printing as 29' 60.0000" instead of 30'
	 * 00.0000".
	 */
	static String toDMS(double angle) {

		angle = Math.abs(angle) + (0.5 / 3600.0) / 10000.0;
		double g = (int) angle;
		double m = (angle - g) * 60;
		int mm = (int) m;
		double s = (m - mm) * 60;
		return String.format("%3d° %02d' %07.4f\"", (int) g, (int) mm, s);
	}

	/**
	 * calculate and log planetary positions
	 */
	private void computeChart() {

		int year = Integer.parseInt(year_zone);

		int month = Integer.parseInt(month_zone);

		int day = Integer.parseInt(date_zone);

		double line_value = Double.parseDouble(tmm);

		// Minutes become a fraction of an hour, e.g. 14:30 gives timed 14.5, which SweDate takes
		// as the hour of day with no time zone adjustment.
		double x100 = line_value / 60;
		double x101 = Double.parseDouble(tmh);

		double timed = x101 + x100;

		// Only whole degrees reach the printed location; getSunangle later uses the full lng and
		// lat strings instead.
		double g3 = Integer.parseInt(lng1);
		double g4 = Integer.parseInt(lat1);

		Log.e("new get", year + "-----" + month + "-----" + day + "-----" + g3 + "-----" + g4 + "-----" + timed);

		String ephempath = getActivity().getFilesDir() + File.separator + "/ephe";
		SwissEph sw = new SwissEph(ephempath);

		double tju = timed;

		SweDate sweDate;
		sweDate = new SweDate(year, month, day, tju);
		// Lahiri applies to the swe_get_ayanamsa_ut call in getAyanamsainfo.
		sw.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);

		printString = getDateinfo(sweDate);

		printString += getLocationinfo(g3, g4);

		printString += "\n" + getAyanamsainfo(sw, sweDate);

		// getAllplanets must run before getSunangle, which needs sunLongitude, and getSunangle
		// before getAllangle, which reads the currentJulDay it leaves behind.
		printString += "\n" + getAllplanets(sw, sweDate);

		printString += "\n" + getSunangle(sw, sweDate);

		printString += "\n" + getAllangle(sw);

		// sunLongitude may now hold the birth value plus 360; because 384 × 0.9375 is 360 and
		// calculatedAngle subtracts 384 once, that leaves its result unchanged for longitudes
		// below 358.25°.
		printString += "\n" + calculatedAngle(sunLongitude);

		Log.e("new print", printString);

		birthDayInUTC = convertBirthDateInUTC();

		Log.e("new print utv date", birthDayInUTC);

		// Both return searches depend on firstSunAngle and firstSaturnAngle set above; swe_close
		// then releases the ephemeris.
		CalculateSunReturn(sw, sweDate);

		calculateSaturnReturn(sw, sweDate);
		sw.swe_close();

	}

	private String getDateinfo(SweDate sweDate) {
		/* date, time and Julian day */
		double tju = sweDate.getHour() + 0.5 / 3600.0;
		int hour = (int) tju;
		double fraction = tju - hour;
		fraction *= 60;
		int minute = (int) fraction;
		fraction -= minute;
		fraction *= 60;

		String dat = String.format(Locale.US, "Date: %4d-%02d-%02d, %d:%02d:%02dh UTC / %.8fh\n"
												+ "Jul.day:    %.6f\n" + "Delta t:  %s\n",
												sweDate.getYear(), sweDate.getMonth(), sweDate.getDay(),
												hour, minute, (int) fraction, tju,
												sweDate.getJulDay(), sweDate.getDeltaT());
		return dat;

	}

	private String getLocationinfo(double g3, double g4) {
		/* location */
		String result = "";
		String slongitude = toDMS(g3);
		String slatitude = toDMS(g4);
		// Exactly 0 is labelled W or S, since only positive values get E or N.
		result += "\nLocation  " + slongitude + (g3 > 0 ? "E" : "W")
				+ "\n          " + slatitude + (g4 > 0 ? "N" : "S");
		return result;
	}

	private String getAyanamsainfo(SwissEph sw, SweDate sweDate) {
		/* ayanamsa of LAHIRI */
		double zd = sw.swe_get_ayanamsa_ut(sweDate.getJulDay());
		String sval2 = toDMS(zd);
		return "Ayanamsa  " + sval2 + "\n";
	}

	private String getAllplanets(SwissEph sw, SweDate sweDate) {

		/* typical planets */
		String bufferedLine;
		String planetLine = null;

		StringBuffer planetBuffer = new StringBuffer();
		/* display results */
		StringBuffer sbp = new StringBuffer();
		int flag = 0;

		int ipl = 0;
		for (ipl = 0; ipl < planets.length; ipl++) {

			int retval;
			planetName = sw.swe_get_planet_name(planets[ipl]);

			flag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
			Log.e("flag", String.valueOf(flag));

			// swe_calc expects Ephemeris Time, so Delta T is added to the Universal Time Julian
			// day.
			double julday_frm_dateime = sweDate.getJulDay() + SweDate.getDeltaT(sweDate.getJulDay());

			Log.e("julday_new", String.valueOf(julday_frm_dateime));

			retval = sw.swe_calc(julday_frm_dateime, planets[ipl], flag,
					planetPositions, errorBuffer);
			// swe_calc returns the flags it actually used, or a negative value on error; a
			// mismatch is only logged and the loop keeps whatever positions came back.
			if (retval != flag) {

				if (errorBuffer.length() > 0) {
					System.err.println("Warning: " + errorBuffer);
					Log.e(String.valueOf(System.err), "new Warning:" + errorBuffer);
				} else {
					System.err
					.println(String.format(
							"Warning, different flags used (0x%x)",
							retval));

					Log.e("new Warning , different flag used (0x%x)", String.valueOf(retval));
				}
			}

			/* from here on flag marks a retrograde planet */
			if (planetPositions[3] < 0)
				flag = 1;
			else
				flag = 0;

			// The Sun comes first, so its longitude is known before index 1 (Earth) is replaced by
			// the opposite point, e.g. a Sun at 300° puts index 1 at 120°.
			if (ipl == 0) {
				sunLongitude = planetPositions[0];

				firstSunAngle = String.valueOf(sunLongitude);
			}
			if (ipl == 1)
				planetPositions[0] = (sunLongitude + 180) % 360;

			if (ipl == 3) {
				southNodeLongitude = planetPositions[0];          /* Saved to calculate south node */
			}
			// Index 4 was computed as the Sun, so only its longitude and name are replaced and its
			// R/D mark comes from that Sun result.
			if (ipl == 4) {
				planetPositions[0] = (southNodeLongitude + 180) % 360;
				planetName = "south_node";
			}

			// Each line holds the name, raw longitude, D or R and calculatedAngle; the
			// planetBuffer append-and-clear passes planetLine through unchanged.
			planetLine = String.format("%-9s %s %c %s\n", planetName, planetPositions[0], (flag != 0 ?  'R' :  'D'), calculatedAngle(planetPositions[0]));
			bufferedLine = planetBuffer.append(planetLine).toString();
			planetBuffer.setLength(0);
			sbp.append(bufferedLine);

			angleText += (String.format(" %s\n", calculatedAngle(planetPositions[0])));

		}

		// After the loop planetName, planetPositions and flag still hold the last body, Chiron, so
		// this extra line repeats it in degrees, minutes and seconds.
		String chironLine = String.format("%-9s %s %c \n", planetName,
				toDMS(planetPositions[0]), (flag != 0 ? 'R' : 'D'));
		String planetList = sbp.append(chironLine).toString();

		return planetList;

	}

	/**
	 * Searches backward from birth for the moment the topocentric Sun stood about 88° before its
	 * birth longitude: whole sidereal-day steps, one proportional jump, then fine refinement.
	 * Leaves the result in currentJulDay and JulDay and returns the target longitude, that day and
	 * the Sun's longitude.
	 */
	public String getSunangle(SwissEph sw, SweDate sweDate) {
		/* Astrological characteristics */

		sw.swe_set_topo(Double.parseDouble(lng), Double.parseDouble(lat), 0);

		double addedDagree = 87;

		currentJulDay = sweDate.getJulDay();

		double degree = 0;

		double travelled = 0;

		int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED
				| SweConst.SEFLG_TOPOCTR;

		/* step back a sidereal day at a time until the sun has moved about 87 degrees */
		while (travelled < addedDagree) {

			sw.swe_calc(currentJulDay, SweConst.SE_SUN, iflag,
					planetPositions, errorBuffer);

			// Each step counts one day's speed as the distance covered, an approximation since the
			// step is slightly shorter than a day.
			travelled = travelled + planetPositions[3];

			currentJulDay = (currentJulDay - 0.9972701389);

		}

		sw.swe_calc(currentJulDay, SweConst.SE_SUN, iflag,
				planetPositions, errorBuffer);

		// Converts the shortfall to time at the current speed: with 0.6° left at 1.0°/day, the day
		// moves back a further 0.598.
		double remaining = 87.9999999999 - travelled;
		double time = remaining / planetPositions[3] * 0.9972701389;
		currentJulDay = currentJulDay - time;
		JulDay = currentJulDay;

		boolean check = true;

		/* refine in steps of 100 seconds until the sun is 88 degrees before its birth position */
		while (check) {

			sw.swe_calc(JulDay, SweConst.SE_SUN, iflag,
					planetPositions, errorBuffer);
			degree = planetPositions[0];
			// Adding 360 when the Sun reads ahead keeps the difference on one turn; it changes the
			// sunLongitude field itself, which later callers see.
			if (degree > sunLongitude) {
				sunLongitude += 360;
			}

			// offset is how far the Sun sits past the birth longitude minus 88°, wrapped into
			// -180..180 (+540 undoes Java's signed %); birth 100° and current 12.005° give 0.005,
			// inside the accepting window of about 0.01°.
			double offset = ((degree - sunLongitude + 88.0) % 360 + 540) % 360 - 180;
			if (offset <= 88.0 - 87.98999786376953 && offset >= 0) {

				check = false;

			} else if (offset >= 0) {

				// Still past the target, so step back; each step moves the Sun only about 0.001°,
				// well under the window, so a step does not jump over it.
				JulDay -= 0.001157407407;

			} else {

				JulDay += 0.001157407407;

			}

			currentJulDay = JulDay;

		}

		String currentTime = String.format("%f %f %f", sunLongitude, currentJulDay, degree);

		return currentTime;

	}

	/**
	 * Recomputes every body at getSunangle's currentJulDay with the same Earth and south node
	 * substitutions; swe_calc_ut takes Universal Time, so no Delta T is added, and without
	 * SEFLG_TOPOCTR these positions are geocentric.
	 */
	private String getAllangle(SwissEph sw) {
		int CHARTFLAG = SweConst.SEFLG_SWIEPH
				| // use planet's own ephemeris
				SweConst.SEFLG_SPEED; // get speed of the planet

		StringBuffer planetBuffer = new StringBuffer();

		/* display results */
		StringBuffer sbp = new StringBuffer();

		int ipl = 0;
		for (ipl = 0; ipl < planets.length; ipl++) {
			String sp;

			planetName = sw.swe_get_planet_name(planets[ipl]);

			sw.swe_calc_ut(currentJulDay, planets[ipl], CHARTFLAG,
					planetChartPositions, errorBuffer);

			Log.e("new_ti", String.valueOf(currentJulDay));

			if (ipl == 0)
				sunChartLongitude = planetChartPositions[0];
			if (ipl == 1)
				planetChartPositions[0] = (sunChartLongitude + 180) % 360;

			if (ipl == 3)
				southNodeChartLongitude = planetChartPositions[0];
			if (ipl == 4) {
				planetChartPositions[0] = (southNodeChartLongitude + 180) % 360;
				planetName = "south_node";
			}

			sp = String.format("%-9s  %f %f %s   \n", planetName,
					planetChartPositions[0], currentJulDay,
					calculatedAngle(planetChartPositions[0]));
			String spnew = planetBuffer.append(sp).toString();
			planetBuffer.setLength(0);
			sbp.append(spnew);

			angleChartText += (String.format(" %s   \n", calculatedAngle(planetChartPositions[0])));

			// planets[9] is SE_SATURN, so firstSaturnAngle holds Saturn's longitude at this
			// derived moment, not at birth.
			if (ipl == 9) {
				String sa = String.format("%s", planetChartPositions[0]);
				firstSaturnAngle = String.valueOf(sa);
				Log.e("planet name", planetName + "  " + sa);
			}

		}

		return sbp.toString();

	}

	/**
	 * Finds when the Sun returns to its birth longitude in the current year, starting from the
	 * birth month, day and clock time, by Newton steps: target 100°, Sun at 99.5° moving 1°/day
	 * moves the day 0.5 later.
	 */
	public void CalculateSunReturn(SwissEph sw, SweDate sweDate) {

		// Starts above the tolerance only so the loop body runs at least once.
		double degree = 0.1;
		String dobSaturn = getDateForNextYear();

		/******* get julian date from saturn dob****/
		double getSaturnJulDay = splitdob(dobSaturn);
		// The start becomes Ephemeris Time for swe_calc, so the logged result stays in Ephemeris
		// Time too.
		double returnSaturnJulDay = getSaturnJulDay + SweDate.getDeltaT(getSaturnJulDay);

		double[] xx = new double[6];
		int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
		int iplanet = SweConst.SE_SUN;

		// The loop ends once the difference, taken across the 0°/360° boundary, is 0.0001 or
		// less in either direction.
		while (Math.abs(degree) > 0.0001) {

			sw.swe_calc(returnSaturnJulDay, iplanet, iflag, xx, errorBuffer);
			degree = ((Double.parseDouble(firstSunAngle) - xx[0]) % 360 + 540) % 360 - 180;

			returnSaturnJulDay = returnSaturnJulDay + (degree / xx[3]);

		}

		Log.e("Sun Return : ", "" + returnSaturnJulDay);
		String saturndiff = getDobInfo(returnSaturnJulDay);
		Log.e("Sun Return Jul Date :", saturndiff);
	}

	/**
	 * Builds a Date from the stored fields and formats it as month name, day, year, 12-hour time
	 * and zone name; the SimpleDateFormat prints in the device's default zone.
	 */
	public String birthDateInUTC() {

		Date birthInfo = new Date(Integer.parseInt(year_zone) - 1900, Integer.parseInt(month_zone) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal.setTime(birthInfo);
		Date currentLocalTime = cal.getTime();
		SimpleDateFormat date = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
		String localTime = date.format(currentLocalTime);
		System.out.println(localTime);

		return localTime;
	}

	public String convertBirthDateInUTC() {

		// The Date constructor reads the fields in the default zone and the formatter prints in
		// that same zone, so the text repeats them zero-padded with seconds 00; out-of-range
		// fields roll over.
		Date birthInfo = new Date(Integer.parseInt(year_zone) - 1900, (Integer.parseInt(month_zone)) - 1, Integer.parseInt(date_zone), Integer.parseInt(tmh), Integer.parseInt(tmm));
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String localTime = date.format(birthInfo);

		Log.e("converted utc", localTime);

		return localTime;
	}

	/**
	 * Reads the "MM-dd-yyyy HH:mm" text built by the date helpers and returns its Gregorian Julian
	 * day; 14:45 becomes hour 14.75.
	 */
	public double splitdob(String dobx) {

		SimpleDateFormat readFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
		String[] tokenSelectedTime = dobx.split("\\s+");
		String dateSaturn = tokenSelectedTime[0];
		String timeSaturn = tokenSelectedTime[1];
		String[] t1 = dateSaturn.split("-");
		String[] t2 = timeSaturn.split(":");
		int dobYear = Integer.parseInt(t1[2]);
		int dobMonth = Integer.parseInt(t1[0]);
		int dobDate = Integer.parseInt(t1[1]);
		int dobHoure = Integer.parseInt(t2[0]);
		float dobMinate = Integer.parseInt(t2[1]);
		float dd = dobMinate / 60;

		double tju1 = dobHoure + dd; // hour may contain decimal places
		SweDate sweDate = new SweDate(dobYear, dobMonth, dobDate, tju1, true); // true - gregorian
		return sweDate.getJulDay();
	}

	/**
	 * Rebuilds the birth moment in the current calendar year via convertBirthDateInUTC and a parse
	 * back, returning "MM-dd-yyyy HH:mm" for splitdob, or an empty string on ParseException.
	 */
	public String getDateForNextYear() {
		String parsingDob = "";
		try {

			String jd_getDateForNewYear_formated_date = convertBirthDateInUTC();
			String jd_getDateForNewSaturnYear_formated_format = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat simpsonSaturnFormat = new SimpleDateFormat(
					jd_getDateForNewSaturnYear_formated_format);
			Date oldDOBSaturn = simpsonSaturnFormat.parse(jd_getDateForNewYear_formated_date);

			String dayOfTheWeek = (String) android.text.format.DateFormat.format("EEEE", oldDOBSaturn); // Thursday
			String day = (String) android.text.format.DateFormat.format("dd", oldDOBSaturn); // 20
			String monthString = (String) android.text.format.DateFormat.format("MMM", oldDOBSaturn); // Jun
			String monthNumber = (String) android.text.format.DateFormat.format("MM", oldDOBSaturn); // 06
			String year = (String) android.text.format.DateFormat.format("yyyy", oldDOBSaturn); // 2013
			String hours = (String) android.text.format.DateFormat.format("HH", oldDOBSaturn);
			String minates = (String) android.text.format.DateFormat.format("mm", oldDOBSaturn);

			Calendar cal = Calendar.getInstance();
			int monthh = Integer.parseInt(monthNumber);
			int dayy = Integer.parseInt(day);
			int dobHoure = Integer.parseInt(hours);
			int dobMinate = Integer.parseInt(minates);

			// A 29 February birthday is always moved to 1 March, even when the current year is a
			// leap year.
			if (dayy == 29 && monthh == 2) {

				monthh = 3;
				dayy = 1;
			}

			// Date counts years from 1900, so this yields the current year.
			Date dob = new Date((cal.get(Calendar.YEAR) - 1900),
					(monthh - 1),
					dayy, dobHoure, dobMinate);
			String dd = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(dob);
			parsingDob = dd;
			Log.e("Sun Return dob", parsingDob);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return parsingDob;
	}


	String getDobInfo(double returnDate) {

		// The returned text is not zero-padded, so five minutes past three shows as 3:5 rather
		// than 03:05.
		SweDate saturnReturnDate = new SweDate(returnDate);
		int dobNextReturnSaturnYear = saturnReturnDate.getYear();
		int dobNextReturnSaturnMonth = saturnReturnDate.getMonth();
		int dobNextReturnSaturnDay = saturnReturnDate.getDay();
		int dobNextReturnSaturnHoure = (int) Math.floor(saturnReturnDate.getHour());
		// Minutes are truncated and seconds are taken from the remaining fraction: 14.755h gives
		// 14:45:18.
		int dobNextReturnSaturnMinits = (int) Math.floor((
				(saturnReturnDate.getHour() - Math.floor(dobNextReturnSaturnHoure)) * 60.0));

		int dobNextReturnSaturnSecunds = (int) (

				(
						((saturnReturnDate.getHour() - Math.floor(
								dobNextReturnSaturnHoure)) * 60.0) - Math.floor(dobNextReturnSaturnMinits))

						* 60.0);

		String nextSaturnDOB = "DOB:(DD:MM:YY) " + dobNextReturnSaturnDay
				+ ":" + dobNextReturnSaturnMonth + ":" + dobNextReturnSaturnYear
				+ " " + "TOB:(HH:MM:SS) " + dobNextReturnSaturnHoure
				+ ":" + dobNextReturnSaturnMinits
				+ ":" + dobNextReturnSaturnSecunds;

		return nextSaturnDOB;
	}

	/**
	 * Working Julian day of the refinement loop in getSunangle, copied into currentJulDay on each
	 * pass.
	 */
	double JulDay;

	public void calculateSaturnReturn(SwissEph sw, SweDate sweDate) {

		// get date for next return saturn year
		String dobSaturn = twentySevenYearLater();
		/******* get julian date from saturn dob****/
		double getSaturnJulDay = splitdob(dobSaturn);
		// Starts 27 years after birth at the same month, day and clock time, converted to
		// Ephemeris Time.
		double returnSaturnJulDay = getSaturnJulDay + SweDate.getDeltaT(getSaturnJulDay);
		double[] xx = new double[6];
		int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
		int iplanet = SweConst.SE_SATURN;

		sw.swe_calc(returnSaturnJulDay, iplanet, iflag, xx, errorBuffer);
		double sunDegree = Math.abs(Double.parseDouble(firstSaturnAngle) - xx[0]);

		// Steps forward one day at a time until Saturn is within 0.1° of its chart longitude. The
		// first check uses Saturn's difference at the start date, and the result is not kept.
		while (sunDegree > 0.1) {

			sw.swe_calc(returnSaturnJulDay, SweConst.SE_SATURN, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, errorBuffer);
			double degree = 0;
			// These branches equal the absolute difference; exact equality gives 0 and ends the
			// loop.
			if (Double.parseDouble(firstSaturnAngle) > xx[0]) {

				degree = Double.parseDouble(firstSaturnAngle) - xx[0];

			} else if (Double.parseDouble(firstSaturnAngle) < xx[0]) {

				degree = xx[0] - Double.parseDouble(firstSaturnAngle);
			} else {

				degree = 0;
			}
			sunDegree = degree;
			returnSaturnJulDay = returnSaturnJulDay + 1;
		}

	}

	/**
	 * Same rebuild as getDateForNextYear but with the birth year plus 27, e.g. a 1990 birth year
	 * gives 2017; 29 February becomes 1 March here too.
	 */
	public String twentySevenYearLater() {
		String parsingDob = "";
		try {

			String jd_getDateForNewYear_formated_date = convertBirthDateInUTC();
			String jd_getDateForNewSaturnYear_formated_format = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat simpsonSaturnFormat = new SimpleDateFormat(
					jd_getDateForNewSaturnYear_formated_format);
			Date oldDOBSaturn = simpsonSaturnFormat.parse(jd_getDateForNewYear_formated_date);

			String dayOfTheWeek = (String) android.text.format.DateFormat.format("EEEE", oldDOBSaturn); // Thursday
			String day = (String) android.text.format.DateFormat.format("dd", oldDOBSaturn); // 20
			String monthString = (String) android.text.format.DateFormat.format("MMM", oldDOBSaturn); // Jun
			String monthNumber = (String) android.text.format.DateFormat.format("MM", oldDOBSaturn); // 06
			String year = (String) android.text.format.DateFormat.format("yyyy", oldDOBSaturn); // 2013
			String hours = (String) android.text.format.DateFormat.format("HH", oldDOBSaturn);
			String minates = (String) android.text.format.DateFormat.format("mm", oldDOBSaturn);

			Calendar cal = Calendar.getInstance();
			int monthh = Integer.parseInt(monthNumber);
			int dayy = Integer.parseInt(day);
			int coming_Year = Integer.parseInt(year);
			int dobHoure = Integer.parseInt(hours);
			int dobMinate = Integer.parseInt(minates);

			if (dayy == 29 && monthh == 2) {

				monthh = 3;
				dayy = 1;

			}

			Date dob = new Date((coming_Year + 27 - 1900), (monthh - 1), dayy, dobHoure, dobMinate);
			String dd = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(dob);
			parsingDob = dd;
			Log.e("Sun Return dob", parsingDob);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return parsingDob;
	}

	/**
	 * Shifts a longitude by 1.75° and divides by 0.9375, so a full 360° spans 384 units; results
	 * above 384 wrap once and the fraction is truncated. E.g. 100° gives 108, and 359° gives 384.8
	 * then 0.
	 */
	public int calculatedAngle(double value) {

		double degree;


		double angle_new_value = value;
		double ar_value = 1.75;

		double calculated_value = angle_new_value + ar_value;

		double ar_value_calculated = 0.9375;

		double x = calculated_value / ar_value_calculated;

		int ar = 384;
		if (x > ar) {

			degree = x - ar;

		} else {

			degree = x;
		}

		return (int) degree;
	}

}
