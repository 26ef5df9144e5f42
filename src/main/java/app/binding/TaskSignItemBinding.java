/*
 * Binds the task sign item layout, whose ShapeLinearLayout root is exposed twice, as rootView and
 * as item. inflate builds the tree and hands it to bind. bind finds the status image and the gold
 * text in order and throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskSignItemBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public final ShapeLinearLayout item;

  public final ImageView ivTaskSignStatus;

  public final TextView tvTaskSignItemGold;

  /**
   * The parameter order is root, status image, item, gold text, which differs from the field
   * order. bind passes the root for both layout arguments.
   */
  public TaskSignItemBinding(ShapeLinearLayout rootView, ImageView ivTaskSignStatus,
      ShapeLinearLayout item, TextView tvTaskSignItemGold) {
    this.rootView = rootView;
    this.item = item;
    this.ivTaskSignStatus = ivTaskSignStatus;
    this.tvTaskSignItemGold = tvTaskSignItemGold;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TaskSignItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskSignItemBinding bind(View rootView) {
    int id;
    missingId: {
      // iv_task_sign_status is checked before the root is cast. A root of the wrong type therefore
      // surfaces as ClassCastException only when this view exists.
      id = R.id.iv_task_sign_status;
      ImageView ivTaskSignStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSignStatus == null) {
        break missingId;
      }

      // The root view doubles as the item layout.
      ShapeLinearLayout item = (ShapeLinearLayout) rootView;

      id = R.id.tv_task_sign_item_gold;
      TextView tvTaskSignItemGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSignItemGold == null) {
        break missingId;
      }

      // The same object fills the first and third parameters, so rootView and item always refer to
      // one view in bindings created by bind.
      return new TaskSignItemBinding(item, ivTaskSignStatus, item, tvTaskSignItemGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
