package app.dialog.handlers

import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog

/**
 * Runs once the collect prompt has closed: action 0 adds the comic to the collection (the reader
 * closes when the server has it), any other action closes the reader.
 */
class ReadCollectAction(private val dialog: ReadCollectDialog, private val action: Int) : Runnable {
    override fun run() {
        // Throws ClassCastException if the dialog's activity is not a ReadActivity.
        val activity = dialog.activity as ReadActivity
        val comicId = activity.mComicId
        // With no comic id there is nothing to follow, so the reader closes instead.
        if (action == 0 && !comicId.isNullOrEmpty()) {
            activity.readViewModel.follow(comicId)
        } else {
            activity.finish()
        }
    }
}
