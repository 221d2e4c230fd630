/*
 * Drives the plan list and the note editor it opens. Add or tapping a row starts NotepadActivity
 * for a result; save() runs that editor with the started intent. If the editor finishes, save()
 * hands RESULT_OK back to the plan screen, much as the system would. rows() reads the list's text
 * through its adapter.
 */
package com.ray.motto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

	private static List<String> rows(PlanActivity plan) {
		ListAdapter adapter = plan.getListAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row view is built by the adapter and read as a TextView, giving the text the
			// list shows.
			TextView row = (TextView) adapter.getView(i, null, plan.getListView());
			rows.add(row.getText().toString());
		}
		return rows;
	}

	/** Opens the note that the plan screen started, types text and taps save. */
	private static NotepadActivity save(PlanActivity plan, String expectedBody, String text) {
		Intent intent = shadowOf(plan).getNextStartedActivityForResult().intent;
		NotepadActivity note = Robolectric.buildActivity(NotepadActivity.class, intent).setup().get();
		EditText edit = (EditText) note.findViewById(R.id.edit_note);
		// A new note opens empty; an existing note opens with its stored body.
		assertEquals(expectedBody, edit.getText().toString());
		edit.setText(text);
		note.findViewById(R.id.save).performClick();
		// The result goes back only when save finished the editor, so a refused save leaves the
		// plan screen untouched.
		if (note.isFinishing()) {
			shadowOf(plan).receiveResult(intent, Activity.RESULT_OK, new Intent());
		}
		return note;
	}

	@Test
	public void addedNotesAreListedAndAnEditChangesItsRow() {
		PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
		plan.findViewById(R.id.button_add).performClick();
		save(plan, "", "买书");
		plan.findViewById(R.id.button_add).performClick();
		save(plan, "", "跑步");
		assertEquals(Arrays.asList("买书", "跑步"), rows(plan));

		// Clicking position 1 with its row id opens that note, prefilled with 跑步.
		plan.getListView().performItemClick(null, 1, plan.getListAdapter().getItemId(1));
		save(plan, "跑步", "跑五公里");
		assertEquals(Arrays.asList("买书", "跑五公里"), rows(plan));
	}

	@Test
	public void blankNoteShowsTheErrorAndSavesNothing() {
		PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
		plan.findViewById(R.id.button_add).performClick();
		NotepadActivity note = save(plan, "", "   ");
		// Whitespace-only text is refused: the field carries an error and the editor stays open.
		assertNotNull(((EditText) note.findViewById(R.id.edit_note)).getError());
		assertFalse(note.isFinishing());
		// A fresh plan screen reads the table again; an empty list shows that nothing was written.
		assertTrue(rows(Robolectric.buildActivity(PlanActivity.class).setup().get()).isEmpty());
	}
}
