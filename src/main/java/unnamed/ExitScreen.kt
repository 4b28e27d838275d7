package unnamed

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miretra.books.R

/**
 * The journey host's screen: the progress bar, the steps as pages (each page holds its step's
 * fragment, put in by [JourneyFragmentInserter] when the page is the current one) and the control
 * that the current step asks for under them.
 */
@Composable
fun ExitScreen(host: ExitToastFragment) {
    val viewModel = host.createViewModel()
    val owner = host.viewLifecycleOwner
    val steps = viewModel.journeySteps
    val current by viewModel.currentStep.asState(owner, 0)
    val progress by viewModel.progressBar.asState(owner, 0f)
    val control by viewModel.controlType.asState(owner, 1)
    val enabled by viewModel.controlEnabled.asState(owner, true)
    val shownStep: MutableState<AbstractStatefulController?> = remember { mutableStateOf(null) }
    val pager = rememberPagerState(initialPage = current) { steps.size }
    LaunchedEffect(current) { pager.scrollToPage(current) }

    Column(Modifier.fillMaxSize()) {
        if (viewModel.progressBarState.value != ProgressBarState.NONE) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
        HorizontalPager(state = pager, userScrollEnabled = false, modifier = Modifier.weight(1f)) { page ->
            val containerId = remember { View.generateViewId() }
            val spec = (steps[page] as JourneyStep).screen as JourneyStepSpec
            AndroidView(
                factory = { FragmentContainerView(it).apply { id = containerId } },
                modifier = Modifier.fillMaxSize(),
                // A step whose container leaves (its page, or the host's view) keeps no view: its
                // view is made again only when the inserter puts it into a container.
                onRelease = { container ->
                    // The host's stopped manager counts as saved; nothing of the step's state is lost.
                    host.childFragmentManager.run {
                        findFragmentById(container.id)?.let { beginTransaction().setMaxLifecycle(it, Lifecycle.State.CREATED).commitNowAllowingStateLoss() }
                    }
                },
                update = { container ->
                    JourneyFragmentInserter(
                        page, current, host.childFragmentManager, spec.key + "_" + page, spec,
                        { expectedId: Any? -> viewModel.onEvent(UpdateControl(expectedId as Int)); Unit }, shownStep
                    ).invoke(container)
                }
            )
        }
        // The control's id is the step's expected id: a step takes the answer it expects.
        when (control) {
            1 -> Button(
                onClick = { shownStep.value?.onContinueClicked(1, 0) }, enabled = enabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(56.dp)
            ) { Text(stringResource(R.string.journey_continue)) }
            2 -> Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = { shownStep.value?.onContinueClicked(2, 1) }, enabled = enabled, modifier = Modifier.weight(1f).height(56.dp)) {
                    Text(stringResource(R.string.journey_no))
                }
                Button(onClick = { shownStep.value?.onContinueClicked(2, 0) }, enabled = enabled, modifier = Modifier.weight(1f).height(56.dp)) {
                    Text(stringResource(R.string.journey_yes))
                }
            }
        }
    }
}

/** The value of the live data as compose state, while the owner's lifecycle lasts. */
@Composable
private fun <T : Any> LiveData<T>.asState(owner: LifecycleOwner, initial: T): State<T> {
    val state = remember(this) { mutableStateOf(value ?: initial) }
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
