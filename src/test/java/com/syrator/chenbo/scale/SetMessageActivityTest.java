/*
 * Puts a record and the logged-in name in place, then opens SetMessageActivity. It checks that the
 * screen shows the record, that a save writes the edited fields to the same row, and that nothing
 * is saved while a field is empty.
 */
package com.syrator.chenbo.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.dao.BabyMessageDAO;
import com.syrator.chenbo.model.BabyMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetMessageActivityTest {

	private static String text(SetMessageActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void savesTheEditedRecordOfTheLoggedInBaby() {
		Context context = RuntimeEnvironment.getApplication();
		BabyMessageDAO dao = new BabyMessageDAO(context);
		// Last weight 4200 differs from the birth weight, so the test can see that a save keeps
		// it.
		dao.add(new BabyMessage(1, "Tom", "男", "2013/11/11", 50, 3500, 4200));
		context.getSharedPreferences(context.getString(R.string.SharedPresFileName), Context.MODE_PRIVATE).edit()
				.putString(context.getString(R.string.SharedPresKey_Name), "Tom").commit();

		SetMessageActivity activity = Robolectric.setupActivity(SetMessageActivity.class);
		assertEquals("Tom", text(activity, R.id.modify_tv_name));
		// The stored sex 男 is not the girl label, so the boy button is checked.
		assertTrue(((RadioButton) activity.findViewById(R.id.rbBoy)).isChecked());
		assertEquals("2013/11/11", text(activity, R.id.modify_tv_birthday));
		assertEquals("3500", text(activity, R.id.modify_et_bornweight));
		assertEquals("50", text(activity, R.id.modify_ev_height));

		((RadioButton) activity.findViewById(R.id.rbGirl)).setChecked(true);
		((EditText) activity.findViewById(R.id.modify_tv_birthday)).setText("2014/01/02");
		((EditText) activity.findViewById(R.id.modify_et_bornweight)).setText("3200");
		((EditText) activity.findViewById(R.id.modify_ev_height)).setText("52");
		activity.findViewById(R.id.modify_btn_save).performClick();
		// The test's own DAO reads back what the activity wrote through its separate instance.
		BabyMessage saved = dao.find("Tom");
		assertEquals("女", saved.getSex());
		assertEquals("2014/01/02", saved.getAge());
		assertEquals(3200, saved.getBornWeight());
		assertEquals(52, saved.getHeight());
		assertEquals(4200, saved.getLastWeight());
		// Still one row: the save updated the record instead of adding one.
		assertEquals(1, dao.getCount());

		EditText bornWeight = (EditText) activity.findViewById(R.id.modify_et_bornweight);
		bornWeight.setText("");
		((EditText) activity.findViewById(R.id.modify_ev_height)).setText("60");
		activity.findViewById(R.id.modify_btn_save).performClick();
		assertEquals(52, dao.find("Tom").getHeight());
		assertEquals("不能为空", bornWeight.getHint().toString());
	}
}
