/*
 * An app event carrying a device token string to register.
 */
package unnamed

data class RegisterDeviceTokenEvent(
    val token: String
) : AppEvent()
