/*
 * On each alarm broadcast, shows a short toast, then starts the alarm service and AlarmActivity
 * from one shared Intent.
 */
package com.ray.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ray.motto.AlarmActivity;

/**
 * 闹钟广播接收器
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		Toast.makeText(context, "闹钟时间到了！", Toast.LENGTH_SHORT).show();

		Intent mIntent = new Intent();
		mIntent.setAction("com.ray.service.ALARM_SERVICE");
		// 附加信息
		mIntent.putExtra("receiver", 0);
		mIntent.setPackage(context.getPackageName());
		context.startService(mIntent);

		// Reusing the Intent passes its action and "receiver" extra on to AlarmActivity.
		mIntent.setClass(context, AlarmActivity.class);
		// Required because a receiver's Context is not an Activity.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);

	}
}
