/*
 * Stand-in for the Swiss Ephemeris Java port's SweDate class, which no Maven registry serves.
 * Only the members this app calls; Julian days, calendar dates and delta T come from Debian's
 * libswe (SweLibrary).
 */
package swisseph;

public class SweDate {
    public static final boolean SE_GREG_CAL = true;

    private final double julDay;
    private final boolean gregorian;

    public SweDate(double julDay) {
        this.julDay = julDay;
        this.gregorian = SE_GREG_CAL;
    }

    public SweDate(int year, int month, int day, double hour) {
        this(year, month, day, hour, SE_GREG_CAL);
    }

    public SweDate(int year, int month, int day, double hour, boolean gregorian) {
        this.gregorian = gregorian;
        this.julDay = SweLibrary.LIB.swe_julday(year, month, day, hour, gregorian ? 1 : 0);
    }

    public static double getDeltaT(double julDay) {
        return SweLibrary.LIB.swe_deltat(julDay);
    }

    public double getDeltaT() {
        return getDeltaT(julDay);
    }

    public double getJulDay() {
        return julDay;
    }

    public int getYear() {
        return (int) date()[0];
    }

    public int getMonth() {
        return (int) date()[1];
    }

    public int getDay() {
        return (int) date()[2];
    }

    public double getHour() {
        return date()[3];
    }

    private double[] date() {
        int[] year = new int[1], month = new int[1], day = new int[1];
        double[] hour = new double[1];
        SweLibrary.LIB.swe_revjul(julDay, gregorian ? 1 : 0, year, month, day, hour);
        return new double[]{year[0], month[0], day[0], hour[0]};
    }
}
