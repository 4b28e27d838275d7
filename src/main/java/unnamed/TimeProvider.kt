package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The clock that repetition times and daily missions are dated by; [DEFAULT] is the system's. */
interface TimeProvider : Clock {
    companion object DEFAULT : TimeProvider {
        override fun now(): Instant = Clock.System.now()
    }
}
