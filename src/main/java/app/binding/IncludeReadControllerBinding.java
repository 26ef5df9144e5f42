/*
 * Binds the reader controls that sit inside another layout. bind takes the root of that included
 * block, finds the top bar, chapter title and progress bar beneath it, and stores them with the
 * root cast to ConstraintLayout. There is no inflate method, so the caller passes a root that
 * already exists. The first missing view stops binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.view.custom.ReadProgressBar;
import com.overseapo.rubmanga.R;

/**
 * Reader controls included in activity_read: top bar, chapter title and the reading
 * progress bar.
 */
public final class IncludeReadControllerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View topBar;

    public final TextView tvChapterTopic;

    /**
     * A custom view type; the lookup result is assigned without checking its class first, so a
     * view of another type under this id fails with a ClassCastException rather than the
     * missing-view message.
     */
    public final ReadProgressBar readProgressBar;

    public IncludeReadControllerBinding(ConstraintLayout rootView, View topBar,
            TextView tvChapterTopic, ReadProgressBar readProgressBar) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.tvChapterTopic = tvChapterTopic;
        this.readProgressBar = readProgressBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IncludeReadControllerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_chapter_topic;
            TextView tvChapterTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterTopic == null) {
                break missingId;
            }

            id = R.id.read_progress_bar;
            ReadProgressBar readProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (readProgressBar == null) {
                break missingId;
            }

            return new IncludeReadControllerBinding((ConstraintLayout) rootView, topBar,
                    tvChapterTopic, readProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
