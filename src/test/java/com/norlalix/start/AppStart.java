/*
 * Walks the app's screen sequence from the launcher. Each screen is left to settle for 1.5 s of
 * main-looper idling, drawn to a PNG named by its step and class, and the next started activity is
 * then built from its intent. The walk stops when no activity is started within 10 s.
 */
package com.norlalix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norlalix.TestSupport;
import com.norlalix.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (run with {@code mvn test -Dtest=AppStart}):
 * starts the stub server with its data file, launches the launcher activity, follows each screen
 * it opens to the main screen, and writes a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
		for (int i = 0; screen != null; i++) {
			long settle = System.currentTimeMillis() + 1500;
			// waitFor keeps idling the main looper until the time has passed, so the work the
			// screen posted runs before it is drawn.
			TestSupport.waitFor(() -> System.currentTimeMillis() > settle);
			snapshot(screen, i + "-" + screen.getClass().getSimpleName());
			Intent next = nextStarted();
			for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end;) {
				// An always-true condition makes waitFor idle the looper once and return.
				TestSupport.waitFor(() -> true);
				Thread.sleep(20);
				next = nextStarted();
			}
			screen = next == null ? null
					: Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
							next).setup().visible().get();
		}
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void snapshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Math.max keeps the bitmap at least 1 x 1, because createBitmap refuses a zero width or
		// height, which is what a view that is not yet laid out has.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target/screens/" + name + ".png");
		out.getParentFile().mkdirs();
		FileOutputStream fos = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		fos.close();
		System.out.println("screen: " + out);
	}
}
