package unnamed

/** Where the last play or pause came from (a headset, Android Auto, a watch), until an event takes it. */
class SourceTracker {
    var source: String? = null
}
