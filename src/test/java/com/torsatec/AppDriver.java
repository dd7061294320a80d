package com.torsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app the way a user does: the launched screen, then each screen that it opens. */
final class AppDriver {

	private AppDriver() {
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void waitFor(BooleanSupplier condition) {
		// Deadline is ten seconds from now; after it the assertion fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Runs tasks that background work posted to the main thread; the sleep gives that work
			// time to progress.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Runs what was posted by the pass that made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that the given one opened, once it has opened one. */
	static Activity next(Activity from) throws ClassNotFoundException {
		// Peek leaves the intent queued; getNextStartedActivity then removes it, so the next call
		// sees only a later one.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent.getComponent());
		// Throws unless the started class is an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return start(screen, intent);
	}

	/** Asserts that the headline list shows one row per title, in order. */
	static void assertHeadlines(Activity headlines, String... titles) {
		ListView list = headlines.findViewById(R.id.list);
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			// A null convertView makes each row freshly; the cast holds only while a row's root is
			// the TextView.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], row.getText().toString());
		}
	}

	/** Taps a row of a headline list and returns the intent that opens its article page. */
	static Intent tapHeadline(Activity headlines, int row) {
		// getNextStartedActivity consumes the intent, so only the one this tap started is
		// returned.
		shadowOf((ListView) headlines.findViewById(R.id.list)).performItemClick(row);
		Intent article = shadowOf(headlines).getNextStartedActivity();
		assertEquals(CricketDetails.class.getName(), article.getComponent().getClassName());
		return article;
	}

	/** The texts that the screen shows, in layout order. */
	static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Invisible or gone views are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out. Order is depth-first, a parent before its children.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
