/*
 * Covers the start screen under Robolectric. On first start the privacy dialog appears; agreeing
 * leads to login and declining ends the process. A saved session goes straight to the main screen,
 * and a rejected token on the main screen sends the user back to login with the token cleared. The
 * backend is started once for the class, and the tests that need a session save one before
 * building the activity.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import app.datastore.TokenStore;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import support.Backend;
import support.Session;
import support.Wait;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, before any activity is built.
        Backend.start();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeGoesToLogin() {
        ActivityController<StartPageActivity> c = Robolectric.buildActivity(StartPageActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        // the session check runs on a background thread before the redirect
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it pops, since getNextStartedActivity removes
        // it and a second call would not return it.
        Wait.until(() -> (next[0] = shadowOf(c.get()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void declineLeavesTheApp() {
        ActivityController<StartPageActivity> c = Robolectric.buildActivity(StartPageActivity.class).setup();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Runs the work posted by the negative button before finishing and the process kill are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(c.get().isFinishing());
        // Declining must both finish the activity and kill the process, and start no other screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void savedSessionGoesStraightToTheMainScreen() throws Exception {
        Session.save("sg_zhang", "Shigong@2024");
        ActivityController<StartPageActivity> c = Robolectric.buildActivity(StartPageActivity.class).setup();
        // With a saved session, the privacy dialog is never shown.
        assertNull(ShadowDialog.getLatestDialog());
        Wait.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        assertEquals(NavigationActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenSendsTheUserToLogin() throws Exception {
        Session.save("sg_zhang", "Shigong@2024");
        // Replaces the token saved by Session.save; the main screen must then redirect to login
        // and clear it.
        TokenStore.INSTANCE.saveToken("expired");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        Wait.until(() -> shadowOf(nav).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TokenStore.INSTANCE.getToken().isEmpty());
    }
}
