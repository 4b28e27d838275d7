/*
 * Hosts one survey page: it inflates the page layout, forwards clicks from the header, submit
 * view, footer and disclaimer to settable lambdas, and shows the submit controls from the current
 * NavBarState and bindingData. The wrapper and the bottom views may be absent from the inflated
 * layout. When the wrapper is missing, setViewState puts the state into the adapter's SubmitAction
 * item instead of the submit view. adapter and bindingData are lateinit and must be assigned
 * before setViewState or updateSubmitState reads them.
 */
package com.talsano.surveys.presentation.page

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import com.talsano.surveys.presentation.widget.MicroDisclaimerView
import com.talsano.surveys.presentation.widget.MicroSubmitView
import com.talsano.surveys.presentation.widget.MicroSurveyFooter
import com.talsano.surveys.presentation.widget.MicroSurveyHeader
import unnamed.BottomItemsInsetsListener
import unnamed.ContainerInsetsListener
import unnamed.ListUtils
import unnamed.NavBarState
import unnamed.PageAdapter
import unnamed.PageContent
import unnamed.RecyclerPreDrawAction
import unnamed.SubmitAction
import unnamed.SubmitState

internal class SurveyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val card: CardView
    private val container: ViewGroup
    private val surveyHeader: MicroSurveyHeader
    private val recycler: RecyclerView
    /**
     * Nullable because findViewById gives null when the inflated layout lacks that id; a null
     * wrapper selects the path where submit controls are list items.
     */
    private val wrapper: ViewGroup?
    private val disclaimer: MicroDisclaimerView?
    private val submitView: MicroSubmitView?
    private val footer: MicroSurveyFooter?

    var onCloseSurveyClick: (() -> Unit)? = null
    var onLanguageSelected: ((String) -> Unit)? = null
    var onSubmitClick: (() -> Unit)? = null
    var onBackClick: (() -> Unit)? = null
    var onPoweredByClick: (() -> Unit)? = null
    var onDisclaimerToggle: ((Boolean) -> Unit)? = null

    lateinit var bindingData: PageContent

    init {
        val root = inflate(context, R.layout.view_micro_survey_page, this)

        card = root.findViewById(R.id.view_micro_survey_page_card)
        container = root.findViewById(R.id.view_micro_survey_page_container)

        surveyHeader = root.findViewById(R.id.view_micro_survey_page_survey_header)
        recycler = root.findViewById(R.id.view_micro_survey_page_recycler)

        wrapper = root.findViewById(R.id.view_micro_survey_page_wrapper)
        disclaimer = root.findViewById(R.id.view_micro_survey_page_disclaimer)
        submitView = root.findViewById(R.id.view_micro_survey_page_submit)
        footer = root.findViewById(R.id.view_micro_survey_page_footer)

        ViewCompat.setOnApplyWindowInsetsListener(container, ContainerInsetsListener(12))

        if (wrapper != null) {
            val allBottomItems = ListUtils.toArrayList(arrayOf<FrameLayout?>(disclaimer, submitView, footer))
            // Bottom insets for the disclaimer, submit view and footer are handled only when the
            // isLandscape resource is false; in landscape the wrapper gets no insets listener.
            val isLandscape = wrapper.resources.getBoolean(R.bool.isLandscape)
            if (!isLandscape) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    wrapper,
                    BottomItemsInsetsListener(wrapper, allBottomItems, 25)
                )
            }
        }

        // The lambdas are read at click time, so they can be assigned or replaced after
        // construction; while one is null the click does nothing.
        surveyHeader.setOnCloseButtonListener {
            onCloseSurveyClick?.invoke()
        }

        surveyHeader.setOnLanguageSelected {
            onLanguageSelected?.invoke(it)
        }

        // bottom layout
        submitView?.setOnSubmitClick { onSubmitClick?.invoke() }
        submitView?.setOnBackClick { onBackClick?.invoke() }
        footer?.setOnPoweredByClick { onPoweredByClick?.invoke() }
        disclaimer?.setOnCheckboxToggle { onDisclaimerToggle?.invoke(it) }

        recycler.doOnPreDraw(RecyclerPreDrawAction(recycler, 16))
    }

    /**
     * Starts as NavBarState(true, false), so a first setViewState with an equal value returns
     * early and neither touches the adapter nor calls updateSubmitState.
     */
    private var state = NavBarState(true, false)

    lateinit var adapter: PageAdapter

    fun setViewState(v: NavBarState) {
        if (state == v) return

        state = v

        if (wrapper == null) {
            val submitActionPosition = adapter.items.indexOfFirst { it is SubmitAction }
            // With no SubmitAction among the items there is nothing to update, though the new
            // state is already stored.
            if (submitActionPosition < 0) return
            val submitAction = adapter.items[submitActionPosition] as SubmitAction
            // The list is copied and its one SubmitAction replaced with a new instance, so the
            // adapter gets a new list and only that position is redrawn.
            val items = adapter.items.toMutableList()
            items[submitActionPosition] = SubmitAction(submitAction.settings, v)
            adapter.items = items
            adapter.notifyItemRangeChanged(submitActionPosition, 1)
        } else {
            updateSubmitState()
        }
    }

    private var flag: Boolean? = null

    fun updateSubmitState() {
        val submitState = bindingData.submitSettings
        val navBase = state
        submitView?.setState(
            when {
                // Order matters: an extended, unlocked submit shows as Enabled even when the nav
                // state is hidden, and Enabled's first argument is true only when isDisabled is
                // false. Example: isExtended true, isLocked true and isHidden false give Disabled.
                submitState.isExtended && !submitState.isLocked -> SubmitState.Enabled(
                    !submitState.isDisabled,
                    submitState.label,
                    navBase.isBackVisible,
                    submitState.buttonText,
                    submitState.isPreview,
                )

                navBase.isHidden -> SubmitState.Hidden
                else -> SubmitState.Disabled(
                    submitState.buttonText,
                    navBase.isBackVisible,
                    submitState.isPreview,
                )
            },
        )
    }
}
