package com.miretra.books.analytics.events

import unnamed.AnalyticsContext
import unnamed.ContextExtra

/**
 * The contexts of screens as this version of the app names them. Entries for the same screen as
 * in project.analytics.events.HeadwayContext report the same value (FOR_YOU is that one's HOME,
 * OVERVIEW its BOOK, COLLECTIONS its COLLECTION); the other values are the entry names in lower
 * case. As there, an entry is one shared instance, so its extra is seen by every holder.
 */
enum class HeadwayContext(
    override val value: String,
    override val isIntermediate: Boolean = false,
    override var extra: ContextExtra? = null
) : AnalyticsContext {
    ADS("ads"),
    AUTH("auth"),
    CHALLENGES_CALENDAR("challenges_calendar"),
    COACHING("coaching"),
    COACHING_ANSWER_WAIT("coaching_answer_wait"),
    COACHING_APPEAL("coaching_appeal"),
    COACHING_APPEAL_EMAIL("coaching_appeal_email"),
    COACHING_APPEAL_INTRODUCTION("coaching_appeal_introduction"),
    COACHING_APPEAL_PAYMENT("coaching_appeal_payment"),
    COLLECTIONS("collections"),
    FOR_YOU("for_you_screen"),
    INFOGRAPHIC("infographics"),
    INTRO_CHALLENGE("intro_challenge"),
    JOURNEY_AGE("journey_age"),
    JOURNEY_BOOK("journey_book"),
    JOURNEY_DAILY_GOAL("journey_daily_goal"),
    JOURNEY_NAME_CONGRAT("journey_name_congrat"),
    JOURNEY_NAME_ENTRY("journey_name_entry"),
    JOURNEY_SAVE_BOOKS("journey_save_books"),
    JOURNEY_SETUP("journey_setup"),
    MANAGE_SUB("manage_subscription"),
    NEW_RELEASES("new_releases", isIntermediate = true),
    OVERVIEW("overview"),
    PAYMENT_LANDING("payment_landing"),
    PAYMENT_OFFER("payment_offer"),
    UNSUBSCRIBE_FEEDBACK("unsubscribe_feedback"),
}
