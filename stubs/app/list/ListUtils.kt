// Stand-in for BRV's RecyclerView.models setter and addModels under invented names (app.list.bindList,
// app.list.appendList).
package app.list

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models

fun RecyclerView.bindList(list: List<Any?>?) {
    models = list
}

fun RecyclerView.appendList(list: List<Any?>?) {
    addModels(list)
}
