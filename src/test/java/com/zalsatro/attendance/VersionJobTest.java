/*
 * Tests the version screen, app upgrade and crash logging under Robolectric, each test first
 * starting the backend and signing in. reset() turns the static debug flag off and sets
 * forceUpdate on version entry 1 back to 0, since some tests change both. checkUpdate() presses
 * the check button and waits for a dialog or a toast. upgrade() sets whether package installs are
 * allowed, then builds AppUpgradeActivity with a download URL. The crash test sends an exception
 * through CrashHandler and waits for the log file, then starts UploadLogService and waits for the
 * file to go and a server log entry to appear.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.attendance.handlers.AppDownloadCallback;
import app.core.CrashHandler;
import app.datastore.DataStoreProvider;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.flow.FlowKt;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zalsatro.attendance.service.UploadLogService;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import support.Backend;
import support.Session;
import util.ApiUtils;

/** Version screen, update check, APK download, debug switch, crash log upload. */
@RunWith(RobolectricTestRunner.class)
public class VersionJobTest {
    private StubServer server;

    @Before
    public void login() throws Exception {
        server = Backend.start();
        Session.login("jl_wang", "Jianli@2024");
    }

    @After
    public void reset() {
        App.isDebug = false;
        synchronized (server.store()) {
            server.store().getJSONArray("versions").getJSONObject(1).put("forceUpdate", 0);
        }
    }

