package support;

import static org.junit.Assert.assertTrue;

import app.core.LoginCallback;
import app.datastore.DataStoreManager;
import app.datastore.SaveBooleanCoroutine;
import app.util.RsaUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatro.attendance.App;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Call;
import stubs.server.StubServer;
import util.ApiUtils;

/** Logs a seed account in through the app's own LoginCallback and saves the team list as the login screen does. */
public final class Session {
    private Session() {
    }

    public static void login(String user, String password) throws Exception {
        Backend.start();
        String rsa = RsaUtils.encrypt(password);
        Map<String, String> form = new HashMap<>();
        form.put("UserName", user);
        form.put("Password", rsa);
        form.put("ClientId", "");
        form.put("ClientInfo", "{}");
        Call call = ApiUtils.post("https://x.example/api/User/Login", form);
        AtomicBoolean ok = new AtomicBoolean();
        new LoginCallback(user, msg -> { throw new AssertionError(msg); }, App.getDataStoreManager(),
                () -> { ok.set(true); return Unit.INSTANCE; }, rsa).onResponse(call, call.execute());
        assertTrue(ok.get());
        String teams = ApiUtils.get("https://x.example/api/ProjectTeam/ListJlManagerTeam").execute().body().string();
        App.getDataStoreManager().saveString(App.getDataStoreManager().teamListKey,
                JSON.parseObject(teams).getJSONArray("Data").toJSONString());
    }

    /** A saved session, as an earlier start and sign-in leave it: privacy agreed, then signed in. */
    public static void save(String user, String password) throws Exception {
        DataStoreManager dsm = App.getDataStoreManager();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveBooleanCoroutine(dsm, dsm.firstOpen, false, null));
        login(user, password);
    }

    /** Adds a copy of a seed account under a new name (for tests that change or lock it). */
    public static void copyAccount(String from, String name) {
        StubServer server = Backend.start();
        synchronized (server.store()) {
            for (Object o : server.store().getJSONArray("accounts")) {
                JSONObject a = (JSONObject) o;
                if (from.equals(a.getString("UserName"))) {
                    JSONObject copy = (JSONObject) a.clone();
                    copy.put("UserName", name);
                    server.store().getJSONArray("accounts").add(copy);
                    return;
                }
            }
        }
    }

    /** Idles the main looper until the condition holds (OkHttp answers on its own threads). */
    public static void await(BooleanSupplier done) {
        Wait.until(done);
    }
}
