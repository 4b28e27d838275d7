/*
 * Builds Android notifications, forwards a few newer accessibility, activity-option and
 * notification calls, and converts platform AppSearch documents. buildNotification fills a
 * Notification.Builder step by step: base fields, an optional promotion request, a progress or
 * big-text style, an optional countdown, and optional icons, colour and intents. The accessibility
 * and option helpers pass their arguments straight to platform methods. convertGenericDocument
 * copies a GenericDocument property by property into a SearchDocumentBuilder, recursing into
 * nested documents. It returns null on the first value it cannot accept.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.appsearch.EmbeddingVector;
import android.app.appsearch.GenericDocument;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Helpers for newer platform APIs: live-updating "progress-style" notifications
 * (promoted ongoing notifications), accessibility node state, activity options
 * and conversion of AppSearch documents.
 */
public abstract class UiCompat {


    /**
     * Build a live-updating notification, choosing between a progress layout (with
     * optional [segments] and [points]) when [showProgress] is true and a plain
     * big-text layout otherwise.
     *
     * Progress points are not supported: if any are given,
     * {@link ProgressPointSupport#reportUnsupported()} is called and null is returned.
     */
    @org.jetbrains.annotations.Nullable
    public static Notification buildNotification(LiveNotificationParams params) {
        Context context = params.context;
        List points = params.points;
        List segments = params.segments;
        String channelId = params.channelId;

        // Auto-cancel is the inverse of ongoing, so tapping dismisses only non-ongoing
        // notifications. setOnlyAlertOnce keeps updates to a posted notification from alerting
        // again.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(params.smallIcon)
                .setContentTitle(params.title)
                .setContentText(params.body)
                .setOngoing(params.ongoing)
                .setAutoCancel(!params.ongoing)
                .setOnlyAlertOnce(true);

        if (params.ongoing) {
            int granted =
                    HttpStatusChecker.checkSelfPermission(context, "android.permission.POST_PROMOTED_NOTIFICATIONS");
            // 0 is treated as granted, matching PackageManager.PERMISSION_GRANTED. Without the
            // grant, nothing is requested and only a debug line is logged; the notification is
            // still ongoing.
            if (granted == 0) {
                Bundle extras = new Bundle();
                extras.putBoolean("android.requestPromotedOngoing", true);
                builder.addExtras(extras);
            } else {
                CommonUtils5.logDebug(ComponentContainer.instance.getContext(),
                        "POST_PROMOTED_NOTIFICATIONS not granted; posting as a standard ongoing notification. Declare <uses-permission android:name=\"android.permission.POST_PROMOTED_NOTIFICATIONS\" /> in the app manifest to get the promoted live-update treatment on Android 16+.");
            }
        }

        if (params.showProgress) {
            builder.setCategory("progress");
            List<Notification.ProgressStyle.Segment> progressSegments2;
            // Each given segment spec becomes a platform segment of length 1, coloured only when
            // its colour is non-null. For example, three specs give a bar of total length 3.
            if (!segments.isEmpty()) {
                List<SegmentSpec> typedSegments = segments;
                List<Notification.ProgressStyle.Segment> allSegments = new ArrayList<>(
                        CollectionUtils.collectionSizeOrDefault(typedSegments, 10));
                for (SegmentSpec spec : typedSegments) {
                    PlatformObjectFactory.onIdle();
                    Notification.ProgressStyle.Segment seg =
                            PlatformObjectFactory.newProgressSegment(1);
                    Number color = spec.color;
                    if (color != null) {
                        seg.setColor(color.intValue());
                    }
                    allSegments.add(seg);
                }
                progressSegments2 = allSegments;
            } else {
                PlatformObjectFactory.onIdle();
                // Without segment specs, a single segment spans progressMax, floored at 1. For
                // example, progressMax 0 or -5 gives length 1, and 100 gives length 100.
                int maxValue = params.progressMax >= 1 ? params.progressMax : 1;
                progressSegments2 = CollectionsKt.listOf(
                        PlatformObjectFactory.newProgressSegment(maxValue));
            }

            // The total is the sum of the segment lengths. Progress is bounded between 0 and this
            // total, so it always fits the bar that is built.
            int totalProgress = 0;
            for (Notification.ProgressStyle.Segment seg2 : progressSegments2) {
                totalProgress += seg2.getLength();
            }
            int clampedProgress = RangeFactory.clamp(params.progress, 0, totalProgress);
            Notification.ProgressStyle style =
                    new Notification.ProgressStyle().setProgress(clampedProgress);
            style.setProgressSegments(progressSegments2);

            // An empty points list skips this block, so no points are set.
            if (!points.isEmpty()) {
                List<Notification.ProgressStyle.Point> allPoints = new ArrayList<>(
                        CollectionUtils.collectionSizeOrDefault(points, 10));
                Iterator pointIterator = points.iterator();
                if (pointIterator.hasNext()) {
                    pointIterator.next();
                    ProgressPointSupport.reportUnsupported();
                    return null;
                }
                style.setProgressPoints(allPoints);
            }

            // Each of the three icons is created from a resource id and set only when its id is
            // non-null.
            Number startIconRes = params.startIconRes;
            if (startIconRes != null) {
                style.setProgressStartIcon(
                        Icon.createWithResource(context, startIconRes.intValue()));
            }
            Number endIconRes = params.endIconRes;
            if (endIconRes != null) {
                style.setProgressEndIcon(Icon.createWithResource(context, endIconRes.intValue()));
            }
            Number trackerIconRes = params.trackerIconRes;
            if (trackerIconRes != null) {
                style.setProgressTrackerIcon(
                        Icon.createWithResource(context, trackerIconRes.intValue()));
            }
            builder.setStyle(style);
        } else {
            // The non-progress path uses the body as big text, so the expanded view shows the full
            // body.
            builder.setCategory("status");
            builder.setStyle(
                    new Notification.BigTextStyle()
                            .bigText(params.body));
        }

        Number countdownUntil = params.countdownUntil;
        // The countdown applies only to a future timestamp. Then the chronometer counts down to it
        // and the time is shown; a null or past value leaves the builder's default time.
        if (countdownUntil != null && countdownUntil.longValue() > System.currentTimeMillis()) {
            builder.setWhen(countdownUntil.longValue())
                    .setUsesChronometer(true)
                    .setChronometerCountDown(true)
                    .setShowWhen(true);
        }
        if (params.largeIcon != null) {
            builder.setLargeIcon(Icon.createWithBitmap(params.largeIcon));
        }
        if (params.subText != null) {
            builder.setSubText(params.subText);
        }
        Number accentColor = params.accentColor;
        if (accentColor != null) {
            builder.setColor(accentColor.intValue());
        }
        // The content intent is always set, even when null. The delete intent is set only when
        // present.
        builder.setContentIntent(params.pendingIntent);
        if (params.deleteIntent != null) {
            builder.setDeleteIntent(params.deleteIntent);
        }

        Notification build2 = builder.build();
        return build2;
    }

