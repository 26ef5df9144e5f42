/*
 * Wraps the main navigation layout, holding its root, the FrameLayout under nav_host_fragment and
 * the bottom navigation bar. It offers only an inflate that takes no parent. That inflate resolves
 * both children directly, without the missing-ID exception used by the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public final FrameLayout frameContainer;

  /**
   * The constructor takes frameContainer before bottomNav, opposite to the field order, so
   * arguments must follow this parameter list.
   */
  public MainNavBinding(ConstraintLayout rootView, FrameLayout frameContainer,
      BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.frameContainer = frameContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MainNavBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.main_nav, null, false);
    // Results are stored as returned. A layout lacking either ID yields a binding whose matching
    // field is null.
    FrameLayout frameContainer = ViewBindings.findChildViewById(root, R.id.nav_host_fragment);
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, R.id.bottom_nav);
    return new MainNavBinding((ConstraintLayout) root, frameContainer, bottomNav);
  }
}
