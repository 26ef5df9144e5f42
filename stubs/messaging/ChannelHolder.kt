// Stand-in for the holder of a kotlinx.coroutines channel (channel).
package messaging

class ChannelHolder(@JvmField val channel: Any?)
