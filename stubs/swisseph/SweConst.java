/*
 * Stand-in for the Swiss Ephemeris Java port's constants, which no Maven registry serves.
 * Only the constants this app uses; the values are those of Debian's libswe header swephexp.h.
 */
package swisseph;

public class SweConst {
    public static final int SE_SUN = 0;
    public static final int SE_MOON = 1;
    public static final int SE_MERCURY = 2;
    public static final int SE_VENUS = 3;
    public static final int SE_MARS = 4;
    public static final int SE_JUPITER = 5;
    public static final int SE_SATURN = 6;
    public static final int SE_URANUS = 7;
    public static final int SE_NEPTUNE = 8;
    public static final int SE_PLUTO = 9;
    public static final int SE_TRUE_NODE = 11;
    public static final int SE_EARTH = 14;
    public static final int SE_CHIRON = 15;

    public static final int SEFLG_SWIEPH = 2;
    public static final int SEFLG_SPEED = 256;
    public static final int SEFLG_TOPOCTR = 32 * 1024;

    public static final int SE_SIDM_LAHIRI = 1;
}
