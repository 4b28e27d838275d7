package com.miretra.books.presentation.screens.challenge.calendar

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.presentation.BaseViewModel

/**
 * Adds no members; only supplies the CHALLENGES_CALENDAR analytics context to BaseViewModel.
 */
class ChallengeCalendarViewModel : BaseViewModel(HeadwayContext.CHALLENGES_CALENDAR)
