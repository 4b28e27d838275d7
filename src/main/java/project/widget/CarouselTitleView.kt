/*
 * Shows a horizontal, vertically centred title row: up to three text labels and a button, each
 * filled from XML attributes at construction. Each text property's setter writes into the bound
 * view and toggles its visibility, so a null or blank value hides that view. The first init block
 * inflates the layout before the binding delegate and the second init block run. As a result, the
 * binding finds its children by the time the attribute values are applied. The button's click
 * listener and visibility can also be driven from code.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.LinearLayoutCompat

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import com.miretra.books.R

import kotlin.properties.ReadOnlyProperty

import project.widget.databinding.LayoutCarouselTitleBinding

import unnamed.setVisible
import unnamed.toDp

class CarouselTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    init {
        inflate(context, R.layout.layout_carousel_title, this)
    }

    // The layout preview binds eagerly; at runtime the binding is created on first access. The
    // delegate's type is named: the compiler infers none from the two branches.
    private val binding: LayoutCarouselTitleBinding by (
        if (isInEditMode) EagerViewBindingProperty(LayoutCarouselTitleBinding.bind(this))
        else LazyViewBindingProperty({}, { view: CarouselTitleView -> LayoutCarouselTitleBinding.bind(view) })
    ) as ReadOnlyProperty<CarouselTitleView, LayoutCarouselTitleBinding>

    var title: String? = null
        set(value) {
            field = value
            // Blank strings count as absent, so a value made only of spaces hides the label.
            binding.tvTitle.setVisible(!value.isNullOrBlank())
            binding.tvTitle.text = value
        }

    var secondaryTitle: String? = null
        set(value) {
            field = value
            binding.tvSecondaryTitle.setVisible(!value.isNullOrBlank())
            binding.tvSecondaryTitle.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.tvSubtitle.setVisible(!value.isNullOrBlank())
            binding.tvSubtitle.text = value
        }

    /**
     * Unlike the labels, the text is assigned before the visibility is updated; either order gives
     * the same result.
     */
    var btnText: String? = null
        set(value) {
            field = value
            binding.btnMain.text = value
            binding.btnMain.setVisible(!value.isNullOrBlank())
        }

    init {
        minimumHeight = 32.toDp
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // An attribute left unset in XML reads as null here, which runs through the setters and
        // hides its view.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CarouselTitleView, 0, 0
        )

        title = typedArray.getString(R.styleable.CarouselTitleView_cvTitle)
        secondaryTitle = typedArray.getString(R.styleable.CarouselTitleView_cvSecondaryTitle)
        subtitle = typedArray.getString(R.styleable.CarouselTitleView_cvSubtitle)
        btnText = typedArray.getString(R.styleable.CarouselTitleView_cvButtonText)

        // Returns the TypedArray for reuse; it must come after every read above.
        typedArray.recycle()
    }

    /**
     * Passing null clears the button's listener.
     */
    fun setOnBtnClickListener(listener: OnClickListener?) {
        binding.btnMain.setOnClickListener(listener)
    }

    /**
     * Overrides the visibility chosen by btnText until btnText is assigned again.
     */
    fun setBtnVisibleOrGone(visible: Boolean) {
        binding.btnMain.setVisible(visible)
    }
}
