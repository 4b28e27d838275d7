/*
 * Queues background book-progress work. One path enqueues an UpdateBookProgressWorker and the
 * other an UpsertBookProgressWorker, each as unique work named after the book id. The work manager
 * and the IdentityProvider used as constraints are created lazily on first use. If the work
 * manager resolves to null, the request is dropped silently. Both requests are built with
 * exponential backoff.
 */
package unnamed;

import android.content.Context;

import data.pending_work.work_manager.worker.UpdateBookProgressWorker;
import data.pending_work.work_manager.worker.UpsertBookProgressWorker;

import java.util.Locale;

public final class BookProgressWorkScheduler implements WorkScheduler {
   public final SynchronizedLazy identityProvider;
   public final SynchronizedLazy workManager;
   public final Context context;
   public final Logger3 repository;

   /**
    * Calling getClass() on each argument makes a null context or repository fail at once with a
    * NullPointerException.
    */
   public BookProgressWorkScheduler(Context context, Logger3 repository) {
      super();
      context.getClass();
      repository.getClass();
      this.context = context;
      this.repository = repository;
      // Lazy, so neither the manager nor the provider is resolved until the first request is
      // queued.
      this.workManager = LazyFactory.lazy(new WorkManagerFactory(this, (byte)2));
      this.identityProvider = LazyFactory.lazy(new IdentityProviderFactory((byte)11));
   }

   public final IdentityProvider getIdentityProvider() {
      return (IdentityProvider)this.identityProvider.getValue();
   }

   public final WorkManager getWorkManager() {
      return (WorkManager)this.workManager.getValue();
   }

   /**
    * bookId is not checked for null, and StringBuilder turns a null id into the name
    * UpdateBookProgress_null.
    */
   public final void enqueueUpdateProgress(String bookId, int progress, ProgressLocaleParam param, Locale locale) {
      param.getClass();
      locale.getClass();
      WorkManager manager = this.getWorkManager();
      if (manager != null) {
         StringBuilder builder = new StringBuilder();
         builder.append("UpdateBookProgress_");
         builder.append(bookId);
         // For example, book "b1" gives "UpdateBookProgress_b1". Requests for the same book share
         // a name, so under APPEND_OR_REPLACE they run in the order they were queued.
         String workName = builder.toString();
         ExistingWorkPolicy policy = ExistingWorkPolicy.APPEND_OR_REPLACE;
         OneTimeWorkRequestBuilder request = new OneTimeWorkRequestBuilder(UpdateBookProgressWorker.class);
         request.setConstraints(this.getIdentityProvider());
         request.setInputData(UpdateProgressData.createInputData(bookId, progress, param, locale));
         BackoffPolicy backoff = BackoffPolicy.EXPONENTIAL;
         request.setExponentialBackoff();
         manager.enqueueUniqueWork(workName, policy, request.build());
      }

   }

   /**
    * Uses REPLACE rather than the update path's APPEND_OR_REPLACE, so a newer upsert for the same
    * book supersedes one still queued instead of running after it.
    */
   public final void enqueueUpsertProgress(BookProgressItem book) {
      book.getClass();
      WorkManager manager = this.getWorkManager();
      if (manager != null) {
         String workName = StringUtils.concat("UpsertBookProgress_", book.getId());
         ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
         OneTimeWorkRequestBuilder request = new OneTimeWorkRequestBuilder(UpsertBookProgressWorker.class);
         request.setConstraints(this.getIdentityProvider());
         request.setInputData(UpsertProgressData.createInputData(book));
         BackoffPolicy backoff = BackoffPolicy.EXPONENTIAL;
         request.setExponentialBackoff();
         manager.enqueueUniqueWork(workName, policy, request.build());
      }

   }
}
