/*
 * Loads the record whose name is saved in shared preferences, fills the form from it, and on save
 * writes a new BabyMessage back through the same DAO. Sex, birthday, height and birth weight come
 * from the form, while sid, name and last weight carry over from the loaded record. The DAO is
 * closed right after the load and again after each save, and SetMessageActivityTest shows that a
 * save still writes after the first close.
 */
package com.syrator.chenbo.scale;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.dao.BabyMessageDAO;
import com.syrator.chenbo.model.BabyMessage;

/**
 * The option tab: edits the sex, birthday, birth weight and height of the baby whose name is
 * saved in shared preferences.
 */
public class SetMessageActivity extends Activity {
	
	private RadioButton rbGirl;
	private EditText birthdayEditText;
	private EditText bornWeightEditText;
	private EditText heightEditText;
	/**
	 * Replaced by each save, so a second save starts from the values of the first.
	 */
	private BabyMessage babyMessage = null;
	private BabyMessageDAO babyMessageDAO = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_modifyuser);
		
		TextView nameTextView = (TextView)findViewById(R.id.modify_tv_name);
		RadioButton rbBoy = (RadioButton)findViewById(R.id.rbBoy);
		rbGirl = (RadioButton)findViewById(R.id.rbGirl);
		birthdayEditText = (EditText)findViewById(R.id.modify_tv_birthday);
		bornWeightEditText = (EditText)findViewById(R.id.modify_et_bornweight);
		heightEditText = (EditText)findViewById(R.id.modify_ev_height);
		
		babyMessageDAO = new BabyMessageDAO(this);
		SharedPreferences pres = getSharedPreferences(getString(R.string.SharedPresFileName), Context.MODE_PRIVATE);
		// The tabs exist only after login, which has saved the name and added its record.
		babyMessage = babyMessageDAO.find(pres.getString(getString(R.string.SharedPresKey_Name), ""));
		babyMessageDAO.closeDataBase();
		
		nameTextView.setText(babyMessage.getName());
		// Sex is stored as the label text itself, so any value other than the girl label, the boy
		// label included, checks the boy button.
		if (babyMessage.getSex().equals(getString(R.string.modify_radio_girl))) {
			rbGirl.setChecked(true);
		} else {
			rbBoy.setChecked(true);
		}
		birthdayEditText.setText(babyMessage.getAge());
		// Numbers are shown as plain integers, for example 3500 for a birth weight of 3500 g.
		bornWeightEditText.setText(String.valueOf(babyMessage.getBornWeight()));
		heightEditText.setText(String.valueOf(babyMessage.getHeight()));
		
		Button saveButton = (Button)findViewById(R.id.modify_btn_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With an empty field nothing is saved and that field shows a hint instead.
				for (EditText field : new EditText[]{birthdayEditText, bornWeightEditText, heightEditText}) {
					// Fields are checked in the order birthday, birth weight, height, so only the
					// first empty one gets the hint.
					if (field.getText().toString().equals("")) {
						field.setHint("不能为空");
						return;
					}
				}
				// Saving the label text keeps the stored value in the same form the load compares
				// against.
				String sex = getString(rbGirl.isChecked() ? R.string.modify_radio_girl : R.string.modify_radio_boy);
				babyMessage = new BabyMessage(babyMessage.getSid(), babyMessage.getName(), sex, birthdayEditText.getText().toString(),
						Integer.parseInt(heightEditText.getText().toString()), Integer.parseInt(bornWeightEditText.getText().toString()), babyMessage.getLastWeight());
				babyMessageDAO.update(babyMessage);
				babyMessageDAO.closeDataBase();
			}
		});
	}
}
