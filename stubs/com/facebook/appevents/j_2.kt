// Stand-in for a minified holder (com.facebook.appevents.j_2) that two merged classes read: a = the
// TorleLia event store (its EventDbHelper and the count of stored track events, from the store
// core.TorleLiaSdk sets in EventManagerHolder), c = the ProfileInstaller result diagnostics (logged).
package com.facebook.appevents

import android.util.Log
import db.EventDbHelper

class j_2 private constructor() {
    class EventStore {
        val helper: EventDbHelper
            get() = EventManagerHolder.dbManager.dbHelper

        fun count(): Int = EventManagerHolder.dbManager.countTrackEvents()
    }

    class Diagnostics {
        fun j(code: Int, data: Any?) {
            Log.d("ProfileInstaller", "result $code $data")
        }
    }

    companion object {
        @JvmField
        val a = EventStore()

        @JvmField
        val c = Diagnostics()
    }
}
