/*
 * Callable task that rewrites one field of the identity in the connector's identity store. Kind 0
 * replaces userId with value, and any other kind replaces deviceId. The current identity is read
 * under the store's read lock, which is released before updateIdentity receives a new Identity.
 * That new Identity copies the untouched fields and userProperties.
 */
package unnamed

import com.amplitude.android.plugins.AnalyticsConnectorIdentityPlugin
import java.util.concurrent.locks.ReentrantReadWriteLock

class IdentityUpdateAction(
    private val plugin: AnalyticsConnectorIdentityPlugin,
    private val value: String?,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // deviceId and userProperties are carried over, and only userId takes value.
            0 -> {
                val store = plugin.connector.identityStore
                // Read the current identity under the store's read lock
                val lock = (store.lock as ReentrantReadWriteLock).readLock()
                lock.lock()
                val current: Identity
                try {
                    current = store.identity as Identity
                } finally {
                    lock.unlock()
                }
                store.updateIdentity(Identity(current.deviceId, value, current.userProperties))
            }

            else -> {
                // userId and userProperties are carried over, and only deviceId takes value.
                val store = plugin.connector.identityStore
                // Read the current identity under the store's read lock
                val lock = (store.lock as ReentrantReadWriteLock).readLock()
                lock.lock()
                val current: Identity
                try {
                    current = store.identity as Identity
                } finally {
                    lock.unlock()
                }
                store.updateIdentity(Identity(value, current.userId, current.userProperties))
            }
        }
    }
}
