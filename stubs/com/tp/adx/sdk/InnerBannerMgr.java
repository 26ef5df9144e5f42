// Stand-in for TradPlus's InnerBannerMgr (not had here): the banner view and the container it sits in.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

public class InnerBannerMgr {
    public View bannerView;
    public ViewGroup container;
}
