/*
 * Signs in on LoginActivity against the backend from Backend.start(). signIn() ticks the agreement
 * box, fills in the account and password, and presses login. A good sign-in must start
 * NavigationActivity and leave a token, the current and last account, and two cached entries in
 * the store. It must also give a main screen with home, maintain and setting tabs. A locked
 * account must show the server's message and start nothing.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.datastore.DataStoreManager;
import app.datastore.TokenStore;
import com.zalsatro.attendance.ui.home.HomeFragment;
import com.zalsatro.attendance.ui.setting.SettingFragment;
import support.Backend;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Started once for the class, before any sign-in request.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    private static LoginActivity signIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.cbAgree.setChecked(true);
        login.binding.etAccount.setText(name);
        login.binding.etPassword.setText(password);
        login.binding.btnLogin.performClick();
        return login;
    }

    @Test
    public void signInSavesTheSessionAndOpensTheMainScreen() {
        LoginActivity login = signIn("jl_wang", "Jianli@2024");
        // Sign-in answers asynchronously, so the test waits for the start.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        DataStoreManager dsm = App.getDataStoreManager();
        assertFalse(TokenStore.INSTANCE.getToken().isEmpty());
        assertEquals("jl_wang", dsm.getCurrentLoginAccount().getString("UserName"));
        assertEquals("jl_wang", dsm.getLastLoginAccount().username);
        assertEquals(2, dsm.getCachedArray().size());

        // Built from the intent that login started, so it opens as it would after sign-in.
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        Menu tabs = nav.binding.navView.getMenu();
        assertTrue(tabs.findItem(R.id.navigation_home).isVisible());
        assertTrue(tabs.findItem(R.id.navigation_maintain).isVisible());
        assertTrue(tabs.findItem(R.id.navigation_setting).isVisible());
        assertTrue(nav.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
        // Choosing the setting tab puts SettingFragment under the tag 设置.
        nav.binding.navView.setSelectedItemId(R.id.navigation_setting);
        assertTrue(nav.getSupportFragmentManager().findFragmentByTag("设置") instanceof SettingFragment);
    }

    @Test
    public void refusedSignInShowsTheServerMessage() {
        LoginActivity login = signIn("sg_locked", "Locked@2024");
        // The toast carries the server's refusal message for the locked account.
        Wait.until(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
