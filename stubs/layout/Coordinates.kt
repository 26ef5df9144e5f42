// Stand-in for Compose's LayoutCoordinates as the hit-path tracker passes it.
package layout

interface Coordinates
