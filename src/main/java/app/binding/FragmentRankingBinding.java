/*
 * Gives typed access to a ranking page whose root is a StateLayout wrapping one RecyclerView.
 * inflate builds the tree from fragment_ranking, and bind finds rv_rank below the root, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;

/**
 * Ranking screen, one ranking's page: its comics in rank order.
 */
public final class FragmentRankingBinding implements ViewBinding {
    public final StateLayout rootView;

    public final RecyclerView rvRank;

    public FragmentRankingBinding(StateLayout rootView, RecyclerView rvRank) {
        this.rootView = rootView;
        this.rvRank = rvRank;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRankingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_ attributes are not applied and the
        // caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    public static FragmentRankingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_rank;
            RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            // The root must be a StateLayout, or this cast throws a ClassCastException.
            return new FragmentRankingBinding((StateLayout) rootView, rvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
