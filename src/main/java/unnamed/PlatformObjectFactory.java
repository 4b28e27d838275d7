/*
 * Static helpers that construct Android platform objects: a notification progress segment of the
 * given length, an app function exception and response, and profiling trigger builders for two
 * different trigger types. The three no-argument void methods have empty bodies.
 */
package unnamed;

import android.app.Notification;
import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.app.appsearch.GenericDocument;
import android.os.Bundle;
import android.os.ProfilingTrigger;

public abstract class PlatformObjectFactory {

    public static Notification.ProgressStyle.Segment newProgressSegment(int distance) {
        return new Notification.ProgressStyle.Segment(distance);
    }

    public static AppFunctionException newFunctionException(int code, String errorMessage) {
        // Bundle.EMPTY is the shared immutable empty bundle, so the exception carries no extras.
        Bundle bundle = Bundle.EMPTY;
        return new AppFunctionException(code, errorMessage, bundle);
    }

    public static ExecuteAppFunctionResponse newFunctionResponse(GenericDocument resultDocument, Bundle extras) {
        return new ExecuteAppFunctionResponse(resultDocument, extras);
    }

    public static ProfilingTrigger.Builder newProfilingTriggerBuilder() {
        return new ProfilingTrigger.Builder(7);
    }
    public static void onIdle() {}
    public static ProfilingTrigger.Builder newProfilingTriggerBuilderAlt() {
        return new ProfilingTrigger.Builder(8);
    }
    public static void onReady() {}
    public static void onStart() {}
}
