package app.attendance.handlers;

public final class RetryDialogListener implements h5.h_2.d_2 {
    public final MapLocationActivity owner;

    public RetryDialogListener(MapLocationActivity mapLocationActivity) {
        this.owner = mapLocationActivity;
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        MapLocationActivity mapLocationActivity = this.owner;
        y1.g.s(mapLocationActivity, "this$0");
        y1.g.s(dialog, "dialog");
        dialog.hide();
        mapLocationActivity.handler.postDelayed(new ActionRunnable(mapLocationActivity, 2), 500L);
    }
}
