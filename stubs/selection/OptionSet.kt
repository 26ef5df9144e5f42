// Stand-in for okio's Options.of under the name the code uses.
package selection

import bytes.ByteBlock
import okio.Options

object OptionSet {
    @JvmStatic
    fun of(values: Array<ByteBlock?>): Options = Options.of(*values.requireNoNulls())
}
