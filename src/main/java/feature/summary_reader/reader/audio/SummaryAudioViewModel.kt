/*
 * Audio reader view model carrying only the book-reader analytics context.
 */
package feature.summary_reader.reader.audio

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class SummaryAudioViewModel :
    BaseViewModel(HeadwayContext.BOOK_READER)
