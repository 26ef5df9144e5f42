// Stand-in for Firebase's JSON data encoder (a_2.a): m(writer, value) writes the value as JSON text.
package o9

import java.io.Writer

class a_2 {
    fun m(writer: Writer, value: Any?) {
        // Writes the value's toString as one JSON string, unlike Firebase's encoder, which writes
        // an object field by field.
        writer.write(org.json.JSONObject.quote(value.toString()))
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
