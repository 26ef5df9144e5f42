package kf

import androidx.recyclerview.widget.LinearLayoutManager
import be.AppData
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.ChapterDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Lambda
import util.AppUtils

/**
 * The reader's one-argument callbacks; kind selects the job:
 * 0 back pressed, 1/2 Google sign-in success/failure, 3 order created, 4 chapter list, 5 catalog,
 * 6 a chapter's pages, 7 page position, 8 comic, 9 history row, 10 page bar let go.
 */
class ReadActivityCallback(
    private val activity: ReadActivity,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A signed-in reader leaving a comic outside the collection is offered to add it
                val comic = activity.comic
                // The collect offer needs all three: a signed-in user, a loaded comic and isFollow
                // 0. In every other case the screen closes at once.
                if (AppData.user != null && comic != null && comic.isFollow == 0) {
                    XPopup.Builder(activity).asCustom(ReadCollectDialog(activity)).show()
                } else {
                    activity.finish()
                }
            }

            // A null id token goes to googleLogin as an empty string.
            1 -> activity.userViewModel.googleLogin((p1 as GoogleSignInAccount).idToken ?: "")

            // The failure is shown as text; a null failure becomes an empty toast.
            2 -> AppUtils.showToast(p1?.toString() ?: "")

            // The order is made (or failed): the payment page takes over from the loading dialog
            3 -> activity.loadingDialog.dismiss()

            4 -> {
                val list = p1 as List<Chapter>
                activity.chapters = list
                // After a sign-in the list comes again: the chapter being read is loaded anew, so
                // its gate is passed with the new user
                val id = activity.currentChapter?.chapter_id ?: activity.mChapterId
                // The chapter being read, or else the one asked for at start, is kept. If it is
                // gone from the list, the first chapter loads; an empty list hands null to
                // loadChapter.
                val chapter = list.firstOrNull { it.chapter_id == id } ?: list.firstOrNull()
                activity.loadChapter(chapter, false)
            }

            5 -> {
                // With no catalog dialog, the list is dropped.
                val dialog = activity.catalogDialog ?: return
                dialog.chapters = p1 as List<Chapter>
                // The check mark follows the chapter being read.
                dialog.setCheck(dialog.indexOf(activity.currentChapter?.chapter_id))
            }

            6 -> {
                val (detail, append) = p1 as Pair<ChapterDetail, Boolean>
                // A chapter waiting for purchase that comes back bought (buyStatus 1) is no longer
                // pending.
                if (activity.pendingBuyChapter?.chapter_id == detail.chapterId && detail.buyStatus == 1) {
                    activity.pendingBuyChapter = null
                }
                val readView = activity.binding.readView
                // Appended pages, those of the next chapter, go after the shown ones. Otherwise
                // the list is replaced and read from position 0.
                if (append) {
                    readView.addModels(detail.content)
                } else {
                    readView.models = detail.content
                    readView.scrollToPosition(0)
                    activity.onReadPositionChanged(0)
                }
            }

            7 -> activity.onReadPositionChanged(p1 as Int)

            8 -> activity.comic = p1 as Comic

            9 -> {
                val row = p1 as ComicEntity?
                activity.comicEntity = row ?: ComicEntity(activity.mComicId?.toIntOrNull() ?: 0)
                // Without a chapter asked for, reading goes on where it stopped
                if (activity.mChapterId.isNullOrEmpty()) {
                    activity.mChapterId = row?.chapterId
                }
            }

            10 -> {
                // The page let go on, in the chapter being read
                val page = p1 as Int
                val current = activity.currentContent ?: return
                val models = activity.binding.readView.models ?: return
                // The list can hold pages of several chapters, so both the chapter id and the page
                // number must match.
                val position = models.indexOfFirst { it is ComicContent && it.id == current.id && it.position == page }
                // A page not found leaves the list where it is.
                if (position >= 0) {
                    (activity.binding.readView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    activity.onReadPositionChanged(position)
                }
            }
        }
    }
}
