/*
 * Backs the appeal's email step and logs an email event on each resume.
 */
package com.miretra.books.presentation.screens.coaching.appeal.email

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealData
import unnamed.Analytics
import unnamed.CoachingAppealEmailEvent

class CoachingAppealEmailViewModel(
    val appealData: CoachingAppealData,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.COACHING_APPEAL_EMAIL) {

    /**
     * Read once at construction, so a later setEmail on appealData does not change it.
     */
    val email = appealData.email

    override fun onResume() {
        analytics.logEvent(CoachingAppealEmailEvent(context, 1))
    }
}
