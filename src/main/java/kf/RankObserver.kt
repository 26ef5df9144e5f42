package kf

import android.view.View
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * The hot leaderboard came: the reader's float names the comic at its top.
 */
class RankObserver(private val activity: ReadActivity) : (List<GalvoRaComic>) -> Unit {
    override fun invoke(list: List<GalvoRaComic>) {
        // The lowest ranking number is the top entry; an empty list leaves the float unchanged.
        val top = list.minByOrNull { it.ranking } ?: return
        // For ranking 1 and name "X", the text reads "TOP1 X".
        activity.rankFloatView.textView.text = "TOP${top.ranking} ${top.name}"
        activity.rankFloatView.textView.visibility = View.VISIBLE
    }
}
