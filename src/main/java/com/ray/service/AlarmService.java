package com.ray.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ray.alarm.Alarm;

/**
 * 闹钟响过后设置第二天的闹钟
 */
public class AlarmService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The stored time, rolled forward past now, becomes the next alarm.
		Alarm.setNextAlarm(this, intent.getIntExtra("receiver", 0));
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
