/*
 * Acts as a one-argument data callback for the chapter list screen. Kind 0 takes a Comic, loads
 * its cover into the header image with Coil and sets the toolbar title. Other kinds bind the
 * chapter list to the RecyclerView. A null argument in either branch returns before any view is
 * touched.
 */
package app.chapter

import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import coil.request.ImageRequest
import coil.Coil
import listutil.bindList

class ChapterListCoverBinder(
    private val activity: ChapterListActivity,
    private val kind: Int,
) : (Any?) -> Any {
    // kind 0 shows the comic cover and title, any other kind shows the chapters in reverse order
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val data = p1 as Comic? ?: return Unit
                val binding = activity.binding
                val imageView = binding.ivImage
                val url = data.hThumb
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(url)
                request.target(imageView)
                request.crossfade(true)
                // The same placeholder shows while the cover loads and when loading fails, and
                // crossfade blends it into the loaded cover.
                request.placeholder(R.mipmap.icon_placeholder_hor_big)
                request.error(R.mipmap.icon_placeholder_hor_big)
                imageLoader.enqueue(request.build())
                binding.toolbar.title = data.title
            }

            else -> {
                val data = p1 as List<Chapter>? ?: return Unit
                val binding = activity.binding
                // The list is reversed before binding, so [1, 2, 3] is shown as 3, 2, 1, and the
                // source list stays unchanged.
                binding.rvChapterList.bindList(
                    data.reversed()
                )
            }
        }
        return Unit
    }
}
