/*
 * Stand-in for the HTTP helper library's cache modes (not served by any registry). Written for
 * this project: only the mode the app picks.
 */
package i.f.b;

public enum b {
    /** Ask the network first and fall back to the cache when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
