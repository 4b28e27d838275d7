/*
 * Logs the appeal introduction event on each resume, carrying userQuestion, which starts empty and
 * holds whatever was last assigned before that resume.
 */
package com.miretra.books.presentation.screens.coaching.appeal.introduction

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.CoachingAppealIntroductionEvent

class CoachingAppealIntroductionViewModel(
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.COACHING_APPEAL_INTRODUCTION) {

    var userQuestion = ""

    override fun onResume() {
        analytics.logEvent(CoachingAppealIntroductionEvent(context, userQuestion, 0))
    }
}
