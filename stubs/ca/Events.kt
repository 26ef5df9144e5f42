// Stand-ins for Firebase's event subscriber (a_2.e(event)) and its event (c_2).
package ca

interface a_2 {
    fun e(event: c_2)
}

open class c_2
