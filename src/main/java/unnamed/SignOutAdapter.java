/*
 * Wraps a TokenProvider as a SignOutCallback. Equality and hashing come from a function reference
 * to TokenProvider.signOut on that provider, so two adapters are equal exactly when those
 * references are equal.
 */
package unnamed;

public final class SignOutAdapter implements SignOutCallback, FunctionDelegateHolder {
    public final TokenProvider viewModel;

    public SignOutAdapter(TokenProvider viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final FunctionRef getFunctionDelegate() {
        return new FunctionReferenceEntry(0, this.viewModel, TokenProvider.class, "signOut", "signOut()V", 0);
    }

    /**
     * viewModel must be a TokenProviderImpl, or the cast throws ClassCastException; the sign-out
     * goes to the object that auth() returns.
     */
    @Override
    public final void signOut2() {
        ((TokenProviderImpl) this.viewModel).auth().signOut();
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof SignOutCallback) && (o instanceof FunctionDelegateHolder)) {
            return getFunctionDelegate().equals(((FunctionDelegateHolder) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
