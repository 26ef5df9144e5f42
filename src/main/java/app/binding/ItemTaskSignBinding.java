/*
 * Binds the task sign item layout, keeping its RecyclerView and two text views. bind requires four
 * children, including a background view that is verified but not stored. It throws naming the
 * first missing ID, so a returned binding holds no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskSignBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvTaskSign;

  public final TextView tvContinueSignDays;

  public final TextView tvTaskSignGold;

  public ItemTaskSignBinding(ConstraintLayout rootView, RecyclerView rvTaskSign,
      TextView tvContinueSignDays, TextView tvTaskSignGold) {
    this.rootView = rootView;
    this.rvTaskSign = rvTaskSign;
    this.tvContinueSignDays = tvContinueSignDays;
    this.tvTaskSignGold = tvTaskSignGold;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTaskSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskSignBinding bind(View rootView) {
    int id;
    // Order matters for the error. With both tv_task_sign_gold and view_task_bg absent, the
    // message names tv_task_sign_gold because it is checked first.
    missingId: {
      id = R.id.rv_task_sign;
      RecyclerView rvTaskSign = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTaskSign == null) {
        break missingId;
      }

      id = R.id.tv_continue_sign_days;
      TextView tvContinueSignDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueSignDays == null) {
        break missingId;
      }

      id = R.id.tv_task_sign_gold;
      TextView tvTaskSignGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSignGold == null) {
        break missingId;
      }

      // Only checked for presence; not kept in the binding.
      id = R.id.view_task_bg;
      // No cast is needed here, since any View type satisfies the presence check.
      View viewTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskBg == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a wrongly typed root shows up
      // as ClassCastException only when every child exists.
      return new ItemTaskSignBinding((ConstraintLayout) rootView, rvTaskSign, tvContinueSignDays,
          tvTaskSignGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
