/*
 * Text span that applies an optional alpha and a brush shader to the paint each time text is
 * drawn. size starts unspecified and must be set before any shader is applied. The last size and
 * shader pair is cached, so an unchanged size reuses the shader.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import kotlin.math.roundToInt

import geometry.Size

import graphics.ShaderBrush

import common.AppUtils

internal class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    var size = Size.Unspecified
    var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        if (!this.alpha.isNaN()) {
            // Example: alpha 0.5 gives 127.5, which rounds to 128; alpha 1.7 clamps to 1 and gives
            // 255. NaN leaves the paint's alpha untouched.
            textPaint.alpha = (AppUtils.clamp(this.alpha, 0f, 1f) * 255).roundToInt()
        }

        if(this.size == Size.Unspecified) return
        val cachedShader = cachedShader
        val shader = if(cachedShader != null && Size.areEqual(cachedShader.first.packedValue, size)) {
            cachedShader.second
        } else {
            shaderBrush.shader
        }
        textPaint.shader = shader
        this.cachedShader = Pair(Size(size), shader)
    }
}
