/*
 * Binds the supervisor's worker-detail layout, whose root is a ConstraintLayout, to typed
 * references to its title bar, guidelines, info rows and face-photo area. There are two ways in.
 * inflate goes to bind, which looks up all fifteen child views and throws if any is missing. A
 * public constructor instead takes ten views a caller has already found and looks up the remaining
 * five itself. Either way, two extra fields end up pointing at the photo and tip views.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.ListItemView;

/** View binding of R.layout.activity_supervisor_worker_detail, written as the view-binding generator would write it. */
public final class ActivitySupervisorWorkerDetailBinding {
    /**
     * Typed as ConstraintLayout because both bind and the public constructor treat the layout root
     * as one.
     */
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final LinearLayout layoutBaseInfo;
    public final ListItemView itemName;
    public final ListItemView itemIdentityCard;
    public final ListItemView itemKeyPositionName;
    public final ListItemView itemEntryTime;
    /**
     * A plain View is enough here: the field is used only as a visible or hidden separator tied to
     * the exit-time row.
     */
    public final View dividerItemExitTime;
    public final ListItemView itemExitTime;
    public final ConstraintLayout layoutFaceList;
    public final TextView tvFaceInfoTitle;
    public final ImageView photoFace;
    public final Button btnDelPhotoFace;
    public final TextView tvTip;
    /* The same two views under the names some handlers read. */
    public final ImageView ivPhoto;
    public final TextView tvPhotoTip;

    /**
     * Takes all sixteen views positionally. Both bind and the public constructor funnel into it,
     * so the alias assignments at its end happen on both paths.
     */
    private ActivitySupervisorWorkerDetailBinding(ConstraintLayout rootView, TitleBar titleBar, Guideline guideline1, Guideline guideline2, LinearLayout layoutBaseInfo, ListItemView itemName, ListItemView itemIdentityCard, ListItemView itemKeyPositionName, ListItemView itemEntryTime, View dividerItemExitTime, ListItemView itemExitTime, ConstraintLayout layoutFaceList, TextView tvFaceInfoTitle, ImageView photoFace, Button btnDelPhotoFace, TextView tvTip) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.layoutBaseInfo = layoutBaseInfo;
        this.itemName = itemName;
        this.itemIdentityCard = itemIdentityCard;
        this.itemKeyPositionName = itemKeyPositionName;
        this.itemEntryTime = itemEntryTime;
        this.dividerItemExitTime = dividerItemExitTime;
        this.itemExitTime = itemExitTime;
        this.layoutFaceList = layoutFaceList;
        this.tvFaceInfoTitle = tvFaceInfoTitle;
        this.photoFace = photoFace;
        this.btnDelPhotoFace = btnDelPhotoFace;
        this.tvTip = tvTip;
        // ivPhoto and tvPhotoTip receive the same objects as photoFace and tvTip. A change made
        // through one name is seen through the other.
        this.ivPhoto = photoFace;
        this.tvPhotoTip = tvTip;
    }

    /** The form SupervisorWorkerDetailActivity builds after its own lookups; the views it does not keep are looked up here. */
    public ActivitySupervisorWorkerDetailBinding(ConstraintLayout rootView, Button btnDelPhotoFace, View dividerItemExitTime,
            ListItemView itemEntryTime, ListItemView itemExitTime, ListItemView itemIdentityCard,
            ListItemView itemKeyPositionName, ListItemView itemName, ImageView photoFace, TextView tvTip) {
        // Fills the five views missing from the argument list by calling findChildViewById on
        // rootView. Unlike bind, this path checks nothing for presence, so those fields hold
        // whatever that lookup returns. The arguments arrive in a different order than the private
        // constructor expects and are re-placed here.
        this(rootView, ViewBindings.<TitleBar>findChildViewById(rootView, R.id.titleBar),
                ViewBindings.<Guideline>findChildViewById(rootView, R.id.guideline1),
                ViewBindings.<Guideline>findChildViewById(rootView, R.id.guideline2),
                ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.layoutBaseInfo), itemName, itemIdentityCard,
                itemKeyPositionName, itemEntryTime, dividerItemExitTime, itemExitTime,
                ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.layoutFaceList),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.tvFaceInfoTitle), photoFace, btnDelPhotoFace, tvTip);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySupervisorWorkerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySupervisorWorkerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent then decides whether the root is added to the parent,
        // which must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_supervisor_worker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup goes through findChildViewById, and a null result counts as missing.
     */
    public static ActivitySupervisorWorkerDetailBinding bind(View rootView) {
        // Holds the ID currently being searched, so the code after the labeled block knows which
        // view failed.
        int id;
        // The labeled block replaces fifteen separate throws. A missing view breaks out of the
        // block, skips the return at its end, and falls through to a single throw below.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                // Breaking here leaves id equal to R.id.titleBar, so the message names the title
                // bar.
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.layoutBaseInfo;
            LinearLayout layoutBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBaseInfo == null) {
                break missingId;
            }
            id = R.id.itemName;
            ListItemView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.itemIdentityCard;
            ListItemView itemIdentityCard = ViewBindings.findChildViewById(rootView, id);
            if (itemIdentityCard == null) {
                break missingId;
            }
            id = R.id.itemKeyPositionName;
            ListItemView itemKeyPositionName = ViewBindings.findChildViewById(rootView, id);
            if (itemKeyPositionName == null) {
                break missingId;
            }
            id = R.id.itemEntryTime;
            ListItemView itemEntryTime = ViewBindings.findChildViewById(rootView, id);
            if (itemEntryTime == null) {
                break missingId;
            }
            id = R.id.dividerItemExitTime;
            View dividerItemExitTime = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemExitTime == null) {
                break missingId;
            }
            id = R.id.itemExitTime;
            ListItemView itemExitTime = ViewBindings.findChildViewById(rootView, id);
            if (itemExitTime == null) {
                break missingId;
            }
            id = R.id.layoutFaceList;
            ConstraintLayout layoutFaceList = ViewBindings.findChildViewById(rootView, id);
            if (layoutFaceList == null) {
                break missingId;
            }
            id = R.id.tvFaceInfoTitle;
            TextView tvFaceInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceInfoTitle == null) {
                break missingId;
            }
            id = R.id.photoFace;
            ImageView photoFace = ViewBindings.findChildViewById(rootView, id);
            if (photoFace == null) {
                break missingId;
            }
            id = R.id.btnDelPhotoFace;
            Button btnDelPhotoFace = ViewBindings.findChildViewById(rootView, id);
            if (btnDelPhotoFace == null) {
                break missingId;
            }
            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups returned non-null. The cast requires the
            // layout root to be a ConstraintLayout.
            return new ActivitySupervisorWorkerDetailBinding((ConstraintLayout) rootView, titleBar, guideline1, guideline2, layoutBaseInfo, itemName, itemIdentityCard, itemKeyPositionName, itemEntryTime, dividerItemExitTime, itemExitTime, layoutFaceList, tvFaceInfoTitle, photoFace, btnDelPhotoFace, tvTip);
        }
        // Example: if guideline1 came back null, id still equals R.id.guideline1, and
        // getResourceName yields a name of the form package:id/guideline1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
