package unnamed;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Sign-out listener over an ApiClient. It is compared and hashed through a function reference to
 * the client's signOut method.
 */
public final class SignOutBinder implements SignOutListener, FunctionAdapter {
    public final ApiClient target;

    public SignOutBinder(ApiClient a) {
        this.target = a;
    }

    public final void performSignOut() {
        ((FirebaseAuthRepository) this.target).getAuth().signOut();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignOutListener) || !(obj instanceof FunctionAdapter)) {
            return false;
        }

        FunctionAdapter function = (FunctionAdapter) obj;
        // A new reference is built on every call, so the result depends on how those references
        // define equals. Any object that is not both a listener and an adapter is never equal.
        return getFunctionDelegate().equals(function.getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return new ReflectiveFunctionReference(0, this.target, ApiClient.class, "signOut", "signOut()V", 0);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
