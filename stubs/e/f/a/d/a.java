/*
 * Small stand-in for the calendar library's date (com.ldf.calendar, not served by any registry),
 * written for this project: holds only the members the app calls.
 */
package e.f.a.d;

/** A calendar day: year, month 1..12 and day of month. */
public class a {
    public int a_4;
    public int b;
    public int c;

    /** Today. */
    public a() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        a_4 = today.get(java.util.Calendar.YEAR);
        b = today.get(java.util.Calendar.MONTH) + 1;
        c = today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public a(int year, int month, int day) {
        a_4 = year;
        b = month;
        c = day;
    }

    /** The date as "y-m-d" without zero padding, the key of the adapter's mark data. */
    @Override
    public String toString() {
        return a_4 + "-" + b + "-" + c;
    }
}
