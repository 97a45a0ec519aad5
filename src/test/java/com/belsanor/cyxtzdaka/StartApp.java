package com.belsanor.cyxtzdaka;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test suite: starts the app as a fresh install, through the launcher the package
 * manager resolves, and prints what the resulting screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = Screens.launch();
        System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", Screens.texts(screen)));
    }
}
