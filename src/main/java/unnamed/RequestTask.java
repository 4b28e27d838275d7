/*
 * Captures a path, a start and end, and library params, and runs them against a session in the way
 * that kind selects.
 */
package unnamed;

import androidx.media3.session.MediaLibraryService.LibraryParams;

public final class RequestTask implements RequestExecutor {
   public final byte kind;
   public final String path;
   public final int start;
   public final int end;
   public final LibraryParams id;

   public RequestTask(String path, int start, int end, LibraryParams id, byte kind) {
      this.kind = kind;
      this.path = path;
      this.start = start;
      this.end = end;
      this.id = id;
   }

   @Override
   public final Object execute(SessionImpl session, ImageRequest request, int index) {
      // Kind 0 hands the whole request to session.fetchRange. Every other kind loads through the
      // session's callback with a prepared request, attaches success and failure handlers, and
      // returns the pending result so the caller can wait on it.
      switch (this.kind) {
      case 0:
         return session.fetchRange(request, this.path, this.start, this.end, this.id);
      default:
         ResultCallback2 callback = session.callback;
         RenderContext renderContext = session.renderContext;
         ImageRequest preparedRequest = session.prepareRequest(request);
         PendingResult result = callback.loadRange(renderContext, preparedRequest, this.path, this.start, this.end, this.id);
         result.addCallbacks(new SuccessCallback(session, result, request, this.end, (byte) 1), new FailureHandler(session, (byte) 0));
         return result;
      }
   }
}
