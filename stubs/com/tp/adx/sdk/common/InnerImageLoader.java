// Stand-in for TradPlus's InnerImageLoader (not had here). Ad images come from the network, which is not
// had here, so loadImage leaves the view as it is.
package com.tp.adx.sdk.common;

import android.widget.ImageView;

public final class InnerImageLoader {
    private static final InnerImageLoader INSTANCE = new InnerImageLoader();

    private InnerImageLoader() {}

    public static InnerImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {}
}
