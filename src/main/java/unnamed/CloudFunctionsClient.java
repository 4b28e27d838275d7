/*
 * Builds clients that call named HTTPS endpoints. The constructor fixes the project, the region or
 * custom domain, an OkHttpClient and the auth provider, and newCallable hands out ev7 references
 * bound to this client. A process-wide flag makes only the first client ever constructed post a
 * w10 setup task on the background executor; later clients skip that step.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public final class CloudFunctionsClient {
    public final Executor            executor;
    public final OkHttpClient httpClient;
    public final iw7                    requestBuilder;

    public final iy4 authProvider;

    public final String urlTemplate;
    public final String projectId;

    public final String region;
    public final String customDomain;

    public static final TaskCompletionSource initTask =
            new TaskCompletionSource();
    public static boolean sInitialized;

    public CloudFunctionsClient(
            Context context,
            String projectId,
            final String regionOrCustomDomain,
            iy4 authProvider,
            Executor executor,
            Executor backgroundExecutor) {
        context.getClass();
        executor.getClass();
        backgroundExecutor.getClass();

        this.executor = executor;

        this.httpClient = new OkHttpClient();
        this.requestBuilder = new iw7();

        r99.k(authProvider);
        this.authProvider = authProvider;

        r99.k(projectId);
        this.projectId = projectId;
        this.urlTemplate = "https://%1$s-%2$s.cloudfunctions.net/%3$s";

        URL url = null;

        // Input that parses as a URL, such as a value with an https scheme, is treated as a custom
        // domain, and the region is then fixed to us-central1. Anything else, such as a bare
        // region name, throws MalformedURLException and becomes the region.
        try {
            url = new URL(regionOrCustomDomain);
        } catch (MalformedURLException ignore) {
        }


        if (url == null) {
            region = regionOrCustomDomain;
            customDomain = null;
        } else {
            region = "us-central1";
            customDomain = regionOrCustomDomain;
        }

        // Locks the static task object so that two clients built at the same moment can't both see
        // sInitialized as false. Every final field is already set at this point, so the early
        // return still leaves a complete instance.
        synchronized (CloudFunctionsClient.initTask) {
            if (CloudFunctionsClient.sInitialized) {
                return;
            }


            CloudFunctionsClient.sInitialized = true;
        }

        backgroundExecutor.execute(new w10(context, (byte) 1));
    }


    public final ev7 newCallable(final String name) {
        name.getClass();
        // Each reference gets its own new g86, along with this client and the endpoint name.
        final g86 factory = new g86();
        final ev7 httpsCallableReference = new ev7();
        httpsCallableReference.client = this;
        httpsCallableReference.b     = name;
        httpsCallableReference.c    = factory;
        return httpsCallableReference;
    }

}
