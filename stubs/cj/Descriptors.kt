// Stand-ins for kotlinx.serialization descriptor pieces: g_2 = SerialDescriptor, n_2.d = SerialKind.ENUM.
package cj

interface g_2 {
    val serialName: String
}

object n_2 {
    @JvmField
    val d = Any()
}
