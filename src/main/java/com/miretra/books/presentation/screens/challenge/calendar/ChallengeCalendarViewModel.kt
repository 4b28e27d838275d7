/*
 * Adds no behavior of its own; it only hands BaseViewModel the challenges-calendar analytics
 * context.
 */
package com.miretra.books.presentation.screens.challenge.calendar

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class ChallengeCalendarViewModel : BaseViewModel(HeadwayContext.CHALLENGES_CALENDAR)
