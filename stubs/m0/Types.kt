// Stand-ins for Compose foundation internals the code names in package m0 (press state and the like).
package m0

open class s_2
