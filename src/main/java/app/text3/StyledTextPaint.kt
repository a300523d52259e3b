/*
 * A TextPaint that remembers the last color, brush, shadow, draw style and decoration applied, so
 * each apply method returns early when given the value already in effect. Solid colors and shader
 * brushes exclude each other: applying a color clears the shader state, and a shader brush keeps a
 * derived state that is rebuilt only when the brush or size changes.
 */
package app.text3

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.keyevent.ColorConverter
import colors.ColorUtils
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.ColorValue
import geometry.OffsetUtils
import graphics.Brush
import graphics.PaintHelper
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import snapshot.DerivedState
import snapshot.SnapshotStateKt
import textstyle.TextDecoration

class StyledTextPaint(flags:Int): TextPaint(flags) {
    fun getPaintHelper():PaintHelper = paintHelper ?: PaintHelper(this).also { paintHelper = it }
    private var paintHelper: PaintHelper?=null

        private var color:Int =0

    var brush:Brush?=null
    var shaderSize: ColorValue?=null
    var shaderState: DerivedState<Shader?>? = null
    var shadow: Shadow? = null
    var drawStyle: DrawStyle? = null
    var textDecoration: TextDecoration? = null

    fun applyColor(c:Int) {
        // Compared against the color last applied here or by applyColorLong, not the paint's real
        // color, so a color set by other means is not detected.
        if (c == color) return
        getPaintHelper().color = c
        color = c
    }

    fun applyBrush(brush: Brush?,size: Long,alpha: Float ) {
        if(brush==null) {
            shader=null
            this.brush=null
            shaderSize=null
            shaderState=null
            return
        }

        // The brush's color takes the given alpha before being applied; a brush that is neither
        // SolidColor nor ShaderBrush changes nothing.
        if(brush is SolidColor) applyColorLong(ColorUtils.copyAlpha(alpha,brush.value))
        else if(brush is ShaderBrush) {
            // An equal brush at an equal stored size keeps its existing shader state.
            if(!(this.brush == brush && shaderSize != null && ColorValue.equalsRaw(shaderSize!!.value,size))) {
                // 9205357640488583168L packs two NaN floats (no size)
                if(size != 9205357640488583168L) {
                    this.brush=brush
                    shaderSize = ColorValue(size)
                    shaderState = SnapshotStateKt.derivedStateOf { brush.createShader(size) }
                }
            }
            getPaintHelper().shader = shaderState?.value
            PaintUtil.applyAlpha(this,alpha)
        }
    }

    fun applyColorLong(value: Long) {
        run ld@{
            // A value of 16L returns without touching the paint or its cached state.
            if (value == 16L) {
                return@ld
            }

            run   { setColor(ColorConverter.toArgb(value)) }
            color = ColorConverter.toArgb(value)

            // A solid color replaces any shader, so the brush cache is dropped and the next
            // ShaderBrush rebuilds its state.
            shaderState = null
            shader = null
            brush = null
            shaderSize = null
        }
    }

    fun applyDrawStyle(style: DrawStyle?) {
        // drawStyle is recorded before the type checks, so a style that is neither FillStyle nor
        // StrokeStyle is remembered but changes nothing.
        if(style==null || drawStyle==style) return
        drawStyle = style

        if(style == FillStyle) {
            this.style = Paint.Style.FILL
        } else if(style is StrokeStyle) {
            getPaintHelper().run {
                this@run.setStyle( 1)
                setStrokeWidth(style.width)
                setStrokeMiter(style.miter)
                setStrokeCap(style.cap)
                setStrokeJoin(style.join)
                paint.pathEffect = null
            }
        }
    }



    fun applyShadow(s: Shadow?) {
        if(s==null || shadow==s) return
        shadow=s
        if(s== Shadow.None) {
            clearShadowLayer()
        } else {
            // Paint removes the shadow layer when the radius is 0, so a zero-radius shadow is
            // given the smallest positive float to stay drawn with its offset and color.
            setShadowLayer(
                if(s.radius!=0F) s.radius
                else Float.MIN_VALUE, OffsetUtils.x(s.offset),
                OffsetUtils.y(s.offset),ColorConverter.toArgb(s.color) )
        }

    }

    fun applyTextDecoration(b: TextDecoration?) {

        if(b==null || textDecoration==b) return
        textDecoration=b
        // Bit 1 selects underline and bit 2 strike-through. OR-ing a bit in leaves the mask
        // unchanged only if that bit was already set, so mask 3 turns on both and mask 2 only
        // strike-through.
        isUnderlineText=(b.mask or 1)==b.mask
        isStrikeThruText=(b.mask or 2)==b.mask
    }

}
