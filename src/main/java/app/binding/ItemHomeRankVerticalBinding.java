/*
 * Binds the vertical ranking item layout and exposes its RecyclerView, TabLayout and two text
 * views. inflate builds the tree, optionally adds it to the parent and passes it to bind. bind
 * looks up the four IDs in order and throws a NullPointerException on the first missing one. As a
 * result, a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRankVerticalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rv;

  public final TabLayout tabLayout;

  public final TextView tvChapterTopic;

  public final TextView tvMore;

  public ItemHomeRankVerticalBinding(ConstraintLayout rootView, RecyclerView rv,
      TabLayout tabLayout, TextView tvChapterTopic, TextView tvMore) {
    this.rootView = rootView;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvChapterTopic = tvChapterTopic;
    this.tvMore = tvMore;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeRankVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. When
    // attachToParent is set, addView appends that root as the parent's last child.
    View root = inflater.inflate(R.layout.item_home_rank_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeRankVerticalBinding bind(View rootView) {
    int id;
    // Every lookup must succeed before construction. Breaking out keeps id at the failing view:
    // for example, if rv is found but tab_layout is not, the message names tab_layout.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapter_topic;
      TextView tvChapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTopic == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException even after all four children were found.
      return new ItemHomeRankVerticalBinding((ConstraintLayout) rootView, rv, tabLayout, tvChapterTopic,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
