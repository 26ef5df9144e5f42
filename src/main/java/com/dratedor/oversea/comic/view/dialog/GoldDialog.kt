package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * The coin pay window ("koinPayWindow") whose click opens the gold page.
 */
class GoldDialog(context: Context) : BottomPopupView(context)
