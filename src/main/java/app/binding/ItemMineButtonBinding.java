/*
 * Binds a row of the item_mine_button layout: an icon, a title, a subtitle, a divider, a green dot
 * and a custom switch on a ConstraintLayout. inflate creates the row detached, optionally adds it
 * to the parent, and then calls bind. bind resolves seven child ids in order and leaves the
 * labeled block at the first one not found. The thrown NullPointerException carries the resource
 * name of that id, and the binding is built from the six child views it keeps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.CustomSwitchView;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final RoundImageView ivGreenDot;

  public final ImageView ivIcon;

  public final CustomSwitchView switchView;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public ItemMineButtonBinding(ConstraintLayout rootView, View divider,
      RoundImageView ivGreenDot, ImageView ivIcon,
      CustomSwitchView switchView, TextView tvSubTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivGreenDot = ivGreenDot;
    this.ivIcon = ivIcon;
    this.switchView = switchView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemMineButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because it is used unchecked in
    // addView.
    View root = inflater.inflate(R.layout.item_mine_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMineButtonBinding bind(View rootView) {
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was missing; for example, an absent switch_view leaves id at R.id.switch_view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast once divider has been found. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than reporting a missing view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Only checked for presence; not kept in the binding.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_green_dot;
      RoundImageView ivGreenDot = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.switch_view;
      CustomSwitchView switchView = (CustomSwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMineButtonBinding(rootLayout, divider, ivGreenDot, ivIcon,
          switchView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
