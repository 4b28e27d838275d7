package feature.home.library.highlights_book

/** The highlights of one book, as the screen lists them. */
data class CollectionState<T>(val items: List<T>)
