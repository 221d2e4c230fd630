/*
 * Builds a bottom-tab screen with four tabs, each hosting its own activity started from a prepared
 * Intent. It inflates the tab layout into the host's content frame, adds the tabs in a fixed order
 * and opens on the first one.
 */
package com.ray.motto;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TabHost;

/**
 * 切换界面的Activity
 */

public class SwitchActivity extends TabActivity implements
		TabHost.OnTabChangeListener {
	TabHost mTabHost = null;
	/** 切换界面的Intent */
	private Intent mMottoIntent = null;
	private Intent mPlanIntent = null;
	private Intent mMaximIntent = null;
	private Intent mHelpIntent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getTabHost is called only after super.onCreate, and the host is reused for every tab
		// added below.
		mTabHost = getTabHost();

		// Each Intent is built once and handed to its tab's setContent, so the tab host launches
		// that activity when the tab is shown.
		mMottoIntent = new Intent(SwitchActivity.this, MottoActivity.class);
		mPlanIntent = new Intent(SwitchActivity.this, PlanActivity.class);
		mMaximIntent = new Intent(SwitchActivity.this, MaximActivity.class);
		mHelpIntent = new Intent(SwitchActivity.this, HelpActivity.class);

		// 设置TabHost内容即底下的那个帧布局
		LayoutInflater
				.from(this)
				.inflate(R.layout.tab, mTabHost.getTabContentView(), true);

		// 设置显示内容
		TabHost.TabSpec spec = mTabHost
				.newTabSpec("tab_motto")
				.setIndicator("座右铭",
						getResources().getDrawable(R.drawable.select_butterfly))
				.setContent(mMottoIntent);
		mTabHost.addTab(spec);

		spec = mTabHost
				.newTabSpec("tab_plan")
				.setIndicator("点滴路程",
						getResources().getDrawable(R.drawable.select_house))
				.setContent(mPlanIntent);
		mTabHost.addTab(spec);
		spec = mTabHost
				.newTabSpec("tab_maxim")
				.setIndicator("心灵鸡汤",
						getResources().getDrawable(R.drawable.select_sun))
				.setContent(mMaximIntent);
		mTabHost.addTab(spec);
		spec = mTabHost
				.newTabSpec("tab_help")
				.setIndicator("帮助",
						getResources().getDrawable(R.drawable.select_egg))
				.setContent(mHelpIntent);

		// Tab indices follow addTab order (motto 0, plan 1, maxim 2, help 3), so setCurrentTab(0)
		// selects the motto tab.
		mTabHost.addTab(spec);

		// 显示的界面
		mTabHost.setCurrentTab(0);

	}

	@Override
	public void onTabChanged(String tabId) {
	}

}
