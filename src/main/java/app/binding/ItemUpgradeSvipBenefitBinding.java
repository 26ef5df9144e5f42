/*
 * Binds the upgrade benefit item layout, holding its icon image and title text. inflate builds the
 * tree and passes it to bind. bind looks up the two IDs in order and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpgradeSvipBenefitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBenefitIcon;

  public final TextView tvBenefitTitle;

  public ItemUpgradeSvipBenefitBinding(ConstraintLayout rootView,
      ImageView ivBenefitIcon, TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemUpgradeSvipBenefitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upgrade_svip_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUpgradeSvipBenefitBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names are shorter than the layout IDs: ivBenefitIcon comes from
      // iv_upgrade_svip_benefit_icon. Renaming an ID in the layout therefore means updating these
      // constants, not the field names.
      id = R.id.iv_upgrade_svip_benefit_icon;
      ImageView ivBenefitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_svip_benefit_title;
      TextView tvBenefitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // Both children were found. The root must still be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemUpgradeSvipBenefitBinding((ConstraintLayout) rootView, ivBenefitIcon, tvBenefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
