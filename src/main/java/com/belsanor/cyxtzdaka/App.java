/*
 * Sets up the process when the app starts. It keeps a static reference to the running instance and
 * installs MultiDex as soon as the base context is attached. In onCreate it sets up LitePal, QMUI
 * swipe-back tracking, the HTTP client and Umeng pre-initialisation. getDatabaseDir finds the
 * parent folder of a database path, creates it if needed and returns its path.
 */
package com.belsanor.cyxtzdaka;

import android.app.Application;
import android.content.Context;

import java.io.File;

import androidx.multidex.MultiDex;

import com.belsanor.cyxtzdaka.ad.AdConfig;
import com.belsanor.cyxtzdaka.util.HttpInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import tools.debug.file.PathDebug;

public class App extends Application {
    private static App instance;


    /**
     * Returns null until onCreate has stored the instance, so callers must not use it during
     * attachBaseContext.
     */
    public static App getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so that code in onCreate and later can
        // load classes from secondary dex files.
        MultiDex.install(this);
    }

    public String getDatabaseDir() {

        // The host decides where the app's databases live, so the directory comes from the Context.
        File dir = getDatabasePath("data1.db").getParentFile();
        dir.mkdirs();
        String databaseDir = dir.getPath();
        // print debug info about the database directory
        System.out.println(PathDebug.inspect(databaseDir));


        return databaseDir;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the library setup calls that follow, so getInstance
        // already works while they run.
        instance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.initHttpClient(this);
        //预加载友盟
        UMConfigure.preInit(this, AdConfig.umengKey, getString(R.string.channel));
    }


}
