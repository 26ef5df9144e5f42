/*
 * Draws one cached capsule path twelve times around the center of the bounds, turned by a rotation
 * field that the animator's updates set. start and stop add and remove this drawable as the update
 * listener, and each update requests a redraw.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * Simple spinner of twelve fading spokes that turns in 30 degree steps.
 */
public final class SpinnerDrawable
        extends BasePaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public final Path path = new Path();

    /**
     * A null interpolator means linear, and 30 to 3600 over ten seconds is about ten turns,
     * roughly one per second.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    public SpinnerDrawable() {
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@SuppressWarnings("NullableProblems") Canvas canvas) {
        final Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();

        // The spoke radius comes from the width alone. Example: w = 44 gives r = 2 and a capsule
        // from x = 32 to 44, centered at y = h/2.
        final float r = Math.max(1, w / 22f);

        final Path p = path;

        // The path is rebuilt only on a size change. Bounds of 0 by 0 match the initial cache,
        // which leaves the path empty.
        if (cachedWidth != w || cachedHeight != h) {
            p.reset();
            final float cx = w - r;
            final float cy = h / 2F;
            p.addCircle(cx, cy, r, Path.Direction.CW);
            p.addRect(cx - 4 * r, cy - r, cx, cy + r, Path.Direction.CW);
            p.addCircle(cx - 4 * r, cy, r, Path.Direction.CW);

            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.save();
        final float cx = w / 2F;
        final float cy = h / 2F;
        canvas.rotate(rotation, cx, cy);
        final int a = 30;
        for (int i = 0; i < 360 / a; ++i) {
            // Alpha climbs 85, 102 ... 255 over the twelve spokes (the last held at 255), scaled
            // by the alpha a caller set.
            paint.setAlpha(Math.min(255, 17 * (i + 5)) * alpha / 255);
            // Rotating before each draw places the spokes at rotation + 30, + 60 ... + 360, and
            // save and restore undo the total.
            canvas.rotate(a, cx, cy);
            canvas.drawPath(p, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        final ValueAnimator animator = this.animator;
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        final ValueAnimator animator = this.animator;
        if (animator.isRunning()) {
            // This clears every listener on the animator, so start has to add this one again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int a = 30;
        // Integer division snaps the angle to 30-degree steps; for example, 95 becomes 90.
        rotation = ((Integer) animation.getAnimatedValue() / a) * a;
        invalidateSelf();
    }
}
