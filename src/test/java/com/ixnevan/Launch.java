package com.ixnevan;

import android.app.Activity;
import android.content.Intent;

import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program: the game-server stand-in on the app's default port, then the launcher
 * screen, until the screen settles; prints the screen in front with its visible texts and
 * draws it to target/launch.png. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		int port = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.default_port);
		GameServer server = Host.startServer(port);
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			// Whatever screen is in front after 5 s is the one reported, even if the app has not
			// arrived anywhere.
			Activity front = Host.settle(Host.start(LoadingActivity.class, launcher), 5000);
			System.out.println("Screen in front: " + front.getClass().getName());
			for (String text : Host.visibleTexts(front)) {
				System.out.println("  " + text);
			}
			File picture = new File("target/launch.png");
			Host.screenshot(front, picture);
			System.out.println("Picture: " + picture.getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
