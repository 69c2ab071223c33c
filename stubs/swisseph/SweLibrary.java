/*
 * Stand-in for the Swiss Ephemeris Java port, which no Maven registry serves: the few functions of
 * Debian's C library libswe (packages libswe2.0 / libswe-dev) that SwissEph and SweDate hand their
 * work to, called through JNA.
 */
package swisseph;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

interface SweLibrary extends Library {
    SweLibrary LIB = Native.load("swe", SweLibrary.class);

    void swe_set_ephe_path(String path);

    void swe_close();

    int swe_calc(double tjd, int ipl, int iflag, double[] xx, byte[] serr);

    int swe_calc_ut(double tjdUt, int ipl, int iflag, double[] xx, byte[] serr);

    Pointer swe_get_planet_name(int ipl, byte[] spname);

    void swe_set_topo(double geolon, double geolat, double geoalt);

    void swe_set_sid_mode(int sidMode, double t0, double ayanT0);

    double swe_get_ayanamsa_ut(double tjdUt);

    double swe_julday(int year, int month, int day, double hour, int gregflag);

    void swe_revjul(double tjd, int gregflag, int[] year, int[] month, int[] day, double[] hour);

    double swe_deltat(double tjd);
}
