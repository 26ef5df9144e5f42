// Stand-in for protobuf-lite's CodedOutputStream under the minified names the code uses: c = its writer
// wrapper; U = tag, V = uint32, X = uint64, O = int32, K = fixed32, M = fixed64, G = bool, I = bytes,
// Q = message. Writes go to an in-memory buffer.
package androidx.datastore.preferences.protobuf

import java.io.ByteArrayOutputStream

class p_2 {
    @JvmField
    var c: kotlin.Any? = null

    @JvmField
    val out = ByteArrayOutputStream()

    fun U(fieldNumber: Int, wireType: Int) = V0((fieldNumber shl 3) or wireType)

    fun V(fieldNumber: Int, value: Int) {
        U(fieldNumber, 0)
        V0(value)
    }

    fun X(fieldNumber: Int, value: Long) {
        U(fieldNumber, 0)
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            out.write(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    fun O(fieldNumber: Int, value: Int) {
        if (value >= 0) V(fieldNumber, value) else X(fieldNumber, value.toLong())
    }

    fun K(fieldNumber: Int, value: Int) {
        U(fieldNumber, 5)
        for (i in 0 until 4) out.write((value shr (8 * i)) and 0xFF)
    }

    fun M(fieldNumber: Int, value: Long) {
        U(fieldNumber, 1)
        for (i in 0 until 8) out.write(((value shr (8 * i)) and 0xFF).toInt())
    }

    fun G(fieldNumber: Int, value: Boolean) = V(fieldNumber, if (value) 1 else 0)

    fun I(fieldNumber: Int, value: i_2) {
        U(fieldNumber, 2)
        V0(value.bytes.size)
        out.write(value.bytes)
    }

    /**
     * Unlike protobuf's writeMessage, this writes no length prefix before the message body, so a
     * reader cannot find where it ends.
     */
    fun Q(fieldNumber: Int, value: b_2, schema: j1_2) {
        U(fieldNumber, 2)
        schema.b(value, c)
    }

    private fun V0(value: Int) {
        var v = value
        while (v and 0x7F.inv() != 0) {
            out.write((v and 0x7F) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }
}
