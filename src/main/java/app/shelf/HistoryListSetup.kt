/*
 * Configures one BindingAdapter for either list of HistoryFragment, chosen by kind. History rows
 * bind from ComicEntity and read `fragment.isEditMode` on each bind, so a change of edit mode
 * shows only once the rows bind again. The check state lives on each entity's `checked` field.
 * Both kinds open the reader through `open`, tagged as coming from the history page.
 */
package app.shelf

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemComicWithCheckBinding
import app.catalog.ComicItemBinder
import coil.load
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R

/**
 * The history tab's lists. Kind 0: what was read, a check box on each row in edit mode (a tap
 * then checks the row, otherwise it goes on reading at the chapter read last). Kind 1: the
 * recommended comics below, a tap opens the reader.
 */
class HistoryListSetup(private val fragment: HistoryFragment, private val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, list: RecyclerView) {
        when (kind) {
            0 -> {
                adapter.addType<ComicEntity>(R.layout.item_comic_with_check)
                adapter.onBind {
                    val entity = getModel<ComicEntity>()
                    val row = getBinding<ItemComicWithCheckBinding>()
                    row.tvTitle.text = entity.comicName
                    row.ivCover.load(entity.comicCover) {
                        placeholder(R.mipmap.icon_placeholder_ver_mid)
                        error(R.mipmap.icon_placeholder_ver_mid)
                    }
                    // History rows never show the free badge.
                    row.groupFree.visibility = View.GONE
                    // Visibility and icon are both set on every bind because rows are recycled;
                    // leaving either out would carry a previous row's state over.
                    row.ivCheckStatus.visibility = if (fragment.isEditMode) View.VISIBLE else View.GONE
                    row.ivCheckStatus.setImageResource(if (entity.checked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
                }
                adapter.onClick(R.id.item_comic_with_check_root) {
                    val entity = getModel<ComicEntity>()
                    if (fragment.isEditMode) {
                        // Flips the entity's own flag and redraws only this row; the checked
                        // comics are found later by reading the models' flags.
                        entity.checked = !entity.checked
                        adapter.notifyItemChanged(layoutPosition)
                    } else {
                        // The numeric comic id is turned into text, and a null chapterId is sent
                        // as empty text.
                        open(entity.comicId.toString(), entity.chapterId.orEmpty())
                    }
                }
            }
            else -> {
                adapter.addType<Comic>(R.layout.item_recommend)
                // Recommended rows reuse the shared vertical comic binder.
                adapter.onBind(ComicItemBinder.verticalComic)
                adapter.onClick(R.id.item_recommend_root) {
                    val comic = getModel<Comic>()
                    open(comic.id, comic.firstChapterId)
                }
            }
        }
    }

    /**
     * Every reader launch from both lists goes through here, so each carries the same enter_from
     * tag.
     */
    private fun open(comicId: String, chapterId: String) {
        fragment.startActivity(
            Intent(fragment.requireContext(), ReadActivity::class.java)
                .putExtra("comic_id", comicId)
                .putExtra("chapter_id", chapterId)
                .putExtra("enter_from", "historyPage")
        )
    }
}
