/*
 * Pairs a ConstraintLayout root with a FrameLayout child. It has no inflate or bind, so callers
 * must find both views and pass them to the constructor themselves.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameContainer;

  public ContainerBinding(ConstraintLayout rootView, FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
