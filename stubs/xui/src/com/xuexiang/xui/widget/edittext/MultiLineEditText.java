// Stand-in for the XUI library (not served here): a multi-line text input with a character counter.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xuexiang.xui.R;

public class MultiLineEditText extends LinearLayout {

    private final EditText mEtInput;
    private final TextView mTvInputNumber;
    private final int mMaxCount;
    private final boolean mIsShowSurplusNumber;
    private String mContentText;

    public MultiLineEditText(Context context) {
        this(context, null);
    }

    public MultiLineEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiLineEditText, defStyleAttr, 0);
        mMaxCount = ta.getInteger(R.styleable.MultiLineEditText_mlet_maxCount, 240);
        mIsShowSurplusNumber = ta.getBoolean(R.styleable.MultiLineEditText_mlet_showSurplusNumber, false);
        String hintText = ta.getString(R.styleable.MultiLineEditText_mlet_hintText);
        int hintColor = ta.getColor(R.styleable.MultiLineEditText_mlet_hintTextColor, Color.parseColor("#AAAAAA"));
        mContentText = ta.getString(R.styleable.MultiLineEditText_mlet_contentText);
        int contentColor = ta.getColor(R.styleable.MultiLineEditText_mlet_contentTextColor, Color.parseColor("#333333"));
        float contentSize = ta.getDimension(R.styleable.MultiLineEditText_mlet_contentTextSize, 0);
        int contentHeight = ta.getDimensionPixelSize(R.styleable.MultiLineEditText_mlet_contentViewHeight,
                (int) (140 * getResources().getDisplayMetrics().density));
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.xui_layout_multiline_edittext, this, true);
        mEtInput = findViewById(R.id.mlet_input);
        mTvInputNumber = findViewById(R.id.mlet_number);
        mEtInput.setMinHeight(contentHeight);
        mEtInput.setHint(hintText);
        mEtInput.setHintTextColor(hintColor);
        mEtInput.setTextColor(contentColor);
        if (contentSize > 0) {
            mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }
        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        if (mContentText != null) {
            mEtInput.setText(mContentText);
        }
        updateCount();
    }

    private void updateCount() {
        int length = mEtInput.getText() == null ? 0 : mEtInput.getText().length();
        mTvInputNumber.setText(mIsShowSurplusNumber ? String.valueOf(mMaxCount - length) : length + "/" + mMaxCount);
    }

    /** The text typed so far ("" when empty). */
    public String getContentText() {
        mContentText = mEtInput.getText() == null ? "" : mEtInput.getText().toString();
        return mContentText;
    }

    public MultiLineEditText setContentText(String content) {
        mEtInput.setText(content);
        mContentText = getContentText();
        return this;
    }

    public MultiLineEditText setHintText(String hint) {
        mEtInput.setHint(hint);
        return this;
    }

    public EditText getEditText() {
        return mEtInput;
    }

    public TextView getCountTextView() {
        return mTvInputNumber;
    }

    public boolean isEmpty() {
        return getContentText().isEmpty();
    }
}
