/*
 * Counts rapid taps on a view of the version screen and flips the global App.isDebug flag after
 * twenty of them. The tap count and the last tap time live in Ref holders supplied by the creator,
 * so their values carry over from one click to the next. After each toggle it posts
 * UiMessageRunnable kind 3 to the UI thread.
 */
package app.attendance.handlers;

import android.os.SystemClock;
import android.view.View;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.VersionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebugClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClickTime;
    public final Ref.IntRef clickCount;
    public final VersionActivity activity;

    public DebugClickListener(Ref.LongRef longRef, Ref.IntRef intRef, VersionActivity versionActivity) {
        this.lastClickTime = longRef;
        this.clickCount = intRef;
        this.activity = versionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.LongRef longRef = this.lastClickTime;
        Ref.IntRef intRef = this.clickCount;
        VersionActivity versionActivity = this.activity;
        int i = VersionActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(longRef, "$lastClickTime");
        Intrinsics.checkNotNullParameter(intRef, "$clickCount");
        Intrinsics.checkNotNullParameter(versionActivity, "$act");
        // elapsedRealtime is monotonic, so changing the wall clock cannot merge or split a run of
        // taps.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Taps more than a second apart restart the count
        if (elapsedRealtime - longRef.element > 1000) {
            intRef.element = 1;
        } else {
            intRef.element++;
        }
        // Example: taps 500 ms and then 900 ms after the previous one raise the count by one each;
        // a gap of 1200 ms resets it to 1.
        longRef.element = elapsedRealtime;
        // Twenty quick taps toggle debug mode
        if (intRef.element >= 20) {
            // Resetting to zero means another full run of twenty quick taps is needed to toggle
            // the flag back.
            intRef.element = 0;
            App.Companion companion = App.companion;
            App.isDebug = !App.isDebug;
            versionActivity.runOnUiThread(new UiMessageRunnable(versionActivity, 3));
        }
    }
}
