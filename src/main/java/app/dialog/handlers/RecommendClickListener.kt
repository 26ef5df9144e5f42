/*
 * Handles a tap on a recommended comic in the release-version dialog. It takes the holder's
 * RVComic model and dismisses the dialog with a runnable built from 12, the holder and that model.
 */
package app.dialog.handlers

import com.google.android.exoplayer2.video.spherical.b_2 as MultiTaskRunnable
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.dratedor.oversea.comic.view.dialog.ReleaseVerConDialog
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter.BindingViewHolder

class RecommendClickListener(
    private val dialog: ReleaseVerConDialog
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val scope = p1 as BindingViewHolder
        (p2 as Number).toInt()
        val model = scope.getModel<ReleaseVersion.RVComic>()
        val runnable = MultiTaskRunnable(12, scope, model)
        dialog.dismissWith(runnable)
    }
}
