/*
 * Keeps the banner header's name and description in step with the carousel. When a page is
 * selected, the Recommend at that position supplies both texts; the scroll and state callbacks do
 * nothing.
 */
package app.ui.home;

import app.binding.BannerHeaderBinding;

import com.dratedor.oversea.comic.model.Recommend;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 轮播图的滑动监听器
 */
public final class RecommendPageChangeListener implements OnPageChangeListener {
    public final BannerHeaderBinding binding;
    public final List recommends;

    public RecommendPageChangeListener(BannerHeaderBinding bannerHeaderBinding, List list) {
        this.binding = bannerHeaderBinding;
        this.recommends = list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the list directly: an entry that is not a Recommend throws
        // ClassCastException, and a position past the list's end throws IndexOutOfBoundsException.
        this.binding.tvComicName.setText(((Recommend) this.recommends.get(position)).getTitle());
        this.binding.tvComicDesc.setText(((Recommend) this.recommends.get(position)).getDesc());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
