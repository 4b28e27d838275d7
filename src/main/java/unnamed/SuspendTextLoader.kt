/*
 * Loads text once per call and stores any non-null result in the sink, swallowing every thrown
 * failure.
 */
package unnamed

class SuspendTextLoader(final val source: TextSource, final val sink: TextSink) : SuspendTextSource {
    override suspend fun invoke() {
        try {
            val text = source.loadText()
            if (text != null) {
                (sink as TextSinkImpl).store(text)
            }
        } catch (exception: Throwable) {
            // Failures are ignored
        }
    }
}
