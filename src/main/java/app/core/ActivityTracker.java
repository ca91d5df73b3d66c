/*
 * Tracks activities through their lifecycle. Each created activity is appended to the shared
 * App.activityStack, each destroyed one is finished and removed from it, and each started one
 * becomes App.topActivity. These three callbacks end with App.Companion.refresh(), so that call
 * sees the stack and top activity already updated. The other lifecycle callbacks do nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.NavigationActivity;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		String logStr = "onActivityCreated: " + activity.getClass();
		if (App.isDebug) {
			Log.d("mylog:MyActivityLifecycleCallbacks", logStr == null ? "" : logStr);
		}

		boolean isNavigationActivity = activity instanceof NavigationActivity;

		// One entry is added per creation, so the same activity added twice leaves two entries,
		// and the destroy handler removes them together.
		App.activityStack.add(activity);
		logStr = "add Activity: " + activity;
		if (App.isDebug) {
			Log.d("mylog:App", logStr == null ? "" : logStr);
		}

		App.Companion.refresh();
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		String logStr = "onActivityDestroyed: " + activity.getClass();
		if (App.isDebug) {
			Log.d("mylog:" + "MyActivityLifecycleCallbacks", logStr == null ? "" : logStr);
		}

		if (App.isDebug) {
			Log.d("mylog:App", "in closeAct");
		}

		// collect the stacked entries of this activity, then finish and drop them
		Iterable<Activity> stack = App.activityStack;
		// Matches are copied first and removed in a second loop, so App.activityStack is never
		// changed while it is being iterated.
		Collection<Activity> matching = new ArrayList<>();

		Activity a;
		for (Activity element : stack) {
			a = element;
			if (Objects.equals(a, activity)) {
				matching.add(element);
			}
		}

		Iterator<Activity> iterator = matching.iterator();

		while (iterator.hasNext()) {
			a = iterator.next();
			a.finish();
			App.activityStack.remove(a);
			logStr = "close Activity: " + a;
			if (App.isDebug) {
				Log.d("mylog:App", logStr == null ? "" : logStr);
			}
		}

		App.Companion.refresh();
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// This is overwritten on every start, so the most recently started activity wins; stopping
		// does not clear it because onActivityStopped is empty.
		App.topActivity = activity;
		String logStr = "setTop  Activity: " + activity;
		if (App.isDebug) {
			Log.d("mylog:App", logStr == null ? "" : logStr);
		}

		App.Companion.refresh();
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
