package com.belsanor.cyxtzdaka.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsanor.cyxtzdaka.MainActivity;
import com.belsanor.cyxtzdaka.util.GuideHelper;

/**
 * The launcher: the body-index guide while it is due, else the main screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GuideHelper.shouldShowGuide()) {
            startActivity(new Intent(this, BodyActivity.class).putExtra("flag", 0));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
