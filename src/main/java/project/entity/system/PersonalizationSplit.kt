/*
 * Holds a personalization group assignment and its activation time, which defaults to
 * Long.MAX_VALUE. The secondary constructor merges two per-language splits according to the
 * current content locale. eligibleGroup then decides whether the stored group applies or a
 * locale-based group is used instead.
 */
package project.entity.system

import androidx.annotation.Keep

import java.util.Locale

import unnamed.ContentLanguageLocale

@Keep
data class PersonalizationSplit(
    val group: Group = Group.INTRO_CHALLENGE,
    val activationTime: Long = Long.MAX_VALUE
) {
    enum class Group {
        CONTROL, INTRO_CHALLENGE, GROWTH_CHALLENGE, GROWTH_PLAN
    }

    /**
     * Both fields come from enSplit only when ContentLanguageLocale.current() equals Locale.ENGLISH, otherwise from
     * esSplit.
     */
    constructor(enSplit: PersonalizationSplit, esSplit: PersonalizationSplit) : this(
        group = if (ContentLanguageLocale.current() == Locale.ENGLISH) enSplit.group else esSplit.group,
        activationTime = if (ContentLanguageLocale.current() == Locale.ENGLISH) enSplit.activationTime else esSplit.activationTime
    )

    /**
     * When availableTime is true, the stored group is returned as it is. Otherwise the group comes
     * from the locale: English content gets GROWTH_CHALLENGE and every other locale gets CONTROL.
     */
    fun eligibleGroup(availableTime: Boolean): Group = if (availableTime) {
        group
    } else {
        when (ContentLanguageLocale.current()) {
            Locale.ENGLISH -> Group.GROWTH_CHALLENGE
            else -> Group.CONTROL
        }
    }
}
