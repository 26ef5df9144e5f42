// The name the code uses for okio's ByteString.
package bytes

typealias ByteBlock = okio.ByteString
