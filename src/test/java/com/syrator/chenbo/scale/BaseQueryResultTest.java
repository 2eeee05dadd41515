/*
 * Covers both halves of the weight query. The base tab's button turns the typed weight into an
 * intent, and BaseQueryResult, given such an intent, reads the logged-in baby's record and shows a
 * name line, a verdict and a chart.
 */
package com.syrator.chenbo.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.dao.BabyMessageDAO;
import com.syrator.chenbo.model.BabyMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseQueryResultTest {

	@Test
	public void queryButtonStartsTheResultWithTheTypedWeight() {
		BaseMessageActivity activity = Robolectric.setupActivity(BaseMessageActivity.class);
		EditText weight = (EditText) activity.findViewById(R.id.base_display_weirht);

		activity.findViewById(R.id.base_button_query).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("体重不能为空", weight.getHint().toString());

		weight.setText("5.9");
		activity.findViewById(R.id.base_button_query).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseQueryResult.class.getName(), started.getComponent().getClassName());
		// The weight travels as the typed text, not as a number.
		assertEquals("5.9", started.getStringExtra("weight"));
	}

	@Test
	public void resultJudgesTheWeightByAgeAndBirthWeightInGrams() {
		Context context = RuntimeEnvironment.getApplication();
		Calendar birthday = Calendar.getInstance();
		// 125 days is about four months, and at month 4 CalculationBabyWeightTest gives 5.9 kg as
		// the standard for a 3.5 kg birth weight, so the typed 5.9 equals that standard.
		birthday.add(Calendar.DAY_OF_MONTH, -125);
		String age = new SimpleDateFormat("yyyy/MM/dd").format(birthday.getTime());
		BabyMessageDAO dao = new BabyMessageDAO(context);
		// Birth weight goes in as 3500 grams, the unit the record keeps, while the standard above
		// is in kg.
		dao.add(new BabyMessage(1, "Tom", "男", age, 50, 3500, 3500));
		dao.closeDataBase();
		// Both the record and the saved name are in place before the activity starts, and the
		// title check below expects that baby's name, sex and birthday.
		context.getSharedPreferences(context.getString(R.string.SharedPresFileName), Context.MODE_PRIVATE).edit()
				.putString(context.getString(R.string.SharedPresKey_Name), "Tom").commit();

		Intent intent = new Intent(context, BaseQueryResult.class).putExtra("weight", "5.9");
		BaseQueryResult result = Robolectric.buildActivity(BaseQueryResult.class, intent).setup().get();

		assertEquals("Tom,男," + age, ((TextView) result.findViewById(R.id.titlebar_questions_text)).getText().toString());
		assertEquals("Normal Weight!", ((TextView) result.findViewById(R.id.base_query_result)).getText().toString());
		LinearLayout chart = (LinearLayout) result.findViewById(R.id.base_linearlayout_grp);
		assertTrue(chart.getChildAt(0) instanceof GraphicalView);
	}
}
