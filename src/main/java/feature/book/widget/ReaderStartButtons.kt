/*
 * A horizontal LinearLayout that inflates the reader start buttons and switches between two
 * read-button arrangements. The init block inflates the layout, then reads buttonsEqual from XML
 * attributes; its setter chooses which read view is visible. Assigning reedClickAction wires both
 * read buttons, and assigning listenClickAction wires the listen button. The initial lambdas are
 * never attached, because a property initializer does not run its setter.
 */
package feature.book.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.miretra.books.R
import unnamed.DefaultClickActions
import unnamed.LazyFactory
import unnamed.ReaderStyleables

class ReaderStartButtons(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Exactly one read view is visible: true shows btnReedPrimary, false shows the default
     * wrapper.
     */
    var buttonsEqual: Boolean = false
        set(value) {
            field = value
            wrapperReedDefault.isVisible = !value
            btnReedPrimary.isVisible = value
        }

    var reedClickAction: () -> Unit = DefaultClickActions.REED
        set(value) {
            field = value
            btnReedDefault.setOnClickListener { value.invoke() }
            btnReedPrimary.setOnClickListener { value.invoke() }
        }

    var listenClickAction: () -> Unit = DefaultClickActions.LISTEN
        set(value) {
            field = value
            btnListen.setOnClickListener { value.invoke() }
        }

    /**
     * These id lookups only find views after the inflate call in init, which runs after these
     * initializers.
     */
    private val wrapperReedDefaultLazy = LazyFactory.create { findViewById<View>(R.id.readerStartWrapperReedDefault) }
    private val wrapperReedDefault: View
        get() = wrapperReedDefaultLazy.value

    private val btnReedDefaultLazy = LazyFactory.create { findViewById<View>(R.id.readerStartBtnReedDefault) }
    private val btnReedDefault: View
        get() = btnReedDefaultLazy.value

    private val btnListenLazy = LazyFactory.create { findViewById<View>(R.id.readerStartBtnListen) }
    private val btnListen: View
        get() = btnListenLazy.value

    private val btnReedPrimaryLazy = LazyFactory.create { findViewById<View>(R.id.readerStartBtnReedPrimary) }
    private val btnReedPrimary: View
        get() = btnReedPrimaryLazy.value


    companion object {
        const val ORIENTATION_HORIZONTAL = 0
    }


    init {
        inflate(context, R.layout.layout_reader_start_buttons, this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The value 0 matches LinearLayout.HORIZONTAL.
        orientation = ORIENTATION_HORIZONTAL

        context.obtainStyledAttributes(
            attrs,
            ReaderStyleables.ReaderStartButtons,
            0, 0
        )
            .apply {
                // Index 0 of the styleable array; if the attribute is absent, the current false is
                // kept, and the setter still applies visibility.
                buttonsEqual = getBoolean(
                    0,
                    buttonsEqual
                )

                // The TypedArray must be recycled once all values are read.
                recycle()
            }
    }

}
