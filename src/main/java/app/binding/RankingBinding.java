/*
 * Wraps the ranking screen layout: a banner background, a character image, a title, a TabLayout
 * and a ViewPager2 under a ConstraintLayout root. inflate creates the tree with no parent and
 * passes it to bind. bind requires all five children in order and throws, naming the first one
 * absent. The fields are fixed once construction finishes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.overseapo.rubmanga.R;

/**
 * Ranking screen: banner background, character image and title above the tab strip and
 * the list pager.
 */
public final class RankingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found under iv_banner_bg; the first lookup in bind.
     */
    public final ImageView ivBannerBg;

    public final ImageView ivCharacter;

    public final TextView tvTitle;

    /**
     * Found under the tab_strip id; the field name follows that id.
     */
    public final TabLayout tabStrip;

    public final ViewPager2 viewPager;

    public RankingBinding(ConstraintLayout rootView, ImageView ivBannerBg, ImageView ivCharacter,
            TextView tvTitle, TabLayout tabStrip, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBannerBg = ivBannerBg;
        this.ivCharacter = ivCharacter;
        this.tvTitle = tvTitle;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has nothing to build layout params from, so layout_*
     * attributes on the root take effect only once whoever attaches the view supplies them.
     * Nothing is attached here.
     */
    public static RankingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.ranking, null, false);
        return bind(root);
    }

    public static RankingBinding bind(View rootView) {
        int id;
        // A null from any lookup breaks out with id naming that view. If iv_character is absent,
        // for example, the title, tab and pager lookups never run.
        missingId: {
            id = R.id.iv_banner_bg;
            ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerBg == null) {
                break missingId;
            }

            id = R.id.iv_character;
            ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
            if (ivCharacter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tab_strip;
            TabLayout tabStrip = ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found.
            return new RankingBinding((ConstraintLayout) rootView, ivBannerBg, ivCharacter, tvTitle,
                    tabStrip, viewPager);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
