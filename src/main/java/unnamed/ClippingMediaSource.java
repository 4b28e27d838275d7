/*
 * Exposes a child media source through a clipped view of its timeline and periods. When the child
 * reports a timeline, updateClipping works out start and end positions from the config, optionally
 * shifted by the window's default position. It stores them as absolute positions that include the
 * window's offset into its first period, pushes them into every live ClippingMediaPeriod, and
 * publishes a ClippingTimeline. A ClippingException from building that timeline is kept, copied to
 * all periods and rethrown from maybeThrowSourceInfoRefreshError. Periods are tracked from
 * createPeriod until releasePeriod.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends WrappingMediaSource {
   public ClippingTimeline clippingTimeline;
   public ClippingException clippingError;
   /**
    * Absolute positions, including the window's offset in its first period; Long.MIN_VALUE in
    * clipEndUs means there is no end bound.
    */
   public long clipStartUs;
   public long clipEndUs;
   public final ClippingConfig config;
   /**
    * Periods that are still live; updateClipping writes new bounds or the recorded error into each
    * of them.
    */
   public final ArrayList mediaPeriods;
   /**
    * Reused on every update and filled from window 0 of the child timeline.
    */
   public final TimelineWindow window;

   public ClippingMediaSource(VariantHolder holder) {
      super((MediaSource)holder.source);
      ClippingSettings settings = (ClippingSettings)holder.settings;
      this.config = new ClippingConfig(settings);
      this.mediaPeriods = new ArrayList<>();
      this.window = new TimelineWindow();
   }

   @Override
   public final void onChildSourceInfoRefreshed(Timeline timeline) {
      // Once an error is recorded, later child timelines are ignored until releaseSourceInternal
      // clears it.
      if (this.clippingError != null) {
         return;
      }

      this.updateClipping(timeline);
   }

   // Recomputes the clip bounds unless existing periods already pin them, then publishes the clipped timeline.
   public final void updateClipping(Timeline timeline) {
      TimelineWindow window = this.window;
      timeline.getWindow(0, window);
      long offset = window.positionInFirstPeriodUs;
      ArrayList mediaPeriods = this.mediaPeriods;
      boolean empty = mediaPeriods.isEmpty();
      ClippingConfig config = this.config;
      long end = Long.MIN_VALUE;
      long start;
      // Bounds stay pinned while periods exist, a clipped timeline has been published and dynamic
      // updates are off; subtracting the offset makes them window-relative again, e.g. clipStartUs
      // 5000000 with offset 1000000 gives start 4000000.
      if (!empty && this.clippingTimeline != null && !config.allowDynamicUpdates) {
         start = this.clipStartUs - offset;
         long clipEnd = this.clipEndUs;
         if (clipEnd != Long.MIN_VALUE) {
            end = clipEnd - offset;
         }
      } else {
         start = config.startUs;
         long configEnd = config.endUs;
         // Example: startUs 2000000, endUs 10000000 and default position 3000000 give start
         // 5000000 and end 13000000.
         if (config.relativeToDefaultPosition) {
            long defaultPosition = window.defaultPositionUs;
            start += defaultPosition;
            if (configEnd != Long.MIN_VALUE) {
               end = defaultPosition + configEnd;
            } else {
               end = configEnd;
            }
         } else {
            end = configEnd;
         }

         this.clipStartUs = offset + start;
         // An unbounded end stays Long.MIN_VALUE rather than being shifted by the offset.
         this.clipEndUs = configEnd == Long.MIN_VALUE ? Long.MIN_VALUE : offset + end;
         int size = mediaPeriods.size();

         for(int index = 0; index < size; ++index) {
            ClippingMediaPeriod period = (ClippingMediaPeriod)mediaPeriods.get(index);
            long clipStart = this.clipStartUs;
            long clipEnd = this.clipEndUs;
            period.startUs = clipStart;
            period.endUs = clipEnd;
         }
      }

      ClippingTimeline clipped;
      try {
         // The field is assigned only after the constructor returns, so if a ClippingException is
         // thrown clippingTimeline keeps its previous value.
         clipped = this.clippingTimeline = new ClippingTimeline(timeline, start, end, config.allowUnseekableClipping);
      } catch (ClippingException exception) {
         this.clippingError = exception;

         for(int index = 0; index < mediaPeriods.size(); ++index) {
            ((ClippingMediaPeriod)mediaPeriods.get(index)).clippingError = this.clippingError;
         }

         return;
      }

      // Only a successfully built timeline is published.
      this.refreshSourceInfo(clipped);
   }

   @Override
   public final boolean canUpdateMediaItem(MediaItem mediaItem) {
      MediaSource source = this.mediaSource;
      // An update is accepted only if the child accepts it and the clipping configuration is
      // unchanged, because the clip bounds come from that configuration.
      return source.canUpdateMediaItem(mediaItem) && source.getMediaItem().clippingConfiguration.equals(mediaItem.clippingConfiguration);
   }

   @Override
   public final MediaPeriod createPeriod(TrackPosition id, InvokerHolder allocator, long positionUs) {
      // The period starts with the current bounds; a later updateClipping overwrites them while it
      // is still in mediaPeriods.
      ClippingMediaPeriod period = new ClippingMediaPeriod(this.mediaSource.createPeriod(id, allocator, positionUs), !this.config.enableInitialDiscontinuity, this.clipStartUs, this.clipEndUs, 0);
      this.mediaPeriods.add(period);
      return period;
   }

   @Override
   public final void maybeThrowSourceInfoRefreshError() {
      try {
         ClippingException clippingError = this.clippingError;
         if (clippingError != null) {
            // A stored clipping error is reported before any error from the child source.
            throw clippingError;
         }

         super.maybeThrowSourceInfoRefreshError();
      } catch (Throwable thrown) {
         // Checked throwables are rethrown unchanged without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void releasePeriod(MediaPeriod mediaPeriod) {
      ArrayList mediaPeriods = this.mediaPeriods;
      // The result of the removal, which is false for a period that is not tracked, is passed to
      // checkStateFlag.
      SharedHelpers.checkStateFlag(mediaPeriods.remove(mediaPeriod));
      MediaPeriod wrapped = ((ClippingMediaPeriod)mediaPeriod).mediaPeriod;
      this.mediaSource.releasePeriod(wrapped);
      // With no periods left the bounds are no longer pinned, so they are recomputed from the
      // config against the child timeline that clippingTimeline wraps.
      if (mediaPeriods.isEmpty() && !this.config.allowDynamicUpdates) {
         ForwardingTimeline timeline = this.clippingTimeline;
         this.updateClipping(timeline.timeline);
      }
   }

   @Override
   public final void releaseSourceInternal() {
      super.releaseSourceInternal();
      // Clearing both lets a source that is prepared again start with no error and no pinned
      // bounds.
      this.clippingError = null;
      this.clippingTimeline = null;
   }

   @Override
   public final void updateMediaItem(MediaItem mediaItem) {
      this.mediaSource.updateMediaItem(mediaItem);
   }

   /**
    * The unchecked cast to T lets any throwable pass as unchecked; the return type lets callers
    * write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
