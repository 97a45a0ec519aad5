package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belsanor.cyxtzdaka.activty.BodyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A fresh install opens the body-index guide; its texts are printed as the screen shows them. */
    @Test
    public void freshStartShowsGuide() {
        Activity screen = Screens.launch();
        System.out.println(screen.getClass().getSimpleName() + ": " + Screens.texts(screen));
        assertTrue(screen instanceof BodyActivity);
    }
}
