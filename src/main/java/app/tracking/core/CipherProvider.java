package app.tracking.core;

import java.security.Provider;

/**
 * The security provider AesCipher installs before asking for "AES/CBC/PKCS7PADDING"; it adds no
 * algorithms of its own, the platform's providers answer the request.
 */
public final class CipherProvider extends Provider {
    @SuppressWarnings("deprecation")
    public CipherProvider() {
        // Only name, version and info are set. With no put calls the provider registers no
        // services.
        super("TorleLiaSDK", 1.0, "TorleLia SDK cipher provider");
    }
}
