package unnamed

/** The extra data sent with the attribution start (StartData): string keys and values. */
typealias StringMapBuilder = HashMap<String, String>
