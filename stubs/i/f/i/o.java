/*
 * Stand-in for the HTTP helper library's global settings (not served by any registry). Written
 * for this project: it holds the OkHttpClient that requests go through and the debug flags.
 */
package i.f.i;

import okhttp3.OkHttpClient;

public final class o {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private o() {
    }

    /**
     * Sets the client that every request of the helper uses.
     */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Turns request logging on or off, and whether long logs are printed in segments.
     */
    public static void p(boolean debugEnabled, boolean segmented) {
        debug = debugEnabled;
        segmentPrint = segmented;
    }
}
