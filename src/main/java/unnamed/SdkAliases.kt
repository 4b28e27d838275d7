package unnamed

/** A book's format, text or audio, as its stored progress names it. */
typealias ContentKind2 = BookFormat

/** An episode of a shorts series. */
typealias ShortsEpisode = Episode

/** What a range of text is annotated with, such as a URL. */
interface TextAnnotation
