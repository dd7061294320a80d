/*
 * Starts the app the way a launcher does and checks the splash-to-home path. The first test
 * resolves the launch intent, starts its activity, checks that a default CookieHandler is already
 * installed, then follows the splash to MainActivity and prints its visible texts. The second test
 * shows that a touch on the splash moves to home well before the full wait would end.
 */
package com.torsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as its launcher does and prints the screen that it reaches once the splash has
 * run out: mvn -q test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashRunsOutIntoTheHomeScreen() throws Exception {
		// The launch intent comes from the manifest's launcher entry, so the test does not
		// hard-code the splash class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torsatec");
		assertNotNull(launch);
		Activity splash = AppDriver.start(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		// By the time the splash is set up, a process-wide cookie store must be in place for later
		// requests.
		assertNotNull("the HTTP stack is readied", CookieHandler.getDefault());

		Activity home = AppDriver.next(splash);
		List<String> texts = AppDriver.visibleTexts(home);
		System.out.println("Screen: " + home.getClass().getName());
		for (String text : texts) {
			System.out.println("  " + text);
		}
		assertEquals(MainActivity.class, home.getClass());
		assertTrue(texts.containsAll(Arrays.asList("Bit", "C-Net", "Z-Net", "Silicon", "IBN", "Blog")));
	}

	@Test
	public void touchEndsTheSplashSooner() throws Exception {
		Splash splash = AppDriver.start(Splash.class, new Intent());
		// Timing starts at the touch, and the home screen must open within 2 seconds instead of
		// the full 2.5.
		long touched = System.currentTimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(MainActivity.class, AppDriver.next(splash).getClass());
		assertTrue("the whole wait is about 2.5 s", System.currentTimeMillis() - touched < 2000);
	}
}
