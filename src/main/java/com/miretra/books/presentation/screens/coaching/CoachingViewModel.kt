package com.miretra.books.presentation.screens.coaching

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.presentation.BaseViewModel

/**
 * Only supplies the COACHING analytics context; it keeps no state of its own.
 */
class CoachingViewModel : BaseViewModel(HeadwayContext.COACHING)
