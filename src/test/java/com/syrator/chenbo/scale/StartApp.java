/*
 * Launches MainActivity under Robolectric with native graphics and draws the login dialog's window
 * into a 480 by 800 bitmap saved as a PNG. It then prints the dialog's name text, hint and button
 * label, and whether the dialog is showing.
 */
package com.syrator.chenbo.scale;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solderio.study.byzm.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=StartApp
 * Writes the start dialog to target/start.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The host's part: Robolectric's MediaPlayer needs a length for the start sound.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Robolectric.buildActivity(MainActivity.class).setup();

		Dialog dialog = ShadowDialog.getLatestDialog();
		View window = dialog.getWindow().getDecorView();
		// The window is measured and laid out at exactly the bitmap's size so that draw has bounds
		// to paint into.
		window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which under mvn is the project folder.
		// The try block closes the stream even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		TextView name = (TextView) dialog.findViewById(R.id.username_edit);
		Button login = (Button) dialog.findViewById(R.id.button_login);
		System.out.println("start dialog: name [" + name.getText() + "] hint [" + name.getHint()
				+ "], button [" + login.getText() + "], showing " + dialog.isShowing() + "; wrote target/start.png");
	}
}
