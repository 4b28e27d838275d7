/*
 * Builds and shows one page of a micro survey inside a fragment. When the view is created,
 * setUpPageViewModel reads the SurveyActivity's survey context, picks a translation for the active
 * language and turns each survey point into a typed page item. It then stores a new
 * SurveyPageController both on the fragment and on that context; an unsupported point type makes
 * it return early, and onViewCreated then stops. Otherwise onViewCreated applies theme colors and
 * fonts to the SurveyPageView, wires click callbacks and calls updateView, which derives header,
 * footer and list content from the controller and manager. Lifecycle callbacks report visibility
 * to the controller, and onActivityResult feeds a picked date back into the matching date item.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretra.books.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.presentation.page.CenteringLinearLayoutManager
import com.talsano.surveys.presentation.page.SurveyPageView
import java.util.Calendar
import java.util.Locale

/**
 * The page content that updateView renders is read from pageViewModel and its manager, not kept in
 * separate fields of the fragment.
 */
class MicroSurveyPageFragment : BaseFragment(R.layout.fragment_micro_survey_page) {

    /**
     * Assigned only at the end of setUpPageViewModel, so it stays unset when a point has an
     * unsupported answer type; onViewCreated, onResume and onPause check isInitialized before
     * using it.
     */
    lateinit var pageViewModel: SurveyPageController
    /**
     * setUpPageViewModel reads the value once and wraps it in a one-element list, so this yields
     * the single survey point the page is built from.
     */
    val answerLazy = LazyFactory.create(AnswerLazyInitializer(this, 0))

    /**
     * Looked up on every access instead of cached, so it always matches the current view;
     * requireView throws IllegalStateException when the fragment has no view.
     */
    val surveyPageView: SurveyPageView
        get() = requireView().findViewById(R.id.fragment_micro_survey_page_view)

