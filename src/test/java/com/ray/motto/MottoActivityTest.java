/*
 * Drives the motto screen with Robolectric. Tapping the motto opens a dialog titled 书写目标. Text
 * confirmed there is shown and kept for later instances, while cancel leaves the saved text.
 * Confirming also opens a time picker: pick() sets its hour and minute and reads the alarm that
 * the shadow AlarmManager recorded. Buttons are pressed on the latest dialog, and the main looper
 * is idled so that their handlers' results can be seen.
 */
package com.ray.motto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.ray.alarm.Alarm;
import com.ray.receiver.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MottoActivityTest {

	private static TextView motto(MottoActivity activity) {
		return (TextView) activity.findViewById(R.id.motto_textview);
	}

	/** Taps the motto and gives the editor of the dialog that opens. */
	private static EditText tapMotto(MottoActivity activity) {
		motto(activity).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title check makes sure the latest dialog is the motto editor and not some other
		// dialog.
		assertEquals("书写目标", shadowOf(dialog).getTitle().toString());
		return (EditText) dialog.findViewById(R.id.set_motto_edittext);
	}

	private static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs work posted to the main looper, so the button's effects have landed before anything
		// is asserted.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void savedMottoIsShownAgainAndCancelKeepsIt() {
		MottoActivity activity = Robolectric.buildActivity(MottoActivity.class).setup().get();
		// A first run with nothing saved shows the default motto resource.
		assertEquals(activity.getString(R.string.defaultmotto), motto(activity).getText().toString());
		tapMotto(activity).setText("每天读书一小时");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("每天读书一小时", motto(activity).getText().toString());

		// A fresh instance reading the saved text shows that saving lasts beyond one activity.
		MottoActivity again = Robolectric.buildActivity(MottoActivity.class).setup().get();
		assertEquals("每天读书一小时", motto(again).getText().toString());
		EditText edit = tapMotto(again);
		assertEquals("每天读书一小时", edit.getText().toString());
		edit.setText("别的");
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("每天读书一小时", motto(again).getText().toString());
		// A third instance still sees the old text, so cancel stored nothing.
		assertEquals("每天读书一小时", motto(Robolectric.buildActivity(MottoActivity.class)
				.setup().get()).getText().toString());
	}

	/** Saves the motto, picks the time of c in the picker and gives the alarm that it set. */
	private static long pick(MottoActivity activity, Calendar c) {
		// Confirming a motto is what opens the time picker that pick() then reads.
		tapMotto(activity).setText("早起");
		press(DialogInterface.BUTTON_POSITIVE);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The stored time is one Alarm.INTERVAL after the scheduled trigger, so it is the ring
		// after this one.
		assertEquals(alarm.triggerAtTime + Alarm.INTERVAL, activity.getSharedPreferences(
				MottoActivity.TIME_KEY, Context.MODE_PRIVATE).getLong(Alarm.LONG_KEY, 0));
		// The toast gives the picked hour and minute unpadded, for example 每天7时5分提醒!
		assertEquals("每天" + c.get(Calendar.HOUR_OF_DAY) + "时" + c.get(Calendar.MINUTE) + "分提醒!",
				ShadowToast.getTextOfLatestToast());
		return alarm.triggerAtTime;
	}

	@Test
	public void pickedTimeSetsTheAlarmAndStoresTheNextDay() {
		MottoActivity activity = Robolectric.buildActivity(MottoActivity.class).setup().get();
		Calendar c = Calendar.getInstance();
		// Seconds and milliseconds are zeroed so that a picked hour and minute equal c exactly in
		// milliseconds.
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// An hour ahead rings then; this minute, already begun, rings tomorrow.
		c.add(Calendar.HOUR_OF_DAY, 1);
		assertEquals(c.getTimeInMillis(), pick(activity, c));
		c.add(Calendar.HOUR_OF_DAY, -1);
		long alarm = pick(activity, c);
		// Calendar.DATE rolls month and year as needed, so the expected time is the same clock
		// time one day on.
		c.add(Calendar.DATE, 1);
		assertEquals(c.getTimeInMillis(), alarm);
	}
}
