/*
 * Login success callback that takes no arguments and posts a LoginSuccessRunnable built from the
 * second activity reference, the data store and the first activity.
 */
package app.attendance.handlers;

import app.datastore.DataStoreManager;

import com.zalsatro.attendance.LoginActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginUiAction extends Lambda implements Function0 {
    public final LoginActivity activity;
    public final LoginActivity uiActivity;
    public final DataStoreManager session;

    public LoginUiAction(LoginActivity loginActivity, LoginActivity loginActivity2, DataStoreManager dataStoreManager) {
        super(0);
        this.activity = loginActivity;
        this.uiActivity = loginActivity2;
        this.session = dataStoreManager;
    }

    @Override
    public final Object invoke() {
        // runOnUiThread runs the task at once when already on the main thread; otherwise it queues
        // it.
        this.activity.runOnUiThread(new LoginSuccessRunnable(this.uiActivity, this.session, this.activity));
        return f6.m_2.a;
    }
}
