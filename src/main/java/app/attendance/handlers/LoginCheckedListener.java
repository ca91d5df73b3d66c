/*
 * Switches two login-screen views when a compound button changes. When the button is checked the
 * show view is visible and the hide view is gone, and when unchecked the reverse, so exactly one
 * of the two is visible after each change.
 */
package app.attendance.handlers;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.CompoundButton;

import com.zalsatro.attendance.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public LoginCheckedListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override

       public final void onCheckedChanged(CompoundButton button, boolean z) {
           LoginActivity loginActivity = this.activity;
       int i = LoginActivity.STATE_FLAG;

           Intrinsics.checkNotNullParameter(loginActivity, "this$0");

           // The state is read from button.isChecked() rather than from the boolean argument; both
           // already hold the new state when this listener fires.
           if (button.isChecked()) {
        loginActivity.getShowView().setVisibility(VISIBLE);
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        loginActivity.getHideView().setVisibility(GONE);

    }
        else

    {

        loginActivity.getShowView().setVisibility(GONE);

        loginActivity.getHideView().setVisibility(VISIBLE);

    }

}
}
