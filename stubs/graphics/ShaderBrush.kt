// Stand-in for Compose's ShaderBrush as the span reads it: shader.
package graphics

import android.graphics.Shader

open class ShaderBrush(@JvmField val shader: Shader)
