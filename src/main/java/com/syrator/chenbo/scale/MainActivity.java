/*
 * Runs the app shell. onCreate sets a custom title and shows a full-screen login dialog with
 * looping start music and the last saved baby name. Pressing login with a name saves it to shared
 * preferences, adds a default baby record when none has that name, frees the music and builds
 * three tabs. The title of each tab shows the tab name and the baby name. The back key asks for
 * confirmation before finishing.
 */
package com.syrator.chenbo.scale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.dao.BabyMessageDAO;
import com.syrator.chenbo.media.Mp3Play;
import com.syrator.chenbo.model.BabyMessage;

public class MainActivity extends TabActivity {
	
	private TextView titleTextView;
	private Dialog startdialog = null;
	private Mp3Play mp3Play;
	private String loginBabyName = "";
	private TextView dialog_babyname;
	
	/**
	 * Both exit-dialog buttons share this listener; only the positive one finishes the activity,
	 * and the negative one just lets the dialog close.
	 */
	DialogInterface.OnClickListener exitDialoglistener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE: // "OK"
				finish();
				break;
			case DialogInterface.BUTTON_NEGATIVE: // "Cancel"
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_base);
		
		titleTextView = (TextView)findViewById(R.id.titlebar_base_text);
		
		CustomStartDialog();
	}
	
	/**
	 * Called only from the login handler, after loginBabyName is set, because the title text built
	 * here and in the tab listener includes it.
	 */
	private void setTabActivity(){
		
		Resources res = getResources();  
	    TabHost tabHost = getTabHost();
	    TabHost.TabSpec spec;
	    Intent intent; 
	    
	    intent = new Intent().setClass(this, BaseMessageActivity.class);
	    // Tabs are added in the order base, health, option, so tab 0 is base; the listener below
	    // matches these same ids, and a new id needs a branch there too.
	    spec = tabHost.newTabSpec("base")
	    .setIndicator(getString(R.string.tab_title1), res.getDrawable(R.drawable.ic_tab_base))
	    .setContent(intent);
	    tabHost.addTab(spec);
	    
		intent = new Intent().setClass(this, QuestionActivity.class);
	    spec = tabHost.newTabSpec("health")
	    .setIndicator(getString(R.string.tab_title3), res.getDrawable(R.drawable.ic_tab_question))
	    .setContent(intent);
	    tabHost.addTab(spec);
	    
	    intent = new Intent().setClass(this, SetMessageActivity.class);
	    spec = tabHost.newTabSpec("option")
	    .setIndicator(getString(R.string.tab_title2), res.getDrawable(R.drawable.ic_tab_set))
	    .setContent(intent);
	    tabHost.addTab(spec);
	    
	    tabHost.setCurrentTab(0);
	    // setCurrentTab(0) runs before the listener is attached, so the first title is set here
	    // directly.
	    titleTextView.setText(getString(R.string.tab_title1)+"["+loginBabyName+"]");
	    
	    tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals("base")) {
					titleTextView.setText(getString(R.string.tab_title1)+"["+loginBabyName+"]");
				} else if (tabId.equals("option")) {
					titleTextView.setText(getString(R.string.tab_title2)+"["+loginBabyName+"]");
				} else if (tabId.equals("health")) {
					titleTextView.setText(getString(R.string.tab_title3)+"["+loginBabyName+"]");
				}
			}
		});
	}
	
	private void CustomStartDialog(){
			
	        startdialog = new Dialog(this, R.style.StartDialog_Fullscreen);
	        // Not cancelable, so back presses and outside touches leave the dialog open and the
	        // login button is the way past it.
	        startdialog.setCancelable(false);
	        View myView = LayoutInflater.from(this).inflate(R.layout.dialog_startfullscreen,null);
	        startdialog.setContentView(myView);
	        Button dialog_btn = (Button)myView.findViewById(R.id.button_login);
	        dialog_babyname = (TextView)myView.findViewById(R.id.username_edit);
			
	        dialog_btn.setOnClickListener(new DialogOnClickListener());
	        startdialog.show();
	        mp3Play = new Mp3Play(MainActivity.this, R.raw.startsing);
			// The music loops until the login button, or leaving before login, frees the player.
			mp3Play.Play();
			
			SharedPreferences pres = getSharedPreferences(getString(R.string.SharedPresFileName), Context.MODE_PRIVATE);
			// The name saved at the last login prefills the field, or an empty string when none
			// has been saved.
			dialog_babyname.setText(pres.getString(getString(R.string.SharedPresKey_Name), ""));
	}
	
	@Override
	protected void onDestroy() {
		// Leaving before login frees the start music and closes the dialog.
		if (startdialog.isShowing()) {
			mp3Play.Free();
			startdialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) { //judge which key down
		
		// Only ACTION_DOWN opens the dialog, so each back press opens one. Returning false without
		// calling super skips the default back handling, leaving OK in the exit dialog as the way
		// to finish.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			AlertDialog isExit = new AlertDialog.Builder(this).create();
			isExit.setTitle(R.string.dialog_exit_title);
			isExit.setMessage(getString(R.string.dialog_exit_message));
			isExit.setButton(getString(R.string.dialog_exit_btnok), exitDialoglistener);
			isExit.setButton2(getString(R.string.dialog_exit_btncancel), exitDialoglistener);
			isExit.show();
			Log.i("chenbo", "exit key press!");
			return false;
		}
		return super.dispatchKeyEvent(event);
	}
	
	public class DialogOnClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_login:
				// An empty name keeps the dialog open and shows a hint instead.
				if (!dialog_babyname.getText().toString().equals("")) {
					SharedPreferences pres = getSharedPreferences(getString(R.string.SharedPresFileName), Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pres.edit();
					editor.putString(getString(R.string.SharedPresKey_Name), dialog_babyname.getText().toString());
					editor.commit();
					
					BabyMessageDAO babydao = new BabyMessageDAO(MainActivity.this);
					// The insert passes no _id, so the 1 here is not stored; the new record gets
					// placeholder sex and birth date, height 50, and birth and last weight 3500.
					if (babydao.find(dialog_babyname.getText().toString()) == null) {
						babydao.add(new BabyMessage(1, dialog_babyname.getText().toString(), getString(R.string.modify_radio_boy), "2013/11/11", 50, 3500, 3500));
					}
					babydao.closeDataBase();
					
					// The music is freed and the name stored before the dialog closes and the tabs
					// are built, since setTabActivity reads loginBabyName.
					mp3Play.Free();
					loginBabyName = dialog_babyname.getText().toString();
					startdialog.dismiss();
					setTabActivity();
				} else {
					dialog_babyname.setHint("姓名不能为空");
				}
				break;
			default:
				break;
			}
		}
	}
}
