// Stand-in for DataStore's SingleProcessDataStore.Message (a private nested class in datastore-core 1.0.0)
// under the top-level name the code uses: Update carries the ack its sender awaits.
package androidx.datastore.core

import kotlinx.coroutines.CompletableDeferred

sealed class Message<T> {
    class Read<T> : Message<T>()

    class Update<T>(@JvmField val ack: CompletableDeferred<T>) : Message<T>()
}
