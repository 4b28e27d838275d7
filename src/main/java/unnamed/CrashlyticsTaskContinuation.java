/*
 * Chains steps of a Play services Tasks pipeline, with the step chosen by kind. Kind 0 takes a
 * pair of two strings from the previous task, builds registration data from the app's sender ID,
 * API key and application ID, sends it through the API client, and maps the reply with a
 * continuation holding the first string. Any other kind takes the token from a token result,
 * requests the ID task from the installations object, and chains a continuation holding that
 * token. In both cases, a failed input task becomes a failed task carrying the unwrapped
 * exception, and no further call is made.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public final class CrashlyticsTaskContinuation implements Continuation {
    public final byte kind;
    public final ViewProperty crashlytics;
    public final ExecutorService executor;

    @Override
    public final Object then(Task crashTask) {
        switch (this.kind) {
            case 0: {

                var executor = this.executor;
                var crashlytics = this.crashlytics;
                Task task;
                // Failure is passed on as a task, not thrown, so callers down the chain see the
                // same exception.
                if (!crashTask.isSuccessful()) {
                    task = Tasks.forException(ViewProperty.unwrapException(crashTask));
                } else {
                    Pair firebaseInstanceIdAndToken = (Pair) crashTask.getResult();
                    var i = (String) firebaseInstanceIdAndToken.first;
                    var t = (String) firebaseInstanceIdAndToken.second;
                    var firebaseData = (FirebaseAuthUtils) crashlytics.firebaseApp;
                    // The deleted check runs before each options read; if the app object was
                    // deleted, the read is not reached.
                    firebaseData.ensureNotDeleted();
                    var options = firebaseData.options;
                    var appId = options.applicationId;
                    firebaseData.ensureNotDeleted();
                    var apiKey = options.apiKey;
                    var senderID = PlayServicesVersionChecker.readSenderId(firebaseData);
                    var data = new RegistrationData(senderID, apiKey, appId, i, t);
                    var httpCall = (ApiClientImpl) crashlytics.apiClient;

                    var taskBuilder = ApiCall.builder();
                    taskBuilder.features = new ApiFeature[]{AppHelpers.registerAction};
                    taskBuilder.body = new ApiCallBody(httpCall, data, (byte) 22);
                    taskBuilder.methodKey = '\u9859';
                    var onceResolved = httpCall.execute(0, taskBuilder.build());

                    var continuation = new TokenContinuation(i, (byte) 1);
                    // The continuation runs on the given executor once the API call resolves, and
                    // the resulting task is what this step returns.
                    task = onceResolved.continueWith(executor, continuation);

                }

                return task;
            }

            default: {
                var executor = this.executor;
                var crashlytics = this.crashlytics;
                Task task;
                if (!crashTask.isSuccessful()) {
                    task = Tasks.forException(ViewProperty.unwrapException(crashTask));
                } else {
                    var tokenResult = (TokenResult) crashTask.getResult();
                    var t = tokenResult.token;
                    var installations = (InstallationsApiImpl) (InstallationsApi) crashlytics.installations;
                    var tokenTask = installations.getIdTask();
                    var continuation = new TokenContinuation(crashlytics, t);
                    // The token is carried into the continuation that runs after the ID task
                    // completes on the executor.
                    task = tokenTask.continueWithTask(executor, continuation);
                }

                return task;
            }
        }
    }

    public CrashlyticsTaskContinuation(ViewProperty crashlytics, ExecutorService executor, byte kind) {
        this.kind = kind;
        this.crashlytics = crashlytics;
        this.executor = executor;
    }
}
