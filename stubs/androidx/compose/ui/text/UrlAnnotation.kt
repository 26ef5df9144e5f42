// Stand-in for Compose UI text's UrlAnnotation (added after the 1.0.x line this build uses): url.
package androidx.compose.ui.text

class UrlAnnotation(val url: String)
