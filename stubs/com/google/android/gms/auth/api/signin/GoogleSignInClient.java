// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth, not had here). There is no Google
// account service on this machine: the sign-in intent itself carries the account that the sign-in answers
// with (a fixed local account, with an ID token when one was requested). An activity result of RESULT_OK
// with that intent as data is a signed-in account; a cancelled result (no data) is a cancel.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_EMAIL = "standin.googleSignIn.email";
    static final String EXTRA_ID_TOKEN = "standin.googleSignIn.idToken";
    static final String ACCOUNT_EMAIL = "reader@example.com";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EMAIL, options.requestEmail ? ACCOUNT_EMAIL : null);
        if (options.serverClientId != null) {
            intent.putExtra(EXTRA_ID_TOKEN, "google-id-token:" + options.serverClientId + ":" + ACCOUNT_EMAIL);
        }
        return intent;
    }

    /**
     * Completes at once and clears nothing; the library's sign-out is asynchronous.
     */
    public Task<Void> signOut() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
