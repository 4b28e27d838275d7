/*
 * Feeds the values emitted by the sheet state into a ProgressCollector that drives the reader's
 * download, upload and listening progress views. The views and flags are passed through unchanged,
 * and the class itself keeps no state.
 */
package unnamed

import android.view.View
import android.widget.TextView
import feature.book_reader.audio.widget.HighlightsOnProgress
import project.widget.bottom_navigation.BottomNavigationSelectedLibrary

internal class ReaderProgressCollector(
    private val sheetState: MergedSource,
    private val progress: BottomSheetDialog,
    private val downloadProgress: View,
    private val downloadProgressText: View,
    private val downloadStrokeIcon: View,
    private val progressText: TextView,
    private val highlightsOnProgress: HighlightsOnProgress,
    private val bottomNavigationSelectedLibrary: BottomNavigationSelectedLibrary,
    private val isListening: Boolean,
    private val isUploading: Boolean,
    private val uploadProgress: View,
) {
    /**
     * Each call builds a new ProgressCollector and suspends for as long as sheetState's collect
     * runs.
     */
    suspend fun collectProgress() {
        val progressCollector = ProgressCollector(
            progress, downloadProgress, downloadProgressText, downloadStrokeIcon,
            progressText, highlightsOnProgress, bottomNavigationSelectedLibrary,
            isListening, isUploading, uploadProgress
        )
        sheetState.collect(progressCollector)
    }
}
