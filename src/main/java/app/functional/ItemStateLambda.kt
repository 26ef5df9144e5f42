package app.functional

import app.collect.CollectFragment
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Comic
import com.overseapo.rubmanga.R

/**
 * The checked-state callback of the collection rows (kind 7): the comic's check mark follows,
 * and the select-all mark shows whether every row is checked.
 */
class ItemStateLambda(
    private val kind: Int,
    private val adapter: BindingAdapter,
    private val owner: CollectFragment,
) : (Int, Boolean, Boolean) -> Any? {

    /**
     * The model keeps the check so a redrawn row shows it.
     */
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean): Any? {
        adapter.getModel<Comic>(position).checked = checked
        adapter.notifyItemChanged(position)
        // The fragment keeps allChecked, so the select-all button knows which way to toggle next.
        owner.allChecked = allChecked
        CollectFragment.binding(owner).checkIcon.setImageResource(
            if (allChecked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
        )
        return Unit
    }
}
