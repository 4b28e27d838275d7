/*
 * Packs many small callbacks into one Function1 class. A kind byte picks the branch, and target is
 * the object the branch acts on, cast to the type that kind expects. The callback's argument is
 * cast the same way per kind, so the kind passed at construction must match both the target and
 * the values invoke will receive, or a ClassCastException follows. Most branches return Unit. A
 * few return a value that the caller uses: a built object, a boolean, or the consumed scroll
 * amount.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.OkHttpClient;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.logging.Logger;

public final class DispatchLambda implements Function1 {
    public final Object target;
    public final byte kind;

    /**
     * kind selects the switch branch in invoke, and target must have the type that branch casts
     * to.
     */
    public DispatchLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ResultDispatcher owner = (ResultDispatcher) target;
                ResultScope scope = (ResultScope) arg;
                // Reads the entry state and payload from the scope at call time and passes them to
                // the owner's onResult callback, if one is set.
                EntryState state = scope.getEntry().getState();
                Function2 callback = owner.onResult;
                if (callback != null) {
                    callback.invoke(state, (EntryPayload) scope.getEntry().payload);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EventRelay owner = (EventRelay) target;
                RelayEvent event = (RelayEvent) arg;
                // The owner handles the event itself before its optional listener sees it.
                owner.handle(event);
                Function1 listener = owner.listener;
                if (listener != null) {
                    listener.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EventTarget owner = (EventTarget) target;
                TargetEvent event = (TargetEvent) arg;
                if (event != null) {
                    UiUtils2.dispatchEvent(owner, event);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ClientScope scope = (ClientScope) target;
                Throwable error = (Throwable) arg;
                // Decrements a reference count kept per scope, and only the call that brings it to
                // zero or below tears the scope down. It closes the scope normally when there is
                // no error. Otherwise it cancels the scope, reusing the error if it is already a
                // CancellationException and wrapping it in one if not.
                if (ClientCounters.refCount.decrementAndGet(scope) <= 0) {
                    if (error == null) {
                        scope.close();
                    } else {
                        CancellationException cancellationError = error instanceof CancellationException ? (CancellationException) error : null;
                        if (cancellationError == null) {
                            cancellationError = EditorUtilsKt.newCancellationException("Client scope is canceled", error);
                        }
                        Preconditions.cancelScope(scope, cancellationError);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ClientPlugin key = (ClientPlugin) target;
                ClientInstance scope = (ClientInstance) arg;
                scope.getClass();
                // Gets the client's installed-plugin store, creating it on first use. It then
                // looks up the factory registered under the plugin's key; getClass() makes a
                // missing factory fail with NullPointerException. The plugin is prepared with that
                // factory and installed into the client before it is recorded in the store.
                AttributeStore deferred = (AttributeStore) scope.attributes.computeIfAbsent(PluginKeys.installedPlugins, new LazyInitializer((byte) 0));
                Object factory = scope.config.pluginFactories.get(key.getKey());
                factory.getClass();
                Object value = key.prepare((Function1) factory);
                key.install(value, scope);
                deferred.put(key.getKey(), value);
                return Unit.INSTANCE;
            }
            case 5: {
                ClientInstance scope = (ClientInstance) target;
                // Only a non-null throwable counts as a failure, and then the client's monitor
                // raises the failure signal. Normal completion does nothing here.
                boolean failed = ((Throwable) arg) != null;
                if (failed) {
                    scope.monitor.raise(CommonDefinitions.failureSignal);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ScopeOwner owner = (ScopeOwner) target;
                TaskScope scope = (TaskScope) arg;
                scope.getClass();
                ScopeTask block = new ScopeTask(owner, null);
                // Launches a new ScopeTask for the owner inside the given scope, using the default
                // start mode.
                scope.launch(StartModes.defaultMode, block);
                return Unit.INSTANCE;
            }
            case 7: {
                RequestJob request = (RequestJob) target;
                Throwable error = (Throwable) arg;
                Logger logger = EngineLogging.logger;
                // Ties a request's life to its engine job. If the engine failed, the request is
                // cancelled with a CancellationException that wraps the cause, logged only when
                // trace is enabled. If the engine finished normally, the request is completed.
                if (error != null) {
                    if (LogLevels.isTraceEnabled(logger)) {
                        logger.traceError("Cancelling request because engine Job failed with error", error);
                    }
                    request.cancel(EditorUtilsKt.newCancellationException("Engine failed", error));
                } else {
                    logger.trace("Cancelling request because engine Job completed");
                    request.complete();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DisposableResource disposable = (DisposableResource) target;
                Throwable error = (Throwable) arg;
                // Disposes the resource whether or not the completion carried an error.
                disposable.dispose();
                return Unit.INSTANCE;
            }
            case 9: {
                RequestBuilder requestBuilder = (RequestBuilder) target;
                Throwable error = (Throwable) arg;
                RequestJob dispatcher = requestBuilder.executionJob;
                // Passes on the builder's completion: complete() on success, or
                // completeExceptionally with a FailureState wrapping the error.
                if (error == null) {
                    dispatcher.complete();
                } else {
                    dispatcher.completeExceptionally(new FailureState(error, false));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                CancellableTask job = (ScopedTask) target;
                Throwable error = (Throwable) arg;
                // Cancels the job with no cause on any completion, ignoring the error.
                job.cancel(null);
                return Unit.INSTANCE;
            }
            case 11: {
                LocalDataStore dataStore = (LocalDataStore) target;
                Context context = (Context) arg;
                context.getClass();
                // Builds the list of preference migrations for the data store's name in the given
                // context.
                return kotlin.collections.a.c(PreferenceMigrations.forName(context, dataStore.name));
            }
            case 12: {
                Context context = (Context) target;
                ModuleDefinition container = (ModuleDefinition) arg;
                container.getClass();
                // Registers the context as a singleton in the root scope. An Application gets a
                // definition typed as Application. Context is then added as an extra bound type,
                // and the same provider is stored under a key built from the Context type name, an
                // empty qualifier part and the root qualifier, so lookups by either type resolve
                // to it. Any other context is registered only as a Context.
                if (context instanceof Application) {
                    ContextFactory factory = new ContextFactory(context, (byte) 0);
                    ScopeQualifier qualifier = Qualifiers.rootScope;
                    DefinitionKind scope = DefinitionKind.Singleton;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    Definition definition = new Definition(qualifier, TypeRefs.of(Application.class), null, factory, scope, emptyList);
                    InstanceProvider provider = StringFormatter.bindSingleton(definition, container);
                    TypeRef contextType = TypeRefs.of(Context.class);
                    definition.boundTypes.add(contextType);
                    String key = StringFormatter.buildKey(new StringBuilder(TypeNames.nameOf(contextType)), ':', "", ':', qualifier);
                    container.instances.put(key, provider);
                } else {
                    ContextFactory factory = new ContextFactory(context, (byte) 1);
                    ScopeQualifier qualifier = Qualifiers.rootScope;
                    DefinitionKind scope = DefinitionKind.Singleton;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    Definition definition = new Definition(qualifier, TypeRefs.of(Context.class), null, factory, scope, emptyList);
                    container.add(new InstanceProvider(definition));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ProgressTracker holder = (ProgressTracker) target;
                ProgressValue newValue = (ProgressValue) arg;
                // Pushes the new value into the holder's observable state and also keeps it as
                // latest for direct reads.
                holder.holder.state.setValue(newValue);
                holder.latest = newValue;
                return Unit.INSTANCE;
            }
            case 14: {
                EffectOwner owner = (EffectOwner) target;
                EffectScope scope = (EffectScope) arg;
                // Cases 14 and 15 ignore the scope and return a new EffectHandle, with mode 0 or
                // 2, for the owner.
                return new EffectHandle(owner, (byte) 0);
            }
            case 15: {
                EffectHost owner = (EffectHost) target;
                EffectScope scope = (EffectScope) arg;
                return new EffectHandle(owner, (byte) 2);
            }
            case 16: {
                ScrollingState state = (ScrollingState) target;
                // Drag deltas are negated on entry and on return, so the code works with a
                // positive value for forward scrolling. A delta in a direction the state cannot
                // scroll is consumed as 0.
                float scrollAmount = -(Float) arg;
                if (scrollAmount < 0.0f && !state.canScrollBackward() || scrollAmount > 0.0f && !state.canScrollForward()) {
                    scrollAmount = 0.0f;
                } else {
                    // Between drags pendingScroll must stay within ±0.5. A larger leftover means
                    // an earlier call did not settle it.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Intrinsics.fail("entered drag with non-zero pending scroll");
                    }
                    state.inDrag = true;
                    // Scroll builds up in pendingScroll until it passes half an item, and then it
                    // is rounded into a whole jump. For example, an argument of -2.3 gives
                    // scrollAmount 2.3 and pendingScroll 2.3, which rounds to a jump of 2 passed
                    // to offsetBy.
                    if (Math.abs(state.pendingScroll += scrollAmount) > 0.5f) {
                        float updatedOffset = state.pendingScroll;
                        int jumpDistance = Math.round(updatedOffset);
                        LayoutSnapshot targetItem = null;
                        LayoutSnapshot jumpResult = ((LayoutSnapshot) state.layoutState.getValue()).offsetBy(jumpDistance, !state.reverseLayout);
                        // A jump is applied only if both the main layout and any secondary layout
                        // can be offset. If either offsetBy returns null, targetItem stays null
                        // and the code falls back to forcing a remeasure.
                        if (jumpResult != null) {
                            LayoutSnapshot prevItem = state.secondaryLayout;
                            if (prevItem != null) {
                                LayoutSnapshot updatedPrev = prevItem.offsetBy(jumpDistance, true);
                                if (updatedPrev != null) {
                                    state.secondaryLayout = updatedPrev;
                                    targetItem = jumpResult;
                                }
                            } else {
                                targetItem = jumpResult;
                            }
                        } else {
                            targetItem = jumpResult;
                        }
                        if (targetItem != null) {
                            state.applyLayout(targetItem, state.reverseLayout, true);
                            state.remeasureTrigger.setValue(Unit.INSTANCE);
                            // The notified distance is how much pendingScroll changed while the
                            // new layout was applied.
                            state.notifyScrolled(updatedOffset - state.pendingScroll, targetItem);
                        } else {
                            RemeasureHandle task = state.remeasureHandle;
                            if (task != null) {
                                task.forceRemeasure();
                            }
                            state.notifyScrolled(updatedOffset - state.pendingScroll, state.currentLayout());
                        }
                    }
                    // Any pending amount still beyond ±0.5 is taken off the consumed scroll and
                    // reset. The caller then sees only the part that was actually used, and the
                    // next drag starts from zero.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        scrollAmount -= state.pendingScroll;
                        state.pendingScroll = 0.0f;
                    }
                }
                return -scrollAmount;
            }
            case 17: {
                KeyValueStore store = (KeyValueStore) target;
                // A null store counts as containing every key.
                return store != null ? store.contains(arg) : true;
            }
            case 18: {
                StorageOwner holder = (StorageOwner) target;
                File file = (File) arg;
                file.getClass();
                // getClass() rejects a null file before it is wrapped with the holder's storage.
                return new ResourceProcessor(holder.storage, file);
            }
            case 19: {
                CompletionSignal subject = (CompletionSignal) target;
                Throwable error = (Throwable) arg;
                // Completes the signal with null, whether or not an error was passed.
                subject.complete(null);
                return Unit.INSTANCE;
            }
            case 20:
                ((ItemCollector) target).accept((CollectedItem) arg);
                // Always returns TRUE after handing the item to the collector.
                return Boolean.TRUE;
            case 21: {
                LinkState holder = (LinkState) target;
                String newLink = (String) arg;
                AtomicValue state = holder.current;
                Object oldValue;
                // Retries the compare-and-set until the new link replaces whatever value was
                // current. The last writer wins even if other threads change the value at the same
                // time.
                do {
                    oldValue = state.getValue();
                    String currentLink = (String) oldValue;
                } while (!state.compareAndSet(oldValue, newLink));
                return Unit.INSTANCE;
            }
            case 22: {
                DescriptorSource descriptor = (DescriptorSource) target;
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                builder.getClass();
                List list = (List) descriptor.annotations;
                list.getClass();
                // Copies the source descriptor's annotations onto the descriptor being built.
                // getClass() makes a null list fail first.
                builder.annotations = list;
                return Unit.INSTANCE;
            }
            case 23: {
                ClientInterceptor interceptor = (ClientInterceptor) target;
                OkHttpClient.Builder okBuilder = (OkHttpClient.Builder) arg;
                okBuilder.getClass();
                // Adds the interceptor to the OkHttp builder's interceptor list, so it runs for
                // every call made by the client that is built.
                okBuilder.d.add(interceptor);
                return Unit.INSTANCE;
            }
            case 24: {
                ScrollProgressController controller = (ScrollProgressController) target;
                ProgressValue newValue = (ProgressValue) arg;
                ProgressHolder source = controller.source;
                // Takes the source's current value as previous before passing both it and the new
                // value on. previous becomes null when there is no source.
                controller.previous = source != null ? (ProgressValue) source.state.getValue() : null;
                controller.updateProgress(newValue, controller.previous);
                return Unit.INSTANCE;
            }
            case 25: {
                PaddingSpec values = (PaddingSpec) target;
                DebugInfo props = (DebugInfo) arg;
                // Records inspection info, a name and the padding values, for a padding modifier.
                props.setName("padding");
                props.properties().set(values, "paddingValues");
                return Unit.INSTANCE;
            }
            case 26: {
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                DescriptorBuilder mapBuilder = (DescriptorBuilder) arg;
                mapBuilder.getClass();
                BuiltinSerializers.serializerFor(StringTypeMarker.instance);
                // Describes a polymorphic value as two elements: a string "type" and a "value"
                // whose open descriptor is named after the serializer's base type. The
                // serializer's annotations are then copied over.
                DescriptorBuilder.addElement(mapBuilder, "type", PrimitiveDescriptors.string);
                DescriptorBuilder.addElement(mapBuilder, "value",
                        CommonDefinitions.build("kotlinx.serialization.Polymorphic<" + serializer.baseType.simpleName() + ">", SerialKinds.open,
                        new SerialDescriptor[0]));
                List list = serializer.annotations;
                list.getClass();
                mapBuilder.annotations = list;
                return Unit.INSTANCE;
            }
            case 27:
                ((RecomposeObserver) target).onValue(arg);
                return Unit.INSTANCE;
            case 28: {
                CompositionRunner recomposer = (CompositionRunner) target;
                Throwable completion = (Throwable) arg;
                // When the effect job ends, every path shuts the runner down with a
                // CancellationException wrapping the completion cause, and all state changes
                // happen under stateLock.
                CancellationException completionError = EditorUtilsKt.newCancellationException("Recomposer effect job completed", completion);
                Object lock = recomposer.stateLock;
                synchronized (lock) {
                    SessionToken parentJob = recomposer.runnerJob;
                    // With no runner job the runner moves straight to ShutDown and stores the
                    // cause. Otherwise it moves to ShuttingDown, cancels the job, drops pending
                    // work, and registers a callback that finishes the shutdown when the job
                    // completes.
                    if (parentJob == null) {
                        recomposer.closeCause = completionError;
                        AtomicValue state = recomposer.state;
                        RunnerState shutdown = RunnerState.ShutDown;
                        state.getClass();
                        state.setState(null, shutdown);
                    } else {
                        AtomicValue state = recomposer.state;
                        RunnerState shuttingDown = RunnerState.ShuttingDown;
                        state.getClass();
                        state.setState(null, shuttingDown);
                        parentJob.cancel(completionError);
                        recomposer.pendingWork = null;
                        parentJob.invokeOnCompletion(new CompletionCallback(recomposer, completion, (byte) 17));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                StoreProvider provider = (StoreProvider) target;
                KeyValueStore store = provider.store;
                // Every kind from 29 up lands here. Like case 17, it treats a null store as
                // containing everything.
                return store != null ? store.contains(arg) : true;
            }
        }
    }

    /**
     * extra is accepted but not stored, so this constructor behaves like the two-argument one.
     */
    public DispatchLambda(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
