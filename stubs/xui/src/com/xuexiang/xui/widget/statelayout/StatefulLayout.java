// Stand-in for the XUI library (not served here): wraps one content child and swaps it for a loading / empty / error panel.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.xuexiang.xui.R;

public class StatefulLayout extends LinearLayout {

    private boolean mAnimationEnabled;
    private View mContent;
    private LinearLayout mLlContainer;
    private ProgressBar mProgressBar;
    private ImageView mImage;
    private TextView mMessage;
    private Button mBtnRetry;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StatefulLayout, defStyleAttr, 0);
        mAnimationEnabled = array.getBoolean(R.styleable.StatefulLayout_stf_animationEnabled, false);
        array.recycle();
    }

    public boolean isAnimationEnabled() {
        return mAnimationEnabled;
    }

    /** Kept for the API; state changes here are not animated. */
    public StatefulLayout setAnimationEnabled(boolean animationEnabled) {
        mAnimationEnabled = animationEnabled;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            throw new IllegalStateException("StatefulLayout must have one child!");
        }
        attachTemplate();
    }

    /** Takes the first child as the content and adds the state panel. */
    public void attachTemplate() {
        if (mLlContainer != null) {
            return;
        }
        setOrientation(VERTICAL);
        mContent = getChildAt(0);
        LayoutInflater.from(getContext()).inflate(R.layout.xui_layout_stateful_template, this, true);
        mLlContainer = findViewById(R.id.stContainer);
        mProgressBar = findViewById(R.id.stProgress);
        mImage = findViewById(R.id.stImage);
        mMessage = findViewById(R.id.stMessage);
        mBtnRetry = findViewById(R.id.stButton);
    }

    public void showContent() {
        attachTemplate();
        mLlContainer.setVisibility(GONE);
        if (mContent != null) {
            mContent.setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        showLoading(R.string.xui_tip_loading_message);
    }

    public void showLoading(@StringRes int resId) {
        showLoading(getContext().getString(resId));
    }

    public void showLoading(String message) {
        state(message, true, 0, null, null);
    }

    public void showEmpty() {
        showEmpty(R.string.xui_tip_empty_message);
    }

    public void showEmpty(@StringRes int resId) {
        showEmpty(getContext().getString(resId));
    }

    public void showEmpty(String message) {
        state(message, false, 0, null, null);
    }

    public void showError(OnClickListener clickListener) {
        showError(getContext().getString(R.string.xui_tip_error_message), clickListener);
    }

    public void showError(@StringRes int resId, OnClickListener clickListener) {
        showError(getContext().getString(resId), clickListener);
    }

    public void showError(String message, OnClickListener clickListener) {
        showError(message, getContext().getString(R.string.xui_tip_retry_message), clickListener);
    }

    public void showError(String message, String buttonText, OnClickListener clickListener) {
        state(message, false, 0, buttonText, clickListener);
    }

    /** True while the content (not a state panel) is shown. */
    public boolean isContentShowing() {
        return mLlContainer == null || mLlContainer.getVisibility() != VISIBLE;
    }

    /** The message of the state panel now shown. */
    public CharSequence getStateMessage() {
        return mMessage == null ? null : mMessage.getText();
    }

    private void state(String message, boolean loading, int imageRes, String buttonText, OnClickListener listener) {
        attachTemplate();
        if (mContent != null) {
            mContent.setVisibility(GONE);
        }
        mLlContainer.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(message)) {
            mMessage.setVisibility(GONE);
        } else {
            mMessage.setVisibility(VISIBLE);
            mMessage.setText(message);
        }
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        // Every public show method passes 0 here, so no picture appears in this stub, unlike XUI,
        // whose empty and error panels show a default picture.
        if (!loading && imageRes != 0) {
            mImage.setVisibility(VISIBLE);
            mImage.setImageResource(imageRes);
        } else {
            mImage.setVisibility(GONE);
        }
        if (!loading && listener != null) {
            mBtnRetry.setVisibility(VISIBLE);
            mBtnRetry.setOnClickListener(listener);
            if (!TextUtils.isEmpty(buttonText)) {
                mBtnRetry.setText(buttonText);
            }
        } else {
            mBtnRetry.setVisibility(GONE);
        }
    }
}
