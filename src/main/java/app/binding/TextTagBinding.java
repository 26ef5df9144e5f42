package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import base.RootBinding;
import util.ViewFinder;

public final class TextTagBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView textTag;

  public TextTagBinding(ConstraintLayout rootView, ShapeTextView textTag) {
    this.rootView = rootView;
    this.textTag = textTag;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The single child needs no label block; a missing text_tag throws right away.
   */
  public static TextTagBinding bind(View rootView) {
    ShapeTextView textTag = (ShapeTextView) ViewFinder.findChildViewById(rootView, R.id.text_tag);
    if (textTag == null) {
      // The same message format is used as in the other bindings, naming the ID.
      String missingId = rootView.getResources().getResourceName(R.id.text_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextTagBinding((ConstraintLayout) rootView, textTag);
  }
}
