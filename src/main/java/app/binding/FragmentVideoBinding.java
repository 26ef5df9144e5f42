/*
 * Gives typed access to the video page: a FrameLayout root holding a StateLayout, the video
 * RecyclerView and the VIP text. inflate builds the tree from fragment_video, and bind finds the
 * three children by id in order. The first one missing aborts with a NullPointerException naming
 * it, and the later ones are not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;

/**
 * Video tab: the welfare videos, one page each, and the VIP offer.
 */
public final class FragmentVideoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final StateLayout stateLayout;

    public final RecyclerView rvVideo;

    public final TextView tvVip;

    public FragmentVideoBinding(FrameLayout rootView, StateLayout stateLayout, RecyclerView rvVideo, TextView tvVip) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.rvVideo = rvVideo;
        this.tvVip = tvVip;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach on it returns the parent;
        // the addView below does the attaching so that bind still wraps the inflated root.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // Casting here means bind fails with a ClassCastException if it is handed a root of
            // another type, even when all three children exist.
            return new FragmentVideoBinding((FrameLayout) rootView, stateLayout, rvVideo, tvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
