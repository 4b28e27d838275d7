/*
 * One Function1 type serving six unrelated callbacks, picked by kind and each fed the stored long.
 * The branches draw a color-filtered outline, set a cursor event property, draw a bottom hairline
 * (two identical kinds), draw a bottom gradient, or draw a line filling the area. Any other kind
 * reads workspec rows enqueued at or after a time into WorkSpecEntity objects. Every branch runs
 * inside one try, and sneakyThrow rethrows whatever escapes with its type unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 outline, 1 cursor event, 2 and 3 bottom line, 4 gradient, 5
     * full-height line, anything else the workspec query.
     */
    public final byte kind;
    /**
     * Used as a color for kinds 0 and 2–5, as a cursor position for kind 1, and as the lowest
     * last_enqueue_time for the query branch.
     */
    public final long value;

    public SwitchedFunction(byte kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try catches anything thrown by any branch, including the database calls, and passes
        // it to sneakyThrow.
        try {
            switch (this.kind) {
                case 0:
                    DrawCacheScope cacheScope = (DrawCacheScope) obj;
                    long color = this.value;
                    // The high 32 bits of the size hold the width; reinterpreting them as a float
                    // and halving gives, for example, 20 for a width of 40.
                    float halfWidth = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) / 2.0f;
                    // The same half width sizes both the outline and the drawer that paints it.
                    ShapeOutline outline = UiUtils2.createOutline(cacheScope, halfWidth);
                    ColorFilter2 colorFilter2 = new ColorFilter2(color, 5);
                    OutlineDrawer drawer = new OutlineDrawer(halfWidth, outline, colorFilter2, (byte) 0);
                    // Unlike the other branches, returns whatever drawBehind returns rather than
                    // Unit.
                    return cacheScope.drawBehind(drawer);
                case 1:
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    long position = this.value;
                    PropertyKey key = CursorEventKeys.CURSOR_EVENT;
                    // Cursor event at the stored position with ScrollPosition.Middle and a true
                    // flag, stored in the receiver under CURSOR_EVENT.
                    CursorEventImpl cursorEventImpl = new CursorEventImpl(CursorKind.Cursor, position, ScrollPosition.Middle, true);
                    receiver.set(key, cursorEventImpl);
                    return Unit.INSTANCE;
                case 2:
                    DrawingScope drawScope = (DrawingScope) obj;
                    long lineColor = this.value;
                    drawScope.getClass();
                    // A stroke of 1 unit converted to pixels by the scope.
                    float strokeWidth = drawScope.toPx(1.0f);
                    // The low 32 bits hold the height; moving up half a stroke keeps the whole
                    // line inside the bottom edge. For example, height 48 and stroke 2 give y =
                    // 47, so the line spans 46 to 48.
                    float lineY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - strokeWidth / 2.0f;
                    // Packed offsets and sizes hold x (or width) in the high 32 bits and y (or height) in the low 32 bits.
                    long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL;
                    // The width is read from the high 32 bits and re-encoded unchanged, making the
                    // end point (width, lineY).
                    long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                    long end = Float.floatToRawIntBits(lineY) & 0xffffffffL | widthBits << 32;
                    // Draws from (0, lineY) to (width, lineY) in the stored color with the pixel
                    // stroke.
                    DrawingScope.drawLine(drawScope, lineColor, start, end, strokeWidth, 0, 496);
                    return Unit.INSTANCE;
                // Same steps as kind 2, drawing the same bottom hairline.
                case 3:
                    DrawingScope drawScope2 = (DrawingScope) obj;
                    long lineColor2 = this.value;
                    drawScope2.getClass();
                    float strokeWidth2 = drawScope2.toPx(1.0f);
                    float lineY2 = Float.intBitsToFloat((int) (drawScope2.getSize() & 0xffffffffL)) - strokeWidth2 / 2.0f;
                    long start2 = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineY2) & 0xffffffffL;
                    long widthBits2 = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)));
                    long end2 = Float.floatToRawIntBits(lineY2) & 0xffffffffL | widthBits2 << 32;
                    DrawingScope.drawLine(drawScope2, lineColor2, start2, end2, strokeWidth2, 0, 496);
                    return Unit.INSTANCE;
                case 4:
                    ViewCallback viewCallback = (ViewCallback) obj;
                    long gradientColor = this.value;
                    viewCallback.getClass();
                    // The content is drawn first so the gradient band paints over it.
                    viewCallback.drawContent();
                    // The gradient band is 22 units tall after conversion to pixels.
                    float gradientHeight = viewCallback.toPx(22.0f);
                    Color2 color2 = new Color2(Color2.DEFAULT);
                    Color2 color22 = new Color2(gradientColor);
                    // Two-stop color list: Color2.DEFAULT first, then the stored color.
                    List colors = kotlin.collections.b.h(new Color2[]{color2, color22});
                    DrawingScope drawScope3 = viewCallback.drawScope;
                    // The brush gets the band's top and bottom y values, so the colors span only
                    // the band. For example, height 100 and band 22 give 78 to 100.
                    GradientBrush brush = AppHelper.createSpec(colors, Float.intBitsToFloat((int) (drawScope3.getSize() & 0xffffffffL)) - gradientHeight, Float.intBitsToFloat((int) (drawScope3.getSize() & 0xffffffffL)), 8);
                    float top = Float.intBitsToFloat((int) (drawScope3.getSize() & 0xffffffffL)) - gradientHeight;
                    // The rectangle starts at (0, top); its size packs the full width high and the
                    // band height low, so it covers exactly the band.
                    long topLeft = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    long widthBits3 = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope3.getSize() >> 32)));
                    DrawingScope.drawRect(viewCallback, brush, topLeft, Float.floatToRawIntBits(gradientHeight) & 0xffffffffL | widthBits3 << 32, 0.0f, null, 120);
                    return Unit.INSTANCE;
                case 5:
                    DrawingScope drawScope4 = (DrawingScope) obj;
                    long fillColor = this.value;
                    drawScope4.getClass();
                    // The line sits at half the height. Since the stroke below equals the full
                    // height, a height of 10 puts y at 5 and the stroke spans 0 to 10, covering
                    // the whole area.
                    float centerY = Float.intBitsToFloat((int) (drawScope4.getSize() & 0xffffffffL)) / 2.0f;
                    long zeroBits = Float.floatToRawIntBits(0.0f);
                    // Start point (0, centerY): zero in the high bits, centerY in the low bits.
                    long lineStart = Float.floatToRawIntBits(centerY) & 0xffffffffL | zeroBits << 32;
                    float width4 = Float.intBitsToFloat((int) (drawScope4.getSize() >> 32));
                    // Half the height is computed again for the end point and equals centerY.
                    float centerY2 = Float.intBitsToFloat((int) (drawScope4.getSize() & 0xffffffffL)) / 2.0f;
                    long widthBits4 = Float.floatToRawIntBits(width4);
                    long lineEnd = Float.floatToRawIntBits(centerY2) & 0xffffffffL | widthBits4 << 32;
                    float height4 = Float.intBitsToFloat((int) (drawScope4.getSize() & 0xffffffffL));
                    // The stroke width is the whole height, so the horizontal line fills the area
                    // from top to bottom.
                    DrawingScope.drawLine(drawScope4, fillColor, lineStart, lineEnd, height4, 1, 480);
                    return Unit.INSTANCE;
                default:
                    SqlConnection connection = (SqlConnection) obj;
                    long minEnqueueTime = this.value;
                    connection.getClass();
                    // Returns only rows with last_enqueue_time at or after the bound and a state
                    // value of 2, 3 or 5, newest first.
                    SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    // finally closes the statement whether the row mapping finishes or throws.
                    try {
                        // Parameter indices start at 1, and the single ? receives the lower time
                        // bound.
                        statement.bindLong(1, minEnqueueTime);
                        // Each column index is resolved by name once, before stepping. A column
                        // missing from the SELECT * result throws before any row is read.
                        int idColumn = UiUtils2.getColumnIndexOrThrow(statement, "id");
                        int stateColumn = UiUtils2.getColumnIndexOrThrow(statement, "state");
                        int workerClassNameColumn = UiUtils2.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameColumn = UiUtils2.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputColumn = UiUtils2.getColumnIndexOrThrow(statement, "input");
                        int outputColumn = UiUtils2.getColumnIndexOrThrow(statement, "output");
                        int initialDelayColumn = UiUtils2.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationColumn = UiUtils2.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexDurationColumn = UiUtils2.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountColumn = UiUtils2.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyColumn = UiUtils2.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationColumn = UiUtils2.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = UiUtils2.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = UiUtils2.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = UiUtils2.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundColumn = UiUtils2.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = UiUtils2.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountColumn = UiUtils2.getColumnIndexOrThrow(statement, "period_count");
                        int generationColumn = UiUtils2.getColumnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideColumn = UiUtils2.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = UiUtils2.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = UiUtils2.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagColumn = UiUtils2.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = UiUtils2.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = UiUtils2.getColumnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestColumn = UiUtils2.getColumnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingColumn = UiUtils2.getColumnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleColumn = UiUtils2.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = UiUtils2.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = UiUtils2.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = UiUtils2.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = UiUtils2.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = UiUtils2.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        // step advances to the next row and returns false past the last one, so an
                        // empty result gives an empty list.
                        while (statement.step()) {
                            String id = statement.getText(idColumn);
                            // Stored integer codes are narrowed to int and mapped to enum values
                            // by SharedHelpers2; backoff policy, quota policy and network type do
                            // the same below.
                            int stateValue = (int) statement.getLong(stateColumn);
                            WorkState state = SharedHelpers2.toWorkState(stateValue);
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            byte[] blob = statement.getBlob(inputColumn);
                            WorkData emptyData = WorkData.EMPTY;
                            // The input and output blobs become WorkData through DataConverter.
                            WorkData input = DataConverter.fromBytes(blob);
                            WorkData output = DataConverter.fromBytes(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            int backoffPolicyValue = (int) statement.getLong(backoffPolicyColumn);
                            BackoffKind backoffPolicy = SharedHelpers2.toBackoffKind(backoffPolicyValue);
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true.
                            boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                            int outOfQuotaPolicyValue = (int) statement.getLong(outOfQuotaPolicyColumn);
                            QuotaPolicy outOfQuotaPolicy = SharedHelpers2.toQuotaPolicy(outOfQuotaPolicyValue);
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // isNull is checked first for trace_tag and
                            // backoff_on_system_interruptions, so a SQL NULL becomes a Java null
                            // rather than a default.
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                            Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                            // Three states: NULL stays null, 0 gives false, and any other value
                            // gives true.
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue == null ? null : Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0);
                            int networkTypeValue = (int) statement.getLong(requiredNetworkTypeColumn);
                            NetworkKind requiredNetworkType = SharedHelpers2.toNetworkKind(networkTypeValue);
                            // The network request and content URI triggers are stored as blobs and
                            // decoded by SharedHelpers2.
                            NetworkRequestInfo requiredNetworkRequest = SharedHelpers2.toNetworkRequestInfo(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = SharedHelpers2.toContentTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The constraint columns are grouped into WorkConstraints, which then
                            // becomes a single argument of WorkSpecEntity.
                            WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            WorkSpecEntity workSpec = new WorkSpecEntity(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                            arrayList.add(workSpec);
                        }
                        // The list is returned after finally has closed the statement, which is
                        // the only exit path the loop takes.
                        return arrayList;
                    } finally {
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets the call stand
            // in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the throwable leaves with its original
        // runtime type.
        throw (T) thrown;
    }
}
