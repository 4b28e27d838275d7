/*
 * Ties a highlights progress collection to a lifecycle. It bundles the progress flow, views, text
 * view, highlights widget, bottom navigation and two flags into a ProgressHighlightsLauncher block
 * and hands it to repeatOnLifecycle.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import feature.book_reader.audio.widget.HighlightsOnProgress
import project.widget.bottom_navigation.BottomNavigationSelectedLibrary

// Runs the highlights progress collection each time the owner reaches the STARTED state.
suspend fun repeatProgressHighlights(
    owner: LifecycleOwner,
    progressFlow: CombinedFlow,
    viewOwner: LifecycleOwner,
    firstView: View,
    secondView: View,
    thirdView: View,
    textView: TextView,
    highlightsOnProgress: HighlightsOnProgress,
    bottomNavigation: BottomNavigationSelectedLibrary,
    firstFlag: Boolean,
    secondFlag: Boolean,
    lastView: View
) {
    // The lifecycle comes from owner, while viewOwner is only passed to the launcher, so the two
    // owners may differ.
    val lifecycle = owner.lifecycle
    val launcher = ProgressHighlightsLauncher(
        progressFlow,
        null,
        viewOwner,
        firstView,
        secondView,
        thirdView,
        textView,
        highlightsOnProgress,
        bottomNavigation,
        firstFlag,
        secondFlag,
        lastView
    )
    // repeatOnLifecycle suspends until the lifecycle is destroyed, cancelling the block whenever
    // it drops below STARTED and starting it again on each return, so this call does not return
    // while the owner lives.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, launcher)
}
