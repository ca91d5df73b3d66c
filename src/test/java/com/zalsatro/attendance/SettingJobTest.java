/*
 * Checks the Setting tab's entries and the screens and dialogs they open, under Robolectric
 * against the backend. The helpers read the latest dialog and pop the next activity started
 * anywhere in the application. sheetItem walks the saved-account rows, opens the matching row's
 * bottom sheet, picks an item and confirms it. Each test signs in first. The password-change and
 * cancellation tests work on a copied account, so the account other tests sign in with keeps its
 * password and stays unlocked.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.ui.dialog.BottomSheetDialog;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import support.Backend;
import support.Session;
import support.Wait;

/** The Setting tab's items. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * The cast assumes the latest dialog is a MaterialDialog; any other dialog type fails with
     * ClassCastException.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads from the application's shadow, so starts made from any activity are seen; each call
     * removes the intent it returns.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingTabItemsOpenTheirScreens() throws Exception {
        Session.login("jl_wang", "Jianli@2024");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        nav.showTab(R.id.navigation_setting);
        // Drops starts made during setup, so each click below is matched with its own intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The two arrays pair by index: items[i] must open screens[i].
        int[] items = {R.id.lmvProjectInfo, R.id.lmvAbout, R.id.lmvPermissionManage, R.id.lmvChangePassword, R.id.lmvAccountManage};
        Class<?>[] screens = {ProjectActivity.class, AboutActivity.class, PermissionManageActivity.class,
                ChangePasswordActivity.class, AccountManageActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Account info opens a dialog instead of a screen, so it is checked apart from the loop.
        nav.findViewById(R.id.lmvAccountInfo).performClick();
        assertEquals("账号信息", dialog().getTitleView().getText().toString());
    }

    @Test
    public void accountInfoShowsTheSavedAccount() throws Exception {
        Session.login("jl_wang", "Jianli@2024");
        // Called statically with the application context, so no activity needs to be built.
        AccountManageActivity.showAccountInfo(RuntimeEnvironment.getApplication());
        assertTrue(dialog().getContentView().getText().toString().contains("账号：jl_wang"));
    }

    /** Taps the saved account's row and then the sheet's item. */
    private static void sheetItem(ViewGroup rows, String user, int item) {
        // Every row whose left text matches is clicked; with duplicate names, the sheet read below
        // is the one from the last click.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (user.equals(((TextView) row.findViewById(R.id.tvLeftText)).getText().toString())) {
                row.performClick();
            }
        }
        // Runs the click's posted work so the sheet exists before it is looked up.
        ShadowLooper.idleMainLooper();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号 " + user, ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        ((ListView) sheet.findViewById(R.id.listview)).getChildAt(item).performClick();
        ShadowLooper.idleMainLooper();
        // Each sheet item leads to a confirmation dialog, whose positive button is pressed here.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void accountSheetSignsInAsSavedAccountAndRemovesOne() throws Exception {
        // Two sign-ins leave two saved accounts, the second being the current one.
        Session.login("sg_zhang", "Shigong@2024");
        Session.login("jl_wang", "Jianli@2024");
        AccountManageActivity act = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        sheetItem(act.binding.layoutAccountList, "sg_zhang", 0);
        // The sheet starts LoginActivity; building it from that intent checks that the chosen
        // account arrives prefilled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        assertEquals("sg_zhang", login.binding.etAccount.getText().toString());
        login.binding.cbAgree.setChecked(true);
        login.binding.btnLogin.performClick();
        // peek leaves the intent queued for the nextStarted() call below.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("sg_zhang", App.getDataStoreManager().getCurrentLoginAccount().getString("UserName"));

        // Rebuilds the rows after the account switch, so the removal acts on the current list.
        act.refreshAccountList();
        sheetItem(act.binding.layoutAccountList, "jl_wang", 1);
        // Two saved accounts less the removed one leaves one row and one stored entry.
        assertEquals(1, act.binding.layoutAccountList.getChildCount());
        assertEquals(1, App.getDataStoreManager().getLoginAccountList().size());
    }

    @Test
    public void aboutLinksOpen() throws Exception {
        Session.login("jl_wang", "Jianli@2024");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.lmvProtocol.performClick();
        // The protocol entry opens a view intent rather than a screen of the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        about.binding.lmvVersion.performClick();
        assertEquals(VersionActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

    }

    @Test
    public void customerServiceListsContactsAndDials() throws Exception {
        Session.login("jl_wang", "Jianli@2024");
        CustomerServiceActivity act = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The contacts arrive asynchronously, so the test waits for the two rows.
        Wait.until(() -> act.binding.layoutContacts.getChildCount() == 2);
        android.view.View row = act.binding.layoutContacts.getChildAt(0);
        assertEquals("客服电话", ((TextView) row.findViewById(R.id.tvLeftText)).getText().toString());
        assertEquals(2, App.Companion.getCache().customerService.contacts.size());
        row.performClick();
        assertEquals("是否立即拨打电话？", dialog().getContentView().getText().toString());
        // Confirming uses ACTION_DIAL, which only fills in the dialler and needs no call
        // permission.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
    }

    @Test
    public void permissionsShowStateAndInstallSourceDialog() throws Exception {
        Session.login("jl_wang", "Jianli@2024");
        // With only CAMERA granted, the first row must read as granted and the second as not, and
        // the missing one triggers the toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PermissionManageActivity act = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("已授权", ((TextView) act.binding.layoutPermissions.getChildAt(0).findViewById(R.id.tvRightText)).getText().toString());
        assertEquals("未授权", ((TextView) act.binding.layoutPermissions.getChildAt(1).findViewById(R.id.tvRightText)).getText().toString());
        assertEquals("应用缺少部分权限，部分功能不能正常使用，请到权限管理中授权。", ShadowToast.getTextOfLatestToast());
        // Row 2 opens a dialog whose confirmation leads to the unknown-sources settings page.
        act.binding.layoutPermissions.getChildAt(2).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", nextStarted().getAction());
    }

    @Test
    public void changePasswordRefusesThenSucceeds() throws Exception {
        // Works on a copy, so changing its password leaves the original account as other tests
        // expect.
        Session.copyAccount("sg_zhang", "sg_pwd");
        Session.login("sg_pwd", "Shigong@2024");
        ChangePasswordActivity act = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        act.binding.petCurrentPassword.setText("Shigong@2024");
        // A five-character new password is refused before the other fields matter, since the rule
        // is at least 10 characters; focus moves back to that field.
        act.binding.petNewPassword.setText("short");
        // Advances the clock so the click is not dropped by the click guard.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        act.binding.btnSubmit.performClick();
        assertEquals("新密码不能小于10个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(act.binding.petNewPassword.hasFocus());

        // A wrong current password with matching valid new ones; the refusal arrives
        // asynchronously, hence await.
        act.binding.petCurrentPassword.setText("Wrong@2024");
        act.binding.petNewPassword.setText("Changed@2024x");
        act.binding.petRepeatNewPassword.setText("Changed@2024x");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the 500 ms click guard
        act.binding.btnSubmit.performClick();
        Session.await(() -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the current password is corrected; both new-password fields keep their values.
        act.binding.petCurrentPassword.setText("Shigong@2024");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        act.binding.btnSubmit.performClick();
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "密码修改成功，请重新登录。".equals(dialog().getContentView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // LoginActivity learns of the change through the passwordChanged extra.
        assertTrue(login.getBooleanExtra("passwordChanged", false));
    }

    @Test
    public void cancellationNeedsReasonThenLocksAccount() throws Exception {
        // A copied account is cancelled, so the lock leaves other tests' sign-ins untouched.
        Session.copyAccount("sg_zhang", "sg_cancel");
        Session.login("sg_cancel", "Shigong@2024");
        AccountCancellationActivity act = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        // Submitting with an empty reason is refused before any confirmation dialog.
        act.binding.btnSubmit.performClick();
        assertEquals("请输入注销原因", ShadowToast.getTextOfLatestToast());

        ((MultiLineEditText) act.findViewById(R.id.etReason)).setContentText("不再使用");
        act.binding.btnSubmit.performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Session.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Reaches the accounts through Backend.start(), relying on it returning the server that
        // handled the cancellation.
        for (Object a : Backend.start().store().getJSONArray("accounts")) {
            if ("sg_cancel".equals(((JSONObject) a).getString("UserName"))) {
                assertTrue(((JSONObject) a).getBooleanValue("Locked"));
            }
        }
    }
}
