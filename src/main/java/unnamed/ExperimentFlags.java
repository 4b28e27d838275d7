/*
 * Holds one boolean feature flag registered in the shared FlagRegistry with a default of false.
 */
package unnamed;

public final class ExperimentFlags {
    public static final FeatureFlag bookCardsRedesignFlag;

    static {
        bookCardsRedesignFlag = FlagRegistry.shared.booleanFlag("45752928", false);
    }
}
