/*
 * Logs a screen event for the journey save books step each time the view model resumes, passing 5
 * as the second argument.
 */
package com.miretra.books.presentation.screens.landing.journey.save_books

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenEvent as SaveBooksScreenEvent

class JourneySaveBooksViewModel(
        private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_SAVE_BOOKS) {

    override fun onResume() {
        analytics.logEvent(SaveBooksScreenEvent(headwayContext, 5))
    }
}
