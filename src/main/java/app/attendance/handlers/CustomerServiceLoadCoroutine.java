/*
 * Coroutine body that hands a prepared contact list to CustomerServiceActivity.showItems. create
 * builds a fresh instance bound to the given continuation, holding the same activity and list.
 * invoke creates one and runs invokeSuspend at once with Unit. invokeSuspend first processes the
 * incoming result and then shows the items.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.CustomerServiceActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model.NameValuePair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ApiUtils;

import java.util.List;

@DebugMetadata(
        c = "com.zalsatro.attendance.CustomerServiceActivity$loadData$1$onSuccess$2$1",
        f = "CustomerServiceActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CustomerServiceLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerServiceActivity activity;
    public final List<NameValuePair> list;

    public CustomerServiceLoadCoroutine(CustomerServiceActivity customerServiceActivity, List<NameValuePair> list, Continuation<? super CustomerServiceLoadCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.activity = customerServiceActivity;
        this.list = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CustomerServiceLoadCoroutine(this.activity, this.list, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CustomerServiceLoadCoroutine coroutine = (CustomerServiceLoadCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so one invokeSuspend call runs it to completion and
        // invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Called before touching the activity so a failed resume result is dealt with before any
        // UI work.
        ApiUtils.rethrowOnFailure(obj);
        CustomerServiceActivity customerServiceActivity = this.activity;
        List<NameValuePair> items = this.list;
        int i = CustomerServiceActivity.DEFAULT_VALUE;
        customerServiceActivity.showItems(items);
        return Unit.INSTANCE;
    }
}
