package support;

import java.io.IOException;
import java.util.Collections;

import com.alibaba.fastjson.JSON;
import com.zalsatro.attendance.App;

import app.core.LoginCallback;
import app.datastore.DataStoreManager;
import app.datastore.SaveBooleanCoroutine;
import app.util.RsaUtils;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import okhttp3.Call;
import util.ApiUtils;

/** A saved session, as an earlier start and sign-in leave it: privacy agreed, account, token and team list stored. */
public final class Session {
    private Session() {
    }

    public static void save(String userName, String password) throws IOException, InterruptedException {
        Backend.start();
        DataStoreManager dsm = App.getDataStoreManager();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveBooleanCoroutine(dsm, dsm.firstOpen, false, null));
        String rsa = RsaUtils.encrypt(password);
        Call login = ApiUtils.post("https://x.example/api/User/Login",
                MapsKt.mapOf(new Pair<>("UserName", userName), new Pair<>("Password", rsa)));
        Function1<String, Unit> refused = msg -> {
            throw new AssertionError(msg);
        };
        new LoginCallback(userName, refused, dsm, () -> Unit.INSTANCE, rsa).onResponse(login, login.execute());
        String teams = ApiUtils.get("https://x.example/api/ProjectTeam/ListJlManagerTeam", Collections.emptyMap())
                .execute().body().string();
        dsm.saveString(dsm.teamListKey, JSON.parseObject(teams).getJSONArray("Data").toJSONString());
    }
}
