/*
 * Checks that tapping the maxim text shows only the 39 string resources a1 to a39, and that within
 * 2000 taps it shows every one of them.
 */
package com.ray.motto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MaximActivityTest {

	@Test
	public void tapsShowEveryOneOfTheMaxims() {
		MaximActivity activity = Robolectric.buildActivity(MaximActivity.class).setup().get();
		Set<String> maxims = new HashSet<>();
		for (int i = 1; i <= 39; i++) {
			maxims.add(activity.getString(activity.getResources().getIdentifier("a" + i, "string",
					activity.getPackageName())));
		}
		// All 39 must be distinct, or comparing sets below could pass with a maxim never shown.
		assertEquals(39, maxims.size());

		TextView view = (TextView) activity.findViewById(R.id.maxim_textview);
		Set<String> seen = new HashSet<>();
		// The 2000-tap cap makes a pick that misses some maxim fail rather than loop forever; the
		// loop stops early once every maxim has been seen.
		for (int tap = 0; tap < 2000 && seen.size() < maxims.size(); tap++) {
			view.performClick();
			assertTrue(maxims.contains(view.getText().toString()));
			seen.add(view.getText().toString());
		}
		assertEquals(maxims, seen);
	}
}
