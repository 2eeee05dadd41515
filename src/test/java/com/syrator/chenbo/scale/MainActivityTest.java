/*
 * Drives MainActivity under Robolectric through its login dialog, its tabs, the back-key exit
 * dialog and teardown before login. The login dialog is fetched as the latest dialog shown, so
 * each step must run while it is still the most recent one. The record and the saved name persist
 * across activities within a test, which the second start in the first test relies on.
 */
package com.syrator.chenbo.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.solderio.study.byzm.R;
import com.syrator.chenbo.dao.BabyMessageDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void giveStartSoundALength() {
		// Runs before each test, ahead of MainActivity starting its sound: every data source gets
		// a 500 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	private Dialog login(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.username_edit)).setText(name);
		dialog.findViewById(R.id.button_login).performClick();
		return dialog;
	}

	@Test
	public void loginSavesTheNameAddsItsRecordOnceAndShowsTheTabs() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SharedPreferences pres = activity.getSharedPreferences(activity.getString(R.string.SharedPresFileName), Context.MODE_PRIVATE);
		TabHost tabHost = activity.getTabHost();
		// The login dialog cannot be cancelled, so the back key cannot skip it.
		assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

		// An empty name keeps the dialog up, sets a hint, saves nothing and adds no tabs.
		Dialog dialog = login("");
		assertTrue(dialog.isShowing());
		assertEquals("姓名不能为空", ((TextView) dialog.findViewById(R.id.username_edit)).getHint().toString());
		assertNull(pres.getString(activity.getString(R.string.SharedPresKey_Name), null));
		assertNull(shadowOf(tabHost).getSpecByTag("base"));

		// The same dialog object serves the retry, and a valid name closes it.
		login("Tom");
		assertFalse(dialog.isShowing());
		assertEquals("Tom", pres.getString(activity.getString(R.string.SharedPresKey_Name), null));
		assertEquals(1, new BabyMessageDAO(activity).getCount());
		assertEquals("base", tabHost.getCurrentTabTag());
		assertEquals(BaseMessageActivity.class.getName(), tabIntentClass(tabHost, "base"));
		assertEquals(QuestionActivity.class.getName(), tabIntentClass(tabHost, "health"));
		assertEquals(SetMessageActivity.class.getName(), tabIntentClass(tabHost, "option"));
		// The title bar shows the current tab's title followed by the name in brackets and changes
		// with the tab; option pairs with tab_title2 and health with tab_title3.
		TextView title = (TextView) activity.findViewById(R.id.titlebar_base_text);
		assertEquals(activity.getString(R.string.tab_title1) + "[Tom]", title.getText().toString());
		tabHost.setCurrentTabByTag("option");
		assertEquals(activity.getString(R.string.tab_title2) + "[Tom]", title.getText().toString());
		tabHost.setCurrentTabByTag("health");
		assertEquals(activity.getString(R.string.tab_title3) + "[Tom]", title.getText().toString());

		// The next start shows the saved name, and logging in with it adds no second record.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog next = ShadowDialog.getLatestDialog();
		assertEquals("Tom", ((TextView) next.findViewById(R.id.username_edit)).getText().toString());
		next.findViewById(R.id.button_login).performClick();
		assertEquals(1, new BabyMessageDAO(again).getCount());
	}

	/**
	 * Reads the class that the intent behind a tab's content starts.
	 */
	private String tabIntentClass(TabHost tabHost, String tag) {
		return shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
	}

	@Test
	public void backKeyAsksBeforeExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		login("Tom");

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets work queued by the click run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		// The negative button only closes the dialog, and the activity keeps running.
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingBeforeLoginClosesTheDialogAndFreesTheTune() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Reaches the player through the private fields mp3Play and startmp3 by reflection, so
		// renaming either one breaks this test.
		Object mp3Play = ReflectionHelpers.getField(controller.get(), "mp3Play");
		MediaPlayer player = ReflectionHelpers.getField(mp3Play, "startmp3");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

		// Tearing down before login dismisses the dialog and releases the player, which
		// Robolectric reports as the END state.
		controller.pause().stop().destroy();
		assertFalse(dialog.isShowing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
