// Stand-in for the XUI library (not served here): MaterialDialog with title, content, buttons, multi-choice list and custom view.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.xuexiang.xui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MaterialDialog extends android.app.Dialog implements View.OnClickListener {

    public final Builder builder;
    protected TextView title;
    protected TextView content;
    protected FrameLayout customViewFrame;
    protected LinearLayout listView;
    protected Button positiveButton;
    protected Button neutralButton;
    protected Button negativeButton;
    protected final List<Integer> selectedIndicesList = new ArrayList<>();
    protected final List<CheckBox> itemViews = new ArrayList<>();

    public MaterialDialog(Builder builder) {
        super(builder.context, R.style.MD_Light);
        this.builder = builder;
        if (builder.context instanceof Activity) {
            setOwnerActivity((Activity) builder.context);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.xui_md_dialog, null);
        setContentView(root);
        title = root.findViewById(R.id.md_title);
        content = root.findViewById(R.id.md_content);
        customViewFrame = root.findViewById(R.id.md_customViewFrame);
        listView = root.findViewById(R.id.md_contentListView);
        positiveButton = root.findViewById(R.id.md_buttonDefaultPositive);
        neutralButton = root.findViewById(R.id.md_buttonDefaultNeutral);
        negativeButton = root.findViewById(R.id.md_buttonDefaultNegative);

        setTitle(builder.title);
        setContent(builder.content);
        initList(root);
        initCustomView();
        initButton(positiveButton, DialogAction.POSITIVE, builder.positiveText);
        initButton(neutralButton, DialogAction.NEUTRAL, builder.neutralText);
        initButton(negativeButton, DialogAction.NEGATIVE, builder.negativeText);

        setCancelable(builder.cancelable);
        // Dialog.setCanceledOnTouchOutside(true) would make the dialog cancelable again.
        setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        if (builder.showListener != null) {
            setOnShowListener(builder.showListener);
        }
    }

    private void initList(View root) {
        // Here every item gets a check box whether or not a multi-choice callback is set, and a
        // tap only toggles it. In the library, items without a single- or multi-choice callback
        // form a plain list whose taps go to an items callback.
        if (builder.items == null || builder.items.isEmpty()) {
            return;
        }
        root.findViewById(R.id.md_contentListViewFrame).setVisibility(View.VISIBLE);
        if (builder.selectedIndices != null) {
            selectedIndicesList.addAll(Arrays.asList(builder.selectedIndices));
        }
        for (int i = 0; i < builder.items.size(); i++) {
            final int index = i;
            CheckBox row = new CheckBox(getContext());
            row.setText(builder.items.get(i));
            row.setTextSize(16);
            row.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
            row.setChecked(selectedIndicesList.contains(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(index, (CheckBox) v);
                }
            });
            listView.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews.add(row);
        }
    }

    private void initCustomView() {
        if (builder.customView == null) {
            return;
        }
        customViewFrame.setVisibility(View.VISIBLE);
        View view = builder.customView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (builder.wrapCustomViewInScroll) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = scrollView;
        }
        customViewFrame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initButton(Button button, DialogAction action, CharSequence text) {
        button.setTag(action);
        button.setOnClickListener(this);
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    /** A tap on a list row toggles its check box. */
    void onItemClicked(int index, CheckBox row) {
        boolean checked = !selectedIndicesList.contains(index);
        if (checked) {
            selectedIndicesList.add(index);
        } else {
            selectedIndicesList.remove(Integer.valueOf(index));
        }
        if (builder.alwaysCallMultiChoiceCallback && !sendMultiChoiceCallback()) {
            // The callback refused the change: undo it.
            if (checked) {
                selectedIndicesList.remove(Integer.valueOf(index));
            } else {
                selectedIndicesList.add(index);
            }
            checked = !checked;
        }
        row.setChecked(checked);
    }

    private boolean sendMultiChoiceCallback() {
        if (builder.listCallbackMultiChoice == null) {
            return false;
        }
        Collections.sort(selectedIndicesList);
        List<CharSequence> texts = new ArrayList<>();
        for (Integer i : selectedIndicesList) {
            if (i >= 0 && i < builder.items.size()) {
                texts.add(builder.items.get(i));
            }
        }
        return builder.listCallbackMultiChoice.onSelection(this,
                selectedIndicesList.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
    }

    @Override
    public void onClick(View v) {
        DialogAction action = (DialogAction) v.getTag();
        switch (action) {
            case POSITIVE:
                if (builder.onPositiveCallback != null) {
                    builder.onPositiveCallback.onClick(this, action);
                }
                if (!builder.alwaysCallMultiChoiceCallback) {
                    sendMultiChoiceCallback();
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
                break;
            case NEUTRAL:
                if (builder.onNeutralCallback != null) {
                    builder.onNeutralCallback.onClick(this, action);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
                break;
            case NEGATIVE:
                if (builder.onNegativeCallback != null) {
                    builder.onNegativeCallback.onClick(this, action);
                }
                if (builder.autoDismiss) {
                    cancel();
                }
                break;
        }
        if (builder.onAnyCallback != null) {
            builder.onAnyCallback.onClick(this, action);
        }
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final View getCustomView() {
        return builder.customView;
    }

    public final Button getActionButton(DialogAction which) {
        switch (which) {
            case NEUTRAL:
                return neutralButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return positiveButton;
        }
    }

    public final TextView getTitleView() {
        return title;
    }

    public final TextView getContentView() {
        return content;
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final void setContent(CharSequence text) {
        content.setText(text);
        ((View) content.getParent()).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final void setActionButton(DialogAction which, CharSequence text) {
        initButton(getActionButton(which), which, text);
    }

    /**
     * This stub always returns the indices, sorted. In the library, this returns null when no
     * multi-choice callback is set.
     */
    @NonNull
    public Integer[] getSelectedIndices() {
        Collections.sort(selectedIndicesList);
        return selectedIndicesList.toArray(new Integer[0]);
    }

    public void setSelectedIndices(@NonNull Integer[] indices) {
        selectedIndicesList.clear();
        selectedIndicesList.addAll(Arrays.asList(indices));
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setChecked(selectedIndicesList.contains(i));
        }
    }

    public final ArrayList<CharSequence> getItems() {
        return builder.items;
    }

    /** Called for a button tap. */
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    /** Called with the checked rows (sorted) when the positive button is tapped. */
    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence content;
        public ArrayList<CharSequence> items;
        public CharSequence positiveText;
        public CharSequence neutralText;
        public CharSequence negativeText;
        public View customView;
        public boolean wrapCustomViewInScroll;
        public SingleButtonCallback onPositiveCallback;
        public SingleButtonCallback onNegativeCallback;
        public SingleButtonCallback onNeutralCallback;
        public SingleButtonCallback onAnyCallback;
        public ListCallbackMultiChoice listCallbackMultiChoice;
        public Integer[] selectedIndices;
        public boolean alwaysCallMultiChoiceCallback;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean autoDismiss = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(@NonNull CharSequence content) {
            if (this.customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder items(@NonNull Collection collection) {
            ArrayList<CharSequence> list = new ArrayList<>();
            for (Object item : collection) {
                list.add(item.toString());
            }
            return items(list.toArray(new CharSequence[0]));
        }

        public Builder items(@NonNull CharSequence... items) {
            if (this.customView != null) {
                throw new IllegalStateException("You cannot set items() when you're using a custom view.");
            }
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, @NonNull ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.listCallbackMultiChoice = callback;
            return this;
        }

        public Builder alwaysCallMultiChoiceCallback() {
            this.alwaysCallMultiChoiceCallback = true;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(@StringRes int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder neutralText(@NonNull CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder neutralText(@StringRes int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(@StringRes int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            this.onNeutralCallback = callback;
            return this;
        }

        public Builder onAny(@NonNull SingleButtonCallback callback) {
            this.onAnyCallback = callback;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            if (this.content != null) {
                throw new IllegalStateException("You cannot use customView() when you have content set.");
            } else if (this.items != null) {
                throw new IllegalStateException("You cannot use customView() when you have items set.");
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            this.customView = view;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        /** Also sets canceledOnTouchOutside, as the library does. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder cancelListener(@NonNull DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder dismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder showListener(@NonNull DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
