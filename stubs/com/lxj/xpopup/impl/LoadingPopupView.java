// Stand-in for com.lxj.xpopup.impl.LoadingPopupView (XPopup, not served here): a centred box with a progress indicator and an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

// The fields keep the minified names the tree reads and writes.
public class LoadingPopupView extends CenterPopupView {
    /** True until the popup has been shown once. */
    public boolean z = true;
    /** Title; null or empty hides the title view. */
    public CharSequence A;
    /** Indicator style: 1 shows the spinner y, any other value the progress bar x. */
    public int v;
    public TextView w;
    public View x;
    public View y;
    public ViewGroup s;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        x = new ProgressBar(context);
        y = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        w = new TextView(context);
        w.setTextColor(Color.WHITE);
        w.setTextSize(14);
        w.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(x);
        box.addView(y);
        box.addView(w);
        s = box;
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        A();
    }

    @Override
    protected void onShow() {
        super.onShow();
        z = false;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        A = title;
        A();
        return this;
    }

    /** Applies the title A and the style v to the views, once they exist. */
    public void A() {
        if (w == null) {
            return;
        }
        boolean hasTitle = A != null && A.length() != 0;
        w.setText(A);
        w.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        x.setVisibility(v == 1 ? View.GONE : View.VISIBLE);
        y.setVisibility(v == 1 ? View.VISIBLE : View.GONE);
    }
}
