// Stand-in for Firebase's FirebaseMessagingRegistrar (not had here). a(container) is its component factory
// under the minified name the code uses.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public class FirebaseMessagingRegistrar implements ComponentRegistrar {
    public static Object a(Object container) {
        return new FirebaseMessaging();
    }

    @Override
    public List<?> getComponents() {
        return Collections.emptyList();
    }
}
