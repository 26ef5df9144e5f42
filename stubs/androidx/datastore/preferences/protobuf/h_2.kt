// Stand-in for the protobuf-lite value made by DelegateHolder's (kind, flags) constructor (h_2(mode)).
package androidx.datastore.preferences.protobuf

class h_2(@JvmField val mode: Int)
