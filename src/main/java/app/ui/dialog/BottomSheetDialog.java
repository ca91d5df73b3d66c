/*
 * A dialog that slides its content view up from the bottom of the screen while fading it in, and
 * plays the reverse animation before it actually closes. The nested Builder holds text items that
 * ItemAdapter turns into list rows. A row click reads the builder's click listener and dialog: row
 * 0 starts an account login task, row 1 starts a remove-account task, and any other row dismisses
 * the sheet. Closing goes through DismissAnimationListener, which keeps the animating flag in step
 * and, when the slide-out ends, calls back into the dialog to close it without animating again.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import java.util.ArrayList;

import app.attendance.handlers.AccountLoginCoroutine;
import app.attendance.handlers.RemoveAccountArgs;
import app.attendance.handlers.RemoveAccountTask;

import app.core.LoginInfo;

import errors.ErrorInfo;

import app.task.ErrorHandler;

public final class BottomSheetDialog extends Dialog {
    /**
     * DismissAnimationListener sets this true when the slide-out starts and false when it ends.
     * While it is true, dismiss calls are ignored, so a second request cannot restart the exit
     * animation.
     */
    public boolean animating = false;
    /**
     * Every setContentView overload records this view. The show and dismiss animations run only
     * when it is set.
     */
    public View contentView;
    /**
     * When set, show casts this to SheetListenerImpl to reach the builder's list view.
     */
    public SheetListener listener;

    /**
     * The adapter reads the dialog and clickListener fields at click time, not at build time, so
     * they must be assigned before a row is tapped.
     */
    public static final class Builder {
        public Context context;
        public boolean hasTitle;
        public ArrayList<Item> items;
        public ArrayList<Item> extraItems;
        public String title;
        public TextView titleView;
        public ListView listView;
        public BottomSheetDialog dialog;
        public ItemClickListener clickListener;
        public ItemAdapter adapter;

        public final class ItemAdapter extends BaseAdapter {
            /**
             * When true, each newly inflated row's title is stretched to full width and centred.
             */
            public boolean center;

            @Override
            public final long getItemId(int i) {
                // Rows have no stable ids; every position reports 0.
                return 0;
            }

            @Override
            public final int getCount() {
                return items.size();
            }

            @Override
            public final Object getItem(int i) {
                return items.get(i);
            }

            public ItemAdapter(boolean z) {
                this.center = z;
            }

            @Override
            public final View getView(final int i, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                final Item item = items.get(i);
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.xui_bottom_sheet_list_item, viewGroup, false);
                    viewHolder = new ViewHolder();
                    viewHolder.icon = (ImageView) view.findViewById(R.id.bottom_dialog_list_item_img);
                    viewHolder.title = (TextView) view.findViewById(R.id.bottom_dialog_list_item_title);
                    if (this.center) {
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 17 is
                        // Gravity.CENTER. This runs only at inflate time.
                        viewHolder.title.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        viewHolder.title.setGravity(17);
                    }
                    viewHolder.markView = view.findViewById(R.id.bottom_dialog_list_item_mark_view_stub);
                    viewHolder.point = view.findViewById(R.id.bottom_dialog_list_item_point);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // 8 is View.GONE.
                viewHolder.icon.setVisibility(8);
                viewHolder.title.setText(item.text);
                viewHolder.point.setVisibility(8);
                viewHolder.title.setEnabled(true);
                view.setEnabled(true);
                viewHolder.markView.setVisibility(8);
                // The action depends on the captured position i, not on the item's value, so
                // reordering items changes which task a row starts.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Builder builder = Builder.this;
                        ItemClickListener itemClickListener = builder.clickListener;
                        if (itemClickListener != null) {
                            BottomSheetDialog sheetDialog = builder.dialog;
                            String value = item.value;
                            // The click listener must be a RemoveAccountArgs, otherwise the cast
                            // throws ClassCastException. It supplies the activity and login info
                            // that both tasks receive.
                            RemoveAccountArgs args = (RemoveAccountArgs) itemClickListener;
                            AccountManageActivity activity = args.activity;
                            LoginInfo loginInfo = args.loginInfo;
                            // The first two items start an account task, any other item closes the sheet
                            if (i != 0) {
                                if (i != 1) {
                                    sheetDialog.dismiss();
                                } else {
                                    RemoveAccountTask task = new RemoveAccountTask(activity, loginInfo, sheetDialog, activity, null);
                                    // The task is wrapped in an ErrorHandler and passed to b_2.L
                                    // together with the activity's lifecycle scope and an
                                    // ErrorInfo with code -1.
                                    androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(activity),
                                            new ErrorInfo(-1, "默认错误"), new ErrorHandler(task, null), 2);
                                }
                            } else {
                                AccountLoginCoroutine coroutine = new AccountLoginCoroutine(activity, loginInfo, sheetDialog, null);
                                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(activity),
                                        new ErrorInfo(-1, "默认错误"), new ErrorHandler(coroutine, null), 2);
                            }
                        }
                    }
                });
                return view;
            }
        }

        /**
         * Pairs the displayed text with a value; addItem sets both to the same string.
         */
        public static final class Item {
            public String text;
            public String value;

            public Item(String str, String str2) {
                this.text = str;
                this.value = str2;
            }
        }

        public interface ItemClickListener {
        }

        public static final class ViewHolder {
            public ImageView icon;
            public TextView title;
            public View markView;
            public View point;
        }

        public final Builder addItem(String str) {
            // Duplicate strings are kept as separate rows. Returning the builder allows chained
            // calls.
            this.items.add(new Item(str, str));
            return this;
        }

        /**
         * Starts with empty item lists and no title. The dialog, list view and click listener stay
         * null until they are assigned.
         */
        public Builder(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
            this.extraItems = new ArrayList<>();
            this.hasTitle = false;
        }
    }

    public interface SheetListener {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears the window decor's default padding so the sheet can reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is the smaller screen dimension, so a 1080×2340 display gives 1080 in either
        // orientation. -2 is WRAP_CONTENT, and 81 is Gravity.BOTTOM | CENTER_HORIZONTAL.
        attributes.width = Math.min(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels);
        attributes.height = -2;
        attributes.gravity = 81;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show comes first so the content view is attached before it is animated.
        super.show();
        if (this.contentView != null) {
            // Mode 1 is RELATIVE_TO_SELF. Y moves from 1.0, one full view height below, to 0, so
            // the sheet rises into place while fading in over 200 ms. FillAfter keeps the final
            // frame.
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200);
            animationSet.setFillAfter(true);
            this.contentView.startAnimation(animationSet);
        }
        if (this.listener != null) {
            ((SheetListenerImpl) this.listener).builder.listView.setSelection(0);
        }
    }

    public BottomSheetDialog(Context context) {
        super(context, R.style.BottomSheet);
    }

    // Closes the dialog once the slide-out animation has finished
    public static void dismissFromAnimation(BottomSheetDialog dialog) {
        dialog.dismissWithoutAnimation();
    }

    @Override
    public void dismiss() {
        // Nothing happens while an exit animation is already running.
        if (!this.animating) {
            if (this.contentView != null) {
                // The reverse of show: slides from 0 down one view height and fades out. The real
                // close happens in DismissAnimationListener when the animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setInterpolator(new DecelerateInterpolator());
                animationSet.setDuration(200);
                animationSet.setFillAfter(true);
                animationSet.setAnimationListener(new DismissAnimationListener(this));
                this.contentView.startAnimation(animationSet);
            }
        }
    }

    @Override
    public void setContentView(int i) {
        // Inflates with no parent and keeps the view so that show and dismiss can animate it.
        this.contentView = LayoutInflater.from(getContext()).inflate(i, null);
        super.setContentView(this.contentView);
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.contentView = view;
        super.setContentView(view, layoutParams);
    }

    private void dismissWithoutAnimation() {
        // Calls Dialog.dismiss directly and skips the animated override. dismissFromAnimation is
        // how the listener class reaches this private method.
        super.dismiss();
    }
}
