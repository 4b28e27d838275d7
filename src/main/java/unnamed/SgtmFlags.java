/*
 * Declares one boolean flag, false by default, registered through AdsConfig.flagFactory under a
 * measurement key.
 */
package unnamed;

public final class SgtmFlags {
    public static final BooleanSettingState uploadOnBackgroundedFlag = AdsConfig.flagFactory.booleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
