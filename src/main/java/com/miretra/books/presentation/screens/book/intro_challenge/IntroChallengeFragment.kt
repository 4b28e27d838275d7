/*
 * Shows a book's intro screen with listen and read buttons and a horizontal challenge preview that
 * the user cannot scroll, and forwards taps to the view model. onViewCreated wires the listeners,
 * the list, the system bar insets and a one-shot layout listener. bindViewModel then opens the
 * screens the view model emits and refills the adapter whenever booksState changes.
 */
package com.miretra.books.presentation.screens.book.intro_challenge

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.miretra.books.R
import com.miretra.books.databinding.ScreenBookIntroChallengeBinding
import dev.chrisbanes.insetter.applyInsetter
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.ChallengesAdapter
import unnamed.JourneyItemDecoration
import unnamed.openScreen

class IntroChallengeFragment :
    BaseFragment(
        R.layout.screen_book_intro_challenge
    ) {

    override val viewModel: IntroChallengeViewModel by viewModel()

    private val binding by viewBinding(ScreenBookIntroChallengeBinding::bind)

    fun getSceneRoot(): View? = null

    fun getTransitionView(): View? = null

    private val challengeAdapter = ChallengesAdapter()

    /**
     * The body runs inside binding.run, so view ids such as btnClose resolve on the binding, and
     * super.onViewCreated runs before any view is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        btnClose.setOnClickListener { onBackPressed() }

        btnListen.setOnClickListener { viewModel.listenToBook() }
        btnRead.setOnClickListener { viewModel.readTheBook() }

        rvChallengePreview.adapter = challengeAdapter
        rvChallengePreview.addItemDecoration(JourneyItemDecoration(0, 1))
        // Returning false from canScrollHorizontally stops user scrolling while items are still
        // laid out in one horizontal row.
        rvChallengePreview.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }

        nsv.applyInsetter { type(navigationBars = true, statusBars = true) { padding() } }
        btnClose.applyInsetter { type(statusBars = true) { margin() } }
        wrapperStartBookButtons.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        // Pads the scrollable content by the listen button's height once the button is measured
        btnListen.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener may fire before the button has a size, so padding is only applied once
            // both measured sides exceed zero. The listener is removed first, so later changes to
            // the button height do not update the padding.
            override fun onGlobalLayout() {
                if (btnListen.measuredHeight > 0 && btnListen.measuredWidth > 0) {
                    btnListen.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    wrapperScrollableContent.updatePadding(
                        bottom = btnListen.height
                    )
                }
            }
        })
    }

    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // An event opens a screen only if it is a Pair whose second value is a FragmentScreen,
            // and any other event is dropped. Collection runs in the view lifecycle scope and
            // stops when the view is destroyed.
            viewModel.registry.collect { event -> ((event as? Pair<*, *>)?.second as? FragmentScreen)?.let { openScreen(it) } }
        }
        observe(viewModel.booksState) { challenges ->
            challengeAdapter.data = challenges
            // The whole data list is replaced, so the entire list is redrawn rather than only the
            // changed items.
            challengeAdapter.notifyDataSetChanged()
        }
    }

}
