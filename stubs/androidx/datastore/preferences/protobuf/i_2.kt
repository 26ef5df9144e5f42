// Stand-in for protobuf-lite's ByteString under the minified name the code uses.
package androidx.datastore.preferences.protobuf

class i_2(@JvmField val bytes: ByteArray)
