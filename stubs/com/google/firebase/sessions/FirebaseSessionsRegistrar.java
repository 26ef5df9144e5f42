// Stand-in for Firebase's FirebaseSessionsRegistrar (not had here). a(container) is its component factory under the minified name
// the code uses; there is no Firebase here, so it makes a plain placeholder for the sessions service.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public class FirebaseSessionsRegistrar implements ComponentRegistrar {
    public static Object a(Object container) {
        return new Object();
    }

    @Override
    public List<?> getComponents() {
        return Collections.emptyList();
    }
}
