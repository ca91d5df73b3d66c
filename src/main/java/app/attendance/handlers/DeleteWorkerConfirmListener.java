/*
 * Positive-button action of the delete-worker confirmation. It dismisses the dialog, shows a
 * loading dialog and sends an HTTP DELETE with the worker's id as a query parameter. The request
 * uses a 10-second connect timeout and carries a bearer token when one is stored. The call is
 * enqueued asynchronously through XyApiCallback, which passes the outcome to
 * SupervisorWorkerDetailCallback. That callback gets the loading dialog through a shared holder so
 * it can close it later.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.XyApiCallback;
import kotlin.Pair;
import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Call;
import okhttp3.internal.Util;
import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Ref;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import app.ui.UiUtils;
import util.ApiUtils;
import app.datastore.TokenStore;
import kotlin.collections.MapsKt;

public final class DeleteWorkerConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final SupervisorWorkerDetailActivity activity;
    /**
     * Sent as the id query parameter; its value is not checked here.
     */
    public final String userId;
    public final ActivitySupervisorWorkerDetailBinding item;
    public final SupervisorWorkerDetailActivity host;

    public DeleteWorkerConfirmListener(SupervisorWorkerDetailActivity activity, String userId, ActivitySupervisorWorkerDetailBinding item, SupervisorWorkerDetailActivity host) {
        this.activity = activity;
        this.userId = userId;
        this.item = item;
        this.host = host;
    }

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MaterialDialog it, DialogAction dialogAction_) {
        SupervisorWorkerDetailActivity context = activity;
        ActivitySupervisorWorkerDetailBinding iten = item;
        SupervisorWorkerDetailActivity context_ = host;

        int i = SupervisorWorkerDetailActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(context, "$act");
        KotlinIntrinsics.checkNotNullParameter(iten, "$this_apply");
        KotlinIntrinsics.checkNotNullParameter(context_, "this$0");
        KotlinIntrinsics.checkNotNullParameter(it, "dialog");

        it.dismiss();

        // The holder wraps the loading dialog in a mutable reference, so
        // SupervisorWorkerDetailCallback reads the same dialog instance that is shown here.
        Ref.ObjectRef holder = new Ref.ObjectRef<>();
        LoadingDialog dialog = UiUtils.createLoading(context, "正在删除...");
        holder.element = dialog;
        ((LoadingDialog) holder.element).performShow();
        // The map has a single entry, so exactly one query parameter is added below.
        Map<String, String> mapOf = MapsKt.mapOf(new Pair<>("id", userId));
        SupervisorWorkerDetailCallback resultCallback = new SupervisorWorkerDetailCallback(context, iten, context_, holder, it);
        // A new client is built for each deletion, and only the connect timeout differs from the
        // builder defaults.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(10L, unit);
        OkHttpClient client = clientBuilder.build();

        HttpUrl url = null;
        // Parsing a malformed URL throws IllegalArgumentException, which is caught here and leaves
        // url null.
        try {
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.parse$okhttp(null, ApiUtils.resolve("https://attendance.api.example/cy/xy/face/deleteByUserId"));
            url = builder.build();
         } catch (IllegalArgumentException e) {
            url = null;
        }

        HttpUrl.Builder urlBuilder = null;
        if (url != null) {
            urlBuilder = url.newBuilder();
        }
        // Parameters are attached only when the URL parsed; an id of 42 yields a URL ending in
        // deleteByUserId?id=42.
        if (urlBuilder != null && !mapOf.isEmpty()) {
            for (Map.Entry<String, String> entry : mapOf.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        // DELETE is sent with OkHttp's empty request body.
        requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
        // This throws when URL parsing failed above, so no request is sent in that case.
        KotlinIntrinsics.checkNotNull(urlBuilder);
        requestBuilder.url(urlBuilder.build());
        // The saved JWT goes out as ApiUtils sends it.
        if (TokenStore.INSTANCE.getToken().length() > 0) requestBuilder.header("Authorization", "Bearer " + TokenStore.INSTANCE.getToken());
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        XyApiCallback xyApiCallback = new XyApiCallback(resultCallback, context);
        // enqueue returns at once. The response arrives later on an OkHttp worker thread and is
        // handled by the callbacks, not in this method.
        call.enqueue(xyApiCallback);


    }
}
