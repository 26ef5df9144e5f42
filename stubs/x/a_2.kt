// Stand-in for Compose's CornerBasedShape (a rounded-corner shape of the given size in dp).
package x

data class a_2(val cornerDp: Float)
