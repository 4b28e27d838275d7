/*
 * Search screen that wires the query field, close and clear buttons and touch handling to a
 * ReadingSession view model, then shows paged book results in a list. Books flow from the view
 * model into a paging adapter. That adapter's load-state flow is mapped twice: once to feed a
 * footer loading adapter, and once to drive error handling with a shared counter. All three flows
 * are collected in coroutines launched on the view lifecycle owner's scope. onPrepare sends a
 * SearchOpened intent.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch

/**
 * Presents books search screen
 */
public class BookSearchScreen : BaseScreen(R.layout.screen_search, 6) {
  /**
   * Unsynchronized lazy creation, so the view model exists only once something reads this
   * delegate.
   */
  public val viewModelDelegate: Lazy<Any?> = lazy(
    LazyThreadSafetyMode.NONE,
    ScopedViewModelFactory(this, ScreenOwnerProvider(this, 0.toByte()), 17.toByte())
  )
  public val toolbarView: LazyView = bindView(R.id.toolbar_screen_search, this)
  public val closeButtonView: LazyView = bindView(R.id.btn_screen_search_close, this)
  public val queryInputView: LazyView = bindView(R.id.et_screen_search_query, this)
  public val clearButtonView: LazyView = bindView(R.id.btn_screen_search_clear, this)
  public val booksListView: LazyView = bindView(R.id.rv_screen_search_books, this)
  public val loadingIndicatorView: LazyView = bindView(R.id.pi_screen_search_loading, this)
  public val emptyWrapperView: LazyView = bindView(R.id.wrapper_screen_search_empty, this)
  public val networkErrorWrapperView: LazyView =
    bindView(R.id.wrapper_screen_search_error_load_network, this)
  public val loadErrorWrapperView: LazyView = bindView(R.id.wrapper_screen_search_load_error, this)

  public val queryInput: EditText get() = queryInputView.value as EditText
  public val booksList: RecyclerView get() = booksListView.value as RecyclerView
  public override val viewModel: ReadingSession get() = viewModelDelegate.value as ReadingSession

  override fun R() {
    // Mark the base callback as handled
    c0 = true
    // Takes focus away from the query field and refreshes insets, passing true.
    SharedUtils.clearFocusAndUpdateInsets(queryInput, true)
  }

  /**
   * Click handlers are reset on every start, and one handler instance is shared by the list, the
   * empty wrapper and both error wrappers.
   */
  override fun onStart() {
    super.onStart()
    (toolbarView.value as View).setOnClick(ClickHandler(3.toByte()))
    val contentHandler = ClickHandler(6.toByte())
    booksList.setOnClick(contentHandler)
    (emptyWrapperView.value as View).setOnClick(contentHandler)
    (loadErrorWrapperView.value as View).setOnClick(contentHandler)
    (networkErrorWrapperView.value as View).setOnClick(contentHandler)
  }

  public override fun onViewCreated() {
    (closeButtonView.value as View).setOnClickListener(SearchClickListener(this, 0.toByte()))
    queryInput.setOnClickListener(SearchClickListener(this, 1.toByte()))
    // One touch action instance backs the listeners on both the root view and the book list.
    val touchAction = FragmentAction(this, 25.toByte())
    view?.setOnTouchListener(ActionTouchListener(touchAction, 0.toByte()))
    booksList.setOnTouchListener(ActionTouchListener(touchAction, 1.toByte()))
    // The root view may be null, in which case no insets listener is attached.
    view?.let { setWindowInsetsListener(it, ViewInsetsListener(it, this, 7.toByte())) }
    // Focus is requested at creation only when the view model asks for it.
    if (viewModel.focusOnStart) SharedUtils.requestFocusAndUpdateInsets(queryInput, true)
    queryInput.addTextChangedListener(QueryTextWatcher(this, 0.toByte()))
    queryInput.addTextChangedListener(QueryTextWatcher(this, 1.toByte()))
    (clearButtonView.value as View).setOnClickListener(SearchClickListener(this, 2.toByte()))
    // The footer's retry calls into this same paging adapter, so both must be built from this
    // instance.
    val adapter = BooksPagingAdapter(viewModel::onBookClicked)
    val loadingAdapter = LoadingStateAdapter(adapter::retry)
    // Concatenates books and loading footer into one list adapter; span sizes are looked up
    // against it only when the layout manager is a GridLayoutManager, since the safe cast skips
    // the assignment otherwise.
    val livePagedAdapter = CombinedAdapter(
      AdapterConfig(4.toByte(), false),
      arrayOf<ListAdapterBase>(adapter, loadingAdapter)
    )
    (booksList
      .layoutManager as? GridLayoutManager)
      ?.h0 = AdapterSpanLookup(
      livePagedAdapter,
      3.toByte()
    )
    booksList.setHasFixedSize(true)
    booksList.adapter = livePagedAdapter
    // The job lives on the view lifecycle owner's scope, so it is cancelled when that lifecycle is
    // destroyed.
    val books = viewModel.booksFlow
    val booksOwner = viewLifecycleOwner
    booksOwner.lifecycle.coroutineScope.launch(
      block = LifecycleCollectJob(booksOwner, books, null, adapter, this)
    )
    // One retry listener serves the retry buttons of both error wrappers.
    val retryListener = ComposeRetry(adapter, 2.toByte())
    networkErrorWrapperView.value.let { it as View }.findViewById<View>(R.id.btn_retry)
      .setOnClickListener(retryListener)
    loadErrorWrapperView.value.let { it as View }.findViewById<View>(R.id.btn_retry)
      .setOnClickListener(retryListener)
    // The load-state flow is read once and mapped two ways, each wrapped by distinctValues before
    // collection.
    val loadStates = adapter.loadStateFlow
    val loadingStates = distinctValues(LoadStateMapping(loadStates, 23.toByte()))
    val loadingOwner = viewLifecycleOwner
    loadingOwner.lifecycle.coroutineScope.launch(
      block = LifecycleCollectJob(loadingOwner, loadingStates, null, loadingAdapter, this)
    )
    // The counter starts at zero and is passed only to the error collector.
    val errorCounter = MutableIntBox(0)
    val errorStates = distinctValues(LoadStateMapping(loadStates, 24.toByte()))
    val errorOwner = viewLifecycleOwner
    errorOwner.lifecycle.coroutineScope.launch(
      block = ErrorStateCollectJob(errorOwner, errorStates, null, this, adapter, errorCounter)
    )
  }

  /**
   * The intent goes through the view model's own intents channel.
   */
  override fun onPrepare() {
    val model = viewModel
    model.send(model.intents, SearchOpened)
  }
}
