/*
 * Stand-in for RxHttp's global settings (not served by any registry). Written
 * for this project: it holds the OkHttpClient that requests go through and the debug flags.
 */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private RxHttp() {
    }

    /**
     * Sets the client that every request of the helper uses.
     */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Turns request logging on or off, and whether long logs are printed in segments.
     */
    public static void setDebug(boolean debugEnabled, boolean segmented) {
        debug = debugEnabled;
        segmentPrint = segmented;
    }
}
