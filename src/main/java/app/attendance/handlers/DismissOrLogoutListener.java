package app.attendance.handlers;

public final class DismissOrLogoutListener implements h5.h_2.d_2 {
    public static final DismissOrLogoutListener DISMISS_INSTANCE = new DismissOrLogoutListener(0);
    public static final DismissOrLogoutListener LOGOUT_INSTANCE = new DismissOrLogoutListener(1);
    public final int action;

    public DismissOrLogoutListener(int action) {
        this.action = action;
    }

    @Override
    public final void b(h5.h_2 messageDialog, h5.b_2 dialogAction) {
        switch (this.action) {
            case 0:
                y1.g.s(messageDialog, "dialog");
                messageDialog.dismiss();
                return;
            default:
                y1.g.s(messageDialog, "dialog");
                b6.b_2.a();
                return;
        }
    }
}
