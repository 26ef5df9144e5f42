/*
 * Wraps an already inflated home catalog cell whose ConstraintLayout root holds an image and a
 * text. Only bind is offered, so the caller inflates the layout and passes its root. bind looks up
 * iv_bg and then tv_name, and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Home catalog cell: the catalog's background image with its name over it.
 */
public final class ItemHomeCatalogItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivBg;

    public final TextView tvName;

    public ItemHomeCatalogItemBinding(ConstraintLayout rootView, ImageView ivBg, TextView tvName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvName = tvName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemHomeCatalogItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the passed view itself to be a ConstraintLayout; passing a parent
            // or another layout type throws ClassCastException.
            return new ItemHomeCatalogItemBinding((ConstraintLayout) rootView, ivBg, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
