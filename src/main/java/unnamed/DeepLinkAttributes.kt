package unnamed

/** The attribution a deep link arrived with: its campaign attributes, if any. */
class DeepLinkAttributes(@JvmField var attributes: Map<String, String>? = null)
