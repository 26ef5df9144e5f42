// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth, not had here): makes the client and reads
// the sign-in result (see GoogleSignInClient); no network.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    /** CommonStatusCodes / GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        // Google Sign-In reads the account its activity returned; this stub reads its own extras,
        // failing other or null intents as cancelled.
        if (data != null && GoogleSignInClient.ACTION_SIGN_IN.equals(data.getAction())) {
            source.setResult(new GoogleSignInAccount(
                    data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL),
                    data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN)));
        } else {
            source.setException(new ApiException(SIGN_IN_CANCELLED));
        }
        return source.getTask();
    }
}
