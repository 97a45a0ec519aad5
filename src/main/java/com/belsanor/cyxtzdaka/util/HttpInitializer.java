/*
 * Configures the shared RxHttp client at application start. It keeps cookies in a store under the
 * external cache directory, sets 10-second connect, read and write timeouts, and turns on debug
 * logging. It also adds a 100,000-byte response cache that is read only when a network request
 * fails.
 */
package com.belsanor.cyxtzdaka.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttpClient(Application application) {
        File httpCacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(httpCacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(okHttpClient);

        RxHttp.setDebug(true, true);

        //全局缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The time parameter is left out of cache keys, so requests that differ only in time share
        // one cached response.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
