/*
 * Runs one of four suspend actions chosen by the case byte, with constructor parameters cast per
 * branch. Cases 0 and 1 hand data to a writer and return Unit. Case 2 serializes a value to a
 * file. Any other case prepares a statement and runs the given suspend block on it.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class SuspendSwitchCoroutine(
  private val case: Byte,
  private val parameter0: Any?,
  private val parameter1: String?,
  private val parameter2: Any? = null,
  private val parameter3: Any? = null,
) {

  @Suppress("UNCHECKED_CAST")
  suspend fun run(): Any? = when (case.toInt()) {
    0  -> {
      (parameter0 as ReportWriter).write(parameter1 as String, parameter2 as String, parameter3 as ArrayList<Any>)
      Unit
    }

    1  -> {
      (parameter0 as BatchWriter).write(parameter1 as String, parameter2 as String, parameter3 as List<Any>)
      Unit
    }

    2  -> {
      val holder = parameter2 as ExportFileHolder
      val file = holder.file
      try {
        // The file descriptor is synced before the stream closes, so the bytes reach storage
        // before the call returns.
        FileOutputStream(file).use { stream ->
          holder.serializer.writeTo(parameter3, StreamSink(stream))
          stream.fd.sync()
        }
      } catch (exception: Exception) {
        // A FileNotFoundException is replaced by whatever checkFileWritable returns for the parent
        // directory, and that is thrown. Other exceptions are rethrown unchanged.
        throw when (exception) {
          is FileNotFoundException -> CommonUtils4.checkFileWritable(file.parent, exception)
          else                     -> exception
        }
      }
    }

    else -> (parameter2 as ConnectionWrapper).connection.prepare(parameter1 as String).use { statement ->
      (parameter3 as suspend (SqlStatement) -> Any?)(statement)
    }
  }
}
