// Stand-in for Compose's NodeCoordinator, the root coordinates of a hit-path tracker.
package node

open class NodeCoordinator : layout.Coordinates