    /**
     * Setup must come first, because styling reads pageViewModel.styling and updateView reads the
     * controller; a failed setup leaves the view unstyled and without click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpPageViewModel()
        if (!::pageViewModel.isInitialized) return

        // checkNotNull throws IllegalStateException when the manager returns no theme for this
        // context, so styling never proceeds without colors.
        val em = checkNotNull(pageViewModel.surveyContext.manager.getTheme(requireContext()))

        val colors = em.colors

        val spv = surveyPageView
        val styling = pageViewModel.styling

        with(spv) {
            // SRC_IN keeps the existing background's shape and alpha but paints it in the theme
            // background color.
            H.background.colorFilter =
                ColorFilters.createBlendModeColorFilter(colors.backgroundColor, BlendModeType.SRC_IN)

            with(I) {
                i = styling
                v = colors

                with(g) {
                    c.setBackgroundColor(colors.progressColor)
                    // This view gets the text color at 15% alpha, a faint shade derived from the
                    // text color rather than a separate theme color.
                    b.setBackgroundColor(ColorExtensions.withAlpha(colors.textColor, 0.15f))
                }

                d.typeface = styling.fonts.typeface(context, FontWeight.REGULAR)
                d.setTextColor(colors.textColor)

                // Close button: focus border when focused, transparent otherwise
                a(e, false)
                val closeFocusBorderDrawable = FocusBorderDrawables.INSTANCE.createFocusBorder(
                    context,
                    context.resources.getDimension(R.dimen.talsano_micro_icon_button_focus_border_radius)
                )
                val closeDefaultDrawable = GradientDrawable()
                closeDefaultDrawable.setColor(Color.TRANSPARENT)
                val closeBackground = StateListDrawable()
                // StateListDrawable uses the first entry whose states match, and an empty state
                // set matches every state, so the focused entry must be added first or the border
                // would never appear.
                closeBackground.addState(intArrayOf(android.R.attr.state_focused), closeFocusBorderDrawable)
                closeBackground.addState(intArrayOf(), closeDefaultDrawable)
                e.background = closeBackground

                // Language button: focus border when focused, transparent otherwise
                a(f, false)
                val languageFocusBorderDrawable = FocusBorderDrawables.INSTANCE.createFocusBorder(
                    context,
                    context.resources.getDimension(R.dimen.talsano_micro_icon_button_focus_border_radius)
                )
                val languageDefaultDrawable = GradientDrawable()
                languageDefaultDrawable.setColor(Color.TRANSPARENT)
                val languageBackground = StateListDrawable()
                // Same ordering rule as above: the focused entry precedes the catch-all default.
                languageBackground.addState(intArrayOf(android.R.attr.state_focused), languageFocusBorderDrawable)
                languageBackground.addState(intArrayOf(), languageDefaultDrawable)
                f.background = languageBackground
            }

            L?.b(styling, colors)
            M?.b(styling, colors)

            N?.a(colors)

            i = SurveyPointsAdapter(styling, colors).apply {
                onItemChanged = PageViewAction(spv, 0)
            }

            // Without an item animator, the item replacement done in updateView happens without
            // the default change animations.
            J.itemAnimator = null
            J.adapter = i
        }

        // Runs after the adapter is attached, because updateView writes the list rows into that
        // adapter.
        updateView()

        // Fullscreen pages take the status bar color from the theme; other pages leave it
        // transparent.
        val statusBarColor = when (pageViewModel.pageState.isFullscreen) {
            true -> colors.statusBarColor
            false -> Color.TRANSPARENT
        }

        requireActivity().window.run {
            // The window has to draw system bar backgrounds for the statusBarColor assignment to
            // take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = statusBarColor
        }

        surveyPageView.run {
            // These handlers are separate AnswerLazyInitializer and LocaleCallback instances
            // holding this fragment; they differ only by the integer passed.
            onCloseSurveyClick = AnswerLazyInitializer(this@MicroSurveyPageFragment, 1)
            onSubmitClick = AnswerLazyInitializer(this@MicroSurveyPageFragment, 2)
            onBackClick = AnswerLazyInitializer(this@MicroSurveyPageFragment, 3)
            onPoweredByClick = AnswerLazyInitializer(this@MicroSurveyPageFragment, 4)
            onDisclaimerToggle = LocaleCallback(this@MicroSurveyPageFragment, 2)
            onLanguageSelected = LocaleCallback(this@MicroSurveyPageFragment, 0)
        }
    }

    override fun onResume() {
        called = true

        // Guarded because setup may have returned before the controller was assigned.
        if (::pageViewModel.isInitialized) pageViewModel.onPageVisible()
    }

    override fun onPause() {
        if (::pageViewModel.isInitialized) pageViewModel.onPageHidden()

        called = true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; cancelled results and other requests go
        // no further than the super call.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (rootView == null) {
                return
            }

            if (data == null) {
                return
            }
            val result: SurveyDate?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result = data.getParcelableExtra("selected_date", SurveyDate::class.java)
            } else {
                result = data.getParcelableExtra<Parcelable>("selected_date") as? SurveyDate
            }

            if (result != null) {
                // A missing point_id reads as -1, which matches an item only if one has pointId
                // -1; when nothing matches, no answer is updated.
                val pointId = data.getLongExtra("point_id", -1L)

                val answer = pageViewModel
                    .items
                    .filterIsInstance<DateQuestionAnswer>()
                    .find { it.pointId == pointId }

                // The date is stored before the callbacks run, so handlers that read selectedDate
                // see the new value.
                answer?.selectedDate = result

                answer?.onDateSelected?.invoke(result)
                answer?.onChanged?.invoke()
            }
        }
    }

    /**
     * Throws ClassCastException if the host is not a SurveyActivity and IllegalStateException if
     * activity.b is null. The steps run in order: resolve the language, choose a translation,
     * translate the point and messages, map points to typed items with their saved state, then
     * assign the controller and its callbacks.
     */
    fun setUpPageViewModel() {

        val activity = requireActivity() as SurveyActivity

        val surveyContext = checkNotNull(activity.b)

        val em = surveyContext.manager

        val answers = answerLazy.value
        // With no explicit languageTag the device locale is used; for example ar gives a
        // right-to-left layout direction and fr-CA gives left-to-right.
        val localeTag = surveyContext.languageTag ?: Locale.getDefault().toLanguageTag()

        val locale = Locale.forLanguageTag(localeTag)
        val localeLayoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)

        // Apply layout direction on parent activity
        em.activeActivityKey?.let { id ->
            em.activities[id]?.o(localeLayoutDirection)
        }

        val textFormatter = em.textFormatter

