/*
 * Stand-in for the HTTP helper library's entry point (not served by any registry). Written for
 * this project: it holds the global response-cache settings the app makes at start.
 */
package i;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import i.f.b.b;

public final class e_2 {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static b cacheMode;
    private static List<String> excludedCacheKeys;

    private e_2() {
    }

    /**
     * Sets where responses are cached, the cache's size limit in bytes and when it is read.
     */
    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /**
     * Names request parameters that are left out of cache keys, such as a timestamp.
     */
    public static void j(String... keys) {
        excludedCacheKeys = Arrays.asList(keys);
    }
}
