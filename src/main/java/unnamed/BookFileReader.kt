package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads a stored value from a file, falling back to the serializer's default value when the file is absent.
 */
public open class BookFileReader(
  public val fileSource: FileStore,
  public val fileKey: DocumentKey,
  public val reader: SerializerHolder
) : StorageReadScope {
  public val closedFlag: Canvas2 = Canvas2(9.toByte())

  /**
   * Throws once close() has run. Otherwise it reads directly, and only a FileNotFoundException
   * from that first open leads to the fallback.
   */
  private suspend fun readContents(): Any? {
    if ((closedFlag.value as AtomicBoolean).get()) {
      throw IllegalStateException("This scope has already been closed.")
    } else {
      try {
        val stream = BufferedSources.buffer(fileSource.openSource(fileKey))
        return readAndClose(stream, reader.serializer as SourceSerializer)
      } catch (missing: FileNotFoundException) {
        // The file may be missing; whether it exists is checked again below
      }
      return readFallback()
    }
  }

  private suspend fun readFallback(): Any? {
    val serializer = reader.serializer as SourceSerializer
    // An absent file yields the serializer's default value. If the file is present, it is read
    // again, and a FileNotFoundException then goes through FileChecks.checkFileWritable with the
    // file path.
    if (fileSource.exists(fileKey)) {
      try {
        val stream = BufferedSources.buffer(fileSource.openSource(fileKey))
        return readAndClose(stream, serializer)
      } catch (e: Exception) {
        throw if (e is FileNotFoundException) {
          FileChecks.checkFileWritable(fileKey.toFile().toString(), e)
        } else {
          e
        }
      }
    } else {
      return serializer.defaultValue()
    }
  }

  // Reads the stream and always closes it; a failure on close is suppressed into the read failure
  private suspend fun readAndClose(stream: BufferedInput, serializer: SourceSerializer): Any? {
    // The stream is closed even if the read fails. A close failure is thrown alone after a
    // successful read, or added as suppressed to the read failure.
    var result: Any? = null
    var thrown: Throwable? = null
    try {
      result = serializer.readFrom(InputAdapter(stream))
    } catch (t: Throwable) {
      thrown = t
    }
    try {
      stream.close()
    } catch (t: Throwable) {
      if (thrown == null) {
        thrown = t
      } else {
        thrown.addSuppressed(t)
      }
    }
    if (thrown != null) {
      throw thrown
    }
    return result
  }

  /**
   * The flag is never reset, so every later resolve() throws IllegalStateException.
   */
  override fun close() {
    (closedFlag.value as AtomicBoolean).set(true)
  }

  override suspend fun resolve(): Any? {
    return readContents()
  }
}