        // Look for a translation matching the selected language
        val translations = em.survey?.let { survey ->

            val languageCode = surveyContext.languageTag
                ?: Locale.getDefault().toLanguageTag()

            if (languageCode != em.defaultLanguage()) { // don't use translation when languageTag is the default language code
                // Keeps at most the first two subtags, so zh-Hant-TW becomes zh-Hant and en stays
                // en before the exact lookup.
                val shortLanguageTag = languageCode.split("-").take(2).joinToString("-")
                var translation = TranslationLookup.find(survey.id, shortLanguageTag, em.translations)
                if (translation == null) {
                    // Lowercasing with Locale.US keeps the comparison independent of the device
                    // locale, for example the Turkish dotless i.
                    val lowerCaseTag = shortLanguageTag.lowercase(Locale.US)
                    // Chinese tags fall back to the traditional or simplified script variants
                    translation = if (lowerCaseTag.startsWith("zh")) {
                        // Example: a tag lowercased to zh-hant, if listed in
                        // traditionalChineseCodes, tries zh-tw and then zh-hant; a tag in
                        // simplifiedChineseCodes tries zh and then zh-hans; any other zh tag gets
                        // no script fallback here.
                        if (TranslationLookup.traditionalChineseCodes.contains(lowerCaseTag)) {
                            TranslationLookup.find(survey.id, "zh-tw", em.translations)
                                ?: TranslationLookup.find(survey.id, "zh-hant", em.translations)
                        } else if (TranslationLookup.simplifiedChineseCodes.contains(lowerCaseTag)) {
                            TranslationLookup.find(survey.id, "zh", em.translations)
                                ?: TranslationLookup.find(survey.id, "zh-hans", em.translations)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (translation == null) {
                        // Norwegian variants map to "no", anything else falls back to the base language
                        val baseLanguage = shortLanguageTag.substringBefore("-").lowercase(Locale.US)
                        translation = if (!TranslationLookup.norwegianCodes.contains(baseLanguage)) {
                            null
                        } else {
                            TranslationLookup.find(survey.id, "no", em.translations)
                        }
                        if (translation == null) {
                            translation = TranslationLookup.find(
                                survey.id,
                                shortLanguageTag.substringBefore("-"),
                                em.translations
                            )
                        }
                    }
                }
                translation
            } else {
                null
            }
        }

        // answers is a single point, so the page list starts with exactly one element.
        var sortedAnswers: List<SurveyPoint> = listOf(answers)

        // Apply point translations
        if (translations != null) {
            // A point is replaced by its translated copy when a pointTranslation carries the same
            // id; points without one keep their original text.
            sortedAnswers = sortedAnswers.map { answer ->
                translations.pointTranslations.find { pointTranslation ->
                    pointTranslation.pointId == answer.getId()
                }?.let { pointTranslation ->
                    answer.translated(pointTranslation)
                } ?: answer
            }
        }

        // With no survey settings, all four messages start as null, and updateView later falls
        // back to string resources.
        var messages = em.survey?.settings?.messages ?: SurveyMessages(null, null, null, null)
        if (translations !== null) {
            val translatedMessages = translations.texts.messages
            // Each field passes the translated text first and the untranslated text second to
            // StringFallbacks.orElse, in constructor order: submit, back, lowest label, highest
            // label.
            messages = SurveyMessages(
                StringFallbacks.orElse(translatedMessages.submitText, messages.submitText),
                StringFallbacks.orElse(translatedMessages.backText, messages.backText),
                StringFallbacks.orElse(translatedMessages.lowestScoreLabel, messages.lowestScoreLabel),
                StringFallbacks.orElse(translatedMessages.highestScoreLabel, messages.highestScoreLabel),
            )
        }

        // The translation's own language code takes precedence; without a translation, the manager
        // default is used even when a different tag was selected.
        val languageCode = translations?.languageCode ?: em.defaultLanguage()

        // Each point becomes a page item chosen by its answer type, carrying the formatted title
        // and description, both score labels, and any Bundle saved under its id in pointStates.
        val pageAnswers: List<SurveyPointItem> = sortedAnswers.map { item ->
            val talsanoMessages = SurveyMessagesHolder(
                textFormatter.format(item.title()) ?: "",
                textFormatter.format(item.description()) ?: "",
                messages.lowestScoreLabel ?: "",
                messages.highestScoreLabel ?: ""
            )
            // dose is null when no state was saved for this point, and the item constructors
            // receive it unchanged.
            val dose = surveyContext.pointStates.get(item.getId()) as Bundle?
            when (QuestionType.fromValue(item.answerType())) {
                QuestionType.NPS -> {
                    NpsItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.CSS -> {
                    CssItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.Matrix -> {
                    MatrixItem(
                        item as MatrixSurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.CES -> {
                    CesItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.FF -> {
                    FfItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.MC -> {
                    McItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.Text -> {
                    TextItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.Date -> {
                    // Date items start at today's date; Calendar.MONTH is zero-based, so adding 1
                    // stores months 1 to 12, e.g. March reads 2 and is stored as 3.
                    val calendar = Calendar.getInstance()
                    DateQuestionAnswer(
                        item as SurveyQuestion,
                        talsanoMessages,
                        SurveyDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ),
                        dose
                    )
                }
                QuestionType.CSAT -> {
                    // CSAT items also receive the manager's inputConfig, the resolved languageCode
                    // and the optional answerLimit from the survey settings.
                    CsatItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        em.inputConfig,
                        languageCode,
                        em.survey?.settings?.answerLimit,
                        dose
                    )
                }
                QuestionType.OpenEnded -> {
                    OpenEndedItem(
                        item as SurveyQuestion,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.YN -> {
                    YnItem(
                        item as SurveyFormSurveyPoint,
                        talsanoMessages,
                        dose
                    )
                }
                QuestionType.Intro,
                QuestionType.CTAButton,
                QuestionType.CIM -> {
                    // These three types share CtaItem and get no saved point state.
                    CtaItem(
                        item as ParcelableMediaItem,
                        talsanoMessages
                    )
                }
                else -> {
                    // This return exits setUpPageViewModel itself, not just the lambda, so
                    // pageViewModel stays unset and onViewCreated stops at its isInitialized
                    // check.
                    ErrorReporter.report(item.answerType(), "Unsupported answer type: ")
                    return
                }
            }
        }

        val firstItem = sortedAnswers.first()
        // Defaults apply when settings are missing: fullscreen on, back navigation off, footer not
        // shown because hideFooter defaults to true; any displayType other than fullscreen gives a
        // non-fullscreen page.
        val state = PageState(
            em.survey?.settings?.let { it.displayType == "fullscreen" } ?: true,
            !(em.survey?.settings?.hideFooter ?: true),
            em.survey?.settings?.backNavigationEnabled ?: false,
            em.isPointRequired(firstItem)
        )

        val styling = em.styling
        val disclaimer = firstItem.disclaimer()
        val questionId = firstItem.getId()
        // Disclaimer acceptance is restored from the pageStates Bundle stored under the first
        // point's id, and is false when nothing was saved.
        val savedInstanceState = surveyContext.pageStates.get(questionId) as Bundle?
        val accepted = savedInstanceState?.getBoolean("PAGE_DISCLAIMER_ACCEPTED") ?: false

        val newPageViewModel = SurveyPageController(
            surveyContext,
            state,
            styling,
            pageAnswers,
            languageCode,
            messages,
            disclaimer,
            accepted
        )
        // The controller is put on the shared survey context before its callbacks are attached, so
        // other code holding that context can reach it.
        surveyContext.pageController = newPageViewModel

        with(newPageViewModel) {
            pageCallback = DeferredAction(
                this@MicroSurveyPageFragment,
                this,
                3
            )
            resultCallback = LocaleCallback(
                this@MicroSurveyPageFragment,
                1
            )
        }
        pageViewModel = newPageViewModel

        // Calendar openers are attached after pageViewModel is assigned, and each DateAnswerAction
        // holds its own answer.
        pageAnswers
            .filterIsInstance<DateQuestionAnswer>()
            .forEach { answer ->
                answer.onOpenCalendar = DateAnswerAction(this, answer, 25)
            }
    }

    /**
     * Rebuilds everything shown from the controller and manager on every call: header data, footer
     * data, the PageContent set on the view, card size, header views, layout manager and adapter
     * rows. It reads pageViewModel without a check, so setup must have succeeded, and the item
     * list must be non-empty because first() throws otherwise.
     */
    fun updateView() {
        val xav = surveyPageView
        val pd = pageViewModel
        val allItems = pd.items
        val context = requireContext()
        val surviveContext = pd.surveyContext
        val firstItem = allItems.first().point()
        val languageCode = pd.languageCode
        val em = surviveContext.manager

        // Header
        val headerSettings = em.getTheme(context)?.header ?: HeaderSettings(null, null, null, null)
        val imageLoading = em.styling.imageLoading
        val imageLoader = imageLoading.imageLoader
        val survey = em.survey
        val showProgressBar = survey?.settings?.showProgressBar == true
        var progress = 0.0
        if (survey != null) {
            val answeredCount = survey.answeredCount
            // Example: 3 answered and 2 remaining give a total of 5 and progress 60.0; a total of
            // 0 leaves progress at 0.
            val total = firstItem.remainingPointsCount() + answeredCount
            if (total != 0) {
                progress = 100.0 * (answeredCount.toDouble() / total)
            }
        }
        val languageSelectionEnabled = em.survey?.settings?.languageSelectionEnabled == true
        // The language button appears only when selection is enabled and more than one language is
        // available.
        val showLanguageButton = languageSelectionEnabled && em.availableLanguages().size > 1
        val headerBindingData = HeaderBindingData(
            headerSettings,
            imageLoading,
            showProgressBar,
            progress,
            showLanguageButton,
            em.availableLanguages(),
            languageCode
        )

        // Footer
        val point = allItems.first().point()
        val messages = pd.messages
        val hasManyItems = allItems.size > 1
        var submitText = messages.submitText
        // With several items, the configured submit text is used or the default submit string.
        // With one media item, non-blank button text on its action wins, then the message text,
        // then a default chosen by action type; e.g. a CloseCtaAction with no texts shows
        // talsano_cta_button_close.
        if (hasManyItems) {
            submitText = StringFallbacks.orDefault(submitText, context.getString(R.string.talsano_button_submit))
        } else if (point is ParcelableMediaItem) {
            val action = point.action
            val defaultText = when (action) {
                is NextCtaAction -> context.getString(R.string.talsano_cta_button_next)
                is CloseCtaAction -> context.getString(R.string.talsano_cta_button_close)
                else -> context.getString(R.string.talsano_cta_button_link)
            }
            val customText = action?.buttonText()
            if (!customText.isNullOrBlank()) {
                submitText = customText
            } else if (submitText.isNullOrBlank()) {
                submitText = defaultText
            }
        } else {
            submitText = StringFallbacks.orDefault(submitText, context.getString(R.string.talsano_button_submit))
        }
        val backText = StringFallbacks.orDefault(
            messages.backText,
            context.getString(R.string.talsano_navigation_button_back)
        )
        val backNavigationEnabled = em.survey?.settings?.backNavigationEnabled ?: false
        val required = em.isPointRequired(point)
        // Submit starts disabled only for a required point whose id is not yet in
        // answeredPointIds.
        val submitDisabled = em.isPointRequired(point) && !em.answeredPointIds.contains(point.getId())
        val hideFooter = em.survey?.settings?.hideFooter ?: true
        val footerBindingData = FooterState(
            backText,
            submitText,
            backNavigationEnabled,
            required,
            submitDisabled,
            !hideFooter
        )

        val showFooter = pd.pageState.showFooter
        val isFullscreen = pd.pageState.isFullscreen
        val disclaimer = pd.disclaimer
        val disclaimerAccepted = pd.disclaimerAccepted
        val pageContent = PageContent(
            headerBindingData,
            footerBindingData,
            showFooter,
            isFullscreen,
            allItems,
            disclaimer,
            disclaimerAccepted
        )
        xav.run {
            // The rest of this block branches on this flag: without K, the adapter rows include
            // disclaimer, submit and powered-by entries and callbacks are set on i; with K, N and
            // L are updated directly and only point rows go to the adapter.
            val isDialogDisplayed = K != null
            g = pageContent

            val card = w
            val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
            // Fullscreen cards fill the parent; other cards wrap their content height.
            layoutParams.height =
                if (!isFullscreen) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            card.layoutParams = layoutParams
            WindowInsetsHelper.setOnApplyWindowInsetsListener(card, InsetsListener(6, !isFullscreen))

            val header = I
            header.run {
                val progressBar = g
                val logoView = c
                val title = d
                val languageButton = f

                ViewHelpers.setAccessibilityDelegate(languageButton, ViewAccessibilityDelegate(0))
                ViewHelpers.setAccessibilityDelegate(e, ViewAccessibilityDelegate(0))

                val isLogoVisible = headerSettings.visible == true
                val logoSource = headerSettings.logoUrl
                val title2 = headerSettings.title
                val avatarSource = headerSettings.avatarUrl

                val isAvatarNotBlank = !avatarSource.isNullOrBlank()
                val isTitleNotBlank = !title2.isNullOrBlank()
                val isLogoSourceNotBlank = !logoSource.isNullOrBlank()

                // Branch order sets priority: a logo URL wins over avatar and title, and both
                // branches require visible to be true, so null counts as hidden.
                when {
                    isLogoVisible && isLogoSourceNotBlank -> {
                        logoView.layoutParams = logoView.layoutParams.also {
                            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                        if (!logoSource.isNullOrBlank()) {
                            val request = ImageRequestBuilder(logoView.context)
                            request.data = logoSource
                            request.target(logoView)
                            imageLoader.enqueue(request.build())
                        }

                        logoView.visibility = if (!logoSource.isNullOrBlank()) View.VISIBLE else View.GONE
                        title.text = ""
                        b(true)
                    }
                    isLogoVisible && (isAvatarNotBlank || isTitleNotBlank) -> {
                        // The avatar branch uses a fixed width from the dimension resource and
                        // crops the image to a circle, unlike the logo, which wraps its width.
                        val size = resources.getDimension(R.dimen.talsano_micro_card_header_avatar_width).toInt()

                        logoView.layoutParams = logoView.layoutParams.also {
                            it.width = size
                        }

                        if (!avatarSource.isNullOrBlank()) {
                            val request = ImageRequestBuilder(logoView.context)
                            request.data = avatarSource
                            request.target(logoView)
                            request.transformations =
                                ImmutableLists.copyOf(ArrayConversions.toList(arrayOf(CircleCropTransform())))
                            imageLoader.enqueue(request.build())
                        }
                        logoView.visibility = if (!avatarSource.isNullOrBlank()) View.VISIBLE else View.GONE

                        title.text = title2 ?: ""

                        b(true)
                    }
                    else -> { // Hide logo and title
                        logoView.visibility = View.GONE
                        title.text = ""
                        b(false)
                    }
                }

                progressBar.visibility = if (showProgressBar) View.VISIBLE else View.GONE
                progressBar.setProgressValue(progress)

                languageButton.visibility = if (showLanguageButton) View.VISIBLE else View.GONE
                languageButton.setOnClickListener(ViewClickListener(header, headerBindingData, 26))
            }

            val recycler = J
            if (!isDialogDisplayed) {
                i.onSubmitClick = PageViewCallback(this, 4)
                i.onDisclaimerToggle = PageViewCallback(this, 5)
                i.onPoweredByClick = PageViewCallback(this, 6)
            } else {
                N?.visibility = if (showFooter) View.VISIBLE else View.GONE
                val disclaimerView = L
                if (disclaimer == null) {
                    disclaimerView?.visibility = View.GONE
                } else {
                    disclaimerView?.visibility = View.VISIBLE
                    disclaimerView?.a(
                        DisclaimerState(disclaimer),
                        mapOf("IS_DISCLAIMER_CHECKBOX_CHECKED" to disclaimerAccepted)
                    )
                }
                a()
            }

            val shouldUseCenteringLayoutManager = !isDialogDisplayed && isFullscreen
            // The layout manager is replaced only when the required kind changes, so repeated
            // updateView calls keep the current one.
            if (O != shouldUseCenteringLayoutManager) {
                O = shouldUseCenteringLayoutManager
                recycler.layoutManager = when (shouldUseCenteringLayoutManager) {
                    true -> CenteringLinearLayoutManager(this.context, PageViewAction(this, 2))
                    false -> LinearLayoutManager(this.context)
                }
            }
            // Focus is dropped from the list before its rows are replaced.
            recycler.clearFocus()

            val adapter = i
            val pointItems = allItems.map { PointListItem(it) }
            // Example: one point with a disclaimer and showFooter false yields three rows (point,
            // disclaimer, submit); with showFooter true, a fourth powered-by row follows.
            adapter.items = if (!isDialogDisplayed) {
                buildList {
                    addAll(pointItems)
                    if (disclaimer != null) {
                        add(DisclaimerListItem(disclaimer, disclaimerAccepted))
                    }
                    add(SubmitListItem(pageContent.footerState, v))
                    if (showFooter) {
                        add(PoweredByListItem.INSTANCE)
                    }
                }
            } else {
                pointItems
            }
            adapter.refreshItems()
        }

        // Runs after the adapter is refilled; the controller is then told the page is visible, in
        // addition to the call in onResume.
        surveyPageView.b(pageViewModel.answerState())
        pageViewModel.onPageVisible()
    }
}
