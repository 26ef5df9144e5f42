/*
 * Binds the item_comic_read layout, a ConstraintLayout root holding one image view. inflate builds
 * the view tree and passes its root to bind, which looks up iv_picture and throws a
 * NullPointerException naming that id when it is absent, so bind never returns a binding with a
 * null image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemComicReadBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * 图片
     */
    public final ImageView ivPicture;

    public ItemComicReadBinding(ConstraintLayout rootView, ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemComicReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards. This keeps
        // the parent's layout params on the root while bind still receives the item root rather
        // than the parent. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_comic_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemComicReadBinding bind(View rootView) {
        int id = R.id.iv_picture;
        ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
        if (ivPicture == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemComicReadBinding((ConstraintLayout) rootView, ivPicture);
    }
}
