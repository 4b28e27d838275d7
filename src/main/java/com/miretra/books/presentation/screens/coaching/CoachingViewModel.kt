/*
 * Bare coaching view model that only supplies the COACHING analytics context.
 */
package com.miretra.books.presentation.screens.coaching

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class CoachingViewModel : BaseViewModel(HeadwayContext.COACHING)
