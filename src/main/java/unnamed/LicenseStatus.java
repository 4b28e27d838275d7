/*
 * Four license states: licensed, unlicensed, unevaluated and unknown.
 */
package unnamed;

public enum LicenseStatus {
    LICENSED,
    UNLICENSED,
    UNEVALUATED,
    UNKNOWN
}
