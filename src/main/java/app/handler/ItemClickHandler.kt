package app.handler

import android.content.Intent
import app.collect.CollectFragment
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * A tap on a collection row (kind 7): in edit mode it checks or unchecks the row, otherwise the
 * comic opens in the reader.
 */
class ItemClickHandler(
    private val kind: Int,
    private val owner: CollectFragment,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Any? {

    /**
     * Only comics, with [kind] 7, are bound to this handler.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int): Any? {
        val comic = holder.getModel<Comic>()
        if (owner.editMode) {
            // The check goes through the adapter, not just the model, so the row and the
            // select-all state follow.
            adapter.setChecked(holder.layoutPosition, !comic.checked)
        } else {
            // The reader opens at the comic's first chapter and is told it came from the
            // collection.
            owner.startActivity(
                Intent(owner.requireContext(), ReadActivity::class.java)
                    .putExtra("comic_id", comic.id)
                    .putExtra("chapter_id", comic.firstChapterId)
                    .putExtra("enter_from", "collectPage")
            )
        }
        return Unit
    }
}
