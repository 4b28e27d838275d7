/*
 * A FrameLayout that inflates the announcement layout and sets its own background. It exposes
 * title, message, action text and image as properties whose setters write straight into child
 * views. The init block finds the children before it reads XML attributes, because those attribute
 * values go through the same setters. Click handling for the action and hide buttons is attached
 * from outside through the two listener methods.
 */
package project.widget.announcement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R
import unnamed.ContextDrawables
import unnamed.TextUtils
import unnamed.ViewExtensions

class AnnouncementView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val hideButton: View
    private val titleView: TextView
    private val messageView: TextView
    private val imageView: ImageView
    private val actionButton: TextView

    /**
     * The backing field keeps the raw value. The view is shown only when the value is non-null and
     * not blank per TextUtils.isBlank.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            titleView.text = value
            ViewExtensions.setVisible(titleView, !(value == null || TextUtils.isBlank(value)), false, 0, 14)
        }

    var message: CharSequence? = null
        set(value) {
            field = value
            messageView.text = value
            ViewExtensions.setVisible(messageView, !(value == null || TextUtils.isBlank(value)), false, 0, 14)
        }

    var actionText: CharSequence? = null
        set(value) {
            field = value
            actionButton.text = value
            ViewExtensions.setVisible(actionButton, !(value == null || TextUtils.isBlank(value)), false, 0, 14)
        }

    var imageResourceId: Int? = null
        set(value) {
            field = value
            // A null value leaves the previous image in place instead of clearing it.
            if (value != null) {
                imageView.setImageResource(value)
            }
        }

    init {
        inflate(context, R.layout.layout_announcement, this)
        background = ContextDrawables.getDrawable(context, R.drawable.bg_announcement_view)

        // These lookups depend on the inflate call above.
        hideButton = findViewById<View>(R.id.btn_announcement_hide)
        titleView = findViewById(R.id.tv_announcement_title)
        messageView = findViewById(R.id.tv_announcement_message)
        imageView = findViewById(R.id.iv_announcement)
        actionButton = findViewById(R.id.btn_announcement_action)

        // Styleable indices: 0 = action text, 1 = message, 2 = title
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AnnouncementView,
            0,
            0
        ).run {
            // An attribute that is missing yields null here, so the setter hides that view.
            title = getText(2)
            message = getText(1)
            actionText = getText(0)
            // The TypedArray must not be read after recycle.
            recycle()
        }
    }

    /**
     * Passing null removes any earlier handler.
     */
    fun setBtnActionClickListener(onClickListener: View.OnClickListener?) {
        actionButton.setOnClickListener(onClickListener)
    }

    fun setBtnHideClickListener(onClickListener: View.OnClickListener?) {
        hideButton.setOnClickListener(onClickListener)
    }
}
