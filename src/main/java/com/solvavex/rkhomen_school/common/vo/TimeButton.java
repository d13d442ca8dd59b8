package com.solvavex.rkhomen_school.common.vo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that counts down once started: it shows the seconds left followed by textAfter and
 * stays disabled, then shows textBefore and is enabled again.
 */
public class TimeButton extends Button {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String textBefore = "";
	private String textAfter = "";
	private long length = 60 * 1000;
	private long left;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			left -= 1000;
			if (left <= 0) {
				setText(textBefore);
				setEnabled(true);
			} else {
				setText(left / 1000 + textAfter);
				handler.postDelayed(this, 1000);
			}
		}
	};

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts the screen with no countdown running and the button enabled. */
	public void onCreate(Bundle savedInstanceState) {
		handler.removeCallbacks(tick);
		setEnabled(true);
	}

	public TimeButton setTextBefore(String text) {
		textBefore = text;
		setText(text);
		return this;
	}

	public TimeButton setTextAfter(String text) {
		textAfter = text;
		return this;
	}

	/** The countdown's length in milliseconds. */
	public TimeButton setLenght(long length) {
		this.length = length;
		return this;
	}

	/** Starts the countdown. */
	public void jishi() {
		handler.removeCallbacks(tick);
		left = length;
		setEnabled(false);
		setText(left / 1000 + textAfter);
		handler.postDelayed(tick, 1000);
	}

	public void Noclick() {
		setEnabled(false);
	}

	public void canclick() {
		setEnabled(true);
	}
}