    /**
     * Forwards directly to the platform getter with no null or version check of its own.
     */
    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static int getChecked(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    public static void setExpandedState(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        accessibilityNodeInfo.setExpandedState(i);
    }

    public static void setSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setSupplementalDescription(str);
    }

    public static void setChecked(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        accessibilityNodeInfo.setChecked(i);
    }

    public static void setFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setFieldRequired(z);
    }

    /**
     * Maps to the platform's setAllowPassThroughOnTouchOutside.
     */
    public static void setPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean z) {
        activityOptions.setAllowPassThroughOnTouchOutside(z);
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        // Passing null clears any short critical text set earlier on this builder.
        builder.setShortCriticalText(null);
    }

    public static SearchDocument convertGenericDocument(GenericDocument genericDocument) {
        // The builder is seeded with the namespace, id and schema type. Score, TTL, creation time
        // and properties are added afterwards.
        SearchDocumentBuilder builder =
                new SearchDocumentBuilder(genericDocument.getNamespace(), genericDocument.getId(),
                        genericDocument.getSchemaType());
        int score = genericDocument.getScore();
        // Only a negative score aborts, with a warning and a null result. A score of 0 is
        // accepted.
        if (score < 0) {
            CoroutineErrors.logWarning("Document score cannot be negative.");
            return null;
        }
        SearchDocumentFields fields = builder.fields;
        fields.score = score;
        // The property map is kept so double and byte-array values can be inserted directly as
        // PropertyValue entries.
        SwatchMap properties = fields.properties;
        SearchDocumentBuilder builder2 = builder.withTtl(genericDocument.getTtlMillis());
        long timestampMillis = genericDocument.getCreationTimestampMillis();
        builder2.fields.creationTimestampMillis = timestampMillis;
        for (String str : genericDocument.getPropertyNames()) {
            Object property = genericDocument.getProperty(str);
            // This reserved name carries the parent type list rather than a regular property. A
            // value that is not a String[] logs an error and fails the whole conversion.
            if (str.equals("$$__AppSearch__parentTypes")) {
                if (!(property instanceof String[])) {
                    CoroutineErrors.logError(
                            ArgumentValidator.format("Parents list must be of String[] type, but got ", property.getClass().toString()));
                    return null;
                }
                List asList = Arrays.asList((String[]) property);
                if (asList == null) {
                    fields.parentTypes = null;
                } else {
                    // The list is copied because Arrays.asList is backed by the platform's array.
                    fields.parentTypes = new ArrayList<>(asList);
                }
            } else if (property instanceof String[]) {
                builder.putStringArray(str, (String[]) property);
            } else if (property instanceof long[]) {
                builder.putLongArray(str, (long[]) property);
            } else if (property instanceof double[]) {
                double[] values = (double[]) property;
                SearchDocumentBuilder.checkPropertyName(str);
                // Doubles go into the fourth value slot of PropertyValue after the name check.
                PropertyValue propertyValue = new PropertyValue(str, null, null,
                        values, null, null, null, null);
                properties.put(str, propertyValue);
            } else if (property instanceof boolean[]) {
                builder.putBooleanArray(str, (boolean[]) property);
            } else if (property instanceof byte[][]) {
                byte[][] values2 = (byte[][]) property;
                SearchDocumentBuilder.checkPropertyName(str);
                int index = 0;
                int length = values2.length;
                while (true) {
                    // Every element is checked before the entry is stored. For example, {a, null}
                    // logs "The byte[] at 1 is null." and returns null for the whole document.
                    if (index >= length) {
                        PropertyValue propertyValue2 = new PropertyValue(str, null, null,
                                null, null, values2, null, null);
                        properties.put(str, propertyValue2);
                        break;
                    }
                    byte[] bs = values2[index];
                    if (bs == null) {
                        CoroutineErrors.logWarning(ArgumentValidator.format("The byte[] at ", index, " is null."));
                        return null;
                    }
                    index++;
                }
            } else if (property instanceof GenericDocument[]) {
                GenericDocument[] values3 = (GenericDocument[]) property;
                int length2 = values3.length;
                SearchDocument[] genericDocuments = new SearchDocument[length2];
                for (int index2 = 0; index2 < length2; index2++) {
                    // Nested documents are converted recursively. If a nested conversion returns
                    // null, that slot holds null.
                    genericDocuments[index2] = convertGenericDocument(values3[index2]);
                }
                builder.putDocumentArray(str, genericDocuments);
            } else if (UiHelpers2.isAndroidBaklavaOrLater() && (property instanceof EmbeddingVector[])) {
                EmbeddingVectorHelper.addEmbeddingVectors(
                        builder, str, (EmbeddingVector[]) property);
            } else {
                // Any other value type logs its class and aborts the whole conversion.
                CoroutineErrors.logError(ArgumentValidator.format("Property \"", str, "\" has unsupported value type ", property.getClass().toString()));
                return null;
            }
        }
        // This is reached only after every property has been accepted.
        return builder.build();
    }
}
