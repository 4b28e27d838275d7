package unnamed

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReflectionHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun releaseUnbindsTheHeldKeepAliveBindingOnce() {
        app.bindService(Intent("feature.book_playback.KEEP_ALIVE").setPackage(app.packageName), ReflectionHelper.connection, 1)
        ReflectionHelper.setBoundContext(app)

        ReflectionHelper.stopRunnable().run()
        ReflectionHelper.stopRunnable().run()

        assertNull(ReflectionHelper.boundContext())
        assertEquals(listOf(ReflectionHelper.connection), shadowOf(app).unboundServiceConnections)
    }
}
