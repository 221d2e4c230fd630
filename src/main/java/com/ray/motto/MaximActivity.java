/*
 * Shows the maxim screen and, each time loadmaxim is called with a View, puts one of 39 string
 * resources, picked at random, into its text view. onCreate must have run first, because loadmaxim
 * writes to the view that onCreate looks up. onResume and onPause report the screen's visible span
 * to MobclickAgent.
 */
package com.ray.motto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

public class MaximActivity extends Activity {
	/**
	 * Assigned in onCreate from the maxim layout and written only by loadmaxim.
	 */
	private TextView maximTextView = null;
	public static final String ENCODING = "UTF-8";
	/**
	 * Must equal the number of switch cases in loadmaxim (a1 to a39). A larger value would draw
	 * numbers that no case handles, and those would leave the text unchanged.
	 */
	private static final int TOTAL_MAXIMS = 39;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maxim);

		maximTextView = (TextView) findViewById(R.id.maxim_textview);

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so that the analytics session closes whenever the screen
		// leaves the foreground.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void loadmaxim(View v) {
		// Math.random() is in [0,1), so the product truncates to 0..39; a 0 is drawn again,
		// leaving i in 1..39.
		int i = 0;
		while (i == 0) {
			// Example: Math.random() returning 0.5 gives 0.5 * 40 = 20, which shows a20. Each of 1
			// to 39 is equally likely.
			i = (int) (Math.random() * (TOTAL_MAXIMS + 1));
		}

		// Maps i to the resource aN with the same number. There is no default case, so a value
		// outside 1 to 39 would leave the shown text as it was.
		switch (i) {
		case 1:
			maximTextView.setText(R.string.a1);
			break;
		case 2:
			maximTextView.setText(R.string.a2);
			break;
		case 3:
			maximTextView.setText(R.string.a3);
			break;
		case 4:
			maximTextView.setText(R.string.a4);
			break;
		case 5:
			maximTextView.setText(R.string.a5);
			break;
		case 6:
			maximTextView.setText(R.string.a6);
			break;
		case 7:
			maximTextView.setText(R.string.a7);
			break;
		case 8:
			maximTextView.setText(R.string.a8);
			break;
		case 9:
			maximTextView.setText(R.string.a9);
			break;
		case 10:
			maximTextView.setText(R.string.a10);
			break;
		case 11:
			maximTextView.setText(R.string.a11);
			break;
		case 12:
			maximTextView.setText(R.string.a12);
			break;
		case 13:
			maximTextView.setText(R.string.a13);
			break;
		case 14:
			maximTextView.setText(R.string.a14);
			break;
		case 15:
			maximTextView.setText(R.string.a15);
			break;
		case 16:
			maximTextView.setText(R.string.a16);
			break;
		case 17:
			maximTextView.setText(R.string.a17);
			break;
		case 18:
			maximTextView.setText(R.string.a18);
			break;
		case 19:
			maximTextView.setText(R.string.a19);
			break;
		case 20:
			maximTextView.setText(R.string.a20);
			break;
		case 21:
			maximTextView.setText(R.string.a21);
			break;
		case 22:
			maximTextView.setText(R.string.a22);
			break;
		case 23:
			maximTextView.setText(R.string.a23);
			break;
		case 24:
			maximTextView.setText(R.string.a24);
			break;
		case 25:
			maximTextView.setText(R.string.a25);
			break;
		case 26:
			maximTextView.setText(R.string.a26);
			break;
		case 27:
			maximTextView.setText(R.string.a27);
			break;
		case 28:
			maximTextView.setText(R.string.a28);
			break;
		case 29:
			maximTextView.setText(R.string.a29);
			break;
		case 30:
			maximTextView.setText(R.string.a30);
			break;
		case 31:
			maximTextView.setText(R.string.a31);
			break;
		case 32:
			maximTextView.setText(R.string.a32);
			break;
		case 33:
			maximTextView.setText(R.string.a33);
			break;
		case 34:
			maximTextView.setText(R.string.a34);
			break;
		case 35:
			maximTextView.setText(R.string.a35);
			break;
		case 36:
			maximTextView.setText(R.string.a36);
			break;
		case 37:
			maximTextView.setText(R.string.a37);
			break;
		case 38:
			maximTextView.setText(R.string.a38);
			break;
		case 39:
			maximTextView.setText(R.string.a39);
			break;
		}
	}
}
