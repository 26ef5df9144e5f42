// Stand-in for Facebook Audience Network's MediaView (not had here): an empty frame, with the internal
// members the code sets (ad component API, media view API, constructor params). No ads are served here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object adComponentViewApi) {
        mAdComponentViewApi = adComponentViewApi;
    }
}
