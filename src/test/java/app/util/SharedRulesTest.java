/*
 * Robolectric tests for pieces that the screen tests rely on, run against the backend that
 * Backend.start() brings up. A ResultCallback named recorder appends one word per hook to hooks,
 * so the order of hooks that MyApiCallback and XyApiCallback call can be compared as a single
 * list. reply() builds responses in memory around a Call that is never executed, and the callbacks
 * receive them directly. The URL, page and account tests call ApiUtils, JsonUtils and App's
 * DataStoreManager directly.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatro.attendance.App;
import com.zalsatro.attendance.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.ResultCallback;
import app.core.LoginInfo;
import app.datastore.DataStoreManager;
import json.JsonUtils;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import paging.PageResult;
import support.Backend;
import util.ApiUtils;

/** The rules every job rests on: reply shapes to hooks, the base-URL setting, the page parser, the saved accounts. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Only its request is used: OkHttp's Response.Builder will not build without a request,
     * protocol and message, so reply() borrows this one.
     */
    private final Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1/").build());
    private final List<String> hooks = new ArrayList<>();
    private final ResultCallback recorder = new ResultCallback() {
        @Override public void onComplete() { hooks.add("complete"); }
        @Override public boolean handleFailure(IOException e, Call c) { hooks.add("failure"); return true; }
        @Override public boolean handleError(JSONObject r, Call c) { hooks.add("error"); return true; }
        @Override public void onSuccess(JSONObject r, Call c) { hooks.add("success"); }
    };

    /**
     * Builds a JSON response with the given status code and a body held in memory, ready for a
     * callback's onResponse.
     */
    private Response reply(int code, String body) {
        return new Response.Builder().request(call.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    @Test
    public void bothReplyShapesReachTheRightHooks() throws IOException {
        // A running Activity for the callbacks' constructor; only the expired-token test looks at
        // what it starts.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // The capitalised shape goes to MyApiCallback and the lower-case one to XyApiCallback,
        // each once with success true and once with false.
        new MyApiCallback(recorder, act).onResponse(call, reply(200, "{\"Success\":true,\"Data\":1}"));
        new MyApiCallback(recorder, act).onResponse(call, reply(200, "{\"Success\":false,\"Msg\":\"no\"}"));
        new XyApiCallback(recorder, act).onResponse(call, reply(200, "{\"success\":true,\"result\":1}"));
        new XyApiCallback(recorder, act).onResponse(call, reply(200, "{\"success\":false,\"message\":\"no\"}"));
        new XyApiCallback(recorder, act).onFailure(call, new IOException("down"));
        // Every reply, and the IOException too, gives complete first and then success, error or
        // failure, so onComplete runs before the outcome hook.
        assertEquals(Arrays.asList("complete", "success", "complete", "error",
                "complete", "success", "complete", "error", "complete", "failure"), hooks);
    }

    @Test
    public void expiredTokenSendsTheUserToLogin() throws IOException {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // A refusal carrying this message takes the route to login instead of reaching
        // handleError.
        new MyApiCallback(recorder, act).onResponse(call, reply(200, "{\"Success\":false,\"Msg\":\"令牌已失效\"}"));
        // Runs the work posted to the main thread before the started activity is read.
        ShadowLooper.idleMainLooper();
        // Only onComplete ran, with no error hook for this message.
        assertEquals(Arrays.asList("complete"), hooks);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsGoToTheConfiguredBaseUrl() {
        // Backend.start() is called again here only to read the base URL that requests are
        // expected to use.
        String base = Backend.start().baseUrl();
        assertEquals(base + "/api/User/Login?a=1", ApiUtils.resolve("https://api.example/api/User/Login?a=1"));
        // post applies the same rewrite; only the request URL of the returned Call is checked.
        assertEquals(base + "/cy/xy/log/error", ApiUtils.post("https://server.example/cy/xy/log/error",
                java.util.Collections.emptyMap()).request().url().toString());
    }

    @Test
    public void pageParserReadsRecordsAndCounters() {
        // Records under Data become items, and CurrentPage 2 and TotalPages 3 are copied as they
        // are.
        PageResult page = JsonUtils.parsePage(JSON.parseObject(
                "{\"Data\":{\"Records\":[{\"a\":1},{\"a\":2}],\"CurrentPage\":2,\"TotalPages\":3}}"));
        assertEquals(2, page.items.size());
        assertEquals(2, page.currentPage);
        assertEquals(3, page.totalPages);
        // A reply without Data gives an empty list and two equal page counters, whatever value
        // they take.
        PageResult empty = JsonUtils.parsePage(JSON.parseObject("{\"Success\":true}"));
        assertTrue(empty.items.isEmpty());
        assertEquals(empty.currentPage, empty.totalPages);
    }

    @Test
    public void savedAccountsRoundTripThroughTheStore() {
        DataStoreManager store = App.getDataStoreManager();
        // The store starts this test with no last account.
        assertNull(store.getLastLoginAccount());
        store.saveLoginAccountList(Arrays.asList(new LoginInfo("a", "p1"), new LoginInfo("b", "p2")));
        store.saveLastLoginAccount(new LoginInfo("b", "p2"));
        // Read back in saved order, so index 1 is b with password p2.
        List<LoginInfo> saved = store.getLoginAccountList();
        assertEquals(2, saved.size());
        assertEquals("p2", saved.get(1).password);
        // The entry given to saveLastLoginAccount reads back as user b.
        assertEquals("b", store.getLastLoginAccount().username);
    }
}
