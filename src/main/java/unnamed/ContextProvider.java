/*
 * Lazily supplies a context-derived value, chosen by mode. Mode 0 builds an install referrer
 * client, and modes 1 and 2 resolve two Firebase sessions data store files. Modes 3 and 6 return
 * names prefixed by package, mode 4 opens a ContextStores store, and mode 5 gets the in-app
 * preference store.
 */
package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import io.customer.messaginginapp.store.InAppPreferenceStoreImpl;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    public final Context context;
    public final byte mode;

    public ContextProvider(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte kind = this.mode;
        Context context = this.context;
        switch (kind) {
            case 0:
                return InstallReferrerClient.newBuilder(context).build();
            case 1:
                File file = DataStoreFiles.resolve(context, "firebaseSessions/sessionConfigsDataStore.data");
                Checks.notNull(file);
                return file;
            case 2:
                File file2 = DataStoreFiles.resolve(context, "firebaseSessions/sessionDataStore.data");
                Checks.notNull(file2);
                return file2;
            case 3:
                // Prefixes the app package name; for package "a.b" this yields
                // "io.customer.sdk.a.b".
                return StringUtils.concat("io.customer.sdk.", context.getPackageName());
            case 4:
                return ContextStores.open(context);
            case 5:
                return InAppPreferenceStoreImpl.a(context);
            default:
                // Handles mode 6 and any other unlisted mode, e.g. package "a.b" gives
                // "io.customer.sdk.secure_user.a.b".
                return StringUtils.concat("io.customer.sdk.secure_user.", context.getPackageName());
        }
    }
}
