/*
 * Applies a typeface to the owner's TextHelper once a font load finishes, using the typeface given
 * at construction when the load fails. Unless cancelled, applying marks the helper's current
 * pending callback cancelled. It refreshes the helper only when the typeface reference changed.
 */
package text.appearance;

import android.graphics.Typeface;

import fonts.ResultCallback;

import texthelper.TextHelper;
import texthelper.TextHelperHolder;

public final class PendingFontCallback extends ResultCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final Owner owner;

    public PendingFontCallback(Owner owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fromMainThread) {
        applyTypeface(typeface);
    }

    public void applyTypeface(Typeface t) {
        if (!cancelled) {
            // owner must be a TextHelperHolder, or this cast throws ClassCastException.
            TextHelper res = ((TextHelperHolder) owner).helper;
            PendingFontCallback prev = res.pendingFontCallback;
            if (prev != null) prev.cancelled = true;
            boolean updated = res.typeface != t;
            res.typeface = t;
            if (updated) res.refresh();
        }
    }

    public interface Owner {
    }
}
