/*
 * Lists the screen and flow contexts that analytics events can be tagged with. Each constant
 * supplies the three AnalyticsContext properties: the value string, an isIntermediate flag and a
 * mutable extra slot. The value string often differs from the constant name, so HOME maps to
 * "for_you_screen" and ACTIVITY to "profile". Enum.valueOf looks up by constant name, not by
 * value, so going from a value string back to a constant needs a separate search over entries.
 */
package project.analytics.events

import unnamed.AnalyticsContext
import unnamed.ContextExtra

/**
 * isIntermediate defaults to false and extra to null. Enum constants are process-wide singletons,
 * so assigning extra on a constant changes what every reader of that constant sees until someone
 * reassigns it.
 */
enum class HeadwayContext(
    override val value : String,
    override val isIntermediate : Boolean = false,
    override var extra : ContextExtra? = null
) : AnalyticsContext {
    COMMON("common"),
    PUSH("push"),

    // onboarding
    ONBOARDING_FLOW("landing"),

    BENEFITS("benefit"),

    JOURNEY("journey"),
    JOURNEY_DAILY_GOAL("journey_daily_goal"),
    JOURNEY_COMMITMENT_TO_STREAK("journey_commitment_to_streak"),
    JOURNEY_NOTIFICATIONS("journey_notifications"),
    JOURNEY_LIFE_GOAL("journey_life_goal"),
    JOURNEY_TIME_PERIODS("journey_time_periods"),
    JOURNEY_AREAS("journey_areas"),
    JOURNEY_AGE("journey_age"),
    JOURNEY_SOCIAL_PROOF("journey_social_proof"),
    JOURNEY_GENDER("journey_gender"),
    JOURNEY_STATEMENT("journey_statement"),
    JOURNEY_BOOK("journey_book"),
    JOURNEY_EXPLAIN_SUMMARY("journey_explain_summary"),
    JOURNEY_SUMMARIES_AMOUNT("journey_summaries_amount"),
    JOURNEY_CHANNEL("journey_channel"),
    JOURNEY_LEARNING_TYPES("journey_learning_types"),
    JOURNEY_ADDITIONAL_QUESTIONS("journey_additional_questions"),
    JOURNEY_MIXED_FORMAT_BENEFIT("journey_mixed_format_benefit"),
    JOURNEY_BOOKS_IN_LIBRARY("journey_books_in_library"),
    JOURNEY_BOOKS_SWIPEABLE("journey_books_swipeable"),
    JOURNEY_EXPLAINER("journey_explainer"),
    JOURNEY_MICROLEARNING("journey_microlearning"),
    JOURNEY_NAME_CONGRAT("journey_name_congrat"),
    JOURNEY_NAME_ENTRY("journey_name_entry"),
    JOURNEY_SAVE_BOOKS("journey_save_books"),
    JOURNEY_SETUP("journey_setup"),
    JOURNEY_SPEND_TIME_ON_SMARTPHONE("journey_spend_time_on_smartphone"),
    JOURNEY_TRUST("journey_trust"),
    PERSONALIZATION_INVITE("personalization_invite"),
    INTELLIGENCE_TYPE_BENEFITS("intelligence_type_benefits"),
    INTELLIGENCE_TYPE_QUIZ("intelligence_type_quiz"),
    INTELLIGENCE_TYPE_RESULTS("intelligence_type_results"),
    WEB("web"),

    AUTH("auth"),
    AUTH_CREATE("auth_create"),
    AUTH_EMAIL("auth_email"),
    AUTH_EMAIL_SOCIAL("auth_email_social"),
    AUTH_EMAIL_OTP("auth_email_otp"),
    AUTH_EMAIL_SOCIAL_OTP("auth_email_social_otp"),
    AUTH_EMAIL_SOCIAL_OTP_CODE("auth_email_social_otp_code"),
    AUTH_RESET_PASS("auth_reset_pass"),

    AUTH_B2B_SSO("auth_b2b_sso"),

    // in app payment flow
    PAYMENT_FLOW("payment"),
    PAYMENT_LANDING("payment_landing"),
    PAYMENT_PRELANDING("payment_prelanding"),
    PAYMENT_IN_APP("payment_in_app"),
    PAYMENT_ESP_TRIAL_GUIDE("payment_esp_trial_guide"),
    PAYMENT_OFFER("payment_offer"),
    PAYMENT_CHALLENGE("payment_challenge"),
    ADS("ads"),
    PAYMENT_RENEW_SUBSCRIPTION_OFFER("payment_renew_subscription_offer"),
    PAYMENT_ACCOUNT_HOLD_OFFER("payment_account_hold_offer"),
    PAYMENT_UPGRADE_OFFER("payment_upgrade_offer"),
    PAYMENT_GIFT_OFFER("payment_gift_offer"),
    PAYMENT_CONFIRMED_EMAIL_OFFER("payment_confirmed_email_offer"),
    PAYMENT_REOPEN_OFFER("payment_reopen_offer"),
    PAYMENT_ONE_TIME_OFFER("payment_one_time_offer"),
    PAYMENT_LAST_OFFER("payment_last_offer"),
    /**
     * The value is "payment_promo_offer", which does not follow the constant name. Renaming the
     * constant leaves the string unchanged.
     */
    PAYMENT_CHANGE_OFFER("payment_promo_offer"),
    LIMITED_OFFER("limited_offer"),
    MONTHLY_PLANS("monthly_plans"),
    /**
     * Shares the string "payment" with PAYMENT_FLOW, so the value alone cannot tell the two apart.
     * A search by value returns whichever of them comes first in entries, which is PAYMENT_FLOW.
     */
    PAYMENT("payment"),
    PRICING_SURVEY("pricing_survey"),
    PAYMENT_BIGGEST_DISCOUNT_OFFER("payment_biggest_discount_offer"),

    /**
     * The string "home" belongs to TABS_FLOW, while HOME below maps to "for_you_screen".
     */
    TABS_FLOW("home"),

    HOME("for_you_screen"),
    AI_CHAT("ai_tutor"),
    ASSISTANT("assistant"),
    ARTICLE("article"),
    INTIMACY_COACH("intimacy_coach"),
    EXPLORE("explore"),
    DISCOVER("discover"),
    SHORTS("shorts"),
    LIBRARY("library"),
    /**
     * Events for ACTIVITY carry "profile", not "activity".
     */
    ACTIVITY("profile"),
    PRODUCT_ONBOARDING("product_onboarding"),

    INFOGRAPHICS("infographics"),
    INFOGRAPHICS_ALL("infographics_all"),

    /**
     * FREE_BOOK, NEW_RELEASES, CUSTOM_BOOKS, CATEGORIES and RANDOM are the only constants built
     * with isIntermediate = true. Every other constant keeps the false default.
     */
    FREE_BOOK("free_book", isIntermediate = true),
    CONTINUE_READING("continue_reading"),
    NEW_RELEASES("new_releases",isIntermediate = true),
    CUSTOM_BOOKS("custom_books", isIntermediate = true),
    CATEGORY("categories"),
    COLLECTION("collections"),
    /**
     * Shares "categories" with CATEGORY. The two differ only in isIntermediate, which is true here
     * and false for CATEGORY.
     */
    CATEGORIES("categories", isIntermediate = true),
    RANDOM("random", isIntermediate = true),

    // search
    SEARCH("search"),

    // library
    LIBRARY_ALL("library_all"),
    HIGHLIGHT("highlights"),
    NOTES("notes"),
    REPEAT("to_repeat"),
    DAILY_INSIGHTS("daily_insights"),
    INSIGHTS("insights"),
    VOCABULARY("vocabulary"),
    REPETITION("repetition"),
    CHANGE_GOALS("change_goals"),

    // login opt in
    LOGIN_OPT_IN_EMAIL("login_opt_in_email"),
    LOGIN_OPT_IN_CONGRAT("login_opt_in_congrat"),

    // content
    BOOK("overview"),
    /**
     * BOOK maps to "overview" and BOOK_READER to "book", so the string "book" points at the reader
     * constant, not at BOOK.
     */
    BOOK_READER("book"),
    BOOK_READER_CONTENT("content"),
    ACTIONS("actions"),
    BOOK_RATE("congrat"),
    EPIC_MEANING("epic_meaning"),
    PLAYBACK("playback"),
    NEXT_BOOK("next_summaries"),
    REVIEW("review"),
    REVIEW_INTERNAL("review_internal"),

    // challenges
    CHALLENGES("challenges"),
    INTRO_CHALLENGE("intro_challenge"),

    // learning plans
    STREAK("streak"),
    ACHIEVEMENT("achievements"),
    CHALLENGES_CALENDAR("challenges_calendar"),
    COACHING("coaching"),
    COACHING_ANSWER_WAIT("coaching_answer_wait"),
    COACHING_APPEAL("coaching_appeal"),
    COACHING_APPEAL_EMAIL("coaching_appeal_email"),
    COACHING_APPEAL_INTRODUCTION("coaching_appeal_introduction"),
    COACHING_APPEAL_PAYMENT("coaching_appeal_payment"),
    PMF_SURVEY("pmf_survey"),
    PMF_SURVEY_QUESTION("pmf_survey_question"),
    PMF_SURVEY_USAGE("pmf_survey_usage"),
    WEB_SURVEY("web_survey"),
    LEARNING_PLANS("learning_plans"),
    LEARNING_PLAN("learning_plan"),
    PLAN_TAB("plan_tab"),
    RECAP("recap"),
    QUIZ("quiz"),

    // settings
    SETTINGS("settings"),
    INVITE_FRIENDS("invite_friends"),
    NOTIFICATIONS("settings_notifications"),
    MANAGE_SUB("manage_subscription"),
    UNSUBSCRIBE_FEEDBACK("unsubscribe_feedback"),
    CANCEL_SUBSCRIPTION_FLOW_REASON("cancel_flow_reason"),
    CANCEL_SUBSCRIPTION_FLOW_STORIES("cancel_flow_stories"),
    CANCEL_SUBSCRIPTION_FLOW_SUBREASON("cancel_flow_subreason"),
    PAYMENT_HOW_CANCEL_SUB("payment_how_cancel_sub"),
    QUESTIONS_AFTER_REBILL("questions_after_rebill"),
    DELETE_ACCOUNT("delete_account"),
    DELETE_ACCOUNT_REAUTH("delete_account_reauth"),
    DELETE_ACCOUNT_REAUTH_EMAIL("delete_account_reauth_email"),

    // b2b
    B2B_INFO("b2b_info"),
    /**
     * This is the last constant. It needs no trailing semicolon because the enum declares no
     * members of its own.
     */
    B2B_REQUEST_DEMO("b2b_request_demo")
}
