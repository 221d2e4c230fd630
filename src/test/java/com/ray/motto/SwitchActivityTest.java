/*
 * Starts the app the way the launcher would and checks the tab screen it opens. launch() gets the
 * launch intent from the package manager, so the entry activity comes from the manifest rather
 * than from a class named in the test. It builds that activity and gives the shadow of its
 * TabHost. The tests check each tab's tag, label and content activity, the tab selected first, and
 * that the help tab's intent opens the help text.
 */
package com.ray.motto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class SwitchActivityTest {

	private static ShadowTabHost launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ray.motto");
		// The class name comes from the resolved component, and asSubclass fails at once if it is
		// not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		return shadowOf(((TabActivity) activity).getTabHost());
	}

	@Test
	public void launcherShowsFourTabsOnTheMottoTab() throws Exception {
		ShadowTabHost tabs = launch();
		// Each row holds a tab's tag, its indicator label and the activity its content intent
		// opens.
		String[][] expected = { { "tab_motto", "座右铭", MottoActivity.class.getName() },
				{ "tab_plan", "点滴路程", PlanActivity.class.getName() },
				{ "tab_maxim", "心灵鸡汤", MaximActivity.class.getName() },
				{ "tab_help", "帮助", HelpActivity.class.getName() } };
		for (String[] tab : expected) {
			TabHost.TabSpec spec = tabs.getSpecByTag(tab[0]);
			assertEquals(tab[1], shadowOf(spec).getIndicatorLabel());
			assertEquals(tab[2], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("tab_motto", tabs.getCurrentTabSpec().getTag());
	}

	@Test
	public void helpTabShowsTheHelpText() throws Exception {
		// The help screen is built from the tab's own content intent, as the tab host would start
		// it.
		Intent intent = shadowOf(launch().getSpecByTag("tab_help")).getContentAsIntent();
		Activity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		assertEquals(help.getString(R.string.help),
				((TextView) help.findViewById(R.id.help_textview)).getText().toString());
	}
}
