package com.solvavex.rkhomen_school.ui;

import android.app.Activity;

/** A screen the others open; plain here. */
public class AgentNoticeRecordActivity extends Activity {
}
