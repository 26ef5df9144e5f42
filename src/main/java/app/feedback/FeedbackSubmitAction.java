/*
 * Coroutine body run for a feedback submission: it opens the success screen, passes on the user id
 * and name, then closes the feedback screen. invoke builds a fresh copy bound to the same activity
 * and runs it once without suspending.
 */
package app.feedback;

import android.content.Intent;

import com.dratedor.pay.feedback.FeedbackActivity;
import com.dratedor.pay.feedback.FeedbackSuccessActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class FeedbackSubmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((FeedbackSubmitAction) (this.create(scope, (Continuation) completion)))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope,
                                     Continuation completion) {
        // The scope argument is dropped; only the activity carries over.
        return new FeedbackSubmitAction(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FeedbackActivity activity = this.activity;
        Intent intent = new Intent(activity.self, FeedbackSuccessActivity.class);
        // Forwards the values behind userIdExtra and userNameExtra under the keys userId and
        // userName, the same keys FeedbackSuccessViewProvider reads back from the intent.
        intent.putExtra("userId", (String) activity.userIdExtra.getValue());
        intent.putExtra("userName", (String) activity.userNameExtra.getValue());
        activity.self.startActivity(intent);
        // finish comes after startActivity, so the feedback screen closes only once the success
        // screen has been launched.
        activity.finish();
        return Unit.INSTANCE;
    }

    public FeedbackSubmitAction(FeedbackActivity activity,
                         Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
}
