/*
 * Binds the horizontal recommendation item layout, whose list is typed as HorizontalRecyclerView,
 * plus a topic text view. inflate builds the tree and hands it to bind. bind checks both IDs in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendHorizontalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final HorizontalRecyclerView rv;

  public final TextView tvChapterTopic;

  public ItemHomeRecommendHorizontalBinding(ConstraintLayout rootView,
      HorizontalRecyclerView rv, TextView tvChapterTopic) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvChapterTopic = tvChapterTopic;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeRecommendHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeRecommendHorizontalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // The cast targets the custom type. If the view with ID rv were some other class, this
      // throws ClassCastException instead of the missing-ID exception.
      HorizontalRecyclerView rv = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chapter_topic;
      TextView tvChapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTopic == null) {
        break missingId;
      }

      // Reaching this line means both children exist. The root cast still requires the layout's
      // top element to be a ConstraintLayout.
      return new ItemHomeRecommendHorizontalBinding((ConstraintLayout) rootView, rv, tvChapterTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
