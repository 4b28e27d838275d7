/*
 * Describes the coaching appeal flow as an ordered list of screen classes paired with their
 * arguments. It keeps a nullable selected-question value and, on reset, logs an appeal event built
 * from the view model's state.
 */
package com.miretra.books.presentation.screens.coaching.appeal

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.CoachingAppealEmailScreen
import unnamed.CoachingAppealEvent
import unnamed.CoachingAppealInfo
import unnamed.CoachingAppealInfoScreen
import unnamed.CoachingAppealPaymentScreen
import unnamed.CoachingAppealQuestionScreen
import unnamed.CoachingAppealTopicScreen
import unnamed.CoachingAppealUserQuestionScreen
import unnamed.LiveDataHolder

class CoachingAppealViewModel(
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.COACHING_APPEAL) {

    // Screens of the appeal flow, each paired with its argument
    val screens by lazy {
        // The list has eleven entries: four info pages, the topic screen, three question screens
        // numbered 1 to 3, the user question, email and payment. It is built on first access, and
        // reading pages[0..3] then needs at least four pages.
        listOf(
            CoachingAppealInfoScreen::class.java to CoachingAppealInfo.pages[0],
            CoachingAppealInfoScreen::class.java to CoachingAppealInfo.pages[1],
            CoachingAppealInfoScreen::class.java to CoachingAppealInfo.pages[2],
            CoachingAppealInfoScreen::class.java to CoachingAppealInfo.pages[3],
            CoachingAppealTopicScreen::class.java to null,
            CoachingAppealQuestionScreen::class.java to 1,
            CoachingAppealQuestionScreen::class.java to 2,
            CoachingAppealQuestionScreen::class.java to 3,
            CoachingAppealUserQuestionScreen::class.java to null,
            CoachingAppealEmailScreen::class.java to null,
            CoachingAppealPaymentScreen::class.java to null
        )
    }

    /**
     * Starts null until a question number is assigned.
     */
    val selectedQuestion = LiveDataHolder<Int?>(null)

    override fun onReset() {
        analytics.logEvent(CoachingAppealEvent(state, 1))
    }
}
