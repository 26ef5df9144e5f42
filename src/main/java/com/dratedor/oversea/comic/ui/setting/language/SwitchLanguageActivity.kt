/*
 * Lists the selectable languages in single-choice mode and pre-checks the one matching
 * AppData.language. Each check change updates that item's checked flag and redraws its row. Row
 * clicks and the confirm button go to handlers built with this activity.
 */
package com.dratedor.oversea.comic.ui.setting.language

import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivitySwitchLanguageBinding
import app.catalog.BaseBindingActivity
import app.catalog.CatalogItemClickHandler
import app.click.DebouncedClickListener
import be.AppData
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.overseapo.rubmanga.R
import ui.ActivityUtils

/**
 * The app's languages, the one in use checked; the user checks another and confirms, and the app
 * starts again in it.
 */
class SwitchLanguageActivity : BaseBindingActivity<ActivitySwitchLanguageBinding>(15) {

    override fun inflateBinding(): ActivitySwitchLanguageBinding = ActivitySwitchLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        ActivityUtils.adaptTopBar(binding.viewTopBar)
        ActivityUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }

        // Each entry pairs a display name with a short code, and the code is what gets compared
        // with AppData.language. Only the last entry sets isLast.
        val languages = listOf(
            SwitchLanguage("English", "en"),
            SwitchLanguage("Bahasa Indonesia", "in"),
            SwitchLanguage("\u7b80\u4f53\u4e2d\u6587", "zh-CN", isLast = true)
        )
        val adapter = binding.rvSwitchLanguage.setup {
            addType<SwitchLanguage>(R.layout.item_switch_language)
            // In single mode, checking one item unchecks the item checked before it, and each
            // change passes through onChecked below.
            singleMode = true
            onBind {
                val item = getModel<SwitchLanguage>()
                findView<TextView>(R.id.tv_title).text = item.language
                findView<ImageView>(R.id.iv_check).setImageResource(
                    if (item.checked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
                )
            }
            onChecked { position, checked, _ ->
                getModel<SwitchLanguage>(position).checked = checked
                notifyItemChanged(position)
            }
            onClick(R.id.item_switch_language_root, block = CatalogItemClickHandler(this, 1))
        }
        binding.rvSwitchLanguage.models = languages
        // An unmatched current language gives index -1, which is coerced to 0, so the first entry
        // (English) is checked instead.
        adapter.setChecked(languages.indexOfFirst { it.shortName == AppData.language }.coerceAtLeast(0), true)

        binding.tvConfirm.setOnClickListener(DebouncedClickListener(10, this))
    }
}
