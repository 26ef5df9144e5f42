package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.RootBinding;
import com.overseapo.rubmanga.R;
import util.ViewFinder;

/**
 * Holds the views of one inflated layout; every field is set once in the constructor and never
 * reassigned.
 */
public final class TaskSignBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvTaskSign;

  public final TextView tvContinueSignDays;

  public final TextView tvTaskSignGold;

  public TaskSignBinding(ConstraintLayout rootView, RecyclerView rvTaskSign,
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

  /**
   * Looks up each required child in order and returns a binding only if all are found. The first
   * missing one stops the lookup.
   */
  public static TaskSignBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.rv_task_sign;
      RecyclerView rvTaskSign = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvTaskSign == null) {
        break missingId;
      }

      id = R.id.tv_continue_sign_days;
      TextView tvContinueSignDays = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContinueSignDays == null) {
        break missingId;
      }

      id = R.id.tv_task_sign_gold;
      TextView tvTaskSignGold = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTaskSignGold == null) {
        break missingId;
      }

      // Only checked for presence; not kept in the binding.
      id = R.id.view_task_bg;
      View viewTaskBg = ViewFinder.findChildViewById(rootView, id);
      if (viewTaskBg == null) {
        break missingId;
      }

      return new TaskSignBinding((ConstraintLayout) rootView, rvTaskSign, tvContinueSignDays,
          tvTaskSignGold);
    }
    // Reached only through a break; converts the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
