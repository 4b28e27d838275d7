/*
 * Builder-style editor for a PreferenceFlags message that starts from the default instance. Each
 * setOption method calls ensureMutable before writing one flag of the message.
 */
package unnamed;

public final class SettingsPresenter extends BaseBuilderPresenter {
    public SettingsPresenter() {
        super(PreferenceFlags.getDefaultInstance());
    }

    /**
     * ensureMutable must run before the write; all seven setters follow this two-step pattern. One
     * through Seven map to analytics, crash reporting, personalized ads, marketing opt-in,
     * location, notifications and data sharing.
     */
    public final void setOptionOne(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setAnalyticsEnabled(z);
    }

    public final void setOptionTwo(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setCrashReportingEnabled(z);
    }

    public final void setOptionThree(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setPersonalizedAds(z);
    }

    public final void setOptionFour(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setMarketingOptIn(z);
    }

    public final void setOptionFive(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setLocationEnabled(z);
    }

    public final void setOptionSix(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setNotificationsEnabled(z);
    }

    public final void setOptionSeven(boolean z) {
        ensureMutable();
        ((PreferenceFlags) this.message).setDataSharing(z);
    }
}
