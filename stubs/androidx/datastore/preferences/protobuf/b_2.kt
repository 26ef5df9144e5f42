// Stand-in for protobuf-lite's message base under the minified name the code uses.
package androidx.datastore.preferences.protobuf

open class b_2
