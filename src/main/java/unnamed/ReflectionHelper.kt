package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Method
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Kotlin class references for Java classes, and the playback service's keep-alive binding: the
 * context that holds the binding, the count of service creations, whether a start command came,
 * and the main-thread runnable that releases the binding.
 */
object ReflectionHelper {
    @JvmStatic
    fun kotlinClassOf(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

    @JvmStatic
    fun kotlinClass(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

    @JvmStatic
    fun classRef(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)

    @JvmStatic
    fun kotlinTypeOf(javaClass: Class<*>): KType = Reflection.typeOf(javaClass)

    /** Calls method on target with no arguments; owner names the class that declares it. */
    @JvmStatic
    fun invokeMethod(owner: Class<*>, target: Any?, method: Method): Any? = method.invoke(target)

    /** The keep-alive binding itself; the service needs no calls from it. */
    @JvmField
    val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    private var boundContext: Context? = null
    private var launchCount = 0
    private var started = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Unbinds the keep-alive binding, if one is held, and forgets its context. */
    private val stopRunnable = Runnable {
        val context = boundContext ?: return@Runnable
        boundContext = null
        context.unbindService(connection)
    }

    @JvmStatic
    fun boundContext(): Context? = boundContext

    @JvmStatic
    fun setBoundContext(context: Context?) {
        boundContext = context
    }

    @JvmStatic
    fun handler(): Handler = handler

    @JvmStatic
    fun stopRunnable(): Runnable = stopRunnable

    @JvmStatic
    fun launchCount(): Int = launchCount

    @JvmStatic
    fun setLaunchCount(count: Int) {
        launchCount = count
    }

    @JvmStatic
    fun isStarted(): Boolean = started

    @JvmStatic
    fun markStarted() {
        started = true
    }
}
