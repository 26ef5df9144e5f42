// Stand-in for jsoup's Node (org.jsoup.nodes.Node, here renamed markup.Node), used only by the element
// list of app.tracking.core.StringList mode 3, which no job builds: the node's HTML text.
package markup;

public abstract class Node {
    public abstract String outerHtml();
}