    private VersionActivity checkUpdate() throws Exception {
        VersionActivity act = Robolectric.buildActivity(VersionActivity.class).setup().get();
        act.getBinding().btnCheckUpdate.performClick();
        // Either a dialog when an update is found or a toast when none is ends the wait.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog || ShadowToast.getLatestToast() != null);
        return act;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void versionShownAndNoUpdate() throws Exception {
        VersionActivity act = checkUpdate();
        assertEquals("Version 1.0.0", act.getBinding().tvVersionName.getText().toString());
        assertEquals("无更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionalUpdateOpensUpgradeScreen() throws Exception {
        // With debug on, the check finds an update; versionShownAndNoUpdate, with it off, finds
        // none.
        App.isDebug = true;
        VersionActivity act = checkUpdate();
        assertEquals("应用更新", dialog().getTitleView().getText().toString());
        // A visible negative button means the update can be put off.
        assertEquals(View.VISIBLE, dialog().getActionButton(DialogAction.NEGATIVE).getVisibility());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent upgrade = shadowOf(act).getNextStartedActivity();
        assertEquals(AppUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertTrue(upgrade.getStringExtra("downloadApkUrl").endsWith("/cy/xy/common/static/apk/attendance-1.0.1.apk"));
        assertEquals("1.0.1", upgrade.getStringExtra("newApkVersionName"));
    }

    @Test
    public void forcedUpdateHasNoLaterAndSavesVersion() throws Exception {
        App.isDebug = true;
        synchronized (server.store()) {
            // forceUpdate 1 on the same entry must remove the later option and make the dialog not
            // cancellable; reset() writes 0 back.
            server.store().getJSONArray("versions").getJSONObject(1).put("forceUpdate", 1);
        }
        checkUpdate();
        assertEquals("应用更新", dialog().getTitleView().getText().toString());
        assertTrue(dialog().getActionButton(DialogAction.NEGATIVE).getVisibility() != View.VISIBLE);
        assertFalse(shadowOf(dialog()).isCancelable());
        // Reads the first value of the DataStore flow synchronously through runBlocking, to check
        // what the forced update saved.
        Preferences saved = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(DataStoreProvider.dataStore(RuntimeEnvironment.getApplication()).getData(), cont));
        assertEquals(Integer.valueOf(2), saved.get(App.getDataStoreManager().newAppVersion));
    }

    private AppUpgradeActivity upgrade(boolean canInstall) {
        return upgrade(canInstall, "attendance-1.0.1.apk");
    }

    private AppUpgradeActivity upgrade(boolean canInstall, String apk) {
        // Set before the activity is built, since the screen reads this permission while it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(canInstall);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpgradeActivity.class)
                .putExtra("downloadApkUrl", "https://x.example/cy/xy/common/static/apk/" + apk)
                .putExtra("newApkVersionName", "1.0.1");
        return Robolectric.buildActivity(AppUpgradeActivity.class, intent).setup().get();
    }

    @Test
    public void downloadReachesInstallIntent() throws Exception {
        AppUpgradeActivity act = upgrade(true);
        assertEquals("下载中...", act.getTvMsg().getText().toString());
        AtomicReference<Intent> install = new AtomicReference<>();
        Session.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install.set(next);
            }
            return install.get() != null;
        });
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        assertEquals("com.zalsatro.attendance.file_provider", install.get().getData().getAuthority());
        // The file under the external files dir named for version 1.0.1 must hold 22 bytes once
        // the download finishes.
        assertEquals(22, act.getExternalFilesDir("MYKQ-1.0.1.apk").length());
    }

    @Test
    public void failedDownloadOffersManualInstall() {
        // A file name with no APK behind it on the server makes the download fail.
        AppUpgradeActivity act = upgrade(true, "attendance-9.9.9.apk");
        Session.await(() -> "下载出错，请点击手动安装".equals(act.getTvMsg().getText().toString()));
        assertEquals(View.VISIBLE, act.getBtnManualInstallation().getVisibility());
    }

    @Test
    public void droppedConnectionOffersManualInstallAndEndsTheDownload() throws Exception {
        AppUpgradeActivity act = upgrade(false);
        // Set by hand so the check below shows that onFailure clears it.
        act.downloadState.enabled = true; // as while a download runs
        Call call = new OkHttpClient().newCall(new Request.Builder().url(act.downloadApkUrl).build());
        // Calls the failure path directly with a built call that is never executed, as if the
        // connection dropped.
        new AppDownloadCallback(act, act.getExternalFilesDir("MYKQ-1.0.1.apk")).onFailure(call, new IOException("connection reset"));
        Session.await(() -> "下载出错，请点击手动安装".equals(act.getTvMsg().getText().toString()));
        assertEquals(View.VISIBLE, act.getBtnManualInstallation().getVisibility());
        assertFalse(act.downloadState.enabled);
    }

    @Test
    public void withoutInstallPermissionOffersManualInstall() {
        AppUpgradeActivity act = upgrade(false);
        assertEquals("缺少安装应用的权限，不能自动升级。", act.getTvMsg().getText().toString());
        assertEquals(View.VISIBLE, act.getBtnManualInstallation().getVisibility());
        act.getBtnManualInstallation().performClick();
        Intent manual = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        // Manual install opens the download URL itself in a view intent.
        assertEquals(act.downloadApkUrl, manual.getDataString());
        act.findViewById(R.id.btnGrant).performClick();
        assertEquals(PermissionManageActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twentyLogoTapsSwitchDebug() {
        VersionActivity act = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // Taps the logo 20 times; idling the looper afterwards lets posted work run before debug
        // mode is checked.
        for (int i = 0; i < 20; i++) {
            act.getBinding().ivLogo.performClick();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(App.isDebug);
        assertEquals("现在是开发环境", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashFileWrittenThenUploadedAndDeleted() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Swaps in a default handler that only records the exception, so the test process keeps
        // running and the hand-off can be checked.
        handler.defaultHandler = (t, e) -> handedOn.set(e);
        File folder = handler.logFile;
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals("boom", handedOn.get().getMessage());
        // The crash file is written asynchronously, and the folder is expected to hold exactly one
        // file, so it must start out empty.
        Session.await(() -> folder.listFiles().length == 1);
        File log = folder.listFiles()[0];
        assertTrue(log.getName().startsWith("crash_"));

        int before = server.logs().size();
        // uploadCount is static, so it is zeroed before the service is created.
        UploadLogService.uploadCount = 0;
        ServiceController<UploadLogService> service = Robolectric.buildService(UploadLogService.class).create();
        // The service deletes the log once it is uploaded; its absence ends the wait.
        Session.await(() -> !log.exists());
        service.destroy();
        // Takes the newest server log entry, which should be the crash just uploaded.
        JSONObject entry = server.logs().getJSONObject(server.logs().size() - 1);
        assertTrue(server.logs().size() > before);
        assertEquals("error", entry.getString("type"));
        assertTrue(entry.getString("content").contains("boom"));
    }
}
