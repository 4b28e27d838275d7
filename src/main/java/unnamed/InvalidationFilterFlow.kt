/*
 * Filters invalidation snapshots by comparing each IntArray it receives with the previous one kept
 * in holder. Only the table names whose tracked slot changed are sent downstream.
 */
package unnamed

internal class InvalidationFilterFlow(
    private val holder: CoroutineState,
    private val emitWhenEmpty: Boolean,
    private val downstream: Emitter,
    private val tableNames: Array<String>,
    private val columnIndices: IntArray
) : Emitter  {

    // Emits the table names whose entry in the new snapshot differs from the previous one
    suspend fun filterChanged(changed: IntArray) {

        // The first snapshot has nothing to compare against, so all table names are emitted only
        // if emitWhenEmpty is set.
        if (holder.value == null) {
            if (emitWhenEmpty) {
                downstream.emit(tableNames.toSet())
            }
        } else {
            val invalidatedTables = tableNames.filterIndexedTo(arrayListOf()) { i, name ->
                val previousState = checkNotNull(holder.value) as IntArray
                val tableId = columnIndices[i]
                // For example, with columnIndices [0, 2], a previous snapshot of [1, 5, 3] and a
                // new one of [1, 5, 4], only the second name is kept.
                previousState[tableId] != changed[tableId]
            }
            if (invalidatedTables.isNotEmpty()) {
                downstream.emit(invalidatedTables.toSet())
            }
        }
        // The snapshot is stored after emitting, so the next call compares against it.
        holder.value = changed
    }

    override suspend fun emit(value: Any?) {
        filterChanged(value as IntArray)
    }
}
