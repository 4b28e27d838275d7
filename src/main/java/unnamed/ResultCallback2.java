/*
 * Callbacks for a media-library session, each given the render context and the request. The start,
 * stop and intent hooks do nothing by default. The query, prefetch, fetch, load, write and remove
 * operations have no default and must be implemented. A batch is checked so that every item has a
 * source before it is transformed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import androidx.media3.session.MediaLibraryService.LibraryParams;

public interface ResultCallback2 {
    default void onStart(RenderContext renderContext, ImageRequest imageRequest) {
    }

    default void onStop(RenderContext renderContext, ImageRequest imageRequest) {
    }

    default void onIntent(RenderContext renderContext, ImageRequest imageRequest, Intent intent) {
    }

    default PendingResult onBatch(RenderContext renderContext, ImageRequest imageRequest, List<? extends MediaItem> values, int flags, long delay) {
        // Passes the validation result from checkResults, together with a BatchTransform built
        // from flags and delay, to ArrayUtils.transformResult.
        return ArrayUtils.transformResult(
                ResultCallback2.checkResults(values),
                new BatchTransform(flags, delay)
        );
    }

    default ResultFuture onCreateState(RenderContext renderContext, ImageRequest imageRequest, Result2 result, Bundle args) {
        // By default no state is created; the reply wraps a State with code -6.
        return CommonUtils3.wrapNullable(new State(-6));
    }

    default PendingResult onFlag(RenderContext renderContext, ImageRequest imageRequest, boolean value) {
        // Setting the flag is unsupported by default; the caller gets a failed result instead of
        // an exception.
        return new FailedResult(new UnsupportedOperationException());
    }

    default SessionHandle onSession(RenderContext renderContext, ImageRequest imageRequest) {
        // The default session is the one RenderContext.sessionOf returns for this context.
        return RenderContext.sessionOf(renderContext);
    }

    PendingResult queryFor(LibraryParams context, RenderContext renderContext, ImageRequest imageRequest, String key);

    PendingResult prefetchFor(RenderContext renderContext, ImageRequest imageRequest, LibraryParams keyHolder);

    PendingResult fetchFor(LibraryParams context, RenderContext renderContext, ImageRequest imageRequest, String key);

    PendingResult loadText(RenderContext renderContext, ImageRequest imageRequest, String path);

    PendingResult loadRange(RenderContext renderContext, ImageRequest imageRequest, String path, int offset, int length, LibraryParams keyHolder);

    PendingResult writeRange(RenderContext renderContext, ImageRequest imageRequest, String path, int offset, int length, LibraryParams keyHolder);

    PendingResult removeItem(RenderContext renderContext, ImageRequest imageRequest, String key);

    /**
     * The first item with a null source fails the whole batch with UnsupportedOperationException;
     * an empty list passes and is wrapped as is.
     */
    static PendingResult checkResults(List<? extends MediaItem> arr) {
        for (MediaItem item : arr) {
            if (item.source == null) {
                return new FailedResult(new UnsupportedOperationException());
            }
        }
        return CommonUtils3.wrapNullable(arr);
    }
}
