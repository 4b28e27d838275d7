/*
 * Continuation for ShortsRepository.fetchSeries. On resume it stores the result, sets the sign bit
 * of label, and calls fetchSeries again with itself as the continuation and null for the other two
 * arguments.
 */
package unnamed;

import java.util.Locale;

public final class FetchSeriesContinuation extends Continuation2 {
   public Locale locale;
   public FetchSeriesContinuation parent;
   public CoroutineScope source;
   public RequestBuilder firstSignal;
   public RequestBuilder secondSignal;
   public RequestBuilder thirdSignal;
   public Object result;
   public int label;
   public final ShortsRepository repository;

   public FetchSeriesContinuation(ShortsRepository repository, Continuation2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchSeries(this, null, null);
   }
}
