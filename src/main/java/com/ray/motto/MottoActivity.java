/*
 * Main screen: shows the saved motto and sets the daily reminder. The motto lives in this
 * activity's own preferences under MOTTO_KEY, and getMottoData copies it into mTextView.
 * modifyMotto opens an edit dialog. Saving stores the text, then opens a 24-hour time picker
 * preset to now. The picked time sets a wake-up broadcast to AlarmReceiver and stores the
 * following day's time in the TIME_KEY preferences under Alarm.LONG_KEY, where Alarm.setNextAlarm
 * reads it.
 */
package com.ray.motto;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ray.alarm.Alarm;
import com.ray.receiver.AlarmReceiver;

import java.util.Calendar;

public class MottoActivity extends Activity {

	public static final String HOUR_KEY = "hour_key";
	public static final String MINUTE_KEY = "minute_key";
	/**
	 * Used as a preferences file name, not a key. Alarm opens the same file, so both must keep
	 * this name.
	 */
	public static final String TIME_KEY = "time_key";
	/**
	 * A key in getPreferences, the activity's private file, which is a different file from the one
	 * named by TIME_KEY.
	 */
	public static final String MOTTO_KEY = "motto_key";
	private AlertDialog.Builder builder = null;
	private TextView mTextView = null;
	private AlarmManager am = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.motto);

		// findView must run first, because getMottoData writes to mTextView.
		findView();
		getMottoData();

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

	//把sharedPreference中存的motto数据返回当前文本框中
	private String getMottoData() {
		SharedPreferences mprefer = getPreferences(Context.MODE_PRIVATE);
		String tempStr = mprefer.getString(MOTTO_KEY, "");
		// An empty saved value leaves the layout's own text in place.
		if (!tempStr.equals("")) {
			mTextView.setText(tempStr);
		}
		return tempStr;
	}

	private void findView() {
		mTextView = (TextView) findViewById(R.id.motto_textview);
		am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	}

	// 设置目标
	public void modifyMotto(View v) {
		builder = new AlertDialog.Builder(this);
		builder.setTitle("书写目标");
		final TableLayout configLayout = (TableLayout) getLayoutInflater().inflate(
				R.layout.set_motto, null);
		builder.setView(configLayout);

		// 调整设置框中的当前文本。
		final EditText mottoEdittext = (EditText) configLayout
				.findViewById(R.id.set_motto_edittext);
		// Besides filling the edit box, this call also refreshes mTextView from the saved value.
		mottoEdittext.setText(getMottoData());

		// 确定保存
		builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 保存文本内容
				SharedPreferences mPreferencesdata = getPreferences(MODE_PRIVATE);
				SharedPreferences.Editor editor = mPreferencesdata.edit();

				String tempStr = mottoEdittext.getText().toString();
				editor.putString(MOTTO_KEY, tempStr);
				// commit writes synchronously, so the new motto is stored before the time picker
				// opens.
				editor.commit();
				// 格言显示更新
				mTextView.setText(tempStr);

				Calendar currentTime = Calendar.getInstance();

				// 保存时间更新和set 闹钟
				new TimePickerDialog(MottoActivity.this, 0,
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

								Intent intent = new Intent(MottoActivity.this,
										AlarmReceiver.class);
								// Request code 0 and the same intent as Alarm.setAlarm make both
								// refer to one PendingIntent, so cancel and set replace the single
								// daily alarm.
								PendingIntent pi = PendingIntent.getBroadcast(
										MottoActivity.this, 0, intent, 0);
								Calendar c = Calendar.getInstance();
								c.setTimeInMillis(System.currentTimeMillis());
								// Today at the picked time with seconds and millis zeroed; if that
								// time has passed, tomorrow at that time.
								c.set(Calendar.HOUR_OF_DAY, hourOfDay);
								c.set(Calendar.MINUTE, minute);
								c.set(Calendar.SECOND, 0);
								c.set(Calendar.MILLISECOND, 0);
								// Example: at 21:00, picking 07:30 moves the alarm to 07:30
								// tomorrow. Because seconds are zeroed, picking the current minute
								// also moves it to tomorrow.
								if (c.getTimeInMillis() <= System.currentTimeMillis()) {
									c.add(Calendar.DATE, 1);
								}

								// Clears any pending alarm for this PendingIntent before setting
								// the new time.
								am.cancel(pi);
								am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
								// 保存alarm时间。
								SharedPreferences share = getSharedPreferences(MottoActivity.TIME_KEY,
										Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = share.edit();
								// Stores the day after the alarm so the next scheduling starts
								// from it. Example: an alarm at 07:30 today stores 07:30 tomorrow.
								editor.putLong(Alarm.LONG_KEY, c.getTimeInMillis() + Alarm.INTERVAL);
								editor.commit();

								Toast.makeText(getApplicationContext(),
										"每天" + hourOfDay + "时" + minute + "分提醒!",
										Toast.LENGTH_SHORT).show();
							}
						}, currentTime.get(Calendar.HOUR_OF_DAY), currentTime
								.get(Calendar.MINUTE), true).show();

			}
		});

		// 取消
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			// Does nothing; the dialog closes and the saved motto stays as it was.
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.create().show();
	}

	public void setalarm(View v) {
	}

}
