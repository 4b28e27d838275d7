/*
 * A view model that combines observed books, a refresh flag from notes, the selected book IDs and
 * a refreshing flag into shared state stores. onResume only sends a resume action to the router.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.journey.JourneyData;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.Flow;

public final class JourneyBookViewModel extends BaseViewModel {
    public final JourneyData journeyData;
    public final EventChannel router;
    public final SharedStateStore bookSelection;
    public final SharedStateStore bookStates;
    public final MutableState isRefreshing;
    public final MutableState selectedBookIds;
    public final BookRepository dataSource;

    public JourneyBookViewModel(JourneyData journeyData, EventChannel router, BookRepository dataSource, NoteFlow noteFlow) {
        super(HeadwayContext.JOURNEY_BOOK, null);
        // getClass() throws NullPointerException on null, so any missing dependency fails here,
        // before a field is set.
        journeyData.getClass();
        router.getClass();
        dataSource.getClass();
        noteFlow.getClass();
        this.journeyData = journeyData;
        this.router = router;
        this.dataSource = dataSource;
        Flow observeBooks = ((BookRepositoryImpl) dataSource).observeBooks();
        // bookList joins the observed books with the note source's refreshFlag through a
        // StateAction bound to this view model.
        SharedStateStore bookList = new SharedStateStore(observeBooks, ((NoteSource) noteFlow).refreshFlag, new StateAction(this, null, (byte) 1), (byte) 2);
        // The buffered bookList, mapped by BookSelectionMapper, is the first source of all three
        // stores built below.
        MappedFlow flowObserveSource = FlowBuilders.flowOnDispatcher(ChannelFactory.buffered(bookList), new BookSelectionMapper(null, this, (byte) 7));
        // Both states must be created before the stores that read them; reading these final fields
        // earlier in the constructor would give null.
        this.selectedBookIds = StateFactory.create(journeyData.getSelectedBookIds());
        this.isRefreshing = StateFactory.create(Boolean.FALSE);
        this.bookSelection = new SharedStateStore(flowObserveSource, this.selectedBookIds, new SelectionTransform((byte) 3), (byte) 2);
        // bookStates joins the shared source with a buffered inner store that combines that source
        // with isRefreshing, using identity mappers at both levels.
        this.bookStates = new SharedStateStore(flowObserveSource, ChannelFactory.buffered(new SharedStateStore(flowObserveSource, this.isRefreshing, new IdentityMapper((byte) 2), (byte) 2)), new IdentityMapper((byte) 1), (byte) 2);
    }

    @Override
    public final void onResume() {
        this.router.send(new ResumeAction(getScope(), (byte) 26));
    }
}
