// Stand-in for the Facebook SDK's LoginManager (not had here). There is no Facebook here: the login intent
// itself carries the account the login answers with (a fixed local user and token). It is started for
// result (or through an ActivityResultRegistryOwner's registry); an activity result of RESULT_OK with that intent as data, handed to the CallbackManager, is a
// signed-in account (onSuccess); a cancelled result is onCancel. No network.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final String ACTION_LOGIN = "com.facebook.standin.LOGIN";
    private static final String EXTRA_TOKEN = "standin.facebook.token";
    private static final String EXTRA_USER_ID = "standin.facebook.userId";
    private static final String USER_ID = "100000000000001";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
                        callback.onError(new FacebookException("Unexpected login result"));
                    } else {
                        AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID));
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    }
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(activity, permissions), CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    /** The login page is started through the owner's result registry; its result goes to callbackManager. */
    public void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager,
                                         Collection<String> permissions) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = owner.getActivityResultRegistry().register("facebook-login",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callbackManager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                            result.getResultCode(), result.getData());
                });
        launcher[0].launch(loginIntent((Context) owner, permissions));
    }

    private static Intent loginIntent(Context context, Collection<String> permissions) {
        return new Intent(ACTION_LOGIN).setPackage(context.getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra(EXTRA_TOKEN, "facebook-access-token:" + USER_ID)
                .putExtra(EXTRA_USER_ID, USER_ID);
    }

    /**
     * Clears only the access token; the Facebook SDK's logOut also clears the current profile and
     * authentication token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
