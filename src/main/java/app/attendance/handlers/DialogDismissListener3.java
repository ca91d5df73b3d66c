package app.attendance.handlers;

public final class DialogDismissListener3 implements t4.c_2, h5.h_2.d_2 {
    public static final DialogDismissListener3 INSTANCE = new DialogDismissListener3();
    public static final DialogDismissListener3 SECOND_INSTANCE = new DialogDismissListener3();

    @Override
    public final void b(h5.h_2 messageDialog, h5.b_2 dialogAction) {
        y1.g.s(messageDialog, "dialog");
        messageDialog.dismiss();
    }
}
