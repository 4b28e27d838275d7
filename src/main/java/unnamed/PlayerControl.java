/*
 * Declares the player operations a client calls: building and editing the media item list by
 * index, transport and seeking, volume and device volume, track selection, video surfaces,
 * metadata, listeners, and queries for position, buffering and state. Only signatures are declared
 * here. How indices are checked, which thread calls must run on and what an unavailable command
 * does are left to the implementing class. isCommandAvailable lets a caller test a command by its
 * int code first.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public interface PlayerControl {
   FocusState getAudioAttributes();

   TrackSelectionSettings getTrackSelectionParameters();

   /**
    * Flags come first here but last in setDeviceVolumeWithFlags, so the argument order differs
    * between the two.
    */
   void setDeviceMutedWithFlags(int flags, boolean muted);

   long getContentBufferedPosition();

   CueSet getCurrentCues();

   /**
    * The start index and position come before the list, unlike setMediaItemList, which takes only
    * the list.
    */
   void setMediaItems(int startIndex, long startPositionMs, List mediaItems);

   void prepare();

   void setRepeatMode(int repeatMode);

   void moveMediaItem(int fromIndex, int toIndex);

   void play();

   void removeMediaItem(int index);

   void pause();

   int getPlaybackState();

   void seekToDefaultPosition();

   void setVideoSurfaceView(SurfaceView surfaceView);

   MetadataSet getMediaMetadata();

   void seekBack();

   void addMediaItems(List mediaItems);

   void replaceMediaItems(int fromIndex, int toIndex, List mediaItems);

   long getCurrentPosition();

   void setTrackSelectionParameters(TrackSelectionSettings parameters);

   long getBufferedPosition();

   void seekToItemDefaultPosition(int index);

   MediaItem getCurrentMediaItem();

   void seekTo(long positionMs);

   boolean isPlaying();

   void removeMediaItems(int fromIndex, int toIndex);

   int getRepeatMode();

   void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

   void setVolume(float volume);

   boolean isCommandAvailable(int command);

   void seekForward();

   boolean isLoading();

   PlaybackFailure getPlayerError();

   Looper getApplicationLooper();

   void setPlayWhenReady(boolean playWhenReady);

   boolean getPlayWhenReady();

   void setDeviceVolume(int volume);

   long getTotalBufferedDuration();

   long getCurrentLiveOffset();

   void addMediaItemsAt(int index, List mediaItems);

   void seekToPreviousMediaItem();

   long getContentDuration();

   void seekToPrevious();

   void seekToNextMediaItem();

   void increaseDeviceVolume(int flags);

   void setPlaybackParameters(PlaybackParams parameters);

   TrackInfo getCurrentTracks();

   void setPlaybackSpeed(float speed);

   MetadataSet getPlaylistMetadata();

   boolean getShuffleModeEnabled();

   boolean isPlayingAd();

   int getPlaybackSuppressionReason();

   DeviceDetails getDeviceInfo();

   int getCurrentPeriodIndex();

   void setAudioAttributes(FocusState audioAttributes, boolean handleAudioFocus);

   PlaybackParams getPlaybackParameters();

   void setPlaylistMetadata(MetadataSet metadata);

   long getDuration();

   int getCurrentMediaItemIndex();

   void seekToNext();

   boolean hasPreviousMediaItem();

   int getNextMediaItemIndex();

   long getContentPosition();

   int getPreviousMediaItemIndex();

   long getSeekBackIncrement();

   void decreaseDeviceVolume(int flags);

   /**
    * Pairs an item index with a position in that item, while seekTo takes only a position.
    */
   void seekToItem(int index, long positionMs);

   void setShuffleModeEnabled(boolean shuffleModeEnabled);

   CommandSet getAvailableCommands();

   void addListener(PlayerListener listener);

   void setMediaItemWithPosition(MediaItem mediaItem, long startPositionMs);

   void setMediaItem(MediaItem mediaItem);

   boolean hasNextMediaItem();

   void clearVideoSurfaceView(SurfaceView surfaceView);

   void clearMediaItems();

   void setDeviceVolumeWithFlags(int volume, int flags);

   void setDeviceMuted(boolean muted);

   /**
    * Takes three indices, the range start, the range end and the target position, unlike
    * moveMediaItem, which moves a single item.
    */
   void moveMediaItems(int fromIndex, int toIndex, int newIndex);

   int getMediaItemCount();

   int getCurrentAdGroupIndex();

   /**
    * The interface enforces no call order; release is declared like any other method, so what a
    * later call does is up to the implementation.
    */
   void release();

   long getSeekForwardIncrement();

   void setMediaItemList(List mediaItems);

   void stop();

   void removeListener(PlayerListener listener);

   Timeline getCurrentTimeline();

   long getMaxSeekToPreviousPosition();

   boolean isCurrentMediaItemDynamic();

   int getDeviceVolume();

   void addMediaItemAt(int index, MediaItem mediaItem);

   VideoDimensions getVideoSize();

   void clearVideoSurface();

   void seekToNextWindow();

   void addMediaItem(MediaItem mediaItem);

   float getVolume();

   void seekToPreviousWindow();

   void clearListeners();

   boolean isCurrentMediaItemLive();

   boolean isDeviceMuted();
}
