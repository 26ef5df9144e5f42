// Stand-in for protobuf-lite's Schema under the minified name the code uses: b(message, writer) writes it.
package androidx.datastore.preferences.protobuf

interface j1_2 {
    fun b(message: kotlin.Any, writer: kotlin.Any?)
}
