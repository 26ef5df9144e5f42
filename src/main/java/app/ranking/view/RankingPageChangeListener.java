/*
 * Keeps the ranking tab strip in step with the pager. When a page is selected, the tab at the same
 * index is selected and the pager is set to that page.
 */
package app.ranking.view;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.RankingBinding;
import com.dratedor.oversea.comic.ui.rank.RankingActivity;

public final class RankingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RankingActivity activity;

    public RankingPageChangeListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int page) {
        super.onPageSelected(page);
        // getTabAt(page) assumes a tab exists for each pager index.
        RankingActivity activity = this.activity;
        ((RankingBinding) activity.getBinding()).tabStrip.selectTab(((RankingBinding) activity.getBinding()).tabStrip.getTabAt(page), false);
        ((RankingBinding) activity.getBinding()).viewPager.setCurrentItem(page);
    }
}
