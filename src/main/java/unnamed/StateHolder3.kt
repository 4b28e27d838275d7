/*
 * Runs a book reader screen: it collects the view model's event, mode, fullscreen, action and
 * dismiss flows and sends mode-switch clicks and dismissals back to it. A themed reader context,
 * dark or light from the view model's sync flag or the system setting, is cached and used for
 * inflation and system bars; a theme-setting event clears that cache.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.miretra.books.R
import feature.book_reader.widget.BookReaderModeSwitch
import kotlinx.coroutines.launch

class StateHolder3 : BaseScreenFragment3(R.layout.screen_book_reader) {

    /**
     * Each call returns the same lazily created view model, so the repeated calls below share one
     * instance.
     */
    override fun createViewModel(): BookReaderViewModel = viewModelLazy.value

    override fun observeViewModel() {

        val eventFlow = createViewModel().eventFlow
        val eventOwner = viewLifecycleOwner
        // Every collector runs in the view lifecycle scope and, through flowWithLifecycle, only
        // while that lifecycle is at least started.
        eventOwner.lifecycle.coroutineScope.launch {
            // Finish closes the screen; a theme-based setting change drops the cached themed
            // context so readerContext rebuilds it on next use.
            eventFlow.flowWithLifecycle(eventOwner.lifecycle).collect { event ->
                when (event) {
                    is BookReaderViewModel.Event.Finish -> close()
                    is BookReaderViewModel.Event.ThemeBasedSettingChange -> cachedContext = null
                }
            }
        }

        val modeFlow = createViewModel().modeFlow
        val modeOwner = viewLifecycleOwner
        modeOwner.lifecycle.coroutineScope.launch {
            modeFlow.flowWithLifecycle(modeOwner.lifecycle).collect { modeSwitch.mode = it }
        }

        // Clicks only ask the view model for the next mode; the switch itself changes when
        // modeFlow emits.
        modeSwitch.setOnClickListener {
            createViewModel().nextMode()
        }

        val isFullscreenState = createViewModel().isFullscreenState
        val fullscreenOwner = viewLifecycleOwner
        fullscreenOwner.lifecycle.coroutineScope.launch {
            isFullscreenState.flowWithLifecycle(fullscreenOwner.lifecycle).collect { isFullscreen ->
                if (isFullscreen) {
                    enterFullScreen()
                } else {
                    exitFullScreen()
                }
            }
        }

        val actionFlow = createViewModel().actionFlow
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycle.coroutineScope.launch {
            actionFlow.flowWithLifecycle(actionOwner.lifecycle).collect { broadcastAction(it) }
        }

        val dismissFlow = createViewModel().dismissFlow
        val dismissOwner = viewLifecycleOwner
        dismissOwner.lifecycle.coroutineScope.launch {
            dismissFlow.flowWithLifecycle(dismissOwner.lifecycle).collect { close() }
        }
    }

    override fun dismiss() {
        // Dismissal goes to the view model instead of closing directly; close() runs only on
        // Finish events or dismissFlow emissions.
        createViewModel().onDismiss()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning the inflater into readerContext makes the inflated layout use the reader's
        // theme.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(readerContext)
    }

    override fun applyWindowInsets() {
        super.applyWindowInsets()
        overlayStatusBar.applyMarginWindowInsets { top = true }
        controlsWrapper.applyMarginWindowInsets { bottom = true }
        overlayNavigationBar.applyMarginWindowInsets { bottom = true }
    }

    override fun createSystemBarStyle(): SystemBarStyle {
        val themedContext = readerContext
        val style = super.createSystemBarStyle()
        // Uses the themed context when one exists, then clears both bar colors.
        return (if (themedContext != null) style.copy(context = themedContext) else style)
            .copy(statusBarColor = null)
            .copy(navigationBarColor = null)
    }

    private var cachedContext: ThemedContext? = null

    // Themed context for the reader, created once and cached; falls back to the fragment's context
    private val readerContext: Context?
        get() {
            var themed = cachedContext
            if (themed == null) {
                val hasSyncFlag = createViewModel().hasSyncFlag
                // A non-null sync flag sets the theme inversely, e.g. true gives light and false
                // gives dark; only a null flag falls back to the system dark setting.
                val isDark = if (hasSyncFlag != null) !hasSyncFlag else context.isDarkThemeEnabled
                themed = context?.createThemedContext(isDark)
                cachedContext = themed
            }
            // If context is null nothing is cached, so the next access tries again.
            return themed ?: context
        }

    /**
     * NONE skips synchronization, so the view model must first be reached from a single thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BookReaderViewModel::class.java]
    }

    private val overlayStatusBar: View by lazyViewModelStore(R.id.view_screen_summary_reader_overlay_status_bar, this)

    private val format: View by lazyViewModelStore(R.id.fcv_screen_summary_reader_format, this)

    private val controlsWrapper: View by lazyViewModelStore(R.id.wrapper_screen_summary_reader_controls, this)

    private val modeSwitch: BookReaderModeSwitch by lazyViewModelStore(R.id.mode_switch_screen_summary_reader, this)

    private val overlayNavigationBar: View by lazyViewModelStore(R.id.view_screen_summary_reader_overlay_navigation_bar, this)
}
