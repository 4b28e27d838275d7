/*
 * Holds the topic goal picked in onboarding in an observable holder and exposes a read-only view
 * of it. It also keeps a plain list of topic areas.
 */
package feature.onboarding_journey.steps.topic_funnels

import unnamed.a18
import unnamed.bo9
import unnamed.i7c
import unnamed.j7c
import unnamed.nfb
import unnamed.qfb

class TopicFunnelsJourneyData {
    private val _goalsObservable: a18<j7c?> = qfb.a(null)
    val goalsObservable: nfb<j7c?> = bo9(_goalsObservable)

    var topicGoal: j7c?
        get() = _goalsObservable.value
        set(value) {
            // Compare-and-set loop until the new goal is stored
            while (true) {
                val current = _goalsObservable.value
                // Retries until no other writer has changed the value between the read and the
                // swap.
                if (_goalsObservable.compareAndSet(current, value)) return
            }
        }

    /**
     * A plain field with no observable backing, so changes to it send no notification.
     */
    var topicAreas: List<i7c> = emptyList()
}
