/*
 * Coroutine body that runs after a successful login. It fetches the team list with a blocking HTTP
 * GET, saves the returned Data array as a JSON string under the data store's team list key, then
 * opens NavigationActivity and finishes the login screen. A non-200 status or a false Success
 * field shows an error on the login screen instead and leaves it open. LoginSuccessRunnable starts
 * it through runBlocking on the IO dispatcher, so the calling thread waits until the request and
 * the steps after it finish.
 */
package app.attendance.handlers;

import android.content.Intent;

import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.NavigationActivity;

import util.ApiUtils;
import app.datastore.DataStoreManager;
import okhttp3.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.io.IOException;
import kotlin.ResultKt;

@DebugMetadata(c = "com.zalsatro.attendance.LoginActivity$onCreate$7$2$1$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchTeamTask extends SuspendLambda implements Function2<Object, Object, Object> {
       public final DataStoreManager $dataStoreManager;
       public final LoginActivity $this_apply;

       // Holds the data store and the login activity. create() copies both into a fresh instance
       // for each coroutine start.
       public FetchTeamTask(DataStoreManager dataStoreManager, LoginActivity loginActivity, Continuation<? super FetchTeamTask> continuation) {
           super(2, (Continuation) continuation);
           this.$dataStoreManager = dataStoreManager;
           this.$this_apply = loginActivity;
       }

     @Override

       public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
           return (Continuation<Unit>) (Continuation) new FetchTeamTask(this.$dataStoreManager, this.$this_apply, (Continuation) continuation);
       }

       @Override
       public final Object invoke(Object obj, Object obj2) {
           // invoke builds a new instance bound to the given continuation and runs its body with
           // Unit as the resume value.
           return ((FetchTeamTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object obj) {
           // IOException is wrapped in a RuntimeException so that the body fits invokeSuspend's
           // signature; the exception then propagates out of the coroutine to whoever is waiting
           // on it.
           try { return fetch(obj); } catch (IOException e) { throw new RuntimeException(e); }
       }

       // Response.body().string() and Call.execute() declare IOException.
       private Object fetch(Object obj) throws IOException {
           // Rethrows a failure that arrives as the resume value before any request is made.
           ResultKt.throwOnFailure(obj);
           Response execute = ApiUtils.get("https://api.service.example/api/ProjectTeam/ListJlManagerTeam", MapsKt.emptyMap()).execute();
           // Only status 200 reads the body; any other status shows a generic message that the
           // data could not be fetched.
           if (execute.code() == 200) {
               JSONObject parseObject = JSON.parseObject(execute.body().string());
               if (parseObject.getBoolean("Success").booleanValue()) {
                   JSONArray object = parseObject.getJSONArray("Data");

                   DataStoreManager dataStoreManager = this.$dataStoreManager;

                   Intrinsics.checkNotNullExpressionValue(object, "data");

                   Objects.requireNonNull(dataStoreManager);
                   // The team list is saved before the screen switch, so it is already stored when
                   // NavigationActivity starts.
                   dataStoreManager.saveString(dataStoreManager.teamListKey, object.toJSONString());
                   $this_apply.startActivity(new Intent($this_apply, NavigationActivity.class));
                       $this_apply.finish();
               } else {
                   LoginActivity loginActivity = $this_apply;
                   String string = parseObject.getString("Msg");
                   Intrinsics.checkNotNullExpressionValue(string, "jsonObject.getString(\"Msg\")");

                   // The server's Msg text is shown unchanged. checkNotNullExpressionValue throws
                   // if Msg is missing, and then no message appears.
                   LoginActivity.showErrorMessage(loginActivity, string);
               }
           } else {
               LoginActivity.showErrorMessage($this_apply, "获取数据失败");
           }
           return Unit.INSTANCE;
       }
   }
