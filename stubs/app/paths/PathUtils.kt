// Stand-in for Lottie's Utils.applyTrimPathIfNeeded: keeps the part of the path between start and end
// (fractions of its length), shifted by offset.
package app.paths

import android.graphics.Path
import android.graphics.PathMeasure

object PathUtils {
    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        if (length == 0f || (start == 0f && end == 1f)) return
        val from = ((start + offset) % 1f) * length
        val to = ((end + offset) % 1f) * length
        val trimmed = Path()
        if (from <= to) {
            measure.getSegment(from, to, trimmed, true)
        } else {
            measure.getSegment(from, length, trimmed, true)
            measure.getSegment(0f, to, trimmed, true)
        }
        path.set(trimmed)
    }
}
