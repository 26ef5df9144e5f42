// Stand-in for Firebase's protobuf encoder (n_2.a): D(value, stream) writes the value's bytes.
package ia

import java.io.OutputStream

class n_2 {
    fun D(value: ja.e_2, stream: OutputStream) {
        stream.write(value.bytes)
    }

    companion object {
        @JvmField
        val a = n_2()
    }
}
