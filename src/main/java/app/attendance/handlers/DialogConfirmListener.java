package app.attendance.handlers;

import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.StartPageActivity;

import app.datastore.DataStoreManager;
import app.datastore.SaveBooleanCoroutine;

/**
 * Kind 0 needs an InitActivity and any other kind needs a StartPageActivity. A mismatch fails with
 * ClassCastException when the button is pressed.
 */
public final class DialogConfirmListener implements h5.h_2.d_2 {
    public final int kind;
    public final BaseActivity activity;

    public DialogConfirmListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        switch (this.kind) {
            case 0: {
                InitActivity initActivity = (InitActivity) this.activity;
                y1.g.s(initActivity, "$act");
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                // The init screen is finished only after its dialog is closed.
                initActivity.finish();
                return;
            }
            default: {
                StartPageActivity startPageActivity = (StartPageActivity) this.activity;
                y1.g.s(startPageActivity, "this$0");
                y1.g.s(dialog, "dialog");
                DataStoreManager dataStoreManager = startPageActivity.dataStoreManager;
                // With no store manager, an exception is thrown before the first-open flag is
                // saved or navigation starts.
                if (dataStoreManager == null) {
                    y1.g.p0("dataStoreManager");
                    throw null;
                }
                n0.d_2.a_2<Boolean> key = dataStoreManager.firstOpen;
                // Starts saving false under firstOpen, then closes the dialog and navigates.
                androidx.navigation.fragment.b_2.Y(new SaveBooleanCoroutine(dataStoreManager, key, false, null));
                dialog.dismiss();
                startPageActivity.checkDeviceIdAndNavigate();
                return;
            }
        }
    }
}
