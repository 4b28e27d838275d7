/*
 * Turns an ActionRequest into work on the controller's ScreenViewModel, with the kind byte
 * choosing the path. Kind 0 needs a loaded book: it fetches from the view model's stream provider,
 * pushes the result into its state sink and emits an analytics event for the request id. Every
 * other kind starts a book-loading coroutine for the stored book id and emits a ReadingEvent; kind
 * 1 and the rest differ only in the variant bytes they pass. When the book or the id is null
 * nothing happens, and Unit.INSTANCE is returned either way.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenActionHandler implements Function1 {
    public final byte kind;
    public final ScreenController2 owner;

    public ScreenActionHandler(ScreenController2 controller, byte kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object request) {
        byte kind = this.kind;
        ScreenController2 controller = this.owner;
        switch (kind) {
            case 0: {
                ActionRequest actionRequest = (ActionRequest) request;
                actionRequest.getClass();
                ScreenViewModel viewModel = controller.getViewModel();
                viewModel.getClass();
                BookInfo book = viewModel.book;
                if (book != null) {
                    StateSink sink = viewModel.stateSink;
                    DataSourceProvider ds = viewModel.streamProvider;
                    BookIdentifier identifier = BookUtils.toIdentifier(book);
                    String eventId = actionRequest.getId();
                    ActionCallback callback = new ActionCallback(viewModel, (byte) 21);
                    // The provider is cast to AudiobooksDataSource, so any other provider fails
                    // here with a ClassCastException before anything is emitted.
                    sink.update(((AudiobooksDataSource) ds).fetch(identifier, eventId, callback));
                    viewModel.eventCollector.emit(new EventProcessor2(viewModel.analyticsContext, book, actionRequest.getId()));
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ActionRequest actionRequest = (ActionRequest) request;
                actionRequest.getClass();
                ScreenViewModel viewModel = controller.getViewModel();
                viewModel.getClass();
                String bookId = viewModel.bookId;
                if (bookId != null) {
                    // Launching in viewModelScope ties the load to the view model, so the load is
                    // cancelled when the view model is cleared.
                    CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new BookLoadingContinuation(viewModel, bookId, actionRequest, null, (byte) 0), 3);
                    viewModel.eventCollector.emit(new ReadingEvent(viewModel.analyticsContext, bookId, actionRequest.action, (byte) 4));
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                ActionRequest actionRequest = (ActionRequest) request;
                actionRequest.getClass();
                ScreenViewModel viewModel = controller.getViewModel();
                viewModel.getClass();
                String bookId = viewModel.bookId;
                if (bookId != null) {
                    CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new BookLoadingContinuation(viewModel, bookId, actionRequest, null, (byte) 1), 3);
                    viewModel.eventCollector.emit(new ReadingEvent(viewModel.analyticsContext, bookId, actionRequest.action, (byte) 5));
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
