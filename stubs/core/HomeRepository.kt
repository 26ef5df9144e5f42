// Stand-in for the home page's configuration store that GoldConfigLambda's text kinds read (not in this tree):
// the coin-page and VIP-page texts; nothing fills it here, so those kinds answer "".
package core

object HomeRepository {
    var homeData: HomeData? = null

    class HomeData(val newCoinPage: Page? = null, val strategy: Strategy? = null)

    class Strategy(val vipPage: Text? = null)

    class Page(val content: Text? = null)

    class Text(val text: String? = null)
}
