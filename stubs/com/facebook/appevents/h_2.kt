// Stand-in for XPopup's keyboard move-down runnable holder under a minified name
// (com.facebook.appevents.h_2): b = the popup to move back.
package com.facebook.appevents

import com.lxj.xpopup.core.BasePopupView

class h_2(@JvmField val b: BasePopupView?)
