/*
 * Handles the results of two asynchronous steps of a play request. The three-argument constructor
 * builds the first kind: given a true play-request result, it either starts playback resumption
 * through the session callback or lets playback go on. The four-argument constructor builds the
 * second kind, which applies the resumption result to the player. Both kinds end by notifying a
 * player update and, when notifyController is set, updating the session item, and they do so after
 * a resumption failure too.
 */
package unnamed;

public final class PlaybackResumptionCallback implements ResultCallback {

   // 0 handles the play request result, 1 the playback resumption result
   public final byte callbackType;
   public final SessionImpl session;
   public final ImageRequest mediaItem;
   public final boolean notifyController;

   public PlaybackResumptionCallback(SessionImpl session, ImageRequest mediaItem, boolean notifyController) {
      this.callbackType = 0;
      this.session = session;
      this.mediaItem = mediaItem;
      this.notifyController = notifyController;
   }

   @Override
   public void onSuccess(Object result) {
      switch(this.callbackType) {
      case 0:
         if((Boolean) result) {
            // Resumption is needed when command 16 is unavailable or there is no current item, and
            // it is possible when command 31 or 20 is available.
            boolean isPlaybackResumption = !this.session.player.isCommandAvailable(16) || this.session.player.getCurrentMediaItem() == null;
            boolean isPlayItem = this.session.player.isCommandAvailable(31) || this.session.player.isCommandAvailable(20);
            ImageRequest mediaItem = this.session.resolveMediaItem(this.mediaItem);
            PlayerCommandsBuilder builder = new PlayerCommandsBuilder();
            builder.flags.add(1);
            Details playerCommands = builder.build();
            if(isPlaybackResumption && isPlayItem) {
               ListenableFuture resumeFuture = this.session.callback.onPlaybackResumption(this.session.controller, mediaItem, true);
               // The chained callback of the second kind receives the resolved item, so it updates
               // the session with that item; it runs on the session executor once resumeFuture
               // completes.
               PlaybackResumptionCallback resumeCallback = new PlaybackResumptionCallback(this.session, mediaItem, this.notifyController, playerCommands);
               SessionExecutor executor = new SessionExecutor(this.session, (byte)2);
               resumeFuture.addListener(new CallbackRunnable(resumeFuture, resumeCallback, (byte)16), executor);
            } else {
               if(isPlaybackResumption) {
                  MediaLog.w("Play requested without current MediaItem, but playback resumption prevented by missing available commands");
               }

               ExecutorUtils.notifyPlayerUpdate(this.session.player);
               if(this.notifyController) {
                  this.session.updateSessionItem(mediaItem);
               }
            }
         }
         // A false result skips all of the above, so the player is not notified.
         return;
      default:
         ResumptionResult resumptionResult = (ResumptionResult) result;
         PlayerHelper.applyResumption(this.session.player, resumptionResult);
         ExecutorUtils.notifyPlayerUpdate(this.session.player);
         if(this.notifyController) {
            this.session.updateSessionItem(this.mediaItem);
         }
         return;
      }

   }

   @Override
   public void onFailure(Throwable throwable) {
      switch(this.callbackType) {
      case 0:
         MediaLog.e("Failed calling onPlayRequested", throwable);
         return;
      default:
         if(throwable instanceof UnsupportedOperationException) {
            MediaLog.w("UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", throwable);
         } else {
            MediaLog.e("Failure calling MediaSession.Callback.onPlaybackResumption(): " + throwable.getMessage(), throwable);
         }

         // After logging, the same notify-and-update steps as on success run.
         ExecutorUtils.notifyPlayerUpdate(this.session.player);
         if(this.notifyController) {
            this.session.updateSessionItem(this.mediaItem);
         }
         return;
      }
   }

   public PlaybackResumptionCallback(SessionImpl session, ImageRequest mediaItem, boolean notifyController, Details playerCommands) {
      this.callbackType = 1;
      this.session = session;
      this.mediaItem = mediaItem;
      this.notifyController = notifyController;
   }

}
