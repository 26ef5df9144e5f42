// Stand-in for a three-argument coroutine body under the minified name the code uses: its entry is d(a, b, c).
package hi

interface f_2 {
    fun d(value: Any?, value2: Any?, value3: Any?): Any?
}
