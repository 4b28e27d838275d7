/*
 * Lists four consent bases: consent and legitimate interest, each in a strict and a flexible form.
 */
package unnamed;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
