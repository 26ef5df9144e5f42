/*
 * Binds the item_rank_horizontal_vertical_picture cell: a rounded cover with rank number, title
 * and subtitle texts on a ConstraintLayout root. bind resolves four child ids inside a labeled
 * block and builds the binding once all are found; the first null lookup leaves the block and is
 * reported by its id. inflate only creates and optionally attaches the root before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRankHorizontalVerticalPictureBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivCover;

    public final TextView tvRankNum;

    public final TextView tvSubTitle;

    public final TextView tvTitle;

    /**
     * The parameters come in a different order from the fields: the three text views first, then
     * the root, then the cover. Callers must follow this order, since swapping the TextView
     * arguments still compiles and assigns rank, subtitle and title to the wrong fields.
     */
    public ItemRankHorizontalVerticalPictureBinding(TextView tvRankNum, TextView tvSubTitle, TextView tvTitle,
            ConstraintLayout rootView, RoundImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvRankNum = tvRankNum;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRankHorizontalVerticalPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rank_horizontal_vertical_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRankHorizontalVerticalPictureBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(root, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_rank_num;
            // A missing rank number is reported before subtitle or title are checked, because the
            // lookups stop at the first miss.
            TextView tvRankNum = ViewBindings.findChildViewById(root, id);
            if (tvRankNum == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(root, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, not the order of the lookups.
            return new ItemRankHorizontalVerticalPictureBinding(tvRankNum, tvSubTitle, tvTitle, (ConstraintLayout) root,
                    ivCover);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
