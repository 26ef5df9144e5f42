/*
 * Gives the search screen typed access to its back button, keyword box, recommended list and paged
 * result views. Either inflate overload builds the layout and passes the root to bind. bind looks
 * up eight required children by id in a fixed order and builds the binding. The first id not found
 * stops the lookups and throws a NullPointerException carrying that id's resource name. The
 * three-argument inflate can also add the root to a parent; the one-argument form delegates to it
 * with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Search screen: the keyword box, the recommended searches and the paged results.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
     * throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final EditText etSearch;

    public final TextView tvSearch;

    public final TextView tvRecommendTitle;

    public final RecyclerView rvRecommend;

    public final SmartRefreshLayout refreshLayout;

    public final StateLayout stateLayout;

    public final RecyclerView rvResult;

    public ActivitySearchBinding(LinearLayout rootView, ImageView ivBack, EditText etSearch, TextView tvSearch, TextView tvRecommendTitle, RecyclerView rvRecommend, SmartRefreshLayout refreshLayout, StateLayout stateLayout, RecyclerView rvResult) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.tvRecommendTitle = tvRecommendTitle;
        this.rvRecommend = rvRecommend;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvResult = rvResult;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToRoot false gives the root LayoutParams from parent, while
     * addView attaches it only when attachToParent is true. parent must be non-null in that case.
     * The binding is built from the same root either way.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no parent LayoutParams, and
        // attachToParent false keeps the addView branch from running.
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break carries the id of the one missing view to the
        // throw. For example, if rv_recommend is absent, the first four views are found and the
        // message names rv_recommend.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.et_search;
            // The found view is cast to the declared type on assignment, so a view with this id
            // that is not an EditText throws ClassCastException rather than reaching the null
            // check.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_result;
            RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
            if (rvResult == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new ActivitySearchBinding((LinearLayout) rootView, ivBack, etSearch, tvSearch, tvRecommendTitle, rvRecommend, refreshLayout, stateLayout, rvResult);
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
