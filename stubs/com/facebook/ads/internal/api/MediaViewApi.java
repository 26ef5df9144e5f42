// Stand-in for Facebook Audience Network's MediaViewApi (not had here).
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
