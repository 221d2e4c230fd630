/*
 * Schedules a one-shot wake-up broadcast to AlarmReceiver at a saved daily time. setNextAlarm
 * reads the saved millisecond time from the preferences file named by MottoActivity.TIME_KEY and
 * hands it to setAlarm. setAlarm moves that time forward by whole days until it is after now, sets
 * the alarm and writes the moved time back. The AlarmManager sits in a static field that only
 * setNextAlarm assigns, so setAlarm needs that call to have run first.
 */
package com.ray.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ray.motto.MottoActivity;
import com.ray.receiver.AlarmReceiver;

import java.util.Calendar;

public class Alarm {
	public static final Long INTERVAL = AlarmManager.INTERVAL_DAY;// 24小时的毫秒。
	public static final String LONG_KEY = "long_key";
	private static AlarmManager am = null;

	public static void setNextAlarm(Context context, int receiverFlag) {
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 读取保存的闹钟时间
		SharedPreferences share = context.getSharedPreferences(MottoActivity.TIME_KEY,
				Context.MODE_PRIVATE);
		// With nothing saved this is 0, and setAlarm then steps it forward a day at a time from
		// the epoch.
		long realTime = share.getLong(LONG_KEY, 0);
		setAlarm(context, realTime);
	}

	public static void setAlarm(Context context, long realTime) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// 已经过去的时间按天顺延
		while (c.getTimeInMillis() >= realTime) {
			// Whole days keep the time of day. Example: 08:00 yesterday with now at 09:00 today
			// becomes 08:00 tomorrow. A time equal to now also moves a day.
			realTime += INTERVAL;
		}

		c.setTimeInMillis(realTime);
		String dateStr = c.getTime().toString();
		Log.v("alarm_debug", "--------------------before set alarm through service-------------------"
				+ dateStr);
		// Request code 0 and the same AlarmReceiver intent match the PendingIntent built in
		// MottoActivity, so this replaces any alarm already set for it.
		am.set(AlarmManager.RTC_WAKEUP, realTime, pi);
		Log.v("alarm_debug", "--------------------set alarm through service-------------------"
				+ dateStr);
		// 保存alarm时间。
		SharedPreferences share = context.getSharedPreferences(MottoActivity.TIME_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// The moved time is stored, so the next setNextAlarm starts from it.
		editor.putLong(LONG_KEY, realTime);
		editor.commit();
	}
	

}
