/*
 * Builds a JSON string from optional diagnostics sections. Each non-null map or list becomes its
 * own JSON section. A null section is left out entirely, while an empty one still writes an empty
 * object or array.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

data class DiagnosticsPayload(
    val tags: Map<String, String>?,
    val counters: Map<String, Number>?,
    val histograms: Map<String, HistogramStats>?,
    val events: List<DiagnosticsEvent>?,
) {
    fun toJson(): String {
        val `object` = JSONObject()
        if (tags != null) {
            val tagsObject = JSONObject()
            for ((key, value) in tags) {
                tagsObject.put(key, value)
            }
            `object`.put("tags", tagsObject)
        }
        if (counters != null) {
            val countersObject = JSONObject()
            for ((key, value) in counters) {
                // Every counter is stored as a whole number, so fractions are truncated, e.g. 2.7
                // is written as 2.
                countersObject.put(key, value.toLong())
            }
            `object`.put("counters", countersObject)
        }
        if (histograms != null) {
            val histogramsObject = JSONObject()
            for ((key, value1) in histograms) {
                val histogram = JSONObject()
                histogram.put("count", value1.count)
                histogram.put("min", value1.min)
                histogram.put("max", value1.max)
                histogram.put("avg", value1.avg)
                histogramsObject.put(key, histogram)
            }
            // The histogram section goes under the key "histogram", and each entry holds count,
            // min, max and avg.
            `object`.put("histogram", histogramsObject)
        }
        if (events != null) {
            val eventsArray = JSONArray()
            for (event in events) {
                eventsArray.put(event.toJson())
            }
            `object`.put("events", eventsArray)
        }
        return `object`.toString()
    }
}
