package com.solvavex.rkhomen_school.ui;

import android.app.Activity;

public class HomeTabActivity extends Activity {
}
