// Stand-in for kotlinx.serialization's buildSerialDescriptor(name, kind, typeParameters, builder).
package ya

object n_2 {
    /**
     * Ignores kind and builder; kotlinx runs the builder and rejects a blank name.
     */
    @JvmStatic
    fun l(serialName: String, kind: Any, typeParameters: Array<cj.g_2>, builder: Any?): cj.g_2 =
        object : cj.g_2 {
            override val serialName: String = serialName
        }
}
