/*
 * Taps every topic in the grid and checks the dialog each tap opens, then compares the last
 * message with ReadQuestionFile's text for the link file.
 */
package com.syrator.chenbo.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.readtxt.ReadQuestionFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

	@Test
	public void eachTopicShowsTheTextOfItsRawFile() {
		QuestionActivity activity = Robolectric.setupActivity(QuestionActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		String[] topics = activity.getResources().getStringArray(R.array.array_gird_questions);
		// Nine entries, matching the nine raw files that QuestionActivity maps positions to.
		assertEquals(9, grid.getAdapter().getCount());

		for (int i = 0; i < topics.length; i++) {
			// The view argument is null, since the listener uses only the position.
			grid.performItemClick(null, i, i);
			ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(topics[i], dialog.getTitle().toString());
			// Each file opens with its topic's name.
			assertTrue(dialog.getMessage().toString().startsWith(topics[i] + "\n"));
		}
		// After the loop, the latest dialog belongs to the ninth topic, whose file is link.
		assertEquals(new ReadQuestionFile(R.raw.link, activity).getStringFromFile(),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
