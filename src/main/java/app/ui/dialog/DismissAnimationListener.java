/*
 * Connects the dialog's exit animation to its real close. It marks the dialog as animating when
 * the slide-out starts, clears the flag when it ends, and then posts the close to the content
 * view's message queue.
 */
package app.ui.dialog;

import android.util.Log;
import android.view.animation.Animation;

public final class DismissAnimationListener implements Animation.AnimationListener {
    public final BottomSheetDialog sheet;

    public DismissAnimationListener(BottomSheetDialog bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BottomSheetDialog bottomSheetDialog = this.sheet;
        bottomSheetDialog.animating = false;
        // Posting defers the close until this animation callback has returned. Exceptions thrown
        // by the close are caught so they do not propagate out of the posted runnable.
        bottomSheetDialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BottomSheetDialog.dismissFromAnimation(DismissAnimationListener.this.sheet);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.sheet.animating = true;
    }
}
