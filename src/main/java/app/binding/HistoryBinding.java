/*
 * Gives typed access to the shelf history layout: the banner pager, the history and recommendation
 * lists, and the edit-mode Group. inflate builds the tree from the history layout, and bind looks
 * up each of the four by id, in order, under the root. The instance is built only when all four
 * exist. The first missing one ends binding with a NullPointerException that carries its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Shelf "history" tab: banner, reading history list, recommendations and the edit-mode
 * group.
 */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final BannerViewPager historyBannerViewPager;

    public final RecyclerView historyRecyclerView;

    public final RecyclerView historyRecommendRecyclerView;

    /**
     * A constraint Group is a View, so it is found by id like the others; changing its visibility
     * changes that of the views it references.
     */
    public final Group groupCheckDelete;

    public HistoryBinding(ConstraintLayout rootView, BannerViewPager historyBannerViewPager,
            RecyclerView historyRecyclerView, RecyclerView historyRecommendRecyclerView,
            Group groupCheckDelete) {
        this.rootView = rootView;
        this.historyBannerViewPager = historyBannerViewPager;
        this.historyRecyclerView = historyRecyclerView;
        this.historyRecommendRecyclerView = historyRecommendRecyclerView;
        this.groupCheckDelete = groupCheckDelete;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned binding wraps this root; LayoutInflater would return
        // the parent instead if asked to attach.
        View root = inflater.inflate(R.layout.history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.history_banner_view_pager;
            BannerViewPager historyBannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (historyBannerViewPager == null) {
                break missingId;
            }

            id = R.id.history_recycler_view;
            RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) {
                break missingId;
            }

            id = R.id.history_recommend_recycler_view;
            RecyclerView historyRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecommendRecyclerView == null) {
                break missingId;
            }

            id = R.id.group_check_delete;
            // Last lookup; if it fails, id already holds group_check_delete for the message below.
            Group groupCheckDelete = ViewBindings.findChildViewById(rootView, id);
            if (groupCheckDelete == null) {
                break missingId;
            }

            return new HistoryBinding((ConstraintLayout) rootView, historyBannerViewPager,
                    historyRecyclerView, historyRecommendRecyclerView, groupCheckDelete);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
