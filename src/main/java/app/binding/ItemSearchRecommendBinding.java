/*
 * Holds typed references to the views of the item_search_recommend layout: an image, a rank
 * number, a tag and a title inside a ConstraintLayout root. inflate creates the layout and hands
 * its root to bind. bind checks the children one by one in a labeled block and either returns a
 * new instance or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

public final class ItemSearchRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;
    public final TextView rankNumTv;
    public final TextView tagTv;
    public final TextView titleTv;

    /**
     * The parameter order differs from the field order: the three text views come first, then the
     * root, then the image. A caller that follows the field order would pass a view of the wrong
     * type.
     */
    public ItemSearchRecommendBinding(TextView rankNumTv, TextView tagTv, TextView titleTv,
            ConstraintLayout rootView, RoundImageView imageIv) {
        this.rootView = rootView;
        this.ivImage = imageIv;
        this.rankNumTv = rankNumTv;
        this.tagTv = tagTv;
        this.titleTv = titleTv;
    }

    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached during inflation; it is added to parent afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchRecommendBinding bind(View rootView) {
        int id;
        // Any break leaves this block and skips the return, carrying id to the throw below. If
        // both tv_tag and tv_title are absent, for example, the message names tv_tag, because it
        // is checked first.
        missingId: {
            id = R.id.iv_image;
            RoundImageView imageIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            // The cast happens only once iv_image has been found; a root that is not a
            // ConstraintLayout raises ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_rank_num;
            TextView rankNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankNumTv == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemSearchRecommendBinding(rankNumTv, tagTv, titleTv, rootLayout, imageIv);
        }
        // Turns the numeric id into its resource name so the exception text identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
