/*
 * Paywall state with one shared instance, TRIAL_GUIDE, named "trial_guide".
 */
package unnamed;

public final class TrialGuideKind extends PaywallState {
    public static final TrialGuideKind TRIAL_GUIDE = new TrialGuideKind("trial_guide");

    public TrialGuideKind(String str) {
        super(str);
    }
}
