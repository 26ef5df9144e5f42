@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-ins for minified members of real libraries that androidx.activity.f_2 reads: Toolbar.a = its menu
// view (whose t is the presenter) and RoomDatabase's close lock under its JVM name.
package androidx.activity

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarMenuView
import androidx.room.RoomDatabase
import java.util.concurrent.locks.Lock

/**
 * A new, never-null view on each read; Toolbar's own stays null until its menu is built.
 */
val Toolbar.a: ToolbarMenuView? get() = ToolbarMenuView(this)

fun RoomDatabase.`getCloseLock$room_runtime_release`(): Lock = getCloseLock()
