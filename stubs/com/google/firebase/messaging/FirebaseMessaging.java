// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not had here). a() is its blocking token read
// under the minified name the code uses; there is no messaging service here, so it fails as FCM does when
// the service can't be reached.
package com.google.firebase.messaging;

import java.io.IOException;

public class FirebaseMessaging {
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
