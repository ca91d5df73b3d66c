/*
 * Coroutine body that fetches the current project's details and applies them to ProjectActivity.
 * invokeSuspend reads the project from the app's project store and, only if one exists, requests
 * GetById with its ProjectApartmentId entry and passes on a ProjectInfoCallback. On an IOException
 * that callback posts a toast through UiActionTask. When the body's Success is true, it binds Data
 * to peerActivity and saves it under the data store's project key. Other replies wrap one of two
 * nested toast coroutines in an ErrorHandler tied to the activity's lifecycle scope.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.ProjectActivity;

import java.io.IOException;
import java.util.Objects;

import app.api.ApiUtils;
import app.datastore.DataStoreManager;
import app.error.ErrorInfo;
import app.task.ErrorHandler;
import app.ui.UiUtils;

@m6.e_2(c = "com.zalsatro.attendance.ProjectActivity$initView$2", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
public final class ProjectInfoLoader extends m6.h_2 implements s6.p_2 {
    // Despite its name, this is the DataStoreManager passed to ProjectInfoCallback, where the
    // fetched project text is saved under projectKey.
    public final DataStoreManager viewModel;
    // activity receives the toasts and supplies the lifecycle scope; peerActivity receives the
    // bound project data.
    public final ProjectActivity activity, peerActivity;

    public ProjectInfoLoader(ProjectActivity activity, ProjectActivity peerActivity, DataStoreManager viewModel, k6.d_2<? super ProjectInfoLoader> continuation) {
        super(2, (k6.d_2) continuation);
        this.activity = activity;
        this.peerActivity = peerActivity;
        this.viewModel = viewModel;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
        // create copies all three references into a fresh loader, so every run shares the same
        // activities and data store.
        return (k6.d_2<f6.m_2>) (k6.d_2) new ProjectInfoLoader(this.activity, this.peerActivity, this.viewModel, (k6.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the new instance's body at once with Unit. That body returns right after
        // passing the callback on, so invoke does not wait for the reply.
        ProjectInfoLoader loader = (ProjectInfoLoader) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
        f6.m_2 unit = f6.m_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        b1.e_2 project = App.Companion.getProjectManager().getStore().getProject();
        // With no stored project, nothing is requested and no error is shown.
        if (project != null) {
            // The id is appended as the query value; for example, an id of 12 ends the URL with
            // projectApartmentId=12.
            DataStoreManager dataStore = this.viewModel;
            ((w9.e_2) ApiUtils.get(androidx.activity.c_2.a("https://attendance-api.example/api/Project/GetById?projectApartmentId=").append(project.A("ProjectApartmentId")).toString()))
                    .x(new ProjectInfoCallback(this.activity, this.peerActivity, dataStore));
        }
        return f6.m_2.a;
    }

    // Reply handler for the GetById request. It holds the same two activities and data store as
    // the loader that created it.
    public static final class ProjectInfoCallback implements s9.e_2 {
        public final DataStoreManager viewModel;
        public final ProjectActivity activity, peerActivity;

        @m6.e_2(c = "com.zalsatro.attendance.ProjectActivity$initView$2$1$1$onResponse$2$2", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
        public static final class ProjectServerMessageToast extends m6.h_2 implements s6.p_2 {
            public final b1.e_2 response;
            public final ProjectActivity activity;

            public ProjectServerMessageToast(ProjectActivity activity, b1.e_2 response, k6.d_2<? super ProjectServerMessageToast> continuation) {
                super(2, (k6.d_2) continuation);
                this.activity = activity;
                this.response = response;
            }

            @Override
            public Object invokeSuspend(Object result) {
                ApiUtils.H0(result);
                String msg = this.response.E("Msg");
                y1.g.r(msg, "resp.getString(\"Msg\")");
                UiUtils.errorToast(activity, msg);
                return f6.m_2.a;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                ProjectServerMessageToast messageToast = (ProjectServerMessageToast) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
                f6.m_2 unit = f6.m_2.a;
                messageToast.invokeSuspend(unit);
                return unit;
            }

            @Override
            public k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
                // create rebuilds the toast coroutine with the same activity and response for each
                // run.
                return (k6.d_2<f6.m_2>) (k6.d_2) new ProjectServerMessageToast(activity, response, (k6.d_2) continuation);
            }
        }

        public ProjectInfoCallback(ProjectActivity activity, ProjectActivity peerActivity, DataStoreManager dataStoreManager) {
            this.activity = activity;
            this.peerActivity = peerActivity;
            this.viewModel = dataStoreManager;
        }

        @Override
        public void b(s9.d_2 call, IOException e) {
            y1.g.s(call, "call");
            App.Companion companion = App.Companion;
            if (App.debug) {
                e.printStackTrace();
            }
            // UiActionTask action 2 shows a timeout message for SocketTimeoutException and a
            // generic failure message otherwise.
            activity.runOnUiThread(new UiActionTask(e, activity, 2));
            androidx.navigation.fragment.b_2.P.p(e.getMessage());
        }

        @Override
        public void c(s9.d_2 call, s9.z_2 response) {
            LifecycleCoroutineScope scope;
            ErrorHandler errHandler;
            if (response.n != 200) {
                ProjectLoadFailureToast failureToast = new ProjectLoadFailureToast(activity, null);
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                errHandler = new ErrorHandler(failureToast, null);
                response.close();
            } else {
                b1.e_2 resp = b1.a_2.r(response.q.j());
                Boolean success = resp.y("Success");
                y1.g.r(success, "resp.getBoolean(\"Success\")");
                if (success) {
                    b1.e_2 data = resp.D("Data");
                    // A successful reply without Data does nothing: no binding, no store write and
                    // no toast.
                    if (data != null) {
                        ProjectActivity project = peerActivity;
                        ProjectActivity.bindProject(project, data);
                        // requireNonNull throws NullPointerException when no data store was
                        // supplied, and by then the activity has already been bound.
                        Objects.requireNonNull(viewModel);
                        DataStoreManager dataStore = viewModel;
                        String key = dataStore.projectKey;
                        String json = data.j();
                        // The stored value is the string from data.j(); it replaces whatever was
                        // kept under projectKey.
                        dataStore.putString(key, json);
                    }
                    // Returning here skips the shared error launch at the end of the method.
                    return;
                }
                ProjectServerMessageToast messageToast = new ProjectServerMessageToast(activity, resp, null);
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                errHandler = new ErrorHandler(messageToast, null);
            }
            // Both failure paths reach this line with scope and errHandler set; the ErrorInfo
            // carries code -1 and a default error text.
            androidx.navigation.fragment.b_2.L(scope, new ErrorInfo(-1, "默认错误"), errHandler, 2);
        }

        @m6.e_2(c = "com.zalsatro.attendance.ProjectActivity$initView$2$1$1$onResponse$1", f = "ProjectActivity.kt", l = {}, m = "invokeSuspend")
        public static final class ProjectLoadFailureToast extends m6.h_2 implements s6.p_2 {
            public final ProjectActivity activity;

            public ProjectLoadFailureToast(ProjectActivity activity, k6.d_2<? super ProjectLoadFailureToast> continuation) {
                super(2, (k6.d_2) continuation);
                this.activity = activity;
            }

            @Override
            public Object invokeSuspend(Object result) {
                ApiUtils.H0(result);
                UiUtils.errorToast(activity, "获取项目信息失败");
                return f6.m_2.a;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                ProjectLoadFailureToast failureToast = (ProjectLoadFailureToast) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
                f6.m_2 unit = f6.m_2.a;
                failureToast.invokeSuspend(unit);
                return unit;
            }

            @Override
            public k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
                // Each run gets a new instance bound to the same activity.
                return (k6.d_2<f6.m_2>) (k6.d_2) new ProjectLoadFailureToast(activity, (k6.d_2) continuation);
            }
        }

    }
}
