package app.attendance.handlers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.ProjectActivity;

import java.io.IOException;
import java.util.Objects;

import util.ApiUtils;
import app.datastore.DataStoreManager;
import errors.ErrorInfo;
import app.task.ErrorHandler;
import app.ui.UiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import androidx.datastore.preferences.core.Preferences;

/**
 * Coroutine body that requests project details by ProjectApartmentId when a project is stored.
 * Without a stored project it returns without making any request.
 */
@DebugMetadata(c = "com.zalsatro.attendance.ProjectActivity$initView$2", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
public final class ProjectInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStoreManager viewModel;
    public final ProjectActivity activity, peerActivity;

    public ProjectInfoLoader(ProjectActivity activity, ProjectActivity peerActivity, DataStoreManager viewModel, Continuation<? super ProjectInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.peerActivity = peerActivity;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProjectInfoLoader(this.activity, this.peerActivity, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value returned by invokeSuspend is not used; unit is always returned.
        ProjectInfoLoader loader = (ProjectInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        JSONObject project = App.Companion.getDataStoreManager().getCurrentLoginAccount();
        if (project != null) {
            DataStoreManager dataStore = this.viewModel;
            ApiUtils.get(new StringBuilder("https://attendance-api.example/api/Project/GetById?projectApartmentId=").append(project.getInteger("ProjectApartmentId")).toString())
                    .enqueue(new ProjectInfoCallback(this.activity, this.peerActivity, dataStore));
        }
        return f6.m_2.a;
    }

    // Callback for the project request. b handles transport failures and c handles responses.
    public static final class ProjectInfoCallback implements Callback {
        public final DataStoreManager viewModel;
        public final ProjectActivity activity, peerActivity;

        /**
         * Coroutine that shows the server's Msg field as an error toast.
         */
        @DebugMetadata(c = "com.zalsatro.attendance.ProjectActivity$initView$2$1$1$onResponse$2$2", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
        public static final class ProjectServerMessageToast extends SuspendLambda implements Function2<Object, Object, Object> {
            public final JSONObject response;
            public final ProjectActivity activity;

            public ProjectServerMessageToast(ProjectActivity activity, JSONObject response, Continuation<? super ProjectServerMessageToast> continuation) {
                super(2, (Continuation) continuation);
                this.activity = activity;
                this.response = response;
            }

            @Override
            public Object invokeSuspend(Object result) {
                ApiUtils.H0(result);
                String msg = this.response.getString("Msg");
                y1.g.r(msg, "resp.getString(\"Msg\")");
                UiUtils.errorToast(activity, msg).show();
                return f6.m_2.a;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                ProjectServerMessageToast messageToast = (ProjectServerMessageToast) (Object) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                messageToast.invokeSuspend(unit);
                return unit;
            }

            @Override
            public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ProjectServerMessageToast(activity, response, (Continuation) continuation);
            }
        }

        public ProjectInfoCallback(ProjectActivity activity, ProjectActivity peerActivity, DataStoreManager dataStoreManager) {
            this.activity = activity;
            this.peerActivity = peerActivity;
            this.viewModel = dataStoreManager;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            y1.g.s(call, "call");
            App.Companion companion = App.Companion;
            if (App.isDebug) {
                e.printStackTrace();
            }
            activity.runOnUiThread(new UiActionTask(e, activity, 2));
            androidx.navigation.fragment.b_2.P.p(e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            LifecycleCoroutineScope scope;
            ErrorHandler errHandler;
            // Any status other than 200 shows the fixed failure toast without reading the body.
            if (response.code() != 200) {
                ProjectLoadFailureToast failureToast = new ProjectLoadFailureToast(activity, null);
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                errHandler = new ErrorHandler(failureToast, null);
            } else {
                JSONObject resp = JSON.parseObject(response.body().string());
                Boolean success = resp.getBoolean("Success");
                y1.g.r(success, "resp.getBoolean(\"Success\")");
                // if (success) unboxes the Boolean, so a null value that gets past y1.g.r throws
                // NullPointerException.
                if (success) {
                    JSONObject data = resp.getJSONObject("Data");
                    // A success without Data does nothing: no rebinding, no storing and no toast.
                    if (data != null) {
                        ProjectActivity project = peerActivity;
                        ProjectActivity.bindProject(project, data);
                        // A null viewModel throws NullPointerException here, before anything is
                        // written.
                        Objects.requireNonNull(viewModel);
                        DataStoreManager dataStore = viewModel;
                        // The Data JSON is stored under projectKey, the same key
                        // AccountCancelResultTask removes after a successful cancellation.
                        Preferences.Key<String> key = dataStore.currentLoginProjectInfo;
                        String json = data.toJSONString();
                        dataStore.saveStringValue(key, json);
                    }
                    // Success returns early, so the launch below runs only for the two failure
                    // cases.
                    return;
                }
                // When Success is false, the server's Msg is shown.
                ProjectServerMessageToast messageToast = new ProjectServerMessageToast(activity, resp, null);
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                errHandler = new ErrorHandler(messageToast, null);
            }
            // Both failure paths share this launch in the activity's lifecycle scope, with
            // ErrorInfo(-1) as the default error.
            androidx.navigation.fragment.b_2.L(scope, new ErrorInfo(-1, "默认错误"), errHandler, 2);
        }

        @DebugMetadata(c = "com.zalsatro.attendance.ProjectActivity$initView$2$1$1$onResponse$1", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
        public static final class ProjectLoadFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
            public final ProjectActivity activity;

            public ProjectLoadFailureToast(ProjectActivity activity, Continuation<? super ProjectLoadFailureToast> continuation) {
                super(2, (Continuation) continuation);
                this.activity = activity;
            }

            @Override
            public Object invokeSuspend(Object result) {
                ApiUtils.H0(result);
                UiUtils.errorToast(activity, "获取项目信息失败").show();
                return f6.m_2.a;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                ProjectLoadFailureToast failureToast = (ProjectLoadFailureToast) (Object) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                failureToast.invokeSuspend(unit);
                return unit;
            }

            @Override
            public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ProjectLoadFailureToast(activity, (Continuation) continuation);
            }
        }

    }
}
