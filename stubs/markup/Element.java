// Stand-in for jsoup's Element (org.jsoup.nodes.Element, here renamed markup.Element), used only by
// app.tracking.core.StringList mode 3, which no job builds: an element that can be copied.
package markup;

public abstract class Element extends Node {
    public abstract Element copy();
}
