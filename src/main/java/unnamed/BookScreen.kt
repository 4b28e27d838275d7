/*
 * Shows the details of one book in a fragment: each view is looked up lazily by id, and
 * bindViewModel wires it to BookViewModel, sending clicks to view-model methods and collecting its
 * flows into text, lists, buttons and visibility. initViews applies window insets and registers
 * screen tracking, and onPrepare posts the Prepare event. The physical-goods block is filled once,
 * from a value read when binding runs, while the other sections follow their flows. The fragment
 * holds three RecyclerView adapters, and their lists come from the view model.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.book_download_button.BookDownloadButton
import project.widget.reader_start_buttons.ReaderStartButtons

class BookScreen : ScreenContainerFragment3(R.layout.screen_book) {

    /**
     * Koin's viewModel delegate resolves BookViewModel on first access, and every binding below
     * goes through this one instance.
     */
    override val viewModel by viewModel<BookViewModel>()

    private val closeButton = lazyView<MaterialButton>(R.id.btn_screen_book_close, this)

    /**
     * Shown only while isDownloading emits true.
     */
    private val loadingWrapper =
        lazyView<View>(R.id.wrapper_screen_book_loading, this)
    private val scrollView = lazyView<View>(R.id.sv_screen_book, this)

    private val coverImage = lazyView<ImageView>(R.id.iv_screen_book_cover, this)
    private val shareButton = lazyView<MaterialButton>(R.id.btn_screen_book_share, this)
    private val downloadButton =
        lazyView<BookDownloadButton>(R.id.bdb_screen_book, this)
    private val bookmarkButton =
        lazyView<MaterialButton>(R.id.btn_screen_book_bookmark, this)
    private val progressIndicator =
        lazyView<ProgressBar>(R.id.pi_screen_book_progress, this)

    private val titleText = lazyView<TextView>(R.id.tv_screen_book_title, this)
    private val authorText = lazyView<TextView>(R.id.tv_screen_book_author, this)

    private val infoWrapper =
        lazyView<View>(R.id.wrapper_screen_book_info, this)
    private val keyPointsInfo =
        lazyView<View>(R.id.bic_screen_book_info_key_points, this)
    private val durationInfo =
        lazyView<View>(R.id.bic_screen_book_info_duration, this)
    private val insightsInfo =
        lazyView<View>(R.id.bic_screen_book_info_insights, this)

    private val overviewTitle =
        lazyView<TextView>(R.id.tv_screen_book_overview_title, this)
    private val overviewText = lazyView<TextView>(R.id.tv_screen_book_overview_text, this)
    private val learningItemsWrapper =
        lazyView<View>(R.id.wrapper_screen_book_learning_items, this)
    private val learningItemsList =
        lazyView<RecyclerView>(R.id.rv_screen_book_learning_items, this)

    private val contentTitle =
        lazyView<TextView>(R.id.tv_screen_book_content_title, this)
    private val contentList = lazyView<RecyclerView>(R.id.rv_screen_book_content, this)

    private val overviewOldTitle =
        lazyView<TextView>(R.id.tv_screen_book_overview_old_title, this)
    private val overviewOldText =
        lazyView<TextView>(R.id.tv_screen_book_overview_old_text, this)
    private val authorOverviewTitle =
        lazyView<TextView>(R.id.tv_screen_book_author_overview_title, this)
    private val authorOverviewText =
        lazyView<TextView>(R.id.tv_screen_book_author_overview_text, this)

    private val contentDisclaimer =
        lazyView<TextView>(R.id.tv_screen_book_content_disclaimer, this)

    private val externalLinkButton =
        lazyView<MaterialButton>(R.id.btn_screen_book_external_link, this)
    private val categoriesText =
        lazyView<TextView>(R.id.tv_screen_book_categories, this)
    private val categoriesList =
        lazyView<RecyclerView>(R.id.rv_screen_book_categories, this)

    private val readerStartButtons =
        lazyView<ReaderStartButtons>(R.id.rsb_screen_book, this)

    private val physicalGoodsWrapper =
        lazyView<View>(R.id.wrapper_physical_goods, this)
    private val physicalGoodsTitle =
        lazyView<TextView>(R.id.tv_title_physical_goods, this)
    private val physicalGoodsCta =
        lazyView<MaterialButton>(R.id.cta_physical_goods, this)
    /**
     * Three fixed purchase slots, filled in order from the physical-goods panel list; a slot with
     * no matching panel stays as the layout defines it.
     */
    private val panel1 = lazyView<View>(R.id.panel_1, this)
    private val panel1Logo = lazyView<ImageView>(R.id.iv_logo_panel_1, this)
    private val panel1Title = lazyView<TextView>(R.id.tv_panel_1_title, this)
    private val panel2 = lazyView<View>(R.id.panel_2, this)
    private val panel2Logo = lazyView<ImageView>(R.id.iv_logo_panel_2, this)
    private val panel2Title = lazyView<TextView>(R.id.tv_panel_2_title, this)
    private val panel3 = lazyView<View>(R.id.panel_3, this)
    private val panel3Logo = lazyView<ImageView>(R.id.iv_logo_panel_3, this)
    private val panel3Title = lazyView<TextView>(R.id.tv_panel_3_title, this)

    /**
     * Resolved from Koin on first read in bindViewModel; the SYNCHRONIZED mode runs the lookup
     * once even if several threads read it at once.
     */
    private val userStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserStateViewModel>() }

    /**
     * Created on first access, when bindViewModel attaches it to the learning items list.
     */
    private val learningItemsAdapter =
        lazy { LearningItemAdapter() }

    /**
     * Built together with the fragment; each click passes the callback's argument to
     * viewModel.trackAction.
     */
    private val contentAdapter = ContentAdapter {
        viewModel.trackAction(it)
    }

    /**
     * Built lazily; a category click passes its argument to onCategoryClick.
     */
    private val categoriesAdapter by lazy {
        CategoriesAdapter {
            viewModel.onCategoryClick(it)
        }
    }

    override fun initViews() {
        super.initViews()
        // Insets keep the close button, the scroll content and the reader buttons clear of the
        // status and navigation bars.
        closeButton.value.applyWindowInsets { statusBarsMargin() }
        scrollView.value.applyWindowInsets { navigationBarsPadding() }
        readerStartButtons.value.applyWindowInsets { navigationBarsMargin() }
        val screenTracker = get<ScreenTracker>()
        // The tracker is resolved once here, and the registered lambda reports the screen through
        // it.
        screenCallbacks.register { screenTracker.trackScreen() }
    }

    override fun onPrepare() {
        // Hands the Prepare event to the view model's events via postEvent.
        viewModel.postEvent(viewModel.events, BookViewModel.Prepare)
    }

    override fun bindViewModel() {
        closeButton.value.setOnClickListener { viewModel.onClose() }

        viewModel.isDownloading.collectIn(this) {
            loadingWrapper.value.isVisible = it
        }

        // The adapter is attached before the flow is collected, so each submitted list has a list
        // view to show it.
        with(learningItemsList.value) {
            adapter = learningItemsAdapter.value
        }

        viewModel.learningItems.collectIn(this) {
            learningItemsAdapter.value.submitList(it)
        }

        shareButton.value.setOnClickListener { viewModel.share() }

        // Each intent the flow emits is started directly with startActivity.
        viewModel.shareIntent.collectIn(this) {
            startActivity(it)
        }

        // The download button picks the handler by its own state: a download click calls
        // download(), a click while downloading calls cancelDownload(), and a click once
        // downloaded calls read().
        with(downloadButton.value) {
            downloadClickAction = { viewModel.download() }
            downloadingClickAction = { viewModel.cancelDownload() }
            downloadedClickAction = { viewModel.read() }
        }

        viewModel.downloadState.collectIn(this, downloadButton.value)

        with(bookmarkButton.value) {
            setOnClickListener { viewModel.toggleBookmark() }
        }

        viewModel.isBookmarked.collectIn(this, bookmarkButton.value)

        // The bar's range is fixed at 0..100 before downloadProgress is bound to it.
        progressIndicator.value.max = 100
        viewModel.downloadProgress.collectIn(this, progressIndicator.value)

        viewModel.overview.collectIn(this) {
            overviewText.value.text = it
        }

        with(contentList.value) {
            adapter = contentAdapter
        }

        viewModel.summaries.collectIn(this) {
            contentAdapter.submitList(it)
        }

        with(contentDisclaimer.value) {
            // LinkMovementMethod is needed for the clickable span below to receive taps; without
            // it the text still shows but ignores clicks.
            movementMethod = LinkMovementMethod.getInstance()

            // The clickable part of the disclaimer is the inserted link text
            val link = getString(R.string.book_content_disclaimer_click)
            val spannableString = SpannableString(getString(R.string.book_content_disclaimer, link))

            // The link text must appear in the formatted string; indexOf takes its first match,
            // and the spans cover start up to end exclusive, e.g. a 4-character link at index 10
            // covers 10 until 14.
            val start = spannableString.indexOf(link)
            val end = start + link.length

            // Both spans share one range and are applied with flags 0; the link span is given the
            // fragment.
            spannableString.setSpan(
                DisclaimerLinkSpan(this@BookScreen),
                start,
                end,
                0
            )
            spannableString.setSpan(DisclaimerPlainSpan(), start, end, 0)

            // BufferType.SPANNABLE keeps the spans attached when the text is set.
            setText(spannableString, TextView.BufferType.SPANNABLE)

            // Shown every time, unlike the sections driven by flows.
            isVisible = true
        }

        with(externalLinkButton.value) {
            setOnClickListener { viewModel.goToLink() }

            // Inside with, this is the button, so the fragment is named explicitly as the owner of
            // the collection.
            viewModel.isLinkVisible.collectIn(this@BookScreen) {
                isVisible = it
            }
        }

        with(categoriesList.value) {
            adapter = categoriesAdapter
        }

        viewModel.categories.collectIn(this) {
            categoriesAdapter.submitList(it)
        }

        // physicalGoods is read as a plain value here, not collected, so this block reflects only
        // its value at bind time.
        val physicalGoods =
            viewModel.physicalGoods

        physicalGoodsWrapper.value.isVisible = viewModel.physicalGoods != null

        if (physicalGoods != null) {
            val title = physicalGoods.title
            val panels = physicalGoods.panels

            // One title fills both the header and the CTA button, and the CTA's click passes the
            // whole physical-goods object to onActionClick.
            physicalGoodsTitle.value.text = title
            physicalGoodsCta.value.text = title
            physicalGoodsCta.value
                .setOnClickListener {
                    viewModel.onActionClick(physicalGoods)
                }

            // getOrNull makes each slot optional: a list of two fills panels 1 and 2 and leaves
            // panel 3 untouched, and items past the third are ignored.
            panels.getOrNull(0)?.let { panel ->
                panel1.value.isVisible = true
                panel1Title.value.text = panel.label
                val logo = panel1Logo.value
                val imageLoader = logo.context.imageLoader
                // Coil's image loader, taken from the logo's context, loads the icon into the logo
                // view; enqueue returns without waiting for the image.
                val request = ImageRequest.Builder(logo.context).data(panel.icon).target(logo).build()
                imageLoader.enqueue(request)
                // A tap passes this slot's panel to onPurchaseClick.
                panel1.value.setOnClickListener {
                    viewModel.onPurchaseClick(panel)
                }
            }

            // Same as the first slot, for the panel at index 1.
            panels.getOrNull(1)?.let { panel ->
                panel2.value.isVisible = true
                panel2Title.value.text = panel.label
                val logo = panel2Logo.value
                val imageLoader = logo.context.imageLoader
                val request = ImageRequest.Builder(logo.context).data(panel.icon).target(logo).build()
                imageLoader.enqueue(request)
                panel2.value.setOnClickListener {
                    viewModel.onPurchaseClick(panel)
                }
            }

            // Same as the first slot, for the panel at index 2.
            panels.getOrNull(2)?.let { panel ->
                panel3.value.isVisible = true
                panel3Title.value.text = panel.label
                val logo = panel3Logo.value
                val imageLoader = logo.context.imageLoader
                val request = ImageRequest.Builder(logo.context).data(panel.icon).target(logo).build()
                imageLoader.enqueue(request)
                panel3.value.setOnClickListener {
                    viewModel.onPurchaseClick(panel)
                }
            }
        }

        with(readerStartButtons.value) {
            // Reading userStateLazy here triggers its Koin lookup; isBuyButtonsEqual is read once
            // and not observed.
            setButtonsEqual(userStateLazy.value.isBuyButtonsEqual)
            setReadClickAction { viewModel.startReading() }
            setListenClickAction { viewModel.startListening() }
        }

    }
}
