// Stand-ins for Compose layout contracts: i_2 = LayoutCoordinates (l() = isAttached),
// q_2 = OnGloballyPositionedModifier (i(coordinates)).
package e1

interface i_2 {
    fun l(): Boolean
}

interface q_2 {
    fun i(coordinates: i_2)
}
