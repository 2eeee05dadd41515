/*
 * Fills a grid with the topic names from a string array. On a tap, it reads the raw text file at
 * the same position and shows that text in a dialog titled with the topic. The tap's position
 * indexes both arrays, so the two must keep the same length and order.
 */
package com.syrator.chenbo.scale;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.readtxt.ReadQuestionFile;

/**
 * The health tab: a grid of topics, each showing the text of its raw file in a dialog.
 */
public class QuestionActivity extends Activity {
	
	/**
	 * One raw file per entry of array_gird_questions, in the same order.
	 */
	private static final int[] QUESTION_FILES = {R.raw.bornbaby, R.raw.growth, R.raw.healthy_eating, R.raw.milk,
		R.raw.vaccine, R.raw.health, R.raw.intellectual_development, R.raw.game, R.raw.link};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		
		final String[] questions = getResources().getStringArray(R.array.array_gird_questions);
		GridView gridView = (GridView)findViewById(R.id.gridview);
		gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, questions));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The file is read afresh on each tap. The OK button needs no listener because an
				// AlertDialog button dismisses its dialog by itself.
				ReadQuestionFile readQuestionFile = new ReadQuestionFile(QUESTION_FILES[position], QuestionActivity.this);
				new AlertDialog.Builder(QuestionActivity.this)
				.setTitle(questions[position])
				.setMessage(readQuestionFile.getStringFromFile())
				.setPositiveButton(R.string.dialog_exit_btnok, null)
				.show();
			}
		});
	}
}
