/*
 * A banner frame that inflates its layout and fills the snow image with a tiled drawable built
 * from a drawable resource. If getDrawable returns null, nothing is set and the image stays as the
 * layout defines it.
 */
package project.widget.b2b_christmas_banner

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.miretra.books.R

import unnamed.TiledDrawable

class B2BChristmasBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val ivSnow: ImageView by lazy { findViewById<ImageView>(R.id.iv_snow) }

    init {
        inflate(context, R.layout.layout_b2b_christmas_banner, this)

        ContextCompat.getDrawable(context, R.drawable.img_show)
            ?.let {
                val mode = Shader.TileMode.REPEAT
                // This last expression is the lambda's result, so the TiledDrawable wrapper is
                // what gets passed to setImageDrawable.
                TiledDrawable(it)
            }
            ?.let { ivSnow.setImageDrawable(it) }
    }
}
