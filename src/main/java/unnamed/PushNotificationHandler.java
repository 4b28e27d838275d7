/*
 * Handles three points in a push message's life: it drops duplicate messages by delivery id,
 * records deliveries and schedules background work to report them, and reacts to a notification
 * tap. Duplicate checks use a shared ten-entry deque of recent ids, read and updated under this
 * handler's lock. Delivery tracking appends to the pending store, then enqueues unique work keyed
 * by the delivery id, and falls back to a coroutine-launched async tracker when no WorkManager
 * exists. A tap publishes an opened metric, then tries an in-app link target, then any external
 * app, then the host app's launch intent.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import io.customer.messagingpush.activity.NotificationClickReceiverActivity;
import io.customer.messagingpush.processor.PushDeliveryMetricsWorker;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PushNotificationHandler implements MessagingRepository {

    public final SettingsRepository sdkLogger;
    public final ConfigStore loggerHolder;
    public final PendingDeliveryStore deliveryStore;
    public final WorkManagerHolder workManagerSupplier;

    public PushNotificationHandler(SettingsRepository sdkLogger,
            MessagingConfig config,
            ConfigStore loggerHolder,
            WorkManagerHolder workManagerSupplier,
            PendingDeliveryStore deliveryStore) {
        this.sdkLogger = sdkLogger;
        this.loggerHolder = loggerHolder;
        this.workManagerSupplier = workManagerSupplier;
        this.deliveryStore = deliveryStore;
    }

    @Override
    public final boolean isDuplicateMessage(String deliveryId) {
        // The lock is held on this handler while the static recentDeliveryIds deque is read and
        // updated, so the check and the add happen as one step for callers sharing this instance.
        synchronized (PushNotificationHandler.this) {
            // A blank id is reported as a duplicate, so a message without an id is treated as
            // already seen.
            if (StringsKt.isBlank(deliveryId)) {
                ((DefaultLogger) sdkLogger.logger).log(LogLevel.DEBUG, "Received message with empty deliveryId", "Push");
                return true;
            }

            LinkedBlockingDeque<String> deliveryHistory = MessagingRepositoryCompanion.recentDeliveryIds;
            if (deliveryHistory.contains(deliveryId)) {
                ((DefaultLogger) sdkLogger.logger).log(LogLevel.DEBUG, "Received duplicate message with deliveryId: " + deliveryId, "Push");
                return true;
            }

            // only the 10 most recent delivery ids are remembered
            if (deliveryHistory.size() >= 10) {
                // The oldest id is evicted from the tail before the new one is pushed at the head.
                // For example, with ten ids held, the eleventh drops the first one received and
                // the size stays at ten.
                deliveryHistory.removeLast();
            }
            deliveryHistory.addFirst(deliveryId);
            ((DefaultLogger) sdkLogger.logger).log(LogLevel.DEBUG, "Received new message with deliveryId: " + deliveryId, "Push");
            return false;
        }
    }

    @Override
    public final void trackDeliveryAndEnqueue(String deliveryId, String deliveryToken) {
        SdkLogger logger = sdkLogger.logger;
        ((DefaultLogger) logger).log(LogLevel.DEBUG, "Tracking push message delivered with deliveryId: " + deliveryId, "Push");

        ((DefaultLogger) logger).log(LogLevel.INFO, "appended pending entry key=" + deliveryId, "CIO-Push-Handoff");
        // The pending entry is stored before any work is scheduled.
        deliveryStore.enqueue(new QueuedDelivery(deliveryId, deliveryToken));

        // work request tracking the delivery, unique per deliveryId
        LinkedHashMap<String, Object> inputValues = new LinkedHashMap<>();
        inputValues.put("delivery-id", deliveryId);
        inputValues.put("delivery-token", deliveryToken);
        WorkInputData input = new WorkInputData(inputValues);
        // The keys delivery-id and delivery-token are the names under which the pair is handed to
        // PushDeliveryMetricsWorker.
        WorkDataHelper.validate(input);

        WorkRequestBuilder builder = new WorkRequestBuilder(PushDeliveryMetricsWorker.class);
        int defaultNetworkFlags = NetworkRequestHolder.defaultFlags;
        NetworkConstraintType notRequired = NetworkConstraintType.NOT_REQUIRED;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkConstraintType connected = NetworkConstraintType.CONNECTED;
        NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
        Set triggers = CollectionsKt.toSet(contentUriTriggers);
        // The constraints require a connected network; all four boolean flags are false, both
        // durations are -1, and the content URI trigger set is empty.
        WorkConstraints constraints = new WorkConstraints(networkRequest, connected, false, false, false, false, -1L, -1L, triggers);
        WorkSpecification workSpec = (WorkSpecification) builder.workSpec;
        workSpec.constraints = constraints;
        workSpec.input = input;
        Set tags = (Set) builder.tags;
        tags.add("cio-requests");
        tags.add("cio-push-delivery");
        SingleWorkRequest request = builder.build();

        DIGraph sdkComponent = DIGraph.INSTANCE;
        SdkLogger handoffLogger = PushComponentExtensions.getPushModule(sdkComponent).logger;
        // The WorkManager provider may yield null, which selects the fallback path below.
        WorkManagerInstance workManager = workManagerSupplier.workManagerProvider.get();
        if (workManager != null) {
            // KEEP with the delivery id as the unique name means a second call for the same id
            // leaves the already queued work in place instead of adding another.
            workManager.enqueueUnique(deliveryId, ExistingPolicy.KEEP, request);
            ((DefaultLogger) handoffLogger).log(LogLevel.INFO, "enqueued WM key=" + deliveryId, "CIO-Push-Handoff");
            return;
        }

        // fallback when WorkManager is unavailable: track through the async tracker on a background scope
        ((DefaultLogger) handoffLogger).log(LogLevel.INFO, "WM unavailable, async-tracker fallback key=" + deliveryId, "CIO-Push-Handoff");
        AsyncTracker asyncFallbackSender = workManagerSupplier.asyncTracker;
        sdkComponent.getApplicationScope();
        CoroutineDispatcherRef defaultDispatcher = DispatcherProvider.defaultDispatcher;
        // A SuspendTask of kind 9 carries the tracker, token and id into a coroutine started on an
        // IO-dispatcher scope, and this method returns without waiting for it.
        CoroutineLauncher.launch(
                CoroutineLauncher.scopeOf(BackgroundDispatchers.io),
                null,
                null,
                new SuspendTask(asyncFallbackSender, deliveryToken, deliveryId, null, (byte) 9),
                3);
    }

    @Override
    public final void handleNotificationClick(NotificationClickReceiverActivity activity, ParsedPushPayload payloadBundle) {
        String handledInInApp;
        SdkLogger sdkLogger = this.sdkLogger.logger;

        // The opened metric needs both id and token to be non-blank; if either is blank the metric
        // is skipped, but link handling below still runs.
        String deliveryId = payloadBundle.deliveryId;
        String deliveryToken = payloadBundle.deliveryToken;

        // Opened metric only for messages delivered by Customer.io;
        // locally started messages have no delivery id/token.
        if (StringsKt.isBlank(deliveryId) || StringsKt.isBlank(deliveryToken)) {
            ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Skipping opened metric for notification without a delivery id/token (locally started, not delivered by Customer.io): " + payloadBundle, "Push");
        } else {
            ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Tracking push message opened with payload: " + payloadBundle, "Push");
            // The opened metric goes out as a TrackMetricEvent on the shared event bus, not
            // through the work queue.
            EventBus eventBus = DIGraph.INSTANCE.getEventBus();
            ((EventBusImpl) eventBus).events.publish(new TrackMetricEvent(PushMetric.Opened, deliveryId, deliveryToken));
        }

        SdkLogger linkLogger = loggerHolder.logger;
        PushClickBehavior restartPolicy = PushClickBehavior.ACTIVITY_PREVENT_RESTART;
        ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Handling push notification deep link with payload: " + payloadBundle + " - pushClickBehavior: " + restartPolicy, "Push");

        String link = payloadBundle.deepLink;
        // A null or blank deepLink leaves handledInInApp null, which skips both link lookups and
        // falls through to the launch intent.
        if (link != null && !StringsKt.isBlank(link)) {
            handledInInApp = link;
        } else {
            handledInInApp = null;
        }

        Intent externalIntent = null;
        if (handledInInApp != null) {
            Uri parse = Uri.parse(handledInInApp);
            Intent androidInAppIntent = new Intent("android.intent.action.VIEW", parse);
            androidInAppIntent.setPackage(activity.getPackageName());
            // Limiting the VIEW intent to the host package first checks whether the app itself
            // handles the link; if nothing resolves, that intent is dropped and the external
            // search runs.
            if (androidInAppIntent.resolveActivity(activity.getPackageManager()) == null) {
                androidInAppIntent = null;
            }

            if (androidInAppIntent != null) {
                externalIntent = androidInAppIntent;
            } else {
                LoggerExtensions.logInfo(linkLogger, "No supporting activity found in host app for link received in push notification " + handledInInApp);
            }
        }

        if (externalIntent == null) {
            if (handledInInApp != null) {
                Uri parse = Uri.parse(handledInInApp);

                Intent intent = new Intent("android.intent.action.VIEW", parse);
                PackageManager packageManager = activity.getPackageManager();

                List<ResolveInfo> resolveInfoList;
                // From Android 13 (TIRAMISU) the query takes flags from PackageManagerFlags, while
                // older versions pass MATCH_DEFAULT_ONLY directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    resolveInfoList = packageManager.queryIntentActivities(intent, PackageManagerFlags.matchDefaultOnly());
                } else {
                    resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                }

                // When anything matches, the intent is pinned to the first resolved package so
                // that startActivity targets that app.
                if (!resolveInfoList.isEmpty()) {
                    intent.setPackage(((ResolveInfo) CollectionsKt.first(resolveInfoList)).activityInfo.packageName);
                }

                if (intent.resolveActivity(packageManager) != null) {
                    externalIntent = intent;
                }

                if (externalIntent == null) {
                    LoggerExtensions.logInfo(linkLogger, "No supporting application found for link received in push notification: " + handledInInApp);
                }
            }

            // An external app is started with the plain intent, without the payload extra or the
            // flags that startActivityWithPayload adds.
            if (externalIntent != null) {
                ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Deep link handled by external app", "Push");
                activity.startActivity(externalIntent);
                return;
            }
        }

        // Execution reaches here when the in-app intent was found or no external app matched, and
        // the launch intent is looked up in both cases.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

        // Because the external branch has already returned, a non-null externalIntent here is the
        // in-app intent, and it takes priority over the launch intent.
        if (externalIntent != null) {
            ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Deep link handled by internal host app navigation", "Push");
            startActivityWithPayload(activity, externalIntent, payloadBundle);
            return;
        }

        if (intent != null) {
            ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Deep link handled by opening default host app", "Push");
            startActivityWithPayload(activity, intent, payloadBundle);
            return;
        }

        ((DefaultLogger) sdkLogger).log(LogLevel.DEBUG, "Deep link was not handled", "Push");
    }

    public final void startActivityWithPayload(NotificationClickReceiverActivity activity, Intent intent, ParsedPushPayload payloadBundle) {

        // The parsed payload travels under the CIO_NotificationPayloadExtras key, where the
        // started activity can read it.
        intent.putExtra("CIO_NotificationPayloadExtras", payloadBundle);

        PushClickBehavior behavior = PushClickBehavior.ACTIVITY_PREVENT_RESTART;
        // setFlags replaces any flags the intent already had, and NEW_TASK with SINGLE_TOP lets a
        // matching activity already on top receive the intent instead of a new instance being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
