/*
 * Coroutine body that asks the user to confirm removing one saved login account. It builds a
 * dialog that names the account's username. The cancel button is wired to
 * DialogDismissListener2.noopAction, and the confirm button to a RemoveAccountListener that
 * carries the bottom sheet, the activity and the LoginInfo on to the actual removal.
 * RemoveAccountArgs launches it on a main scope, and the body returns right after show() without
 * waiting for the user's choice.
 */
package app.attendance.handlers;

import android.content.Context;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import util.ApiUtils;
import app.core.LoginInfo;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import app.ui.dialog.BottomSheetDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zalsatro.attendance.AccountManageActivity$remove$1", f = "AccountManageActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveAccountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountManageActivity $act;
    public final LoginInfo $loginInfo;
    public final BottomSheetDialog $dialog;
    public final AccountManageActivity this$0;

       // $act supplies the dialog's context and its text resources, and this$0 becomes the
       // listener's activity; RemoveAccountArgs passes the same activity for both.
       public RemoveAccountTask(AccountManageActivity accountManageActivity, LoginInfo loginInfo, BottomSheetDialog actionSheet, AccountManageActivity accountManageActivity2, Continuation<? super RemoveAccountTask> continuation) {
           super(2, (Continuation) continuation);
           this.$act = accountManageActivity;
           this.$loginInfo = loginInfo;
           this.$dialog = actionSheet;
           this.this$0 = accountManageActivity2;
       }

     @Override

       public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
           // Each coroutine start gets a new instance carrying the same captured values.
           return (Continuation<Unit>) (Continuation) new RemoveAccountTask(this.$act, this.$loginInfo, this.$dialog, this.this$0, (Continuation) continuation);
       }

       @Override
       public final Object invoke(Object obj, Object obj2) {
           return ((RemoveAccountTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object obj) {
           // Rethrows a failure that arrives as the resume value before the dialog is built.
           ApiUtils.throwOnFailure(obj);
           Context context = $act;

           MaterialDialog.Builder createDialogBuilder = new MaterialDialog.Builder(context);

           createDialogBuilder.title = context.getText(R.string.my_tip);
           // The username goes into the message unchanged; a null username prints as "null"
           // through string concatenation.
           createDialogBuilder.content("您确定要删除\"" + $loginInfo.username + "\"账号的登录信息吗？");
           createDialogBuilder.negativeText = context.getText(R.string.my_cancel);
           createDialogBuilder.onNegativeCallback = DialogDismissListener2.noopAction;
           createDialogBuilder.positiveText = context.getText(R.string.my_confirm);
           createDialogBuilder.onPositiveCallback = new RemoveAccountListener($dialog, this$0, $loginInfo);

           createDialogBuilder.show();
           return Unit.INSTANCE;
       }
   }
