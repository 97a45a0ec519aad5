/*
 * Small stand-in for the calendar library's first day of week (com.ldf.calendar, not served by
 * any registry), written for this project: holds only the value the app uses.
 */
package e.f.a.b.a;

public enum b {
    Sunday
}
