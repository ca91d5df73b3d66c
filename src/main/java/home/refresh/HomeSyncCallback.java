package home.refresh;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zalsatro.attendance.ui.home.HomeFragment;

import app.ui.UiUtils;

/**
 * Multi-choice listener of the section dialog, holding the fragment and the isRefreshing flag.
 */
public final class HomeSyncCallback implements MaterialDialog.ListCallbackMultiChoice {
    public final HomeFragment f;
    public final boolean isRefreshing;

    public HomeSyncCallback(HomeFragment f, boolean isRefreshing) {
        this.f = f;
        this.isRefreshing = isRefreshing;
    }

    /**
     * "确定" of the section dialog: no section picked keeps the dialog open; else it closes and
     * attendance starts for the picked sections (isRefreshing is the entry/exit flag).
     */
    @Override
    public final boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        if (which == null || which.length == 0) {
            UiUtils.toast(dialog.getContext(), "请选择施工标段").show();
            return false;
        }
        JSONArray sections = f.getProjectApartmentList();
        int[] ids = new int[which.length];
        String[] names = new String[which.length];
        for (int i = 0; i < which.length; i++) {
            JSONObject section = sections.getJSONObject(which[i]);
            ids[i] = section.getIntValue("ProjectApartmentId");
            names[i] = section.getString("ProjectApartmentName");
        }
        dialog.dismiss();
        f.startAttendanceActivity(ids, names, isRefreshing);
        return true;
    }
}
