/*
 * Gives the task centre screen typed access to its list, header, back button and title. Both
 * inflate overloads end in bind. bind finds the four children by id in a fixed order and builds
 * the binding; the first missing id ends in a NullPointerException carrying that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Task centre screen: the list (check-in card and task groups) under a top bar whose background
 * (header) fades in as the list scrolls.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final View header;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public ActivityTaskCenterBinding(ConstraintLayout rootView, RecyclerView list, View header,
      ImageView ivBack, TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.header = header;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityTaskCenterBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the addView branch of the other
    // overload never runs.
    return inflate(inflater, null, false);
  }

  public static ActivityTaskCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams based on parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskCenterBinding bind(View rootView) {
    int id;
    // A break sends the id of the failed lookup to the throw. For example, if header is absent,
    // list is found and the message names header.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all four lookups have returned a view.
      return new ActivityTaskCenterBinding((ConstraintLayout) rootView, list, header, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
