package com.syrator.chenbo.scale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solderio.study.byzm.R;

/**
 * The base tab: a measured weight in kg opens BaseQueryResult with it as the "weight" extra.
 */
public class BaseMessageActivity extends Activity {
	
	private EditText weightEditText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		
		weightEditText = (EditText)findViewById(R.id.base_display_weirht);
		Button queryButton = (Button)findViewById(R.id.base_button_query);
		queryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String weightString = weightEditText.getText().toString();
				if (!weightString.equals("")) {
					Intent intent = new Intent().setClass(BaseMessageActivity.this, BaseQueryResult.class);
					intent.putExtra("weight", weightString);
					startActivity(intent);
				} else {
					// With an empty weight nothing starts and the field shows a hint instead.
					weightEditText.setHint("体重不能为空");
				}
			}
		});
	}
}
