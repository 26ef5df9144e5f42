/*
 * Binds the package item layout to eight references: the outer root, an inner
 * ShapeConstraintLayout, a corner image, original and current price texts, two ShapeTextView tags
 * and a title. bind looks up seven IDs in a fixed order and throws on the first missing one. A
 * returned binding therefore has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipPackageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Distinct from rootView. It is found by ID through findChildViewById, which searches beneath
   * the root, so it is a descendant and not the root itself.
   */
  public final ShapeConstraintLayout itemVipPackageRoot;

  public final ImageView ivCornerMark;

  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final ShapeTextView tvTag1;

  public final ShapeTextView tvTag2;

  public final TextView tvTitle;

  public ItemVipPackageBinding(ConstraintLayout rootView,
      ShapeConstraintLayout itemVipPackageRoot, ImageView ivCornerMark,
      TextView tvOriginalPrice, TextView tvPrice, ShapeTextView tvTag1,
      ShapeTextView tvTag2, TextView tvTitle) {
    this.rootView = rootView;
    this.itemVipPackageRoot = itemVipPackageRoot;
    this.ivCornerMark = ivCornerMark;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemVipPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipPackageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_vip_package_root;
      // Looked up first. If it is absent, the message names item_vip_package_root even when later
      // IDs are also missing.
      ShapeConstraintLayout itemVipPackageRoot =
          (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemVipPackageRoot == null) {
        break missingId;
      }

      id = R.id.iv_item_vip_package_corner_mark;
      ImageView ivCornerMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_package_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_package_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_package_tag_1;
      // Cast to ShapeTextView, as is tag 2 below. A plain TextView carrying this ID would throw
      // ClassCastException rather than report a missing view.
      ShapeTextView tvTag1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_package_tag_2;
      ShapeTextView tvTag2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_package_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all seven children are found. A
      // wrongly typed root is therefore never reported as a missing ID.
      return new ItemVipPackageBinding((ConstraintLayout) rootView, itemVipPackageRoot,
          ivCornerMark, tvOriginalPrice, tvPrice, tvTag1, tvTag2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
