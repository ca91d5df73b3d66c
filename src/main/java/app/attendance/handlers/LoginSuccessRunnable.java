/*
 * Runnable with two uses, picked by the constructor. The login form (kind 0) hides the loading
 * dialog, shows a login success message and then runs FetchTeamTask to completion through
 * runBlocking on the IO dispatcher. The register form (kind 1) shows a captured photo file in the
 * register screen's image view and then clears the camera helper's capturing flag. The three
 * fields are loosely typed, and each constructor fills them in a different order, so run() casts
 * them back according to kind.
 */
package app.attendance.handlers;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.RegisterActivity;

import app.camera.CameraHelper;
import app.datastore.DataStoreManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class LoginSuccessRunnable implements Runnable {

    /**
     * Set only by the constructors, 0 for login and 1 for register; run() treats any value other
     * than 0 as register.
     */
    public final int kind;
    public final BaseActivity activity;
    public final Object other;
    public final Object payload;

    public LoginSuccessRunnable(LoginActivity loginActivity, DataStoreManager dataStoreManager, LoginActivity loginActivity2) {
        this.kind = 0;
        this.activity = loginActivity;
        this.other = dataStoreManager;
        this.payload = loginActivity2;
    }

    /**
     * payload and other swap roles here: payload holds the photo file and other holds the second
     * RegisterActivity.
     */
    public LoginSuccessRunnable(RegisterActivity registerActivity, File file, RegisterActivity registerActivity2) {
        this.kind = 1;
        this.activity = registerActivity;
        this.payload = file;
        this.other = registerActivity2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) activity;
                DataStoreManager dataStoreManager = (DataStoreManager) other;
                LoginActivity loginActivity2 = (LoginActivity) payload;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(dataStoreManager, "$dataStoreManager");
                Intrinsics.checkNotNullParameter(loginActivity2, "$act");
                // loadingDialog may be null if it was never created, and then the hide step is
                // skipped.
                Dialog dialog = loginActivity.loadingDialog;
                if (dialog != null) {
                    dialog.hide();
                }
                loginActivity.showMessage("登录成功");
                // runBlocking holds the thread running this Runnable until the team fetch, the
                // save and the navigation finish. Only InterruptedException is wrapped here; a
                // failure inside the task propagates as it was thrown.
                try { BuildersKt.runBlocking(Dispatchers.getIO(), new FetchTeamTask(dataStoreManager, loginActivity2, null)); } catch (InterruptedException e) { throw new RuntimeException(e); }
                return;

            default:
                RegisterActivity registerActivity = (RegisterActivity) activity;
                File fileStream = (File) payload;
                RegisterActivity registerActivity2 = (RegisterActivity) other;
                Intrinsics.checkNotNullParameter(registerActivity, "$act");
                Intrinsics.checkNotNullParameter(fileStream, "$photoFile");
                Intrinsics.checkNotNullParameter(registerActivity2, "this$0");
                // Glide takes its context from the activity passed first and loads into the image
                // view of the activity passed second; the view is then made visible, where 0 is
                // View.VISIBLE.
                RequestBuilder<Drawable> requestBuilder = Glide.with(registerActivity).asDrawable().load(fileStream);
                int i = RegisterActivity.STATE_FLAG;
                requestBuilder.into(registerActivity2.getIvPhoto());
                registerActivity2.getIvPhoto().setVisibility(0);
                CameraHelper cameraHelper = registerActivity2.cameraHelper;
                // capturing is reset to false only after the photo load is set up. If cameraHelper
                // was never set, the uninitialized-property exception is thrown and capturing
                // stays unchanged.
                if (cameraHelper != null) {
                    cameraHelper.capturing = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraHelper");
                    throw null;
                }
        }
    }
}
