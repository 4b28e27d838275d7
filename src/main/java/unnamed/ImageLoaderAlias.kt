package unnamed

/** coil's image loader, for callers that name it without its package. */
typealias ImageLoader = coil3.ImageLoader
