/*
 * Handles a successful customer-service contact request. It reads the Data array of the JSON
 * response and turns each element's Name and Value strings into a NameValuePair. It stores the
 * resulting list in the app-wide cache, then launches CustomerServiceLoadCoroutine on the
 * activity's lifecycle scope to show the list. The launch receives an ErrorInfo with code -1 and
 * an ErrorHandler that holds the coroutine.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.CustomerServiceActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback.ResultCallback;
import app.task.ErrorHandler;
import errors.ErrorInfo;
import intrinsics.KotlinIntrinsics;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import model.NameValuePair;
import okhttp3.Call;

public final class CustomerServiceCallback extends ResultCallback {
    public final CustomerServiceActivity activity;

    public CustomerServiceCallback(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject jsonObjectNode, Call call) {
        // An empty Data array leads to an empty list being cached and passed on for display.
        JSONArray jsonArrayNode = jsonObjectNode.getJSONArray("Data");
        KotlinIntrinsics.checkExpr(jsonArrayNode, "response.getJSONArray(\"Data\")");
        ArrayList<JSONObject> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArrayNode.size(); i++) {
            JSONObject jSONObject = jsonArrayNode.getJSONObject(i);
            KotlinIntrinsics.checkExpr(jSONObject, "this.getJSONObject(i)");
            arrayList.add(jSONObject);
        }
        // Iterates over a copy of the collected objects; each element yields exactly one
        // NameValuePair, so order and count match Data.
        ArrayList arrayList2 = new ArrayList(arrayList);
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            JSONObject jSONObject2 = (JSONObject) it.next();
            String string = jSONObject2.getString("Name");
            KotlinIntrinsics.checkExpr(string, "it.getString(\"Name\")");
            String string2 = jSONObject2.getString("Value");
            KotlinIntrinsics.checkExpr(string2, "it.getString(\"Value\")");
            arrayList3.add(
                    new NameValuePair(string, string2)
            );
        }
        CustomerServiceActivity customerServiceActivity = this.activity;
        // The cache is written before the display coroutine is launched, so the cached contacts
        // are already set when showItems runs.
        App.Companion.getCache().customerService.contacts = arrayList3;
        androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(customerServiceActivity), new ErrorInfo(-1, "默认错误"), new ErrorHandler(new CustomerServiceLoadCoroutine(customerServiceActivity, arrayList3, null), null), 2);
    }
}
