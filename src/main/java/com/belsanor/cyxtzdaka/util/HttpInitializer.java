package com.belsanor.cyxtzdaka.util;

import android.app.Application;

import i.f.i.o;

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
                .cookieJar(new i.f.e.a(httpCacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        o.m(okHttpClient);

        o.p(true, true);

        //全局缓存
        i.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        i.e_2.j("time");
    }

}
