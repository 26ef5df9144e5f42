/*
 * Gives the top charts screen typed access to activity_galvo_ra. Both inflate forms pass the root
 * to bind. bind finds the four required children by id and builds the binding with the root cast
 * to LinearLayout. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;

/**
 * Top charts screen: the hottest comics in rank order.
 */
public final class ActivityGalvoRaBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final StateLayout stateLayout;

    public final RecyclerView rvGalvoRa;

    public ActivityGalvoRaBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, StateLayout stateLayout, RecyclerView rvGalvoRa) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.stateLayout = stateLayout;
        this.rvGalvoRa = rvGalvoRa;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityGalvoRaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it make the root's LayoutParams without attaching; addView
        // attaches only when attachToParent is true, and a null parent there throws.
        View root = inflater.inflate(R.layout.activity_galvo_ra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGalvoRaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGalvoRaBinding bind(View rootView) {
        int id;
        // Each step stores its id before searching, so the break carries the missing one out. If
        // state_layout is absent, the search stops there and rv_galvo_ra is skipped.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_galvo_ra;
            RecyclerView rvGalvoRa = ViewBindings.findChildViewById(rootView, id);
            if (rvGalvoRa == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout makes this cast throw
            // ClassCastException.
            return new ActivityGalvoRaBinding((LinearLayout) rootView, ivBack, tvTitle, stateLayout, rvGalvoRa);
        }
        // The failed id becomes its package:id/entry name, so the message points at the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
