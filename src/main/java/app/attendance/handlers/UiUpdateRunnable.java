/*
 * Runnable with two UI updates chosen by kind. Kind 0 shows an error message on the login screen,
 * replacing any toast from this path that is still showing. Any other kind resets the worker
 * detail screen after its face photo has been deleted. data carries the message string for kind 0
 * and the screen's view binding otherwise.
 */
package app.attendance.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import app.ui.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateRunnable implements Runnable {

    public final int kind;
    public final BaseActivity activity;
    public final Object data;

    public UiUpdateRunnable(BaseActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) activity;
                String str = (String) data;
                int i = LoginActivity.STATE_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$msg");
                // The previous toast is cancelled and the new one is stored in
                // loginActivity.toast, so repeated errors replace one another instead of queueing
                // one after another.
                Toast toast = loginActivity.toast;
                if (toast != null) {
                    toast.cancel();
                }
                Toast createErrorToast = UiUtils.createErrorToast(loginActivity, str);
                loginActivity.toast = createErrorToast;
                createErrorToast.show();
                return;

            default:
                SupervisorWorkerDetailActivity supervisorWorkerDetailActivity = (SupervisorWorkerDetailActivity) activity;
                ActivitySupervisorWorkerDetailBinding workerDetailBinding = (ActivitySupervisorWorkerDetailBinding) data;
                Intrinsics.checkNotNullParameter(supervisorWorkerDetailActivity, "$act");
                Intrinsics.checkNotNullParameter(workerDetailBinding, "$this_apply");
                UiUtils.createToast(supervisorWorkerDetailActivity, "删除成功").show();
                // The default user placeholder image is loaded in place of the photo, with Glide's
                // disk cache strategy set to NONE for this load.
                Drawable drawable = supervisorWorkerDetailActivity.getApplicationContext().getDrawable(R.drawable.ic_user_photo);
                RequestBuilder transform = Glide.with(supervisorWorkerDetailActivity).asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                transform.into(workerDetailBinding.ivPhoto);
                View button = workerDetailBinding.btnDelPhotoFace;
                Intrinsics.checkNotNullExpressionValue(button, "btnDelPhotoFace");
                // 8 is View.GONE, so the delete button leaves the layout now that there is no
                // photo, and the tip text returns to the add-face prompt.
                button.setVisibility(8);
                workerDetailBinding.tvTip.setText("提示：点击头像添加人脸");
                return;
        }
    }
}
