/*
 * Holds the coaching appeal answers: three yes/no answers and a free-text question as plain
 * fields, plus topic and email in private observable holders that are written only through
 * non-null setters.
 */
package com.miretra.books.presentation.screens.coaching.appeal

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import unnamed.CoachingTopic
import unnamed.LiveDataHolder

@Keep
data class CoachingAppealData(
    var question1Answer: Boolean? = null,
    var question2Answer: Boolean? = null,
    var question3Answer: Boolean? = null,
    var userQuestion: String? = null,
) {

    /**
     * These holders are declared in the class body, so equals, hashCode and copy ignore topic and
     * email, and a copy starts with both null.
     */
    private val _topicLiveData = LiveDataHolder<CoachingTopic?>(null)
    internal val topicLiveData: LiveData<CoachingTopic?>
        get() = _topicLiveData
    internal val topic: CoachingTopic?
        get() = _topicLiveData.value

    internal fun setTopic(topic: CoachingTopic) {
        _topicLiveData.value = topic
    }

    private val _emailLiveData = LiveDataHolder<String?>(null)
    internal val email: String?
        get() = _emailLiveData.value

    internal fun setEmail(email: String) {
        _emailLiveData.value = email
    }
}
