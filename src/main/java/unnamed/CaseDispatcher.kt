/*
 * A function object whose behaviour is chosen by typeCode, applied to the stored string map. Code
 * 0 updates analytics traits for a TraitsUpdater and returns Unit. Code 1 looks up a
 * LifeCategory's name in the map and returns null for a missing or empty entry. Any other code
 * returns whether a ParameterSet holds exactly the map's pairs.
 */
package unnamed

import com.segment.analytics.kotlin.core.IdentifyEvent
import kotlinx.serialization.json.JsonObject

class CaseDispatcher(@JvmField val name: Map<String, String?>, @JvmField val typeCode: Byte) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val map = name

        return when (typeCode) {
            0.toByte() -> {
                (p1 as TraitsUpdater).check()
                Unit
            }
            1.toByte() -> {
                (p1 as LifeCategory).let { resourceTypeId -> map[resourceTypeId.name]?.takeUnless { it.isEmpty() } }
            }
            else -> {
                val params = (p1 as ParameterSet).params
                // Sizes must match and every pair must agree. With {a:"1"}, params {a:"1"} match,
                // and {a:"1", b:"2"} fail on size.
                map.size == params.size &&
                    map.all { (key, value) -> params[key] == value }
            }
        }
    }

    /**
     * A known user id sends the map through trackUserProperties. Otherwise the map is encoded to a
     * JSON object, stored as traits in a launched job, and sent as an IdentifyEvent with an empty
     * user id.
     */
    private fun TraitsUpdater.check() {
        val client = analytics
        val userInfo = client.userInfo
        val title = userInfo.userId
        if (title != null) {
            // Use the user id from the profile if present.
            trackUserProperties(title, this@CaseDispatcher.name)
        } else {
            logDebug(tag, "No user profile found, updating sanitized traits for anonymous user ${userInfo.anonymousId}")
            val jsonObject = ChartView2.jsonObject(this@CaseDispatcher.name)
            val variance = SerializationTypes.variance
            val serializer = LinkedMapSerializer(
                StringValueSerializer,
                SerializerLookup.serializerFor(TypeBuilder.typeOf(variance, Any::class)),
            )
            val json = JsonFormats.defaultJson
            val traits: JsonObject = JsonElements.asObject(LibraryHelpers.encodeToElement(json, jsonObject, serializer))
            val setup = client.coroutineSetup
            // updating traits like identify call
            LibraryHelpers.launch(setup.scope as JobScope, setup.dispatcher as DispatcherContext) {
                client.storeTraits(traits)
            }
            client.process(IdentifyEvent("", traits), null)
        }
    }
}
