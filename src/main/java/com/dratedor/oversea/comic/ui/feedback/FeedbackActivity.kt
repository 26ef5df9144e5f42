package com.dratedor.oversea.comic.ui.feedback

import androidx.activity.viewModels
import app.binding.ActivityFeedbackBinding
import app.catalog.BaseBindingActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R
import ui.ActivityUtils
import util.AppUtils

/**
 * The app's feedback form (from the Mine tab): the problem, at least 10 characters, and a contact.
 * Once the server has it the form thanks the user and closes; a failed send keeps the form.
 */
class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>(18) {

    val viewModel by viewModels<FeedbackViewModel>()

    override fun inflateBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initView() {
        ActivityUtils.adaptTopBar(binding.viewTopBar)
        ActivityUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        // Debounced, so a quick second tap does not send the form twice.
        binding.tvSubmit.setOnClickListener(DebouncedClickListener(2, this))
    }

    override fun observeData() {
        // Only true closes the form; false leaves it open to send again.
        viewModel.submitted.observe(this) { sent ->
            if (sent) {
                AppUtils.showToast(getString(R.string.app_comic_feedback_sent))
                finish()
            }
        }
    }
}
