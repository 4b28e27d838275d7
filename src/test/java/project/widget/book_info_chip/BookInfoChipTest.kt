/*
 * Checks that BookInfoChip takes its text and icon from the bicText and bicIcon attributes and
 * shows them in its text view and image view.
 */
package project.widget.book_info_chip

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookInfoChipTest {

    @Test
    fun showsItsIconAndTextFromItsAttributes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chip = BookInfoChip(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bicText, "12 min")
                .addAttribute(R.attr.bicIcon, "@drawable/oval")
                .build()
        )
        activity.setContentView(chip)

        assertEquals("12 min", chip.findViewById<TextView>(R.id.tv_book_info_chip).text.toString())
        // Only presence is checked: the image view must hold some drawable, and which drawable it
        // holds is not compared.
        assertNotNull(chip.findViewById<ImageView>(R.id.iv_book_info_chip).drawable)
    }
}
