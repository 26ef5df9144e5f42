// Stand-ins for Firebase datatransport's Transformer (b_2.apply(value)) and a marker interface (a_2).
package sd

interface b_2 {
    fun apply(value: Any?): Any
}

interface a_2
