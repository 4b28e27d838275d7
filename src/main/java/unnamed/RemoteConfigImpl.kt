package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * The remote configuration, read from Firebase Remote Config. The value of a config class is the
 * JSON under its key (see [keyOf]); what the JSON leaves out, and a whole config whose key has no
 * value or no valid JSON, keeps the defaults of the class's constructor. Each config is built once
 * and built anew after a fetch brings new values. The first fetch starts at once; without a server
 * it fails and the defaults stay.
 */
class RemoteConfigImpl(private val firebase: FirebaseRemoteConfig) :
    ConfigService, ConfigSource, RemoteConfigStore, RemoteConfigSource, DefaultRemoteConfig, IRemoteConfigRepository {

    private val gson = Gson()
    private val configs = ConcurrentHashMap<KClass<*>, Any>()
    private val listeners = CopyOnWriteArrayList<(RemoteConfigSource) -> Unit>()

    @Volatile
    var fetched = false
        private set

    init {
        fetch()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(type: KClass<T>): T = configs.getOrPut(type) { load(type) } as T

    private fun <T : Any> load(type: KClass<T>): T {
        val json = firebase.getString(keyOf(type))
        if (json.isNotBlank()) {
            try {
                val shape = if (type.isSealed) type.sealedSubclasses.first { it.objectInstance == null } else type
                @Suppress("UNCHECKED_CAST")
                val value = gson.fromJson(json, shape.java) as T?
                if (value != null) return value
            } catch (e: JsonParseException) {
                // Not a valid value for this config: its defaults stay.
            }
        }
        return defaultsOf(type)
    }

    /** Fetches the values from the server and activates them; the configs are built anew then. */
    fun fetch() {
        firebase.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) configs.clear()
            fetched = true
            for (listener in listeners) {
                if (listeners.remove(listener)) listener(this)
            }
        }
    }

    override fun addListener(listener: (RemoteConfigSource) -> Unit) {
        listeners.add(listener)
        // The fetch may have ended while the listener was added; it must run once all the same.
        if (fetched && listeners.remove(listener)) listener(this)
    }

    companion object {
        /** The key of a config class: its name in snake case with "_android", e.g. "landing_android". */
        @JvmStatic
        fun keyOf(type: KClass<*>): String {
            val name = type.java.simpleName
            val snake = StringBuilder()
            for ((i, c) in name.withIndex()) {
                if (c.isUpperCase() && i > 0) snake.append('_')
                snake.append(c.lowercaseChar())
            }
            return snake.append("_android").toString()
        }

        /**
         * A config of this class with the defaults of its constructor; of a sealed config (off, or
         * on with its values), its object.
         */
        @JvmStatic
        fun <T : Any> defaultsOf(type: KClass<T>): T {
            if (type.isSealed) return type.sealedSubclasses.firstNotNullOf { it.objectInstance }
            val constructor = try {
                type.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("${type.java.name} gives no defaults for every value", e)
            }
            constructor.isAccessible = true
            return constructor.newInstance()
        }
    }
}
