/*
 * Binds the bind-email dialog's existing view tree: bind finds the input field and the confirm
 * text view under the given root and stores them with the root cast to ConstraintLayout. There is
 * no inflate method here, so the caller inflates the layout first and then calls bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.overseapo.rubmanga.R;

/**
 * The bind-email dialog: the address field and the confirm button.
 */
public final class DialogBindEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id et_bind_email.
   */
  public final ShapeEditText descText;

  public final TextView tvConfirm;

  public DialogBindEmailBinding(ConstraintLayout rootView, ShapeEditText descText,
      TextView tvConfirm) {
    this.rootView = rootView;
    this.descText = descText;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogBindEmailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_bind_email;
      ShapeEditText descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.tv_bind_email_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      return new DialogBindEmailBinding((ConstraintLayout) rootView, descText, tvConfirm);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
