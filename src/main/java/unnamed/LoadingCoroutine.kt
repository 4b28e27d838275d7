/*
 * Chooses, by label, which source feeds the receiving FlowCollector. Labels 0 and 1 pair a state
 * source with an AuthSuccess, and labels 2 and 3 use a Boolean to pick between a fixed
 * ListBodyProvider and a live source. Label 4 applies a locale function, 5 collects a ValueFlow
 * itself, 6 emits one config snapshot, and any other label builds a thread's message stream. Each
 * label needs matching argument types, or a cast throws ClassCastException.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import data.source.transit.firestore.entity.FirestoreMessages
import java.util.Locale
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun loadingCoroutine(
    label: Byte,
    receiver: Any,
    value: Any?,
    argument: Any,
) {
    when (label.toInt()) {
        // Apart from where the state comes from, labels 0 and 1 differ only in the third
        // StateLoader argument, 0 or 1.
        0 ->
            (receiver as FlowCollector<Any?>).emitAll(
                StateLoader(
                    (argument as ConfigHolder).stateSource,
                    value as AuthSuccess,
                    0,
                ),
            )

        // bookSource must be the concrete BookSourceImpl, because its state is read directly.
        1 ->
            (receiver as FlowCollector<Any?>).emitAll(
                StateLoader(
                    ((argument as LaunchViewModel).bookSource as BookSourceImpl).state,
                    value as AuthSuccess,
                    1,
                ),
            )

        // If value is false, this emits a ListBodyProvider holding null. If it is true, items pass
        // through ItemMapper, with ItemFallback in a CachedSource.
        2 -> (receiver as FlowCollector<Any?>).emitAll(
            if (!(value as Boolean)) {
                ListBodyProvider(null, 3)
            } else {
                CachedSource(
                    FlowHelpers.transform((argument as ItemSourceImpl).items(), ItemMapper(2)),
                    ItemFallback(2),
                )
            },
        )

        // The false branch holds EmptyValue.instance rather than null, and the true branch emits
        // the channel's observed flow unchanged.
        3 -> (receiver as FlowCollector<Any?>).emitAll(
            if (!(value as Boolean)) {
                ListBodyProvider(EmptyValue.instance, 3)
            } else {
                (argument as ChannelSourceImpl).observe()
            },
        )

        4 -> (receiver as FlowCollector<Any?>).emitAll(
            (argument as (Locale) -> Flow<Any?>).invoke(value as Locale),
        )

        // This label emits nothing itself. It hands each item to a ScopedHandler bound to the
        // receiver's scope.
        5 ->
            (value as ValueFlow).collect(
                CollectorAdapter(
                    ScopedHandler(receiver as CoroutineScope, argument as HandlerTarget),
                    12,
                ),
            )

        // The value is a Throwable, and the snapshot is built from the evaluator's defaults with
        // both other fields null.
        6 ->
            (receiver as FlowCollector<Any?>).emit(
                ConfigSnapshot(
                    ((argument as ConfigEvaluator).defaults.create(null)),
                    null,
                    null,
                ).apply {
                    (value as Throwable).message
                },
            )

        else -> {
            val viewModel = argument as EventStreamViewModel
            // The value is the thread id, so id abc gives the path users/abc/messages.
            val threadId = value as String
            val repository = viewModel.repository
            val messageUid = "users/$threadId/messages"
            val messages = FirestoreMessages()
            // The constant "v2" check decides between a static fallback and the live document.
            val source =
                if (StringsKt.N("v2")) {
                    ListBodyProvider(messages, 3)
                } else {
                    val collection = (repository.firestore.value as FirebaseFirestore).a(messageUid)
                    val document = s34.a(collection.a.e.a(r9b.k("v2")) as r9b, collection.b)
                    // This merges a snapshot-listener flow for the document with a PageLoader over
                    // the same FirestoreMessages, on Dispatchers.IO.
                    Flows.mapLatest(
                        MergedSource(
                            MessagesRepository.toFlow(
                                CallbackFlows.create(
                                    SnapshotListenerBlock(
                                        13,
                                        null,
                                        document,
                                        SnapshotMapper(repository, messages, 3),
                                    ),
                                ),
                            ),
                            PageLoader(messages, null, 2),
                            1,
                        ),
                        Dispatchers.IO,
                    )
                }
            // This joins the thread's messages with the view model's events, and MessageFlow
            // starts from a TransitMessages holding only the thread id.
            val combined = BookFlow.create(
                ListBodyProvider(
                    EmitterFlow(source, threadId, 7),
                    5,
                ),
                EmitterFlow(viewModel.events, viewModel, 15),
            )
            (receiver as FlowCollector<Any?>).emitAll(
                MessageFlow(
                    TransitMessages(threadId, null, null, null, null),
                    combined,
                    ContinueReadingFunction(3, null, 2),
                ),
            )
        }
    }
}
