/*
 * Starts the AppsFlyer SDK once, after pushing the customer user id and any accumulated additional
 * data, and keeps pushing data that arrives later. runWithRetry claims the WAITING state and calls
 * applyUpdate. applyUpdate merges new data into pending, pushes it and starts the SDK. onStarted
 * hands any newer pending data to sendPending. Shared fields are read and written under lock,
 * while SDK calls run outside it, so each push loop re-checks pending.version afterwards.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class AppsFlyerSender(
    val appsFlyer: AppsFlyerLib
) {

    var lastVersion: Long = 0L
    var running = false
    var restartRequested = false
    val versionFlow = MutableStateFlow(0L)
    val lock = Any()
    var state = State.WAITING
    val pending = PendingBuffer().apply { data = emptyMap() }

    suspend fun runWithRetry(block: () -> StartData) {
        var version = 0L
        while (true) {
            // wait for a newer version, then try to start at most twice
            version = versionFlow.first { it > version }
            repeat(2) {
                // The check and the set happen together under lock, so only one caller moves from
                // WAITING to STARTING; in any other state the whole call returns.
                val shouldRun = synchronized(lock) {
                    if (state != State.WAITING) {
                        false
                    } else {
                        state = State.STARTING
                        true
                    }
                }
                if (shouldRun.not()) return
                try {
                    // On failure applyUpdate resets state to WAITING, so the second attempt can
                    // claim it again; after two failures the loop waits for a newer version.
                    applyUpdate(block)
                    return
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than counted as a failed attempt.
                    throw e
                } catch (e: Exception) {
                    // try again
                }
            }
        }
    }

    fun applyUpdate(block: () -> StartData) {
        try {
            val start = block()
            var snapshot = synchronized(lock) {
                val extra = start.additionalData
                // Pending grows only on non-empty extras: pending {a=1} at version 1 plus {b=2}
                // becomes {a=1, b=2} at version 2, and equal keys take the new value.
                if (extra.isNotEmpty()) {
                    pending.data = pending.data + extra
                    pending.version = pending.version + 1
                }
                DataSnapshot(pending.data, pending.version)
            }
            // The user id reaches the SDK before start, whether or not any data is sent.
            start.customerUserId?.let { appsFlyer.setCustomerUserId(it) }
            val currentSnapshot = if (snapshot.data.isNotEmpty()) {
                snapshot
            } else null
            if (currentSnapshot != null) {
                snapshot = currentSnapshot
                // resend until no newer data arrived meanwhile
                while (true) {
                    appsFlyer.setAdditionalData(snapshot.data)
                    val applied = snapshot
                    snapshot = synchronized(lock) {
                        val versionNow = pending.version
                        // A matching version means nothing arrived during setAdditionalData;
                        // otherwise the newer map is pushed again.
                        if (versionNow == applied.version) {
                            null
                        } else {
                            DataSnapshot(pending.data, versionNow)
                        }
                    } ?: break
                }
            }
            appsFlyer.start()
            // snapshot now holds the last version pushed, so onStarted can tell whether data came
            // in after it.
            onStarted(snapshot.version)
        } catch (e: Exception) {
            synchronized(lock) { state = State.WAITING }
            throw e
        }
    }

    fun sendPending(initial: DataSnapshot) {
        try {
            var snapshot = initial
            while (true) {
                appsFlyer.setAdditionalData(snapshot.data)
                when (val next = nextAction(snapshot.version)) {
                    null -> return
                    is ApplyUpdate -> snapshot = next.snapshot
                    is Restart -> {
                        restart(next.version)
                        return
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } catch (e: Exception) {
            // A failed push still clears running and honours a requested restart before the error
            // propagates.
            synchronized(lock) {
                running = false
                if (restartRequested) {
                    restartRequested = false
                    state = State.STARTING
                    pending.version
                } else null
            }?.let { version -> restart(version) }
            throw e
        }
    }

    /**
     * Returns ApplyUpdate when pending moved past appliedVersion; otherwise ends the push cycle by
     * clearing running, and returns Restart only if a restart was requested, consuming that
     * request.
     */
    fun nextAction(appliedVersion: Long): NextAction? =
        synchronized(lock) {
            val next = if (pending.version == appliedVersion) {
                null
            } else {
                DataSnapshot(pending.data, pending.version)
            }
            if (next != null) ApplyUpdate(next)
            else {
                running = false
                if (restartRequested) {
                    restartRequested = false
                    state = State.STARTING
                    Restart(pending.version)
                } else null
            }
        }

    fun onStarted(appliedVersion: Long) {
        val next = synchronized(lock) {
            state = State.STARTED
            val snapshot = if (pending.version == appliedVersion) {
                null
            } else {
                DataSnapshot(pending.data, pending.version)
            }
            if (snapshot != null) {
                running = true
                snapshot
            } else null
        }
        // Errors from sendPending are swallowed here; its own catch has already cleared running.
        next ?: return
        runCatching { sendPending(next) }
    }

    /**
     * onStarted runs in finally, so pending data is still checked even when start throws; any
     * error is swallowed.
     */
    fun restart(appliedVersion: Long) {
        runCatching {
            try {
                appsFlyer.start()
            } finally {
                onStarted(appliedVersion)
            }
        }
    }
}
