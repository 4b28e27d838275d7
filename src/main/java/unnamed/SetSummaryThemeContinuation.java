package unnamed;

public final class SetSummaryThemeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AppPreferences preferences;

    public SetSummaryThemeContinuation(AppPreferences appPreferences, Continuation2 continuation) {
        super(continuation);
        this.preferences = appPreferences;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the resumed call so setSummaryTheme continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.preferences.setSummaryTheme(null, this);
    }
}
