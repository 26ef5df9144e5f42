// Stand-in for Compose's node Owner (the root of a layout node tree).
package nodes

interface NodeOwner
