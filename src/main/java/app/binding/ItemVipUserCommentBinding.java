/*
 * Binds the user comment item layout, keeping its avatar image and the content and name texts.
 * bind checks four IDs in order, including a rating bar that is verified but not stored. It throws
 * a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.MineRatingBar;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipUserCommentBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final RoundImageView ivAvatar;

  public final TextView tvContent;

  public final TextView tvName;

  public ItemVipUserCommentBinding(ShapeConstraintLayout rootView,
      RoundImageView ivAvatar, TextView tvContent, TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemVipUserCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipUserCommentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_comment_avatar;
      // The avatar is cast to RoundImageView. A view of another class with this ID would raise
      // ClassCastException rather than the missing-ID exception.
      RoundImageView ivAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Only checked for presence; not kept in the binding.
      id = R.id.rb_comment_rating;
      MineRatingBar rbCommentRating = (MineRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked last, so tv_comment_name is reported only when all earlier views exist.
      id = R.id.tv_comment_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is typed as ShapeConstraintLayout here, unlike the ConstraintLayout roots of the
      // other item bindings. The layout's top element must match, or the cast throws.
      return new ItemVipUserCommentBinding((ShapeConstraintLayout) rootView, ivAvatar, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
