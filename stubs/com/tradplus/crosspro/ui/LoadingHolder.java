// Stand-in for TradPlus's cross-promotion loading holder (not had here): its loading view.
package com.tradplus.crosspro.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingHolder {
    public LoadingView loadingView;

    public LoadingHolder(Context context) {
        loadingView = new LoadingView(context);
    }

    public static class LoadingView extends ProgressBar {
        public LoadingView(Context context) {
            super(context);
        }

        public void hideLoading() {
            setVisibility(View.GONE);
        }
    }
}
