/*
 * Push module that fetches the device's messaging token at startup and hands it, or null on any
 * failure, to the service registry. Its fields are resolved from the registry in init, and
 * registry overrides take precedence over built defaults. initialize starts a shared helper when
 * the config has items, asks Firebase for the token asynchronously, launches a warm-up in the
 * module's scope, and runs postInit on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

class FcmPushModule : PushModule {

    @JvmField
    val moduleConfig: ModuleConfig

    @JvmField
    val serviceDelegate: Storage

    @JvmField
    val serviceScope: ScopeProvider

    override fun getModuleConfig(): ModuleConfig = moduleConfig
    override fun getModuleName(): String = "MessagingPushFCM"

    init {
        this.moduleConfig = ModuleConfig(LinkedHashSet<Any>().toList())
        val registry = ServiceRegistry.instance
        // A registered override is used only if it is present under the class-name key and really
        // is a Storage; otherwise a new Storage is created.
        this.serviceDelegate = registry.overrides[Storage::class.java.name] as? Storage ?: Storage()
        this.serviceScope = registry.scopeProvider()
    }

    override fun initialize() {
        val config = moduleConfig
        if (!config.items.isEmpty()) {
            val registry = ServiceRegistry.instance
            val helper = registry.overrides[Helper::class.java.name] as? Helper
                ?: synchronized(registry.singletons) {
                    val key = Helper::class.java.name
                    val singletons = registry.singletons
                    var instance = singletons[key]
                    if (instance == null) {
                        instance = Helper(registry.contextProvider(), registry.dispatchersProvider())
                        val existing = singletons.putIfAbsent(key, instance)
                        if (existing != null) {
                            instance = existing
                        }
                    }
                    instance as Helper
                }
            helper.start()
        }

        val registry = ServiceRegistry.instance
        val android = registry.android()
        // The default provider takes lambdas, so FirebaseApp initialization and the
        // FirebaseMessaging lookup happen only when the provider invokes them.
        val tokenProvider = android.overrides[TokenProvider::class.java.name] as? TokenProvider
            ?: TokenProvider(
                android.applicationContext(),
                { context -> FirebaseApp.initializeApp(context) },
                { FirebaseMessaging.getInstance() },
                registry.logger()
            )

        // Every path below ends in exactly one onToken call, with null meaning no token was
        // obtained.
        val onToken: (String?) -> Unit = { token ->
            ServiceRegistry.instance.registerDeviceToken(token)
        }
        val logger = tokenProvider.logger
        logger.logger.log(LogLevel.DEBUG, "Getting current device token from Firebase messaging on app launch", "Push")
        try {
            if (!tokenProvider.isAvailable()) {
                onToken(null)
            } else {
                // The listener fires later, after initialize has returned, so the token is
                // registered asynchronously.
                tokenProvider.messagingProvider.get().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        onToken(task.result)
                    } else {
                        task.exception?.let { tokenProvider.logger.logError(it) }
                        onToken(null)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from the availability check or the token request is logged and
            // reported as a null token, so initialize carries on.
            logger.logError(e)
            onToken(null)
        }

        // The warm-up runs in the module's coroutine scope and does not block initialize.
        serviceScope.scope.launch {
            ServiceRegistry.warmUp(this@FcmPushModule)
        }

        val setup = { ServiceRegistry.postInit(this@FcmPushModule) }
        val runnable = Runnable { setup() }
        // On the main thread postInit runs at once; from any other thread it is posted to the main
        // looper and runs after initialize returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var mainThreadSetup: (() -> Unit)? = null
    }
}
