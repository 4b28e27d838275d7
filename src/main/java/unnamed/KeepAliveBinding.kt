package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * The book playback service's binding to itself, which keeps it alive between controllers, and
 * what decides when it is made: how often the service was created, and whether it was ever
 * started by a command. Lives as long as the process.
 */
object KeepAliveBinding {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var bound: Context? = null
    private var launches = 0
    private var started = false

    /** The binding holds the service; there is nothing to do on either event. */
    @JvmField
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Releases the binding, when one is held. */
    private val release = Runnable {
        bound?.let { context ->
            bound = null
            runCatching { context.unbindService(connection) }
        }
    }

    @JvmStatic
    fun boundContext(): Context? = bound

    @JvmStatic
    fun setBoundContext(context: Context?) {
        bound = context
    }

    @JvmStatic
    fun handler(): Handler = mainHandler

    @JvmStatic
    fun stopRunnable(): Runnable = release

    @JvmStatic
    fun launchCount(): Int = launches

    @JvmStatic
    fun setLaunchCount(count: Int) {
        launches = count
    }

    @JvmStatic
    fun isStarted(): Boolean = started

    @JvmStatic
    fun markStarted() {
        started = true
    }
}
