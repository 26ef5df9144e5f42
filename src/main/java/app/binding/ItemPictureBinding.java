package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import util.ViewBindings;
import viewbinding.ViewBinding;

/**
 * Binding for a picture item whose root must be a ConstraintLayout containing iv_picture.
 */
public final class ItemPictureBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * 图片
     */
    public final ImageView ivPicture;

    public ItemPictureBinding(ConstraintLayout rootView, ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming iv_picture when that child is absent.
     */
    public static ItemPictureBinding bind(View rootView) {
        int id = R.ViewIds.iv_picture;
        ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
        if (ivPicture == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after the child check, so a wrong root type surfaces as
        // ClassCastException.
        return new ItemPictureBinding((ConstraintLayout) rootView, ivPicture);
    }
}
