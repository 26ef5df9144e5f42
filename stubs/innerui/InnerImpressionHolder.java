// Stand-in for TradPlus's inner-ad impression holder (not had here): the ad page counting impressions before close and skip show.
package innerui;

import android.view.View;

public class InnerImpressionHolder {
    public Page activity;

    public InnerImpressionHolder(Page activity) {
        this.activity = activity;
    }

    public static class Page {
        public Object impressionData;
        public int impressionCount;
        public View closeButton;
        public View skipButton;
    }
}
