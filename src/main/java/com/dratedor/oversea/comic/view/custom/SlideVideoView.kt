package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The surface a video page plays on; the video tab lays one out per page.
 */
class SlideVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
