/*
 * Wraps the item_text_tag layout, a ConstraintLayout root holding one ShapeTextView. inflate
 * creates the tree and calls bind, which requires text_tag to be present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextTagBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView textTag;

  public ItemTextTagBinding(ConstraintLayout rootView, ShapeTextView textTag) {
    this.rootView = rootView;
    this.textTag = textTag;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTextTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextTagBinding bind(View rootView) {
    // With only one child to check, no labeled block is needed: a null result throws at once, and
    // the message names text_tag.
    ShapeTextView textTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.text_tag);
    if (textTag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check passes, so a root of the wrong type surfaces as
    // ClassCastException.
    return new ItemTextTagBinding((ConstraintLayout) rootView, textTag);
  }
}
