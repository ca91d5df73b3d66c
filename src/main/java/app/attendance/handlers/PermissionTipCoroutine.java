/*
 * Coroutine body that shows the location notice dialog built in MapLocationActivity. create makes
 * a new instance bound to the given continuation and holding the same dialog. invoke builds one
 * and runs invokeSuspend immediately with Unit. invokeSuspend processes the incoming result and
 * then calls show on the dialog.
 */
package app.attendance.handlers;

import kotlin.coroutines.Continuation;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ApiUtils;

@DebugMetadata(
        c = "com.zalsatro.attendance.MapLocationActivity$tipNoLocationPermission$3$1",
        f = "MapLocationActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PermissionTipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaterialDialog dialog;

    public PermissionTipCoroutine(MaterialDialog messageDialog, Continuation<? super PermissionTipCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = messageDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PermissionTipCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PermissionTipCoroutine coroutine = (PermissionTipCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiUtils.rethrowOnFailure(obj);
        // No suspension point comes before show, so the dialog appears in the first and only step
        // of the body.
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
