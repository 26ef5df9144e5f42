package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import base.RootBinding;
import util.ViewFinder;

public final class SvipBenefitBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBenefitIcon;

  public final TextView tvBenefitTitle;

  public SvipBenefitBinding(ConstraintLayout rootView,
      ImageView ivBenefitIcon, TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both the icon and the title must be present; the icon is checked first.
   */
  public static SvipBenefitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_upgrade_svip_benefit_icon;
      ImageView ivBenefitIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_svip_benefit_title;
      TextView tvBenefitTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      return new SvipBenefitBinding((ConstraintLayout) rootView, ivBenefitIcon, tvBenefitTitle);
    }
    // Turns the failing ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
