/*
 * A drawable base that owns one anti-aliased fill Paint, routes alpha and color filter changes to
 * it, and reports itself as translucent.
 */
package spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public final Paint paint = new Paint();

    /** The alpha a caller set, which subclasses that vary the paint's alpha scale theirs by. */
    protected int alpha = 255;

    public BasePaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Opaque gray until a subclass or caller changes it.
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public final int getOpacity() {
        // Reported as TRANSLUCENT regardless of the alpha or color in use.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
