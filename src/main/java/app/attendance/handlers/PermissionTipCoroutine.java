package app.attendance.handlers;

import continuations.Continuation;
import dialogs.MessageDialog;
import functions.Function2;
import runtime.Unit;
import scopes.CoroutineScope;
import suspending.DebugMetadata;
import suspending.SuspendLambda;
import util.ApiUtils;

@DebugMetadata(
        c = "com.zalsatro.attendance.MapLocationActivity$tipNoLocationPermission$3$1",
        f = "MapLocationActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PermissionTipCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MessageDialog dialog;

    public PermissionTipCoroutine(MessageDialog messageDialog, Continuation<? super PermissionTipCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = messageDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance carries the same dialog and is bound to the given continuation. The
        // receiver argument is not used.
        return (Continuation<Unit>) (Continuation) new PermissionTipCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PermissionTipCoroutine coroutine = (PermissionTipCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body straight away and always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the dialog is touched.
        ApiUtils.rethrowOnFailure(obj);
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
