// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpan BannerViewPager, not served here).
// Only the members the code calls: a ViewPager2 showing the adapter's pages, with rounded corners
// and a page click listener; it has no indicator and no auto-play.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final List<Object> data = new ArrayList<>();
    private OnPageClickListener onPageClickListener;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ViewPager2 shows its pages through an inner RecyclerView: each page gets the click.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        pages.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(v, pages.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** Paging follows this lifecycle in the library; the stand-in does not auto-play. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    public void setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The stand-in draws no indicator. */
    public void setIndicatorVisibility(int visibility) {
    }

    /** The pages shown. */
    public List<Object> getData() {
        return data;
    }

    /** Shows the given pages. */
    public void e(List<?> list) {
        data.clear();
        data.addAll(list);
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Static form of {@link #e(List)}, as posted by the code. */
    public static void a(BannerViewPager pager, List<?> list) {
        pager.e(list);
    }
}
