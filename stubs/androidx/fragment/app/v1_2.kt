// Stand-in for fragment's SpecialEffectsController.Operation under the minified name the code uses.
package androidx.fragment.app

open class v1_2 {
    @JvmField
    var fragment: Fragment? = null
}
