// Stand-in for kotlinx.coroutines' main dispatcher holder (s_2.a).
package xi

object s_2 {
    @JvmField
    val a: Any = kotlinx.coroutines.Dispatchers.Main
}
