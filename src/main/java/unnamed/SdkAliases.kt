package unnamed

/** An episode of a shorts series. */
typealias ShortsEpisode = Episode

/** What a range of text is annotated with, such as a URL. */
interface TextAnnotation
