/*
 * Stand-in for RxHttp's entry point (not served by any registry). Written for
 * this project: it holds the global response-cache settings the app makes at start.
 */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static List<String> excludedCacheKeys;

    private RxHttpPlugins() {
    }

    /**
     * Sets where responses are cached, the cache's size limit in bytes and when it is read.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /**
     * Names request parameters that are left out of cache keys, such as a timestamp.
     */
    public static void setExcludeCacheKeys(String... keys) {
        excludedCacheKeys = Arrays.asList(keys);
    }
}
