package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.AutoFitTextureView;
import com.zalsatro.attendance.view.FaceView;

/** View binding of R.layout.activity_attendance, written as the view-binding generator would write it. */
public final class ActivityAttendanceBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvProjectApartmentName;
    public final TextView tvConstructionProjectApartmentName;
    public final AutoFitTextureView cameraPreview;
    public final FaceView faceView;
    public final ImageView ivPhoto;
    public final TextView tvTip;
    public final Button btnSwitchCamera;
    public final Button btnTakePicture;
    public final Button btnExit;

    private ActivityAttendanceBinding(LinearLayout rootView, TitleBar titleBar, TextView tvProjectApartmentName, TextView tvConstructionProjectApartmentName, AutoFitTextureView cameraPreview, FaceView faceView, ImageView ivPhoto, TextView tvTip, Button btnSwitchCamera, Button btnTakePicture, Button btnExit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvProjectApartmentName = tvProjectApartmentName;
        this.tvConstructionProjectApartmentName = tvConstructionProjectApartmentName;
        this.cameraPreview = cameraPreview;
        this.faceView = faceView;
        this.ivPhoto = ivPhoto;
        this.tvTip = tvTip;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnTakePicture = btnTakePicture;
        this.btnExit = btnExit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAttendanceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tvProjectApartmentName;
            TextView tvProjectApartmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectApartmentName == null) {
                break missingId;
            }
            id = R.id.tvConstructionProjectApartmentName;
            TextView tvConstructionProjectApartmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvConstructionProjectApartmentName == null) {
                break missingId;
            }
            id = R.id.camera_preview;
            AutoFitTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = R.id.faceView;
            FaceView faceView = ViewBindings.findChildViewById(rootView, id);
            if (faceView == null) {
                break missingId;
            }
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.btn_switch_camera;
            Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }
            id = R.id.btn_take_picture;
            Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }
            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }
            return new ActivityAttendanceBinding((LinearLayout) rootView, titleBar, tvProjectApartmentName, tvConstructionProjectApartmentName, cameraPreview, faceView, ivPhoto, tvTip, btnSwitchCamera, btnTakePicture, btnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
