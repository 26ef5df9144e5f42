/*
 * Binds the search history item: a FrameLayout root around one ShapeTextView. inflate creates it
 * unattached, attaches it on request, and passes the root to bind, which casts it and requires the
 * single child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * 搜索历史
 */
public final class ItemSearchHistoryBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * 搜索历史
     */
    public final ShapeTextView tvItemSearchHistory;

    public ItemSearchHistoryBinding(FrameLayout rootView, ShapeTextView tvItemSearchHistory) {
        this.rootView = rootView;
        this.tvItemSearchHistory = tvItemSearchHistory;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchHistoryBinding bind(View rootView) {
        int id;
        // The cast precedes the lookup, so a root of another class fails with ClassCastException
        // before any missing-view check.
        FrameLayout frameLayout = (FrameLayout) rootView;

        id = R.id.tv_item_search_history;
        ShapeTextView tvItemSearchHistory = ViewBindings.findChildViewById(rootView, id);
        // With only one child, a single null test covers every missing-view case, and the message
        // names tv_item_search_history.
        if (tvItemSearchHistory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemSearchHistoryBinding(frameLayout, tvItemSearchHistory);
    }
}
