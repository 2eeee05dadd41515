/*
 * Shows a weight check for the baby whose name is stored in shared preferences. It takes the
 * measured weight from the launching intent, loads the baby record, turns its birth date into
 * whole months, and has CalculationBabyWeight produce a verdict text and a standard weight. The
 * measured and standard weights then feed the dial chart, which is added to the layout. The DAO
 * opened in onCreate is closed in onDestroy.
 */
package com.syrator.chenbo.scale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.achartengine.IDemoChart;
import com.syrator.chenbo.achartengine.WeightDialChart;
import com.syrator.chenbo.calweight.CalculationBabyWeight;
import com.syrator.chenbo.dao.BabyMessageDAO;
import com.syrator.chenbo.model.BabyMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.achartengine.GraphicalView;

public class BaseQueryResult extends Activity {
	
	private IDemoChart mCharts = new WeightDialChart();
	private LinearLayout layout;
	private GraphicalView weightView = null;
	private TextView titleTextView = null;
	private TextView query_result = null;
	private double mWeight = 0d;
	private double mStanderWeight = 0d;
	private int mAgeMonth = 0;

	private BabyMessage babyMessage = null;
	private BabyMessageDAO babyMessageDAO = null;
	private CalculationBabyWeight calculationBabyWeight = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_base_queryresult);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_questions);
		
		/* get the weight passed in the intent */
		Intent intent = this.getIntent();
		// The launching intent must carry a "weight" extra holding decimal text; a missing extra
		// or bad text throws here.
		String weightString = intent.getExtras().getString("weight");
		mWeight = Double.parseDouble(weightString);
		
		titleTextView = (TextView)findViewById(R.id.titlebar_questions_text);
		query_result = (TextView)findViewById(R.id.base_query_result);
		layout = (LinearLayout)findViewById(R.id.base_linearlayout_grp);
		
		babyMessageDAO = new BabyMessageDAO(this);
		
		// dataInit must run before setWeight, since it sets mStanderWeight; with no matching
		// record the standard weight stays 0 and the result text is left as laid out.
		dataInit();
		
		mCharts.setWeight(mStanderWeight, mWeight);
		weightView = mCharts.execute(this);
		layout.addView(weightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	private void dataInit(){		
		SharedPreferences pres = getSharedPreferences(getString(R.string.SharedPresFileName), Context.MODE_PRIVATE);
		babyMessage = babyMessageDAO.find(pres.getString(getString(R.string.SharedPresKey_Name), ""));
		if (babyMessage != null) {
			// Ages count in 30-day months rounded down: 75 days gives 2 and 29 days gives 0.
			mAgeMonth = (int) getDaysFromDateTime(getCurrentData(), babyMessage.getAge())/30;
			titleTextView.setText(babyMessage.getName()+","+babyMessage.getSex()+","+babyMessage.getAge());
			Log.i("BaseQueryResult", "day="+String.valueOf(mAgeMonth));
			
			// CalculationBabyWeight parses strings, so the numbers are passed as text. The birth
			// weight is stored in grams and goes in as kg.
			calculationBabyWeight = new CalculationBabyWeight(String.valueOf(mWeight), String.valueOf(mAgeMonth), String.valueOf(babyMessage.getBornWeight()/1000f));
			query_result.setText(calculationBabyWeight.getWeightString());
			// Read only after getWeightString, which is where the standard weight is computed.
			mStanderWeight = calculationBabyWeight.getStaberWeight();
		}
	}
	
	/*
	 * time format : YYYY/MM/DD
	 */
	private long getDaysFromDateTime(String currenttime,String babytime){
		// Both dates must match yyyy/MM/dd. A parse failure is swallowed and yields 0 days, and
		// the millisecond difference is cut down to whole days.
		long diffDays = 0;//the diff days
		Log.i("BaseQueryResult", "---"+currenttime+"--"+babytime);
		SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd");

		try {
			Date curtime = ft.parse(currenttime);//current time
			Date baTime = ft.parse(babytime);//baby's birthday
			long diff = curtime.getTime()-baTime.getTime();
			diffDays = diff / (1000 * 60 * 60 * 24);
		} catch (Exception e) {
		}
		
		return diffDays;
	}
	
	private String getCurrentData(){
		Calendar calendar = Calendar.getInstance();//当前日期  
		int mYear = calendar.get(Calendar.YEAR);
		int mMonth = calendar.get(Calendar.MONTH);
		int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		String mm = "";
		String mday = "";
		// Calendar.MONTH counts from 0, hence the +1; month and day are zero-padded so the string
		// matches the yyyy/MM/dd pattern, e.g. month index 2 and day 7 give "03" and "07".
		if ((mMonth+1) < 10) {
			mm = "0"+String.valueOf(mMonth+1);
		}else{
			mm = String.valueOf(mMonth+1);
		}
		if (mDay < 10) {
			mday = "0"+String.valueOf(mDay);
		}else{
			mday = String.valueOf(mDay);
		}
        return String.valueOf(mYear)+"/"+mm+"/"+mday;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (babyMessageDAO != null) {
			babyMessageDAO.closeDataBase();
			Log.i("BaseQueryResult", "close sqlite database!");
		}
	}
	
}
