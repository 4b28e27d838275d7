/*
 * Runnable that bundles many small jobs into one class. The kind byte picks the job, and first and
 * second carry its two inputs, cast to whatever types that job expects. The jobs include notifying
 * work listeners, restarting streams on reachability changes, a high-priority upload that counts
 * down a latch, restoring child view state, remapping playlist track URIs, player callbacks,
 * hashing and sending an indexing tree, and releasing wake and Wi-Fi locks. Kinds 18 and 20 start
 * new threads that run kinds 19 and 21 with the same arguments.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import app.rive.RiveKt$RiveSurfaceHost$3$1$1$1;
import app.rive.RiveTextureView;
import app.rive.runtime.kotlin.renderers.RenderContextEvent;
import app.rive.runtime.kotlin.renderers.Renderer;

import feature.explore.section.ui.SectionsLayoutManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 20 falls through to the Wi-Fi lock
     * release branch.
     */
    public final byte kind;
    /**
     * The types of first and second depend on kind; passing the wrong types causes a
     * ClassCastException when run executes, not at construction.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Loop index used only by the child-restore branch, kind 8.
        int i = 0;
        switch (this.kind) {
            case 0:
                WorkProcessor workProcessor = (WorkProcessor) this.first;
                WorkGenerationId workGenerationId = (WorkGenerationId) this.second;
                ArrayList<ExecutionListener> arrayList;
                // The listener set is copied under the processor lock and notified outside it.
                // Callbacks therefore run without the lock held, and changes to the set during
                // them do not affect this pass.
                synchronized (workProcessor.lock) {
                    arrayList = new ArrayList(workProcessor.listeners);
                }
                for (ExecutionListener executionListener : arrayList) {
                    executionListener.onExecuted(workGenerationId, false);
                }
                return;
            case 1:
                ((PlaybackSourceHandler) this.first).applySource((PlaybackSource) this.second);
                return;
            case 2:
                StepHandler stepHandler = (StepHandler) this.first;
                NetworkStatus networkStatus = (NetworkStatus) this.second;
                // Flags 2 and 3 of the watch state are compared with REACHABLE and UNREACHABLE.
                // For example, REACHABLE while flag 2 is set makes the first clause false and
                // skips the restart. A handler that is not enabled never restarts.
                WatchStreamState watchStreamState = (WatchStreamState) stepHandler.watchState;
                // Restart only when the new status does not already match the tracked state.
                if ((!networkStatus.equals(NetworkStatus.REACHABLE) || !StringFormatter.hasFlag(watchStreamState.flags, 2))
                        && (!networkStatus.equals(NetworkStatus.UNREACHABLE) || !StringFormatter.hasFlag(watchStreamState.flags, 3))
                        && stepHandler.enabled) {
                    DebugLog.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    stepHandler.restartStreams();
                }
                return;
            case 3:
                Renderer.c((Function1) this.first, (RenderContextEvent) this.second);
                return;
            case 4:
                PriorityTask priorityTask = (PriorityTask) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                try {
                    ViewProperty transport = priorityTask.transport;
                    TaskPriority priority = TaskPriority.HIGHEST;
                    SendContext sendContext = ((SendContext) transport.provider).withPriority(priority);
                    TransportHub.getInstance().uploader.upload(sendContext, 1);
                } catch (Exception e) {
                    // Upload failures are ignored; the latch is released either way.
                }
                latch.countDown();
                return;
            case 5:
                ((FlowOps) this.first).applyTypeface((Typeface) this.second);
                return;
            case 6:
                RiveKt$RiveSurfaceHost$3$1$1$1.a((BooleanState) this.first, (RiveTextureView) this.second);
                return;
            case 7:
                ((ChannelListener) this.first).onEvent((ChannelEvent) this.second);
                return;
            case 8:
                SavedState savedState = (SavedState) this.first;
                androidx.recyclerview.widget.a layoutManager = (SectionsLayoutManager) this.second;
                ChildStates childStates = savedState.childStates;
                // Walks every child currently attached to the layout manager. A null child at an
                // in-range index throws IndexOutOfBoundsException rather than being skipped.
                while (i < layoutManager.G()) {
                    int next = i + 1;
                    View child = layoutManager.F(i);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Only StateSaver children are restored. Their view tag must be an Integer,
                    // because it is the key into the saved child states.
                    if (child instanceof StateSaver) {
                        ((StateSaver) child).onRestoreInstanceState((Parcelable) childStates.get((Integer) child.getTag()));
                    }
                    i = next;
                }
                return;
            case 9:
                // Applies a playlist request. For each entry whose source id is already known and
                // whose target key is new, every track URI for that source gets a mapped URI for
                // the target key. Each mapped URI is registered with the track manager that owns
                // the source URI. After that, the start position is stored and the state is reset.
                PageHolder pageHolder = (PageHolder) this.first;
                PlaylistRequest playlistRequest = (PlaylistRequest) this.second;
                MediaSessionHelper mediaSessionHelper = (MediaSessionHelper) ((SurveyPageController) pageHolder.controller).helper;
                PlaylistState playlistState = (PlaylistState) mediaSessionHelper.delegate;
                // The playlist state must be ready before any mapping starts.
                SharedHelpers.checkStateFlag(playlistState.ready);
                EmptyOptions emptyOptions = playlistRequest.entries;
                HashSet hashSet = (HashSet) playlistState.known;
                EntryIterator listIterator = emptyOptions.listIterator(0);
                while (listIterator.hasNext()) {
                    TrackEntry trackEntry = (TrackEntry) listIterator.next();
                    String sourceId = trackEntry.id;
                    TrackDescriptor trackDescriptor = trackEntry.descriptor;
                    String targetKey = trackEntry.key;
                    // Entries with an unknown source or an already mapped target are skipped. For
                    // example, with known = {a}, an entry a→b is mapped and b is added to known,
                    // while a second a→b entry in the same request is skipped.
                    if (hashSet.contains(sourceId) && !hashSet.contains(targetKey)) {
                        ImmutableListBuilder mappedBuilder = new ImmutableListBuilder(4);
                        ImmutableListBuilder sourceBuilder = new ImmutableListBuilder(4);
                        List tracks = (EmptyOptions) playlistState.tracks;
                        ImmutableMapBase immutableMapBase = trackDescriptor.uriMap;
                        for (TrackSource trackSource : (List<TrackSource>) tracks) {
                            Uri uri = (Uri) trackSource.uriById.get(sourceId);
                            String trackName = trackSource.info.name;
                            // getClass throws NullPointerException when this track has no URI for
                            // the source id.
                            uri.getClass();
                            // A track name listed in the descriptor's uriMap overrides the derived
                            // URI; otherwise the URI is built from the source URI and the
                            // descriptor. A null result skips the track, and both builders are
                            // added to together so they stay the same length.
                            Uri mappedUri = immutableMapBase.containsKey(trackName) ? (Uri) immutableMapBase.get(trackName) : PlaylistState.buildUri(uri, trackDescriptor).build();
                            if (mappedUri != null) {
                                mappedBuilder.add(mappedUri);
                                sourceBuilder.add(uri);
                            }
                        }
                        PlaylistState.collectUris(trackEntry, (EmptyOptions) playlistState.videoTracks, mappedBuilder, sourceBuilder);
                        PlaylistState.collectUris(trackEntry, (EmptyOptions) playlistState.audioTracks, mappedBuilder, sourceBuilder);
                        PlaylistState.collectUris(trackEntry, (EmptyOptions) playlistState.textTracks, mappedBuilder, sourceBuilder);
                        hashSet.add(targetKey);
                        StateRegistry stateRegistry = (StateRegistry) playlistState.registry;
                        EmptyList2 mappedUris = mappedBuilder.build();
                        EmptyList2 sourceUris = sourceBuilder.build();
                        HashMap managersByUri = ((ManagerCache) stateRegistry.manager).byUri;
                        // Index i of mappedUris pairs with index i of sourceUris, which is why the
                        // sizes are checked before the loop.
                        SharedHelpers.checkStateFlag(mappedUris.size == sourceUris.size);
                        for (int index = 0; index < mappedUris.size; index++) {
                            // The manager is found by the source URI; if no manager is registered
                            // for it, getClass throws NullPointerException.
                            TrackManager trackManager = (TrackManager) managersByUri.get(sourceUris.get(index));
                            trackManager.getClass();
                            Uri uri2 = (Uri) mappedUris.get(index);
                            trackManager.info.uriByKey.put(targetKey, uri2);
                            HashMap entriesByUri = trackManager.entries;
                            // A mapped URI seen before gains the target key on its existing entry,
                            // and a new one gets a fresh entry. In both cases the mapped URI is
                            // then indexed to the same manager, so later lookups by it succeed.
                            UriEntry uriEntry = (UriEntry) entriesByUri.get(uri2);
                            if (uriEntry == null) {
                                entriesByUri.put(uri2, new UriEntry(trackManager.owner, uri2, targetKey));
                            } else {
                                uriEntry.keys.add(targetKey);
                            }
                            managersByUri.put(uri2, trackManager);
                        }
                    }
                }
                // The position is stored and the state reset on every request, even when no entry
                // was mapped.
                playlistState.position = playlistRequest.startPosition;
                playlistState.reset(-9223372036854775807L);
                return;
            case 10:
                PgsDecoder pgsDecoder = (PgsDecoder) this.first;
                SubtitleInput subtitleInput = (SubtitleInput) this.second;
                ((InputHandler) pgsDecoder.handler).handleInput(subtitleInput, 3);
                return;
            case 11:
                final Runnable runnable = (Runnable) this.first;
                final Releasable releasable = (Releasable) this.second;
                // release runs even when the runnable throws, and the exception still propagates
                // afterward.
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            case 12: {
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                VideoDimensions videoDimensions = (VideoDimensions) this.second;
                PlayerBridge playerBridge = callbackDispatcher.listener;
                String tag = ArrayUtils.tag;
                PlayerHost playerHost = playerBridge.player;
                // The new dimensions are stored on the player before listeners get the size event,
                // so a listener that reads them sees the new value.
                playerHost.videoDimensions = videoDimensions;
                playerHost.listeners.sendEvent(25, new VideoSizeEvent(videoDimensions));
                return;
            }
            case 13: {
                final CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                final ResultListener resultListener = (ResultListener) this.second;
                synchronized (resultListener) {
                }
                PlayerBridge playerBridge = callbackDispatcher.listener;
                String tag = ArrayUtils.tag;
                SessionController sessionController = playerBridge.player.sessionController;
                // Builds a request from the session's current position and dispatches it with a
                // callback that carries both that request and the result listener.
                SessionRequest buildRequest = sessionController.buildRequest((TrackPosition) sessionController.state.position);
                sessionController.dispatch(buildRequest, 1020, new DispatchCallback(buildRequest, resultListener));
                return;
            }
            case 14: {
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                PlayerEvent playerEvent = (PlayerEvent) this.second;
                PlayerBridge playerBridge = callbackDispatcher.listener;
                String tag = ArrayUtils.tag;
                playerBridge.player.eventHandler.handleEvent(playerEvent);
                return;
            }
            case 15:
                String tree = (String) this.first;
                AppIndexingSession appIndexingSession = (AppIndexingSession) this.second;
                // Once an error has been recorded for AppIndexingSession, later indexing jobs
                // return at once without hashing or sending.
                if (CrashReporter.reportedErrors.contains(AppIndexingSession.class)) {
                    return;
                }
                try {
                    byte[] bytes = tree.getBytes(Charsets.UTF_8);
                    String digest = null;
                    // Each hash byte becomes two lowercase hex digits, high nibble first. For
                    // example, 0x3A gives "3a", and a negative byte such as 0xF0 gives "f0",
                    // because masking with 15 drops the sign extension. If the algorithm is
                    // unavailable, digest stays null, and a null digest always leads to sending.
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("");
                        messageDigest.update(bytes);
                        byte[] hash = messageDigest.digest();
                        StringBuilder sb = new StringBuilder();
                        for (byte b : hash) {
                            sb.append(Integer.toHexString((b >> 4) & 15));
                            sb.append(Integer.toHexString(b & 15));
                        }
                        digest = sb.toString();
                    } catch (NoSuchAlgorithmException unused) {
                    }
                    Date defaultExpiration = AuthToken.defaultExpiration;
                    AuthToken token = TokenProvider.current();
                    // Only send when the content changed since the last upload.
                    if (digest == null || !digest.equals(appIndexingSession.pendingUrl)) {
                        String className = AppIndexingSession.className;
                        appIndexingSession.handleResponse(StringResources.format(tree, token, Logger3.getInstance()), digest);
                    }
                    return;
                } catch (Throwable th) {
                    CrashReporter.reportError(AppIndexingSession.class, th);
                    return;
                }
            case 16:
                TextView textView = (TextView) this.first;
                DeferredAction deferredAction = (DeferredAction) this.second;
                // INVISIBLE hides the view but keeps its layout space, and this happens before the
                // deferred action runs.
                textView.setVisibility(View.INVISIBLE);
                deferredAction.invoke();
                return;
            case 17:
                String key = (String) this.first;
                String value = (String) this.second;
                HashSet entries = Registry2.entries;
                ShaderUtils.applyArray(key, value, new float[0]);
                return;
            case 18:
                LockManagerHolder lockManagerHolder = (LockManagerHolder) this.first;
                AtomicBoolean releaseFlag = (AtomicBoolean) this.second;
                LockManager lockManager = lockManagerHolder.lockManager;
                // The release runs on a separate, named thread, and only if the flag is still set
                // at this point. Kind 19 checks the flag again under the manager's lock.
                if (releaseFlag.get()) {
                    new Thread(new TaskRunnable(lockManager, releaseFlag, (byte) 19), "ExoPlayer:WakeLockManager").start();
                }
                return;
            case 19:
                LockManager lockManager2 = (LockManager) this.first;
                AtomicBoolean releaseFlag2 = (AtomicBoolean) this.second;
                synchronized (lockManager2) {
                    // Checked again under the lock, because the flag may have changed between
                    // scheduling the thread and this thread running.
                    if (releaseFlag2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockManager2.lock;
                        // A manager with no lock object skips the release.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 20:
                // Same two-step pattern as kinds 18 and 19, but for a Wi-Fi lock released on its
                // own named thread.
                LockManagerHolder lockManagerHolder2 = (LockManagerHolder) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                LockManager lockManager3 = lockManagerHolder2.lockManager;
                if (atomicBoolean.get()) {
                    new Thread(new TaskRunnable(lockManager3, atomicBoolean, (byte) 21), "ExoPlayer:WifiLockManager").start();
                }
                return;
            default:
                LockManager lockManager4 = (LockManager) this.first;
                AtomicBoolean releaseFlag3 = (AtomicBoolean) this.second;
                synchronized (lockManager4) {
                    if (releaseFlag3.get()) {
                        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) lockManager4.lock;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                }
                return;
        }
    }
}
