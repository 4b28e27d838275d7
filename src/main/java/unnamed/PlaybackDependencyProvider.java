/*
 * Builds, on each invoke, one playback object for a BookPlaybackService, chosen by kind. Kind 0
 * gives a media item that plays a bundled silent asset and carries error notification text. Kind 1
 * gives the system audio manager, or null. Kind 2 gives a configured player with the service's
 * listeners attached. Kind 3 wraps the application context. Kind 4 gives a media session holder
 * whose artwork goes through a cache-backed loader. Any other kind gives the session manager.
 * Kinds 2, 4 and the default read lazily held values from the service.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import feature.book_playback.BookPlaybackService;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Creates the lazily built dependencies of {@link BookPlaybackService}; {@code kind} selects which one.
 */
public final class PlaybackDependencyProvider implements Function0 {

   /**
    * Selects the branch in invoke; values 0 to 4 have their own branch, and every other value
    * falls to the session-manager branch.
    */
   public final byte kind;
   public final BookPlaybackService service;

/**
 * Stores both values unchecked, so an unknown kind only shows up in invoke as the default branch.
 */
public PlaybackDependencyProvider(BookPlaybackService service, byte kind){
   this.kind = kind;
   this.service = service;
}

@Override
public final Object invoke() {
   byte kind = this.kind;
   BookPlaybackService service = this.service;
   switch (kind){
      case 4: {
         int serviceCode = BookPlaybackService.SERVICE_CODE;
         SessionToken token = service.getSessionToken();
         // The service is passed both as the context and as the third argument, so the
         // notification builder both runs in the service and reports to it.
         NotificationBuilder builder = new NotificationBuilder(service, token, service);
         ContextHolder holder = (ContextHolder)service.contextHolder.getValue();
         // Throws NullPointerException if the lazy context holder yields null, before any
         // notification state is set.
         Objects.requireNonNull(holder);
         builder.bitmapProvider = holder;
         PendingIntent contentIntent = service.createContentIntent();
         if (contentIntent != null) {
            // The content intent is checked to target an activity only on API 31 and later;
            // earlier versions accept any PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
               Preconditions.checkArgument(contentIntent.isActivity());
            }

            builder.contentIntent = contentIntent;
         }

         // The built flag makes a second build of the same builder fail the state check, so each
         // builder yields one session holder.
         Preconditions.checkState(!builder.built);
         builder.built = true;
         Object sessionLock = MediaSessionHolder.SESSION_LOCK;
         // Unboxing the configured cache size throws NullPointerException if the value is null.
         int cacheSize = (Integer)SessionConfig.CACHE_SIZE.get();
         BitmapProvider bitmapProvider = builder.bitmapProvider;
         Context context = builder.context;
         if (bitmapProvider == null) {
            ImageLoaderConfig loaderConfig = new ImageLoaderConfig(context, (byte)3);
            // The fallback loader's capacity is twice the cache size minus one, for example a
            // cache size of 4 gives 7.
            loaderConfig.capacity = cacheSize * 2 - 1;
            bitmapProvider = builder.bitmapProvider = new CacheBitmapLoader(loaderConfig);
         }

         // Whichever provider was chosen is wrapped again, so every artwork request passes through
         // a loader sized by the same cache size.
         builder.bitmapProvider = new ArtworkLoader(new ImageLoaderConfig(bitmapProvider, cacheSize, (byte)13), false, (byte)13);
         // The fields are read after the wrapping above, so the session holder receives the
         // wrapped provider rather than the raw one.
         PendingIntent intent = builder.contentIntent;
         Bundle extras = builder.extras;
         BitmapProvider provider = builder.bitmapProvider;
         SessionToken sessionToken = builder.sessionToken;
         MediaControlAction previousAction = builder.previousAction;
         MediaControlAction playAction = builder.playAction;
         MediaControlAction nextAction = builder.nextAction;
         ActionSet actions = builder.actions;
         Bundle sessionExtras = builder.sessionExtras;
         return new MediaSessionHolder(context, sessionToken, intent, previousAction, playAction, nextAction, actions, sessionExtras, extras, provider);
      }
      case 3: {
         int serviceCode = BookPlaybackService.SERVICE_CODE;
         Context applicationContext = service.getApplicationContext();
         return new ContextHolder(Objects.requireNonNull(applicationContext));
      }
      case 2: {
         int serviceCode = BookPlaybackService.SERVICE_CODE;
         PlaybackEventListener eventListener = new PlaybackEventListener(service);
         // The player state comes from the service's lazy holder, so building the player forces
         // that holder to resolve first.
         PlayerState playerState = ((PlayerStateHolder)service.playerStateHolder.getValue()).player;
         DefaultPlayerStateFactory stateFactory = new DefaultPlayerStateFactory(playerState, new SystemClock2());
         DispatchingCallback callback = new DispatchingCallback(service, (byte)4);
         BufferConfig config = new BufferConfig((byte)10);
         stateFactory.callback = callback;
         stateFactory.bufferConfig = config;
         ComponentWrapper listenerWrapper = new ComponentWrapper(eventListener, (byte)1);
         ComponentWrapper factoryWrapper = new ComponentWrapper(stateFactory, (byte)2);
         DefaultExoPlayerFactory factory = new DefaultExoPlayerFactory(service, listenerWrapper, factoryWrapper);
         factory.setTrackSelectionConfig(new TrackSelectionConfig(1, 0, 1, 1, 0, false, true), true);
         factory.applyDefaults();
         // Each setting is preceded by a check that the factory is not yet built, so the retry and
         // timeout values (2 retries, 5000 ms connect, 10000 ms read) take effect only before
         // build.
         Preconditions.checkState(!factory.built);
         factory.maxRetries = 2;
         factory.enabled = true;
         Preconditions.checkState(!factory.built);
         factory.connectTimeoutMs = 5000;
         Preconditions.checkState(!factory.built);
         factory.readTimeoutMs = 10000;
         DefaultExoPlayer exoPlayer = factory.build();
         // Listeners are attached right after build, so the service sees player events from the
         // first one onward.
         exoPlayer.listeners.register(service);
         exoPlayer.addListener(service.playbackListener);
         exoPlayer.addListener(service.sessionListener);
         return exoPlayer;
      }
      case 1: {
         int serviceCode = BookPlaybackService.SERVICE_CODE;
         Object systemService = service.getSystemService("audio");
         // A non-AudioManager result, including null, makes this branch return null, so callers
         // must handle a missing audio manager.
         if (systemService instanceof AudioManager) {
            return (AudioManager) systemService;
         }

         return null;
      }
      case 0: {
         MediaSourceBuilder sourceBuilder = new MediaSourceBuilder();
         // The item has an empty media id and points at a silent MP3 in the app's assets.
         sourceBuilder.mediaId = "";
         sourceBuilder.setUri("file:///android_asset/silence.mp3");
         NotificationConfig config = new NotificationConfig();
         config.title = service.getString(com.miretra.books.R.string.book_playback_notification_error_title);
         config.text = service.getString(com.miretra.books.R.string.book_playback_notification_error_text);
         // No content intent is set, so tapping this error notification opens nothing.
         config.contentIntent = null;
         sourceBuilder.metadata = new NotificationMetadata(config);
         return sourceBuilder.build();
      }
      default: {
         int serviceCode = BookPlaybackService.SERVICE_CODE;
         SessionToken token = service.getSessionToken();
         MediaSessionCallback sessionCallback = new MediaSessionCallback((Context)service);
         LocaleProvider locale = (LocaleProvider)service.localeProvider.getValue();
         ServiceStateHolder state = (ServiceStateHolder)service.serviceStateHolder.getValue();
         ConfigProvider config = (ConfigProvider)service.configProvider.getValue();
         // The coroutine scope is tied to the service's lifecycle, so work launched by the session
         // manager follows that lifecycle.
         return new MediaSessionManager(token, sessionCallback, state, config, locale, CoroutineUtils.createScope(service.lifecycleDispatcher.getLifecycle()));
      }
   }
}
}
