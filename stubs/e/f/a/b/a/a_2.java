/*
 * Small stand-in for the calendar library's calendar type (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the value the app uses.
 */
package e.f.a.b.a;

public enum a_2 {
    MONTH
}
