package com.ray.motto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.mobclick.android.MobclickAgent;

public class AlarmActivity extends Activity {
	private MediaPlayer alarmMusic = null;
	public static final String ALARM_ALERT = "com.ray.activity.alarmAlert";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alarmAlert();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		alarmMusic.release();
	}

	//创建一个dialog提示闹钟时间。
	private void alarmAlert() {
		// Looping means the sound keeps playing until the dialog's button or back stops it.
		alarmMusic = MediaPlayer.create(this, R.raw.ideal);
		alarmMusic.setLooping(true);
		alarmMusic.start();
		
		// The positive button stops the music and finishes the activity; back cancels the dialog
		// and finishes it too. Destroying the activity releases the player, which stops it.
		new AlertDialog.Builder(this).setTitle("铭记").setMessage("闭上眼睛，你还记得自己的目标吗.")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alarmMusic.stop();
				AlarmActivity.this.finish();
			}
		}).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				AlarmActivity.this.finish();
			}
		}).show();
	}
}
