// Stand-in for the XUI library (not served here): a loading dialog showing a spinner and a message.
package com.xuexiang.xui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.xuexiang.xui.R;

public class LoadingDialog extends AppCompatDialog {

    private ProgressBar mLoadingView;
    private TextView mTvTipMessage;

    public LoadingDialog(Context context) {
        this(context, R.style.XUIDialog_Loading, context.getString(R.string.xui_tip_loading_message));
    }

    public LoadingDialog(Context context, String tipMessage) {
        this(context, R.style.XUIDialog_Loading, tipMessage);
    }

    public LoadingDialog(Context context, @StyleRes int themeResId) {
        this(context, themeResId, context.getString(R.string.xui_tip_loading_message));
    }

    public LoadingDialog(Context context, @StyleRes int themeResId, String tipMessage) {
        super(context, themeResId);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xui_dialog_loading);
        mLoadingView = findViewById(R.id.arc_loading_view);
        mTvTipMessage = findViewById(R.id.tv_tip_message);
        updateMessage(tipMessage);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Sets the message under the spinner; an empty one hides the text. */
    public void updateMessage(String tipMessage) {
        if (mTvTipMessage == null) {
            return;
        }
        if (TextUtils.isEmpty(tipMessage)) {
            mTvTipMessage.setText("");
            mTvTipMessage.setVisibility(View.GONE);
        } else {
            mTvTipMessage.setText(tipMessage);
            mTvTipMessage.setVisibility(View.VISIBLE);
        }
    }

    public void updateMessage(@StringRes int tipMessageId) {
        updateMessage(getContext().getString(tipMessageId));
    }

    /** Shows the dialog unless its activity is already finishing. */
    public void performShow() {
        Activity owner = getOwnerActivity();
        if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
            return;
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    public boolean isLoading() {
        return isShowing();
    }

    public void recycle() {
        mLoadingView = null;
    }
}
