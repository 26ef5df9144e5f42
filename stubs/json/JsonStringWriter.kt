// Stand-in for Moshi's JsonUtf8Writer replacement table: the escape for each ASCII character that needs one.
package json

object JsonStringWriter {
    @JvmField
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (i in 0 until 32) table[i] = String.format("\\u%04x", i)
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[12] = "\\f"
    }
}
