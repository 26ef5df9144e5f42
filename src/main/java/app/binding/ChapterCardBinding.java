package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.overseapo.rubmanga.R;
import base.RootBinding;
import util.ViewFinder;

public final class ChapterCardBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rv;

  public final TextView tvChapterTopic;

  public final TextView tvSeeMoreRightTop;

  public ChapterCardBinding(ConstraintLayout rootView, RecyclerView rv,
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

  /**
   * Requires rv, topic and see-more in that order and reports only the first that is absent.
   */
  public static ChapterCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chapter_topic;
      TextView tvChapterTopic = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvChapterTopic == null) {
        break missingId;
      }

      id = R.id.tv_see_more_right_top;
      TextView tvSeeMoreRightTop = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSeeMoreRightTop == null) {
        break missingId;
      }

      return new ChapterCardBinding((ConstraintLayout) rootView, rv, tvChapterTopic,
          tvSeeMoreRightTop);
    }
    // Only reached by break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
