package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.XyApiCallback;
import callback.LoggingInterceptor;
import core.ValuePair;
import databinding.SupervisorWorkerDetailBinding;
import dialog.DialogAction;
import dialog.MessageDialog;
import http.HttpClient;
import http.HttpRequest;
import http.WebUrl;
import httpcall.HttpCall;
import httputil.HttpUtil;
import intrinsics.KotlinIntrinsics;
import jvmsupport.DialogHolder;
import loading.LoadingDialog;
import ui.UiUtils;
import util.ApiUtils;

/**
 * Runs on the positive button: deletes the worker's face data by userId and reports through
 * SupervisorWorkerDetailCallback.
 */
public final class DeleteWorkerConfirmListener implements MessageDialog.DialogClickListener {
    public final SupervisorWorkerDetailActivity activity;
    public final String userId;
    public final SupervisorWorkerDetailBinding item;
    public final SupervisorWorkerDetailActivity host;

    public DeleteWorkerConfirmListener(SupervisorWorkerDetailActivity activity, String userId, SupervisorWorkerDetailBinding item, SupervisorWorkerDetailActivity host) {
        this.activity = activity;
        this.userId = userId;
        this.item = item;
        this.host = host;
    }

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MessageDialog it, DialogAction dialogAction_) {
        SupervisorWorkerDetailActivity context = activity;
        SupervisorWorkerDetailBinding iten = item;
        SupervisorWorkerDetailActivity context_ = host;

        int i = SupervisorWorkerDetailActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(context, "$act");
        KotlinIntrinsics.checkNotNullParameter(iten, "$this_apply");
        KotlinIntrinsics.checkNotNullParameter(context_, "this$0");
        KotlinIntrinsics.checkNotNullParameter(it, "dialog");

        // The confirm dialog closes first, so the loading dialog is the only one on screen during
        // the request.
        it.dismiss();

        // The holder gives the callback the loading dialog so it can dismiss it when the request
        // ends.
        DialogHolder holder = new DialogHolder<>();
        LoadingDialog dialog = UiUtils.createLoading(context, "正在删除...");
        holder.value = dialog;
        ((LoadingDialog) holder.value).showLoading();
        // userId goes out as the single "id" query parameter. Example: "42" gives
        // ...deleteByUserId?id=42.
        Map<String, String> mapOf = ApiUtils.mapOf(new ValuePair<>("id", userId));
        // The callback also gets the confirm dialog and the binding, so it can update the item
        // after the delete.
        SupervisorWorkerDetailCallback resultCallback = new SupervisorWorkerDetailCallback(context, iten, context_, holder, it);
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.setTimeout(10L);
        clientBuilder.interceptors.add(new LoggingInterceptor());
        HttpClient client = new HttpClient(clientBuilder);

        WebUrl url = null;
        try {
            WebUrl.Builder builder = new WebUrl.Builder();
            // The URL is fixed. If it fails to parse, url and urlBuilder stay null and the
            // checkNotNull below throws.
            builder.parse(null, "https://attendance.api.example/cy/xy/face/deleteByUserId");
            url = builder.build();
         } catch (IllegalArgumentException e) {
            url = null;
        }

        WebUrl.Builder urlBuilder = null;
        if (url != null) {
            urlBuilder = url.newBuilder();
        }
        if (urlBuilder != null && !mapOf.isEmpty()) {
            for (Map.Entry<String, String> entry : mapOf.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        // DELETE with an empty body; all data travels in the query string.
        requestBuilder.method("DELETE", HttpUtil.EMPTY_BODY);
        KotlinIntrinsics.checkNotNull(urlBuilder);
        requestBuilder.url = urlBuilder.build();
        HttpRequest request = new HttpRequest(requestBuilder);
        HttpCall call = new HttpCall(client, request, false);
        XyApiCallback xyApiCallback = new XyApiCallback(resultCallback, context);
        // enqueue returns at once, so the result arrives only through xyApiCallback.
        call.enqueue(xyApiCallback);


    }
}
