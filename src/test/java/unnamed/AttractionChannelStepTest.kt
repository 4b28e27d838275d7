/*
 * Opens the attraction channel fragment inside the launched AppActivity by posting a Forward
 * command to AppViewModel's navigation. It then ticks one channel in its RecyclerView. The ticked
 * channel must be stored in the JourneyData singleton from the Koin container, and its row must
 * show as checked after the list is laid out again.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.system.JourneyData

/** The extended journey's attraction channel step (AppUtils' AttractionChannelScreen), as its screen shows it. */
@RunWith(RobolectricTestRunner::class)
class AttractionChannelStepTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theChannelsTickedAreKeptInTheJourney() {
        // setup() runs the launcher activity through create, start and resume. The idle that
        // follows lets its first navigation settle before the test pushes its own screen.
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        // The activity's AppViewModel acts on navigation commands, so setting this value puts the
        // fragment on screen.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen { AttractionChannelFragment() })))
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_channel)
        // A RecyclerView creates no children until it is measured and laid out. At 1080 by 1920
        // every channel row is created, so child indexes line up with enum ordinals.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(AttractionChannel.entries.size, list.adapter!!.itemCount)
        val friend = list.getChildAt(AttractionChannel.RECOMMENDATION.ordinal) as CheckedTextView
        assertEquals(activity.getString(R.string.journey_attraction_channel_recommendation), friend.text.toString())

        friend.performClick()
        idle()
        // Laying out again rebinds the rows after the click, so the checked state read below is
        // the refreshed one.
        list.layout(0, 0, 1080, 1920)
        // The JourneyData in the container is the shared object the step writes to. It holds only
        // the one channel that was ticked.
        assertEquals(listOf(AttractionChannel.RECOMMENDATION), GlobalContext.get().get<JourneyData>().attractionChannels)
        assertEquals(true, (list.getChildAt(AttractionChannel.RECOMMENDATION.ordinal) as CheckedTextView).isChecked)
    }
}
