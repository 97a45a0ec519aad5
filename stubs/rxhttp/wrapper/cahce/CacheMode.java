/*
 * Stand-in for RxHttp's cache modes (not served by any registry). Written for
 * this project: only the mode the app picks.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network first and fall back to the cache when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
