/*
 * Plain mutable holder of flags, start coordinates and scale factors; only enabled starts true.
 */
package app.state;

public final class DisplayState {

    public boolean dragging;

    public boolean animating;

    public boolean pressed;

    public int startX;

    public int startY;

    public float scaleX;

    public float scaleY;

    public boolean enabled = true;
}
