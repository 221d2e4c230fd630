/*
 * Checks the alarm path end to end. The receiver shows a toast, then starts a service resolved
 * through the manifest and the alarm screen. Running that service schedules the next ring and
 * stores it. The alarm screen loops a sound until its 铭记 dialog is confirmed or dismissed with
 * back; the activity then finishes, and destroying it releases the player. ring() builds the
 * screen and catches the player the activity creates.
 */
package com.ray.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.ray.alarm.Alarm;
import com.ray.motto.AlarmActivity;
import com.ray.motto.MottoActivity;
import com.ray.service.AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void alarmReschedulesTheNextDayAndRingsUntilConfirmed() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences(MottoActivity.TIME_KEY,
				Context.MODE_PRIVATE);
		// The stored time is three intervals ago plus one minute. The test expects it to roll
		// forward by whole intervals: after two it is still past, and the third lands one minute
		// ahead, so the next ring is past + 3 intervals.
		long past = System.currentTimeMillis() - 3 * Alarm.INTERVAL + 60 * 1000;
		prefs.edit().putLong(Alarm.LONG_KEY, past).commit();

		new AlarmReceiver().onReceive(app, new Intent());
		assertEquals("闹钟时间到了！", ShadowToast.getTextOfLatestToast());

		// Robolectric records the intent object, which the receiver then reuses for the activity;
		// the system resolves the action through the manifest.
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(AlarmService.class.getName(), app.getPackageManager()
				.resolveService(new Intent(service.getAction()), 0).serviceInfo.name);
		// Only running the service schedules anything; the receiver alone only starts it.
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		long next = past + 3 * Alarm.INTERVAL;
		assertEquals(next, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().triggerAtTime);
		// The stored value equals the scheduled one, so the following ring is computed from it.
		assertEquals(next, prefs.getLong(Alarm.LONG_KEY, 0));

		// The alarm screen is built from the intent the receiver actually started.
		ActivityController<AlarmActivity> alarm = Robolectric.buildActivity(AlarmActivity.class,
				shadowOf(app).getNextStartedActivity());
		MediaPlayer player = ring(alarm);
		assertTrue(player.isLooping());

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("铭记", shadowOf(dialog).getTitle().toString());
		// Confirming must both stop the sound and finish the activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
		assertTrue(alarm.get().isFinishing());
		alarm.pause().stop().destroy();
		// END shows that destroying the activity released the player, not just stopped it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void backOnTheAlarmStopsTheSound() {
		ActivityController<AlarmActivity> alarm = Robolectric.buildActivity(AlarmActivity.class);
		MediaPlayer player = ring(alarm);
		// Back on the dialog takes the same exit as confirming: the activity finishes and the
		// player is released.
		ShadowDialog.getLatestDialog().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(alarm.get().isFinishing());
		alarm.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** Starts the alarm screen and gives its player, which must be playing. */
	private static MediaPlayer ring(ActivityController<AlarmActivity> alarm) {
		// The device's part: it knows how long the sound is.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The activity does not expose its player, so the create listener collects each player it
		// makes.
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		alarm.setup();
		// The first player made must already be playing once setup has run.
		assertTrue(players.get(0).isPlaying());
		return players.get(0);
	}
}
