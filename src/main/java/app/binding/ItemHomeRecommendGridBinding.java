/*
 * Binds the recommendation grid item layout, which has a RecyclerView, a topic text and a
 * top-right see-more text. bind resolves the three children in a fixed order. It fails with a
 * NullPointerException naming the first absent ID, so a returned binding holds no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.overseapo.rubmanga.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendGridBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rv;

  public final TextView tvChapterTopic;

  public final TextView tvSeeMoreRightTop;

  public ItemHomeRecommendGridBinding(ConstraintLayout rootView, RecyclerView rv,
      TextView tvChapterTopic, TextView tvSeeMoreRightTop) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvChapterTopic = tvChapterTopic;
    this.tvSeeMoreRightTop = tvSeeMoreRightTop;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeRecommendGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeRecommendGridBinding bind(View rootView) {
    int id;
    missingId: {
      // The ID rv is also used by the other home item bindings here. findChildViewById searches
      // only beneath the given root, so each layout's rv resolves independently.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chapter_topic;
      TextView tvChapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTopic == null) {
        break missingId;
      }

      id = R.id.tv_see_more_right_top;
      TextView tvSeeMoreRightTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreRightTop == null) {
        break missingId;
      }

      return new ItemHomeRecommendGridBinding((ConstraintLayout) rootView, rv, tvChapterTopic,
          tvSeeMoreRightTop);
    }
    // Reached only through a break, so id holds the ID whose view was absent. getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
