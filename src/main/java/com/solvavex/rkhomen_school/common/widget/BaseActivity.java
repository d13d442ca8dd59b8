package com.solvavex.rkhomen_school.common.widget;

import android.app.Activity;

/** The plain activity some screens extend. */
public class BaseActivity extends Activity {
}
