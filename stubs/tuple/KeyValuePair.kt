// The name the span uses for kotlin.Pair.
package tuple

typealias KeyValuePair<A, B> = Pair<A, B>
