/*
 * Carries a nullable customer user id and extra string key-value data.
 */
package unnamed

data class StartData(
    val customerUserId: String?,
    val additionalData: HashMap<String, String>
)
