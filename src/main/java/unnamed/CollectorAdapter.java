/*
 * A flow collector whose kind byte picks what each emitted value does to the target. The actions
 * are opening a URL, showing or hiding a frame, draining events, forwarding payloads, reporting an
 * opened push delivery on activity creation, updating a slider, attaching a tab overlay once, or
 * handing a payload to a processor. Cases that call suspending code return COROUTINE_SUSPENDED
 * when the callee suspends and Unit otherwise. The two-argument constructor fixes kind 6 with a
 * ServiceHolder target, and the other constructor takes any kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.widget.FrameLayout;

import app.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectorAdapter implements FlowCollector {
    public final byte kind;
    public final Object target;

    public CollectorAdapter(ModuleScope scope, ServiceHolder serviceHolder) {
        this.kind = 6;
        this.target = serviceHolder;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // 8 is View.GONE, so in case 1 a false value hides the frame and true sets 0,
        // View.VISIBLE.
        int i = 8;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // A failure to parse the URL or start the VIEW intent, such as no activity
                // handling it, is swallowed and the emit still completes.
                try {
                    ((AppActivity) obj2).startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) obj)));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                FrameLayout frameLayout = (FrameLayout) obj2;
                if (((Boolean) obj).booleanValue()) {
                    i = 0;
                }
                frameLayout.setVisibility(i);
                return Unit.INSTANCE;
            case 2:
                EventCollector eventCollector = (EventCollector) obj2;
                // Draining is skipped once the flow's current value is a FinishedMarker.
                if (!(eventCollector.flow.currentValue() instanceof FinishedMarker)) {
                    Object drained = eventCollector.drain(true, continuation);
                    // The suspend marker is passed up when drain suspends; otherwise Unit is
                    // returned.
                    return drained != CoroutineSuspendMarker.COROUTINE_SUSPENDED ? Unit.INSTANCE : drained;
                }
                return Unit.INSTANCE;
            case 3:
                ((EventBus) obj2).channel.send((EventPayload) obj);
                return Unit.INSTANCE;
            case 4:
                // The function gets the payload and the continuation, and only a suspension marker
                // is passed up.
                Object invoke = ((Function2) obj2).invoke((EventPayload) obj, continuation);
                return invoke == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
            case 5:
                ((SuspendProcessor) ((ProcessorHolder) obj2)).setValue(obj);
                return Unit.INSTANCE;
            case 6:
                ActivityEvent activityEvent = (ActivityEvent) obj;
                // Only ON_CREATE events act; every other lifecycle event just returns Unit.
                switch (activityEvent.lifecycle) {
                    case ON_CREATE:
                        ServiceHolder serviceHolder = (ServiceHolder) obj2;
                        try {
                            ResultCompanion resultCompanion = ResultKt.App;
                            Activity activity = (Activity) activityEvent.activityRef.get();
                            Intent intent = activity != null ? activity.getIntent() : null;
                            BaseBundle extras = intent != null ? intent.getExtras() : null;
                            // Delivery is reported only when the launch intent has extras with
                            // both an ID and a token; a cleared activity reference or a missing
                            // intent leaves extras null and skips it.
                            if (extras != null) {
                                DeliveryHolder deliveryHolder = serviceHolder.delivery;
                                String deliveryId = extras.getString("CIO-Delivery-ID");
                                String deliveryToken = extras.getString("CIO-Delivery-Token");
                                // report the push delivery as opened when the launch intent carries it
                                if (deliveryId != null && deliveryToken != null) {
                                    ((EventBus) deliveryHolder.bus).events.post(new DeliveryEvent(DeliveryStatus.Opened, deliveryId, deliveryToken));
                                }
                            }
                        } catch (Throwable unused2) {
                            // Any throwable from reading the extras or posting the event is
                            // caught, so emit still returns Unit.
                            ResultCompanion resultCompanion = ResultKt.App;
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 7:
                ((SliderState) obj2).slider.update(((Number) obj).floatValue());
                return Unit.INSTANCE;
            case 8:
                TabHolder tabHolder = (TabHolder) obj2;
                HostActivity hostActivity = tabHolder.host;
                // attach the overlay only once
                if (tabHolder.overlay == null) {
                    WindowComponent component = hostActivity.getComponent();
                    if (component != null) {
                        ViewLifecycleOwner lifecycleOwner = hostActivity.getLifecycleOwner();
                        EventStream events = ((TabViewState) tabHolder.state.getValue()).events;
                        HolderAction holderAction = new HolderAction(tabHolder, (byte) 12);
                        events.observe(lifecycleOwner, new ObserverAdapter(holderAction, (byte) 13));
                        hostActivity.getChildManager().registerCallbacks(tabHolder.lifecycleCallbacks, true);
                        OverlayContent overlayContent = new OverlayContent(tabHolder, component, (byte) 17);
                        ComposableContent composableContent = new ComposableContent(864698819, true, overlayContent);
                        ComposeOverlay overlay = new ComposeOverlay(component, composableContent);
                        // The overlay starts from a runnable posted to the decor view, so it runs
                        // on a later pass of the UI thread's queue, not during this emit.
                        component.getWindow().getDecorView().post(new RunnableAdapter(overlay, (byte) 13));
                        tabHolder.overlay = overlay;
                        // re-register the back callback bound to the current lifecycle
                        BackCallback backCallback = tabHolder.backCallback;
                        // remove() detaches the callback from any dispatcher it was registered
                        // with, so adding it again ties it only to the current lifecycle owner.
                        backCallback.remove();
                        hostActivity.requireHost().getOnBackPressedDispatcher().addCallback(hostActivity.getLifecycleOwner(), backCallback);
                    }
                }
                return Unit.INSTANCE;
            default:
                Payload payload = (Payload) obj;
                ProcessorState processorState = (ProcessorState) obj2;
                payload.getClass();
                // The payload is stored as pending first; if started is set, it is cleared before
                // start() runs, and then the payload's source key is processed under
                // Category.GENERAL.
                processorState.pending = payload;
                if (processorState.started) {
                    processorState.started = false;
                    processorState.start();
                }
                Object process = processorState.process(payload.source.key, Category.GENERAL, continuation);
                return process == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? process : Unit.INSTANCE;
        }
    }

    public CollectorAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
