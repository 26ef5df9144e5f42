package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import base.RootBinding;

/**
 * Constructor order is frame then nav, which differs from the field declaration order; callers
 * must match it.
 */
public final class MainNavBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public final FrameLayout frameContainer;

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
}
