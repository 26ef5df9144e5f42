/*
 * Builds a payment feedback form where the user picks one of three feedback types from a list and
 * types a description before submitting. The views, the adapter and the user id and name extras
 * are all created lazily through FeedbackViewLoader, with an index choosing which one. onCreate
 * sets up a transparent status bar with the light flag and marks both section titles with a
 * leading asterisk. It then fills the type list and attaches click, selection and text-change
 * listeners, each built around self. updateSubmitButton recomputes the submit button background
 * from the current selection and text.
 */
package com.dratedor.pay.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.b3
import androidx.appcompat.widget.e1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.overseapo.rubmanga.R
import delegates.LazyUtils
import app.feedback.FeedbackClickListener
import app.feedback.FeedbackTypeAdapter
import app.feedback.FeedbackTypeInfo
import app.feedback.FeedbackViewProvider as FeedbackViewLoader
import app.functional.SpanBlock
import account.FeedbackTypeSelectListener
import strings.StringTrimUtils
import textstyle.SpanStyleUtils

class FeedbackActivity : AppCompatActivity() {

    /**
     * Passed to each listener created in onCreate, so their handlers act on this activity.
     */
    @JvmField val self: com.dratedor.pay.feedback.FeedbackActivity = this

    private val backButton: ImageView? by LazyUtils.create(FeedbackViewLoader(this, 2))
    private val typeTitleView: TextView by LazyUtils.create(FeedbackViewLoader(this, 4))
    private val recyclerView: RecyclerView? by LazyUtils.create(FeedbackViewLoader(this, 3))
    private val feedbackTypeAdapter: FeedbackTypeAdapter by LazyUtils.create(FeedbackViewLoader(this, 0))
    private val contentTitleView: TextView by LazyUtils.create(FeedbackViewLoader(this, 5))
    private val contentEditText: EditText? by LazyUtils.create(FeedbackViewLoader(this, 1))
    private val counterView: View? by LazyUtils.create(FeedbackViewLoader(this, 7))
    private val submitButton: TextView by LazyUtils.create(FeedbackViewLoader(this, 6))
    /**
     * Kept as a plain Lazy so the log in onCreate reads it through value, which runs the loader on
     * first access.
     */
    @JvmField val userIdExtra: Lazy<String?> = LazyUtils.create(FeedbackViewLoader(this, 8))
    @JvmField val userNameExtra: Lazy<String?> = LazyUtils.create(FeedbackViewLoader(this, 9))

    companion object {
        // Shows the submit button as active once a type is selected and trimmed content is not empty.
        @JvmStatic
        fun updateSubmitButton(activity: com.dratedor.pay.feedback.FeedbackActivity) = with(activity) {
            val enableByFeedbackType = feedbackTypeAdapter.selectedItem()?.type != null
            val editText: CharSequence? = contentEditText?.text?.let { StringTrimUtils.trim(it) }
            val enableByEditText = !(editText.isNullOrEmpty())
            val enable = enableByFeedbackType && enableByEditText
            submitButton.setBackgroundResource(
                if (enable) R.drawable.bg_c_3882ff_r_8
                else R.drawable.bg_c_3882ff_50_r_8
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_dratedor_pay_activity_feedback)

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
        // The layout-fullscreen flag lets content draw under the transparent status bar, and the
        // light flag asks for dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Reading value here forces both extras to load.
        Log.d("AcmeCheckout", "feedback userId = ${userIdExtra.value} userName = ${userNameExtra.value}")

        backButton?.setOnClickListener(
            FeedbackClickListener(self, 0),
        )
        kotlin.run {
            val str = "* " + getString(R.string.请选择反馈类型)
            val span = SpannableString(str)
            // Styles the "*" in the prefix, and the same step with 5 follows for the content
            // title.
            SpanBlock("*", 4).invoke(span)
            SpanStyleUtils.setText(span, typeTitleView)
        }
        kotlin.run {
            val str = "* " + getString(R.string.请输入反馈的具体内容)
            val span = SpannableString(str)
            SpanBlock("*", 5).invoke(span)
            SpanStyleUtils.setText(span, contentTitleView)
        }
        recyclerView?.let { recycler ->
            recycler.itemAnimator = null
            recycler.layoutManager = LinearLayoutManager(this)
            val adapter = feedbackTypeAdapter
            // Each entry pairs a numeric id with a title string and an example hint string.
            adapter.items.addAll(
                mutableListOf(
                    FeedbackTypeInfo(1, R.string.支付遇到问题, R.string.例如您在支付中遇到的问题___),
                    FeedbackTypeInfo(2, R.string.更喜欢的支付方式, R.string.例如您更喜欢的支付方式___),
                    FeedbackTypeInfo(3, R.string.其他, R.string.例如您的支付诉求___),
                ),
            )
            // The list is filled directly, so the adapter must be told to refresh before the
            // recycler shows it.
            adapter.notifyDataSetChanged()
            // The selector is set before the recycler gets the adapter, so the first bind already
            // has it.
            adapter.selector = FeedbackTypeSelectListener(self, 5)
            recycler.adapter = adapter
        }

        contentEditText?.addTextChangedListener(b3(self, 6))

        submitButton.setOnClickListener(
            FeedbackClickListener(self, 1),
        )
    }
}
