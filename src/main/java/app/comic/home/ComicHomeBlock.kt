package app.comic.home

import android.graphics.Color
import android.graphics.Typeface
import app.binding.ItemTextTagBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Catalog

/**
 * Row binders of the home's genre lists.
 */
object ComicHomeBlock {

    /** A genre tag (item_text_tag): its name, bold and blue while it is the checked one. */
    @JvmField
    val CATALOG_TAG_BIND: BindingAdapter.BindingViewHolder.() -> Unit = {
        val catalog = getModel<Catalog>()
        val tag = getBinding<ItemTextTagBinding>().textTag
        tag.text = catalog.name
        tag.typeface = Typeface.defaultFromStyle(if (catalog.check) Typeface.BOLD else Typeface.NORMAL)
        tag.setTextColor(Color.parseColor(if (catalog.check) "#4EA3FC" else "#5C595A"))
    }
}
