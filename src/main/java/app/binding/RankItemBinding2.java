package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

/**
 * Holds the views of one rank item whose root is a ConstraintLayout.
 */
public final class RankItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView imageIv;
    public final TextView rankNumTv;
    public final TextView tagTv;
    public final TextView titleTv;

    /**
     * The parameter order differs from the field order, so callers must pass the root fourth and
     * the image last.
     */
    public RankItemBinding2(TextView rankNumTv, TextView tagTv, TextView titleTv,
            ConstraintLayout rootView, RoundImageView imageIv) {
        this.rootView = rootView;
        this.imageIv = imageIv;
        this.rankNumTv = rankNumTv;
        this.tagTv = tagTv;
        this.titleTv = titleTv;
    }

    /**
     * Fails on the first absent child in the order image, rank number, tag, title; only that id is
     * reported.
     */
    public static RankItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            RoundImageView imageIv = (RoundImageView) n6.l_2.E(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, before the
            // remaining ids are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_rank_num;
            TextView rankNumTv = (TextView) n6.l_2.E(rootView, id);
            if (rankNumTv == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagTv = (TextView) n6.l_2.E(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = (TextView) n6.l_2.E(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new RankItemBinding2(rankNumTv, tagTv, titleTv, rootLayout, imageIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
