// Stand-in for okio's Buffer as the JSON name encoder uses it; writeUtf8Range takes (begin, end, text).
package bytes

import okio.Buffer

class DataBuffer {
    private val buffer = Buffer()

    fun writeByte(b: Int): DataBuffer {
        buffer.writeByte(b)
        return this
    }

    fun writeUtf8Range(beginIndex: Int, endIndex: Int, text: String): DataBuffer {
        buffer.writeUtf8(text, beginIndex, endIndex)
        return this
    }

    fun writeUtf8(text: String): DataBuffer {
        buffer.writeUtf8(text)
        return this
    }

    fun readByte(): Byte = buffer.readByte()

    fun readByteString(): ByteBlock = buffer.readByteString()
}
