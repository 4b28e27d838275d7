/*
 * Platform types, with UNKNOWN besides the single concrete ANDROID_FIREBASE.
 */
package unnamed;

public enum PlatformType {
    UNKNOWN,
    ANDROID_FIREBASE
}
