/*
 * Small stand-in for the calendar library's select listener (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package e.f.a.c;

public interface c_2 {
    /** A day of the shown month was tapped. */
    void a(e.f.a.d.a date);

    /** A day of another month was tapped: -1 the previous month, +1 the next. */
    void b(int offset);
}
