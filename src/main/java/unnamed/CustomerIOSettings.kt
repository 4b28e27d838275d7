/*
 * Holds a mutable Customer.io API key and optional host, marked for serialization.
 */
package unnamed

@SerializeWith
data class CustomerIOSettings(
	var apiKey: String,
	var apiHost: String?
)
