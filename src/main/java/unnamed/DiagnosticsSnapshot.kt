/*
 * Turns a raw diagnostics snapshot into a payload, passing tags, counters and events through and
 * reducing each histogram to count, min, max and mean.
 */
package unnamed

data class DiagnosticsSnapshot(
    val tags: Map<String, String>?,
    val counters: Map<String, Long>?,
    val histograms: Map<String, HistogramStats>?,
    val events: List<DiagnosticsEvent>?
) {
    fun toAverageSnapshot(): DiagnosticsPayload =
        DiagnosticsPayload(
            tags,
            counters,
            histograms?.mapValues {
                val count = it.value.count
                // A count of zero or less gives a mean of 0.0 instead of dividing by zero; for
                // example, a sum of 12.0 over a count of 4 gives 3.0.
                HistogramSummary(
                    count,
                    it.value.min,
                    it.value.max,
                    if (count > 0) it.value.sum / count else 0.0,
                )
            },
            events
        )
}
