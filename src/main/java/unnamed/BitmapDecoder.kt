/*
 * Decodes a bitmap from one of two kinds of source while holding a permit from a shared semaphore,
 * which limits how many decodes run at once. The public constructors store a kind tag and put
 * their extra argument in resource. decode uses that tag to cast both fields back to their real
 * types.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// kind 0 decodes an ImageSource; kind 1 decodes an ImageDecoder.Source and closes the resource afterwards
class BitmapDecoder private constructor(
    private val kind: Byte,
    private val source: Any,
    private val resource: Any,
    private val dispatcherHolder: CoroutineDispatcherHolder,
    private val semaphore: Semaphore,
) {
    constructor(
        source: ImageSource,
        dispatcherHolder: CoroutineDispatcherHolder,
        semaphore: Semaphore,
        extras: DecodeExtras,
    ) : this(0, source, extras, dispatcherHolder, semaphore)

    constructor(
        source: ImageDecoder.Source,
        closeable: AutoCloseable,
        dispatcherHolder: CoroutineDispatcherHolder,
        semaphore: Semaphore,
    ) : this(1, source, closeable, dispatcherHolder, semaphore)

    /**
     * The permit is held for the whole decode, including the closing of the resource in the second
     * branch.
     */
    suspend fun decode(): ResultPair = semaphore.withPermit {
        when (kind.toInt()) {
            // runInterruptible lets coroutine cancellation interrupt the blocking decode.
            0 -> runInterruptible {
                (source as ImageSource).decode(dispatcherHolder, resource as DecodeExtras)
            }

            else -> (resource as AutoCloseable).use {
                // This flag is set by the header callback, which runs during decodeBitmap, so it
                // is already set when the result is built.
                var isSampled = false
                val bitmap = ImageDecoder.decodeBitmap(source as ImageDecoder.Source) { decoder, info, _ ->
                    isSampled = dispatcherHolder.applyTo(decoder, info)
                }
                ResultPair(BitmapHolder(bitmap), isSampled)
            }
        }
    }
}
