package unnamed

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.work.WorkerParameters
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Unit conversions on the system display metrics (dp and sp to pixels, sp as a packed text unit),
 * background modifiers from a packed colour, and the channels and flows that view models send
 * their events through. The channel factories take a capacity; the mask and null after it mark
 * the buffer-overflow and undelivered-element arguments as left at their defaults.
 */
open class Dimens {
    companion object {
        @JvmStatic
        fun dpToPx(dp: Int): Int = dpToPxF(dp.toFloat()).roundToInt()

        @JvmStatic
        fun dp(dp: Int): Int = dpToPx(dp)

        @JvmStatic
        fun dpToPxF(dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

        @JvmStatic
        fun spToPx(sp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

        /** The text unit [sp] sp, packed as Compose keeps it: the unit type over the float's bits. */
        @JvmStatic
        fun sp(sp: Int): Long = SP_TYPE or (sp.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

        private const val SP_TYPE = 0x1_0000_0000L

        @JvmStatic
        fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
            modifier.background(Color(color.toULong()), shape)

        /** Fills the shape behind the content with the colour; the callers draw no stroke. */
        @JvmStatic
        fun border(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

        @JvmStatic
        fun create(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<Any?> =
            MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow)

        @JvmStatic
        fun newChannel(capacity: Int, mask: Int, unused: Any?): Channel<Any?> = Channel(capacity)

        @JvmStatic
        fun newResultChannel(capacity: Int, mask: Int, unused: Any?): Channel<Any?> = Channel(capacity)

        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: Int, unused: Any?, mask: Int): Channel<Any?> = Channel(capacity)

        /** An event channel; bit 1 of [mask] leaves the capacity at its default. */
        @JvmStatic
        fun sharedFlow(capacity: Int, mask: Int, unused: Any?): EventChannel<Any?> =
            if (mask and 1 != 0) EventChannel() else EventChannel(capacity)

        @JvmStatic
        fun `createEventChannel$default`(capacity: Int, mask: Int, unused: Any?): EventChannel<Any?> =
            sharedFlow(capacity, mask, unused)

        /** Koin's parameters for a worker's constructor: the worker's own parameters. */
        @JvmStatic
        fun wrapParameters(parameters: WorkerParameters): () -> ParametersHolder = { parametersOf(parameters) }
    }
}
