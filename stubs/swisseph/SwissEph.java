/*
 * Stand-in for the Swiss Ephemeris Java port's SwissEph class, which no Maven registry serves.
 * Only the members this app calls; every position is computed by Debian's libswe (SweLibrary).
 */
package swisseph;

import java.nio.charset.StandardCharsets;

public class SwissEph extends SweConst {
    private static final int SERR_SIZE = 256;
    private final String ephePath;

    public SwissEph(String ephePath) {
        this.ephePath = ephePath;
        SweLibrary.LIB.swe_set_ephe_path(ephePath);
    }

    // Closes libswe's open ephemeris files; the next call opens them again from this path.
    public void swe_close() {
        SweLibrary.LIB.swe_close();
        SweLibrary.LIB.swe_set_ephe_path(ephePath);
    }

    public int swe_calc(double tjd, int ipl, int iflag, double[] xx, StringBuffer serr) {
        byte[] error = new byte[SERR_SIZE];
        double[] out = positions(xx);
        return finish(SweLibrary.LIB.swe_calc(tjd, ipl, iflag, out, error), xx, out, error, serr);
    }

    public int swe_calc_ut(double tjdUt, int ipl, int iflag, double[] xx, StringBuffer serr) {
        byte[] error = new byte[SERR_SIZE];
        double[] out = positions(xx);
        return finish(SweLibrary.LIB.swe_calc_ut(tjdUt, ipl, iflag, out, error), xx, out, error, serr);
    }

    public String swe_get_planet_name(int ipl) {
        byte[] name = new byte[SERR_SIZE];
        SweLibrary.LIB.swe_get_planet_name(ipl, name);
        return text(name);
    }

    public void swe_set_topo(double geolon, double geolat, double geoalt) {
        SweLibrary.LIB.swe_set_topo(geolon, geolat, geoalt);
    }

    public void swe_set_sid_mode(int sidMode, double t0, double ayanT0) {
        SweLibrary.LIB.swe_set_sid_mode(sidMode, t0, ayanT0);
    }

    public double swe_get_ayanamsa_ut(double tjdUt) {
        return SweLibrary.LIB.swe_get_ayanamsa_ut(tjdUt);
    }

    // libswe writes six doubles; callers may hand in a shorter or longer array.
    private double[] positions(double[] xx) {
        return new double[Math.max(6, xx.length)];
    }

    private int finish(int result, double[] xx, double[] out, byte[] error, StringBuffer serr) {
        System.arraycopy(out, 0, xx, 0, Math.min(xx.length, out.length));
        if (serr != null && error[0] != 0) {
            serr.setLength(0);
            serr.append(text(error));
        }
        return result;
    }

    private static String text(byte[] cString) {
        int end = 0;
        while (end < cString.length && cString[end] != 0) {
            end++;
        }
        return new String(cString, 0, end, StandardCharsets.ISO_8859_1);
    }
}
