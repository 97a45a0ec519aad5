/*
 * Stand-in for QMUI's arch module activity base (not served by any registry). Written for this
 * project: the app's activities only need an AppCompatActivity beneath them.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
