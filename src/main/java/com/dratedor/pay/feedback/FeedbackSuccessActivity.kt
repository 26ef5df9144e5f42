/*
 * Sets up a screen from the feedback success layout with the same transparent, light status bar
 * setup as the feedback form. Views come lazily from FeedbackSuccessViewLoader by index. onCreate
 * attaches FeedbackSuccessClickListener to the back button and two action views, with indices 0, 1
 * and 2 choosing each handler. Any view that resolves to null gets no listener.
 */
package com.dratedor.pay.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.e1_2
import com.overseapo.rubmanga.R
import delegates.LazyUtils
import app.feedback.FeedbackSuccessClickListener
import app.feedback.FeedbackSuccessViewProvider as FeedbackSuccessViewLoader

class FeedbackSuccessActivity : AppCompatActivity() {

    /**
     * Passed to each click listener so its handlers act on this activity.
     */
    private val self: com.dratedor.pay.feedback.FeedbackSuccessActivity = this

    private val backButton: ImageView? by LazyUtils.create(FeedbackSuccessViewLoader(this, 0))
    private val firstActionView: TextView? by LazyUtils.create(FeedbackSuccessViewLoader(this, 2))
    private val secondActionView: TextView? by LazyUtils.create(FeedbackSuccessViewLoader(this, 1))
    /**
     * These two lazies yield strings rather than views and are created only when first read.
     */
    private val thirdActionView: String? by LazyUtils.create(FeedbackSuccessViewLoader(this, 3))
    private val fourthActionView: String? by LazyUtils.create(FeedbackSuccessViewLoader(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_dratedor_pay_activity_feedback_success)

        // status bar
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        // The window attribute change runs only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { e1_2.u(this) }
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The listener index picks the handler and is separate from the loader index, so
        // firstActionView is loaded with 2 but handled with 1.
        backButton?.setOnClickListener(FeedbackSuccessClickListener(self, 0))
        firstActionView?.setOnClickListener(FeedbackSuccessClickListener(self, 1))
        secondActionView?.setOnClickListener(FeedbackSuccessClickListener(self, 2))
    }
}
