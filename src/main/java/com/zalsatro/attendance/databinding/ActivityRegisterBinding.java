package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.AutoFitTextureView;
import com.zalsatro.attendance.view.FaceView;

/** View binding of R.layout.activity_register, written as the view-binding generator would write it. */
public final class ActivityRegisterBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final AutoFitTextureView cameraPreview;
    public final FaceView faceView;
    public final ImageView ivPhoto;
    public final Button btnSwitchCamera;
    public final Button btnTakePicture;

    private ActivityRegisterBinding(LinearLayout rootView, TitleBar titleBar, AutoFitTextureView cameraPreview, FaceView faceView, ImageView ivPhoto, Button btnSwitchCamera, Button btnTakePicture) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.cameraPreview = cameraPreview;
        this.faceView = faceView;
        this.ivPhoto = ivPhoto;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnTakePicture = btnTakePicture;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRegisterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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
            return new ActivityRegisterBinding((LinearLayout) rootView, titleBar, cameraPreview, faceView, ivPhoto, btnSwitchCamera, btnTakePicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
