/*
 * Forwards each flow value downstream after turning it into items. Mode 0 treats the value as a
 * list of continue-listening books and emits the filtered items. Any other mode treats it as books
 * grouped by playback state and emits one flattened list.
 */
package unnamed

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    mapper: BookItemMapper,
    private val context: DispatchingLambda,
    private val map: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (map.toInt()) {
            0 -> downstream.emit((value as List<ContinueListeningBook>)
                .toItemsFiltered(context))


            else -> {
                // Each state group gets its own heading and description number.
                val vm = value as Map<PlaybackState3?, MutableList<SavedListeningBook>>
                downstream.emit(vm.flatMap { (k, v) ->
                    v.toItems(
                        context = context,
                        stateHeading = when (k) {
                            PlaybackState3.CONTINUE -> "Continue"
                            PlaybackState3.SAVED_FOR_LATER -> "Saved for later"
                            PlaybackState3.FINISHED -> "Finished"
                            else -> null
                        },
                        descriptionValue = when (k) {
                            // For example, SAVED_FOR_LATER books get the heading "Saved for later"
                            // and the value 0.
                            PlaybackState3.CONTINUE -> 1
                            PlaybackState3.SAVED_FOR_LATER -> 0
                            PlaybackState3.FINISHED -> 2
                            else -> null
                        })
                })
            }
        }
    }
}
