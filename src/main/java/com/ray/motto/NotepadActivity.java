/*
 * Edits a single note. When started with "body" and "_id" extras it updates that row; with no
 * extras it creates a new one. Save checks that the text is not blank, opens the adapter, writes
 * the note, closes the adapter, returns RESULT_OK and finishes, which lets PlanActivity reload its
 * list.
 */
package com.ray.motto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ray.adapter.NotepadDbAdapter;

public class NotepadActivity extends Activity {
	private Long rowId;
	private EditText bodyText = null;
	private Button saveButton = null;
	private Button isfinishButton = null;
	private NotepadDbAdapter notepadDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notepad);

		notepadDb = new NotepadDbAdapter(this);
		bodyText = (EditText) findViewById(R.id.edit_note);
		saveButton = (Button) findViewById(R.id.save);

		rowId = null;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String body = bundle.getString("body");
			// Any extras bundle makes rowId non-null. Without an "_id" entry getLong gives 0, and
			// save then takes the update path.
			rowId = bundle.getLong("_id");
			if (body != null) {
				bodyText.setText(body);
			}
		}

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String body = bodyText.getText().toString();
				if (checkInput(body)) {
					notepadDb.open();
					if (rowId != null) {
						notepadDb.updateNote(rowId, body);
					} else {
						notepadDb.createNote(body);
					}
					notepadDb.close();

					setResult(RESULT_OK, new Intent());
					NotepadActivity.this.finish();
				}
			}
		});
	}

	public boolean checkInput(String body) {
		boolean isInput = true;
		// A null or whitespace-only body shows an error on the field and blocks the save.
		if (body == null || body.trim().length() == 0) {
			bodyText.setError("请输入内容！");
			isInput = false;
		}
		return isInput;
	}
}
