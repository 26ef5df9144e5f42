// Stand-in for the builder lambda of an enum descriptor (the serializer and a kind).
package of

class c_2(@JvmField val serializer: ej.b0_2, @JvmField val kind: Int)
