// Stand-in for Lottie's FileExtension: extension.
package app.wrapper

enum class CacheFileType(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
}
