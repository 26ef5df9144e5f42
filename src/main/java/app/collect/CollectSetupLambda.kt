/*
 * Sets up the adapters for the two comic lists and handles taps on recommended comics, with kind
 * choosing the branch. Kind 0 sets up the collection adapter with the checkbox layout and its
 * bind, check and click handlers. Kind 2 sets up the recommendation adapter, whose click handler
 * is a new instance with kind 1. Kind 1 opens the reader for the tapped comic.
 */
package app.collect

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ComicItemBinder
import app.functional.ItemStateLambda
import app.handler.ItemClickHandler
import app.collect.ConstantLambda
import com.drake.brv.BindingAdapter
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.read.ReadActivity
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

class CollectSetupLambda(private val owner: CollectFragment, private val kind: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    private fun setupAdapter(__adapter: BindingAdapter, __recyclerView: RecyclerView) {
        when (kind) {
            0 -> {
                // The layout goes into interfacePool when Comic is an interface and into typePool
                // otherwise, keyed by Comic's type. ConstantLambda returns the same layout for
                // every item.
                if (Modifier.isInterface(Comic::class.java.modifiers)) {
                    __adapter.interfacePool.put(typeOf<Comic>(), ConstantLambda(R.layout.item_comic_with_check, 28))
                } else {
                    __adapter.typePool.put(typeOf<Comic>(), ConstantLambda(R.layout.item_comic_with_check, 29))
                }
                __adapter.onBind(CollectCatalogLambda(owner, 0))
                __adapter.onChecked(ItemStateLambda(7, __adapter, owner))
                __adapter.onClick(R.id.item_comic_with_check_root, block = ItemClickHandler(7, owner, __adapter))
            }
            else -> {
                if (Modifier.isInterface(Comic::class.java.modifiers)) {
                    __adapter.interfacePool.put(typeOf<Comic>(), ConstantLambda(R.layout.item_recommend, 0))
                } else {
                    __adapter.typePool.put(typeOf<Comic>(), ConstantLambda(R.layout.item_recommend, 1))
                }
                __adapter.onBind(ComicItemBinder.RECOMMEND_ITEM)
                // Taps on the recommendation item root run the kind 1 branch of invoke below.
                __adapter.onClick(R.id.item_recommend_root, block = CollectSetupLambda(owner, 1))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
            }
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                // This cast only checks the position argument. The comic comes from the holder's
                // model.
                p2 as kotlin.Int
                val comic = holder.getModel<Comic>()
                val intent = Intent(owner.requireContext(), ReadActivity::class.java)
                // The reader receives the comic id, its first chapter id and the entry source.
                intent.putExtra("comic_id", comic.id)
                intent.putExtra("chapter_id", comic.firstChapterId)
                intent.putExtra("enter_from", "collectNull")
                owner.startActivity(intent)
            }
            else -> {
                setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
            }
        }
        return Unit
    }
}
