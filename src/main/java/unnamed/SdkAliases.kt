package unnamed

/** A moment in time, as kotlinx-datetime gives it. */
typealias Instant2 = kotlinx.datetime.Instant

/** An episode of a shorts series. */
typealias ShortsEpisode = Episode

/** What a range of text is annotated with, such as a URL. */
interface TextAnnotation
