/*
 * SVGImageView that recolours SVG path elements through a CSS fill rule. The colour comes from the
 * bddSVGFillColor attribute at construction or from the svgFillColor setter later. Both routes
 * store a hex string and pass svgFillColorCSS to setCSS.
 */
package com.cydador.bdd.android.imageloader.svg

import android.content.Context
import android.util.AttributeSet

import com.belvalia.coreui.R
import com.caverock.androidsvg.SVGImageView

class BddSVGImageView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SVGImageView(context, attrs, defStyleAttr){

    private var bddSVGFillColor : String? = null

    init{
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BddSVGImageView, defStyleAttr, 0)

        try {
            if (array.hasValue(R.styleable.BddSVGImageView_bddSVGFillColor)) {

                val fillColor = array.getColor(R.styleable.BddSVGImageView_bddSVGFillColor, -1)
                // -1 is the fallback value, so opaque white (0xFFFFFFFF, which is -1 as an Int) is
                // treated as no colour and skipped.
                if (fillColor != -1) {
                    bddSVGFillColor = SVGUtil.decimalColorToHexString(fillColor)
                    setCSS(svgFillColorCSS)
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading it throws.
            array.recycle()
        }
    }

    var svgFillColor: String?
        get() = bddSVGFillColor
        set(value) {
            bddSVGFillColor = value
            setCSS(svgFillColorCSS)
        }

    val svgFillColorCSS: String?
        get() {
            if (bddSVGFillColor != null) {
                return SVGUtil.cssFromFillColor(bddSVGFillColor!!)
            }
            return null
        }
}
