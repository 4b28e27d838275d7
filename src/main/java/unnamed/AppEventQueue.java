/*
 * Queues app events, serializes them into a request and keeps them aside until the caller reports
 * whether the send worked. enqueue adds to pendingEvents; flush moves pending into bufferedEvents,
 * serializes the buffer and fills the request through populateRequest; finalizeBatch then either
 * puts the buffer back into pending for a retry or drops it, and resets the dropped count. Every
 * method returns early while CrashShieldHandler lists this object as disabled, and passes any
 * Throwable to handleThrowable instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventQueue {
    public final FlagSnapshot config;
    public final String appId;

    /**
     * Events already serialized by flush and waiting for finalizeBatch to report the outcome.
     */
    public final ArrayList bufferedEvents;

    /**
     * Number of events refused since the last finalizeBatch; flush reads it but only finalizeBatch
     * resets it.
     */
    public int droppedCount;

    public ArrayList pendingEvents;

    public AppEventQueue(FlagSnapshot attributionIdentifiers, String str) {
        this.config = attributionIdentifiers;
        this.appId = str;
        this.pendingEvents = new ArrayList();
        this.bufferedEvents = new ArrayList();
    }

    public final synchronized void enqueue(AppEvent event) {
        if (CrashShieldHandler.disabledObjects.contains(this)) {
            return;
        }
        try {
            // The 1000 limit counts pending and buffered events together, so an unfinished batch
            // reduces room: with 600 pending and 400 buffered the next event is refused and
            // droppedCount goes from 0 to 1.
            if (this.pendingEvents.size() + this.bufferedEvents.size() >= 1000) {
                this.droppedCount++;
            } else {
                this.pendingEvents.add(event);
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
        }
    }

    public final synchronized void finalizeBatch(boolean z) {
        if (CrashShieldHandler.disabledObjects.contains(this)) {
            return;
        }
        try {
            if (z) {
                // A true argument means the batch failed, so buffered events go back to pending
                // ahead of the next flush; a false one simply discards them.
                this.pendingEvents.addAll(this.bufferedEvents);
            }
            this.bufferedEvents.clear();
            this.droppedCount = 0;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
        }
    }

    public final synchronized List drainEvents() {
        if (CrashShieldHandler.disabledObjects.contains(this)) {
            return null;
        }
        try {
            // Hands the current list to the caller and starts a fresh one, so no caller's list is
            // changed by later enqueues.
            ArrayList arrayList = this.pendingEvents;
            this.pendingEvents = new ArrayList();
            return arrayList;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
            return null;
        }
    }

    /**
     * Returns how many events were put into the request, or 0 when there was nothing to send, the
     * object is disabled, or something failed.
     */
    public final int flush(ApiRequest request, Context context, boolean z, boolean z2) {
        if (CrashShieldHandler.disabledObjects.contains(this)) {
            return 0;
        }
        try {
            int i;
            JSONArray jSONArray;
            JSONArray jSONArray2;
            synchronized (this) {
                i = this.droppedCount;
                // Filtering and the move to bufferedEvents happen under the lock so enqueue cannot
                // add events halfway through.
                EventFilters.process(this.pendingEvents);
                this.bufferedEvents.addAll(this.pendingEvents);
                this.pendingEvents.clear();
                jSONArray = new JSONArray();
                jSONArray2 = new JSONArray();
                for (Object item : this.bufferedEvents) {
                    AppEvent event = (AppEvent) item;
                    // Implicit events are included only when the third argument is true; excluded
                    // ones stay in bufferedEvents until finalizeBatch.
                    if (z || !event.implicit) {
                        jSONArray.put(event.jsonObject);
                        jSONArray2.put(event.operationalJson);
                    }
                }
                // Nothing is sent in this case, but the buffer is still kept, so finalizeBatch is
                // still needed to clear it.
                if (jSONArray.length() == 0) {
                    return 0;
                }
            }
            // Called outside the synchronized block, which keeps the lock free while request
            // parameters are built.
            populateRequest(request, context, i, jSONArray, jSONArray2, z2);
            return jSONArray.length();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
            return 0;
        }
    }

    public final void populateRequest(ApiRequest request, Context context, int i, JSONArray jSONArray, JSONArray jSONArray2, boolean z) {
        JSONObject jSONObject;
        if (CrashShieldHandler.disabledObjects.contains(this)) {
            return;
        }
        try {
            try {
                jSONObject = RequestParamsBuilder.build(RequestKind.CUSTOM_APP_EVENTS, this.config, this.appId, z, context);
                // The skipped count is added only when positive, so a batch with no refused events
                // leaves the key out.
                if (i > 0) {
                    jSONObject.put("num_skipped_events", i);
                }
            } catch (JSONException unused) {
                // If building the base parameters fails, an empty object is used instead, which
                // also loses num_skipped_events.
                jSONObject = new JSONObject();
            }
            request.graphObject = jSONObject;
            Bundle bundle = request.parameters;
            String jSONArray3 = jSONArray.toString();
            bundle.putString("custom_events", jSONArray3);
            // Operational parameters are attached only when this feature flag is on; custom events
            // are always attached.
            if (FeatureToggles.isEnabled(FeatureFlag.IapLoggingLib5To7)) {
                bundle.putString("operational_parameters", jSONArray2.toString());
            }
            request.payload = jSONArray3;
            request.parameters = bundle;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
        }
    }
}
