package com.ray.motto;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.ray.adapter.NotepadDbAdapter;

public class PlanActivity extends ListActivity {

	private static final int ACTIVITY_CREATE = 0;
	private static final int ACTIVITY_EDIT = 1;
	private NotepadDbAdapter notepadDb;
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan);

		notepadDb = new NotepadDbAdapter(this);
		// Opened once and kept open until destroy because the list's cursor reads from it.
		notepadDb.open();

		showListView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
		notepadDb.close();
	}

	private void showListView() {
		// Every refresh closes the old cursor, queries again and builds a new adapter.
		if (cursor != null) {
			cursor.close();
		}
		cursor = notepadDb.getAllNotes();
		String[] from = new String[] { "body" };
		// The note body column fills the row's text view.
		int[] to = new int[] { R.id.text_row };

		SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this, R.layout.notepad_row,
				cursor, from, to);
		setListAdapter(cursorAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Moving to the first row then by position lands on the clicked row (position 0 stays first).
		cursor.moveToFirst();
		cursor.move(position);

		Intent intent = new Intent(this, NotepadActivity.class);
		// id is the row's _id value supplied by the cursor adapter.
		intent.putExtra("_id", id);
		intent.putExtra("body", cursor.getString(cursor.getColumnIndex("body")));
		startActivityForResult(intent, ACTIVITY_EDIT);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes after any result, including a cancelled edit.
		showListView();
	}
	
	public void addNote(View v) {
		createNotepad();
	}

	private void createNotepad() {
		Intent intent = new Intent();
		intent.setClass(this, NotepadActivity.class);
		startActivityForResult(intent, ACTIVITY_CREATE);
	}
}
