package project.widget

/**
 * The size of book cover a drawee asks the image host for. The ordinal is the value of its
 * `imageSizeType` attribute.
 */
enum class ImageSizeType { LARGE, MEDIUM, SQUARE_LARGE, EXTRA_LARGE, EXTRA_EXTRA_LARGE }
