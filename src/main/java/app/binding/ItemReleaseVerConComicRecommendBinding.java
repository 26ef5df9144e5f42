/*
 * Binds the item_release_ver_con_comic_recommend cell: a rounded cover and a title on a
 * ConstraintLayout root. inflate builds the root and hands it to bind. bind checks iv_cover,
 * iv_hot_badge and tv_title with nested null tests and returns a binding only if all three are
 * present. The hot badge image is required but not stored in the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemReleaseVerConComicRecommendBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * 封面
     */
    public final RoundImageView ivCover;

    /**
     * 标题
     */
    public final TextView tvTitle;

    public ItemReleaseVerConComicRecommendBinding(ConstraintLayout rootView, RoundImageView ivCover, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemReleaseVerConComicRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_release_ver_con_comic_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReleaseVerConComicRecommendBinding bind(View rootView) {
        int id;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        id = R.id.iv_cover;
        RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover != null) {
            id = R.id.iv_hot_badge;
            ImageView ivHotBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivHotBadge != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ItemReleaseVerConComicRecommendBinding(constraintLayout, ivCover,
                            tvTitle);
                }
            }
        }
        // This point is reached only when a nested test failed. id still holds that lookup's id,
        // for example R.id.iv_hot_badge when the badge is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
