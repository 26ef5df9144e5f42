// Stand-in for TradPlus's InnerSecondEndCardView (not had here): a frame holding the end card container.
package com.tp.adx.sdk.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

public class InnerSecondEndCardView extends FrameLayout {
    public FrameLayout endCardContainer;

    public InnerSecondEndCardView(Context context) {
        super(context);
        endCardContainer = new FrameLayout(context);
        addView(endCardContainer);
    }
}
