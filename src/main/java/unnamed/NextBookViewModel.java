package unnamed;

import project.analytics.events.HeadwayContext;
import kotlin.collections.EmptyList;

/**
 * Exposes next-book and current-book flows, both built from the repository.
 */
public final class NextBookViewModel extends LifecycleAwareComponent {
  public final BookListFlow currentBookStream;
  public final ReadOnlyStateFlow nextBookState;
  public final BookListFlow bookStream;
  public boolean loaded;
  public final EventDispatcher router;
  public final BookListFlow nextBookStream;

  public NextBookViewModel(AudioStore bookRepository, EventDispatcher router) {
    super(HeadwayContext.NEXT_BOOK, null);
    this.router = router;

    BookRepository repository = (BookRepository) bookRepository;
    SwitchingFlow flow2 = new SwitchingFlow(
        repository.observeProgressState(),
        ((byte) 9));
    BookChangeTransform bookChangeTransform = new BookChangeTransform(this);
    BookStateMapper bookStateMapper = new BookStateMapper((byte) 28);
    this.nextBookStream = stateIn(
        new MergedSource(
            new TransformingFlow(flow2, bookChangeTransform, ((byte) 3)),
            bookStateMapper,
            ((byte) 1)),
        null);
    this.nextBookState = new ReadOnlyStateFlow(
        this.nextBookStream,
        ((byte) 3));
    // The second stateIn argument here is EmptyList, where the next-book flow above is given null.
    this.currentBookStream = stateIn(
        new MergedSource(
            new DispatchingFlow(
                repository.mapBookFlow(
                    repository.observeRecommendationList()),
                repository,
                ((byte) 17)),
            new BookItemMapper((byte) 23),
            ((byte) 1)),
        EmptyList.INSTANCE);
    // Not a separate flow: bookStream is the same object as currentBookStream.
    this.bookStream = this.currentBookStream;
  }
}
