/*
 * Exposes two StateFlows from the audio store, each converted with runAsync. One is the
 * progress-state flow, published as nextBookStream and nextBookState. The other is the
 * recommendation list mapped to books, published as currentBookStream and bookStream.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import project.analytics.events.HeadwayContext;
import project.entity.book.Book;
import kotlin.collections.EmptyList;

public final class NextBookViewModel extends LifecycleAwareComponent {
  public final StateFlow<List<Book>> currentBookStream;
  public final StateFlow<Book> nextBookState;
  public final StateFlow<List<Book>> bookStream;
  public boolean loaded;
  public final Analytics analytics;
  public final StateFlow<Book> nextBookStream;

  public NextBookViewModel(AudioStore bookRepository, Analytics analytics) {
    super(HeadwayContext.NEXT_BOOK, null);
    this.analytics = analytics;

    AudioStore repository = bookRepository;
    // The second argument is the initial value; null here means no next book is known yet.
    this.nextBookStream = runAsync(repository.observeProgressState(), null);
    this.nextBookState = this.nextBookStream;
    // The initial value here is EmptyList, where the next-book flow above is given null.
    this.currentBookStream = runAsync(
        repository.mapBookFlow(
            repository.observeRecommendationList()),
        (List<Book>) (List) EmptyList.INSTANCE);
    this.bookStream = this.currentBookStream;
  }
}
