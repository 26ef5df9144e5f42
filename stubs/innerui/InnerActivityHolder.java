// Stand-in for TradPlus's inner-ad page holder (not had here): the ad page whose conduct (call-to-action) image loads once.
package innerui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class InnerActivityHolder {
    public Page activity;

    public InnerActivityHolder(Page activity) {
        this.activity = activity;
    }

    public static class Page {
        public boolean loaded;
        public String imageUrl;
        public ConductView conductView;
    }

    public static class ConductView extends FrameLayout {
        public ImageView imageView;
        public InnerPageLoadCallback conductListener;

        public ConductView(Context context) {
            super(context);
            imageView = new ImageView(context);
            addView(imageView);
        }
    }
}
