// Stand-in for the XUI library (not served here): a title bar with a back control on the left and a centred title.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.xuexiang.xui.R;

public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final View mDividerView;
    private int mBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        int defaultHeight = resolveThemeDimension(context, R.attr.xui_actionbar_height, (int) (52 * density));
        mBarHeight = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_barHeight, defaultHeight);
        boolean useThemeColor = ta.getBoolean(R.styleable.TitleBar_tb_useThemeColor, true);
        int textColor = ta.getColor(R.styleable.TitleBar_tb_actionTextColor, Color.WHITE);
        float titleSize = ta.getDimension(R.styleable.TitleBar_tb_titleTextSize, 18 * density);
        float sideSize = ta.getDimension(R.styleable.TitleBar_tb_sideTextSize, 15 * density);
        String titleText = ta.getString(R.styleable.TitleBar_tb_titleText);
        String leftText = ta.getString(R.styleable.TitleBar_tb_leftText);
        int leftImage = ta.getResourceId(R.styleable.TitleBar_tb_leftImageResource, R.drawable.xui_ic_navigation_back);
        int dividerColor = ta.getColor(R.styleable.TitleBar_tb_dividerColor, Color.TRANSPARENT);
        int dividerHeight = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_dividerHeight, 0);
        ta.recycle();

        if (useThemeColor && getBackground() == null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                setBackgroundColor(value.data);
            }
        }

        mLeftText = new TextView(context);
        mLeftText.setId(View.generateViewId());
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setSingleLine();
        mLeftText.setTextColor(textColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sideSize);
        mLeftText.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        mLeftText.setCompoundDrawablePadding((int) (4 * density));
        if (leftImage != 0) {
            mLeftText.setCompoundDrawablesWithIntrinsicBounds(leftImage, 0, 0, 0);
        }
        mLeftText.setText(leftText);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setTextColor(textColor);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mCenterText.setPadding((int) (64 * density), 0, (int) (64 * density), 0);
        mCenterText.setText(titleText);
        addView(mCenterText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mDividerView = new View(context);
        mDividerView.setBackgroundColor(dividerColor);
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight, Gravity.BOTTOM));
    }

    private static int resolveThemeDimension(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, fallback);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY));
    }

    public TitleBar setHeight(int height) {
        mBarHeight = height;
        requestLayout();
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public TitleBar setTitle(int resId) {
        return setTitle(getContext().getText(resId));
    }

    public TitleBar setLeftText(CharSequence text) {
        mLeftText.setText(text);
        return this;
    }

    public TitleBar setLeftImageResource(@DrawableRes int resId) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener l) {
        mLeftText.setOnClickListener(l);
        return this;
    }

    public TitleBar setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** The left (back) control. */
    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public View getDividerView() {
        return mDividerView;
    }
}
