// Stand-in for the Facebook SDK's CallbackManager (not had here): hands activity results to the login callback.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
