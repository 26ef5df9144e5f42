// Stand-ins for Compose's BringIntoViewRequester: the requester, its implementation and its modifier
// element.
package scrolling

import modifier.ModifierChain

interface ScrollRequester

class ScrollRequesterImpl : ScrollRequester

class ScrollRequesterElement(@JvmField val requester: ScrollRequester, @JvmField val kind: Int) : ModifierChain
