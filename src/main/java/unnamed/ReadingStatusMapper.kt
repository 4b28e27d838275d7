/*
 * Converts BookState and BookFormat values to and from their stored names and replaces a stored
 * item list through the data source. Each value maps to a string equal to its constant name, and
 * the parsers reverse that mapping.
 */
package unnamed

import java.util.ArrayList

class ReadingStatusMapper(val repository: ReaderDataSource) {

    val sync= MultiEntityInsertionAdapter(this)

    suspend inline fun replaceItems(id:String,items:ArrayList<Any?>){

        // The id-scoped task runs to completion before the task carrying the items starts, and
        // both go through executeSuspendWithFlags with the same two flags.
        repository.executeSuspendWithFlags(IdScopedTask(id,null,0), false, true);
        repository.executeSuspendWithFlags(SuspendTask2(4, null, this,items), false, true);
    }

    inline fun parseStatus(output: String):BookState?{
        return when (output) {
            "NON" -> BookState.NON
            "TO_READ" -> BookState.TO_READ
            "IN_PROGRESS" -> BookState.IN_PROGRESS
            "FINISHED" -> BookState.FINISHED
            else -> {
                // An unrecognised string such as "PAUSED" is reported through Logger2.fail, and if
                // that call returns, the result is null.
                Logger2.fail("Can't convert value to enum, unknown value: $output")
                null
            }
        }
    }

    inline fun toStatusString(value:BookState):String?{
        // The when covers all four constants, so each BookState gets a name.
        return when (value) {
            BookState.NON -> "NON"
            BookState.TO_READ -> "TO_READ"
            BookState.IN_PROGRESS -> "IN_PROGRESS"
            BookState.FINISHED -> "FINISHED"
        }
    }

    inline fun parseContentType(output: String):BookFormat?{
        return when (output) {
            "TEXT" -> BookFormat.TEXT
            "AUDIO" -> BookFormat.AUDIO
            else -> {
                Logger2.fail("Can't convert value to enum, unknown value: $output")
                null
            }
        }
    }

}
