/*
 * Builds two p40 descriptors, ClientTelemetry.API and CloudMessaging.API, each from a yo5 factory
 * and a c6g delegate that differ only in tag. The vi5 client's submit wraps the wie request in a
 * ge9 inside a d5g builder, sets its flags and the ly1.G feature array, then passes the result to
 * c with code 2.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TelemetryApiClient extends vi5 {
    public static final p40 TelemetryApi;
    public static final p40 MessagingApi;

    static {
        yo5 componentFactory = new yo5((byte) 9);
        c6g delegate = new c6g((byte) 0);
        TelemetryApi = new p40("ClientTelemetry.API", delegate, componentFactory);
        yo5 componentFactory2 = new yo5((byte) 9);
        c6g delegate2 = new c6g((byte) 1);
        MessagingApi = new p40("CloudMessaging.API", delegate2, componentFactory2);
    }

    public TelemetryApiClient(Context context, p40 api, dy options, ui5 callbacks) {
        super(context, api, options, callbacks);
    }

    public Task submit(wie request) {
        mie builder = d5g.a();
        builder.d = new dt4[]{ly1.G};
        builder.c = true;
        builder.b = false;
        builder.a = new ge9(request, (byte) 22);
        return c(2, builder.a());
    }
}
