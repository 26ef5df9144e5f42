/*
 * Binds the comic badge layout. inflate creates the view tree, and bind checks seven child IDs in
 * a fixed order, throwing on the first one absent. Only four children plus the root are kept in
 * fields. The other three are verified and then dropped, so a layout must still contain them for
 * binding to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeView;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComicBadgeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references
   * together.
   */
  public final Group groupNewBadge;

  public final ImageView ivImage;

  public final TextView tvName;

  public final TextView tvNewChapter;

  public ComicBadgeBinding(ConstraintLayout rootView, Group groupNewBadge,
      ImageView ivImage, TextView tvName, TextView tvNewChapter) {
    this.rootView = rootView;
    this.groupNewBadge = groupNewBadge;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNewChapter = tvNewChapter;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ComicBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComicBadgeBinding bind(View rootView) {
    int id;
    // Lookups run in this order, so when several IDs are missing the exception names the earliest
    // one. For example, with both iv_image and tv_name absent, the message reports iv_image.
    missingId: {
      id = R.id.group_new_badge;
      Group groupNewBadge = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNewBadge == null) {
        break missingId;
      }

      // The root is cast only after group_new_badge is found. A root that is not a
      // ConstraintLayout then throws ClassCastException here, before any later missing ID can be
      // reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The badge views below are only checked for presence; not kept in the binding.
      id = R.id.iv_new_badge;
      ImageView ivNewBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewBadge == null) {
        break missingId;
      }

      id = R.id.sv_new_badge;
      ShapeView svNewBadge = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (svNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_badge;
      TextView tvNewBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_new_chapter;
      TextView tvNewChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewChapter == null) {
        break missingId;
      }

      return new ComicBadgeBinding(rootLayout, groupNewBadge, ivImage, tvName,
          tvNewChapter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_new_chapter yields a message ending in :id/tv_new_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
