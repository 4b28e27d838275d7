/*
 * Runs one of nineteen flow steps behind a single three-argument suspend lambda type, with caseId
 * choosing the step. An instance built with an owner and a caseId acts as a template. invoke never
 * runs the work on the template itself: it copies caseId and the owner into a fresh instance,
 * stores the collector in receiver and the upstream value in input, and calls invokeSuspend on
 * that copy. For most cases invokeSuspend picks or builds a flow from the owner and the upstream
 * value, then passes it to the collector through FlowOps.emitAll. Case 3 instead emits a single
 * EventEnvelope, and case 8 runs a SuspendAction and then resets a BooleanHolder it shares with
 * its template. The resumed flag lets invokeSuspend handle both the first entry and the re-entry
 * after a suspension.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import java.util.Arrays

/**
 * Suspend lambda of arity three (collector, upstream value, continuation).
 * [caseId] selects which flow transformation is run; [function] holds the captured owner.
 */
class SuspendTaskLambda3 : SuspendLambdaBase, TriFunction {
    /**
     * Starts false and is set to true just before the first call that may suspend. When the
     * continuation re-enters invokeSuspend with this flag true, the step is not rebuilt. A flow
     * case then only rethrows a failed result and returns Unit, while case 8 goes on to its
     * cleanup.
     */
    var resumed: Boolean = false

    /**
     * Holds the flow collector for every case except 8, where it holds the SuspendAction. Each
     * flow case sets it to null before suspending, so a suspended task no longer references the
     * collector.
     */
    var receiver: Any? = null

    /**
     * Selects the branch in both invoke and invokeSuspend. Values 0 to 17 each have their own
     * branch. In invoke, any other value falls to else, which builds the copy with 18, and 18 also
     * reaches the else branch of invokeSuspend.
     */
    val caseId: Byte

    /**
     * Holds the upstream value for the flow cases and is cleared together with receiver. In case 8
     * it holds the BooleanHolder instead and is never cleared, because the cleanup reads it again
     * on each entry.
     */
    var input: Any? = null

    /**
     * Holds the captured owner for the case. It is cast to a different concrete type in each
     * branch, so a wrong pairing of owner and caseId fails with a ClassCastException only when
     * that branch runs.
     */
    val function: Any?

    constructor(holder: BooleanHolder, function: Function1<Any?, Any?>, continuation: CoroutineContinuation?) : super(3, continuation) {
        // This constructor always yields a case 8 task. Case 8 in invoke calls it again with the
        // same holder and callback, so the template and every run share one BooleanHolder.
        caseId = 8
        input = holder
        this.function = function
    }

    /**
     * invoke uses this constructor for every flow case. receiver and input stay unset here and are
     * filled by the caller right after construction, before invokeSuspend.
     */
    constructor(continuation: CoroutineContinuation?, function: Any?, caseId: Byte) : super(3, continuation) {
        this.caseId = caseId
        this.function = function
    }

    /**
     * Builds a new task on each call, so the template's receiver, input and resumed fields are
     * never touched and the template can be invoked once per upstream value. It returns exactly
     * what invokeSuspend returns: Unit when the step finishes without suspending, or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        val caseId = this.caseId
        val function = this.function
        when (caseId.toInt()) {
            0 -> {
                // The same pattern repeats in the flow branches below: cast the collector and
                // continuation, build a copy with the owner cast to the case's type and the same
                // caseId, fill receiver and input, and run it.
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as StatusRepository?, 0)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            1 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as LookupSource?, 1)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            2 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as InsightsModel?, 2)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            3 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as EventHost?, 3)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            4 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as TeamModel?, 4)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            5 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as AvailabilitySource?, 5)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            6 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as StatusStoreApi?, 6)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            7 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as ItemSource?, 7)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            8 -> {
                // For case 8 the first argument is the SuspendAction to run, not a flow collector.
                // The second argument must be a LongValue, otherwise the cast fails.
                val action = collector as SuspendAction?
                val packed = (value as LongValue).raw
                val cont = continuation as CoroutineContinuation?
                @Suppress("UNCHECKED_CAST")
                val task = SuspendTaskLambda3(this.input as BooleanHolder, function as Function1<Any?, Any?>, cont)
                // Only receiver is set here. input already holds the holder from the constructor.
                task.receiver = action
                return task.invokeSuspend(Unit)
            }
            9 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as ListScreenModel?, 9)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            10 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as CollectionModel?, 10)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            11 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as DetailScreenModel?, 11)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            12 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as HomeModel?, 12)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            13 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as ToggleModel?, 13)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            14 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as RepetitionRemote?, 14)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            15 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as RepetitionRepository?, 15)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            16 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as UsersModel?, 16)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            17 -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as DetailModel?, 17)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
            else -> {
                val flowCollector = collector as ValueCollector?
                val cont = continuation as CoroutineContinuation?
                val task = SuspendTaskLambda3(cont, function as ShortsModel?, 18)
                task.receiver = flowCollector
                task.input = value
                return task.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Works as a small state machine driven by resumed. On the first entry it throws if result is
     * a failure, builds the case's flow, clears the fields, sets resumed and calls emitAll with
     * this task as the continuation. If emitAll suspends, COROUTINE_SUSPENDED is returned and a
     * later resume re-enters here with resumed set. That re-entry only checks the result before
     * finishing with Unit, except in case 8.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        val function = this.function
        var outcome: Any? = null
        when (caseId.toInt()) {
            0 -> {
                // receiver and input are read into locals before any branch, because the
                // first-entry path clears both fields before it suspends.
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    // A failed result on the first entry rethrows here, before any flow is built
                    // or any field is changed.
                    ResultUtils.throwOnFailure(result)
                    val trigger = value as TriggerValue?
                    val state = StateFlows.asState(((function as StatusRepository).store as StatusStore).statusFlow)
                    // The flow emitted for case 0 comes only from the store's statusFlow. The
                    // upstream value is cast but does not change which flow is chosen.
                    val derived = FlowOps.refine(StateDerivedFlow(state, 0))
                    val wrapped = FlowWrapper(derived, 1)
                    // Clearing the fields and setting resumed must happen before emitAll. emitAll
                    // may suspend with this task as its continuation, and the resume must then
                    // take the resumed branch instead of building the flow again.
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    // Any result other than COROUTINE_SUSPENDED means emitAll finished without
                    // suspending, so the branch falls through to return Unit at once.
                    if (FlowOps.emitAll(flowCollector, wrapped, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            1 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val id = value as String?
                    val flow = ((function as LookupSource) as LookupSourceImpl).observeById(id)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            2 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val id = value as String?
                    val source = (function as InsightsModel).repetitionSource
                    // Observes the repetition source for the given id, always within the INSIGHTS
                    // section.
                    val section = ContentSection.INSIGHTS
                    val flow = (source as RepetitionRepository).observeFor(id, section)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Case 3 needs a non-null collector and calls emit for one EventEnvelope that
                    // pairs the owner with the payload, instead of forwarding a whole flow.
                    // receiver and input are not cleared in this branch.
                    val flowCollector = this.receiver as ValueCollector
                    val payload = this.input as EventPayload?
                    val envelope = EventEnvelope(function as EventHost?, payload)
                    this.resumed = true
                    if (flowCollector.emit(envelope, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            4 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val list = value as List<*>
                    // The choice depends on whether the role list contains B2B_TEAM_MEMBER. For
                    // example, a list holding that role switches to the status repository's
                    // observe flow, while an empty list or one with other roles gets a SimpleFlow
                    // over null.
                    val flow: ValueFlow = if (list.contains(UserRole.B2B_TEAM_MEMBER)) {
                        ((function as TeamModel).statusRepository as StatusRepository).observe()
                    } else {
                        SimpleFlow(null, 3)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            5 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: ValueFlow
                    // A disabled FeatureToggle yields a SimpleFlow over false. An enabled one
                    // wraps the availability source's state in a StreamFlow.
                    if (!(value as FeatureToggle).enabled) {
                        val disabled = false
                        flow = SimpleFlow(disabled, 3)
                    } else {
                        val stream = ((function as AvailabilitySource) as AvailabilitySourceImpl).state()
                        flow = StreamFlow(stream, 7)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            6 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flag = value as ScopedFlag
                    val flow: ValueFlow
                    // An inactive ScopedFlag yields a SimpleFlow over false without touching the
                    // store. An active one observes the store for the flag's scope, which may be
                    // null.
                    if (!flag.active) {
                        val disabled = false
                        flow = SimpleFlow(disabled, 3)
                    } else {
                        val store = function as StatusStoreApi
                        val scope: ScopeKey? = flag.scope
                        flow = (store as StatusStore).observeScope(scope)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            7 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: ValueFlow
                    // The upstream value must be a non-null Boolean. true runs an ObserveQuery on
                    // the item database and maps its results with listMapper, and false yields a
                    // SimpleFlow over the shared empty list value.
                    if (value as Boolean) {
                        val source = (function as ItemSource) as ItemSourceImpl
                        val database = source.itemDatabase
                        val query = ObserveQuery(source, 1)
                        flow = FlowOps.refine(FlowTransforms.mapWith((database as DatabaseImpl).query(query), ResultMappers.listMapper))
                    } else {
                        val empty = EmptyListValue.instance
                        flow = SimpleFlow(empty, 3)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = function as Function1<Any?, Any?>
                // Unlike the flow cases, the callback and holder are read from the fields on every
                // entry, because the cleanup below needs them after a resume too.
                val holder = this.input as BooleanHolder
                val action = this.receiver as SuspendAction?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resumption a failed result is caught rather than thrown, so the holder
                    // cleanup still runs before the exception leaves.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // A failed result on the first entry throws here, outside the try, so in that
                    // case neither the callback nor the holder reset runs.
                    ResultUtils.throwOnFailure(result)
                    try {
                        // Only receiver is cleared; input keeps the holder for the cleanup after
                        // resumption. Any exception thrown by run is caught and kept in failure.
                        this.receiver = null
                        this.resumed = true
                        if (action!!.run(this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs on completion as well as on failure.
                if (holder.value) {
                    // The callback fires only if the holder was true, and the holder is reset on
                    // the next line either way. For example, a holder set to true gives one
                    // callback(false) and then becomes false, and a later run with the holder
                    // still false calls nothing.
                    callback.invoke(false)
                }
                // The write goes to the holder shared with the template, so the reset is also
                // visible to later runs started from that template.
                holder.value = false
                if (failure != null) {
                    // The saved exception is rethrown only after the callback and the reset, so
                    // callers still see the original failure.
                    throw failure
                }
                outcome = Unit
                return outcome
            }
            9 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Passes the possibly null list to the item lookup's observeAll, so that call
                    // decides how null and empty lists are handled.
                    val list = value as List<*>?
                    val flow = ((function as ListScreenModel).itemLookup as ListLookupImpl).observeAll(list)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            10 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val list = value as List<*>
                    val model = function as CollectionModel
                    val database = model.collectionDatabase
                    val mapper = model.recordMapper
                    val registry = Registry.entries
                    val flow: ValueFlow
                    // For an empty list no database query is made and a SimpleFlow over the empty
                    // list value is used. For example, a list of two ids becomes a ListQuery with
                    // the owner's recordMapper. In both cases the result is wrapped in a
                    // FlowAdapter.
                    if (list.isEmpty()) {
                        val empty = EmptyListValue.instance
                        flow = SimpleFlow(empty, 3)
                    } else {
                        val query = ListQuery(list, mapper, 9)
                        flow = FlowOps.refine((database as DatabaseImpl).query(query))
                    }
                    val adapted = FlowAdapter(flow, 2)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, adapted, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            11 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Same shape as case 9, but it observes through the entry lookup instead of
                    // the item lookup.
                    val list = value as List<*>?
                    val flow = ((function as DetailScreenModel).entryLookup as ListLookupImpl).observeAll(list)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            12 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val unit = value as Unit?
                    val source = (function as HomeModel).guideSource as GuideSourceImpl
                    val changes = (source.guideDatabase as DatabaseImpl).changes
                    // Combines the guide database's change stream with the guide source and
                    // refines the result. The upstream value is only cast to Unit and has no
                    // effect on the flow.
                    val combined = CombinedFlow(changes, source, 15)
                    val flow = FlowOps.refine(StreamFlow(combined, 8))
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            13 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val enabled = value as Boolean
                    val model = function as ToggleModel
                    // Picks one of two flows the ToggleModel already holds. No new flow is built
                    // per emission, so every true value leads to the same enabledFlow instance.
                    val flow = if (enabled) model.enabledFlow else model.disabledFlow
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            14 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val userId = value as String?
                    val provider = (function as RepetitionRemote).firestoreProvider
                    // The collection path is built from the user id. For example, "u1" gives
                    // "users/u1/repetition".
                    val path = Texts.concat("users/", userId, "/repetition")
                    val filters = arrayOf<QueryFilter>()
                    val instance = provider.lazyInstance.value
                    val reference: CollectionHandle = (instance as FirebaseFirestore).a(path)
                    val copied = Arrays.copyOf(filters, 0)
                    if (copied.size > 0) {
                        val filter = copied[0]
                        throw NullPointerException()
                    }
                    val callback = ProviderCallback(provider, 15)
                    // Snapshot updates for the collection handle come through a callback flow,
                    // with a ProviderCallback tied to the same provider.
                    val snapshots = FirestoreProvider.toFlow(CallbackFlows.create(SnapshotRequest(7, null, reference, callback)))
                    val dispatcher = DispatcherRegistry.primary
                    // The snapshot flow is given ContextRegistry.background through flowOnContext,
                    // and each snapshot is then mapped with documentsMapper before being
                    // forwarded.
                    val mapped = FlowTransforms.mapWith(FlowContexts.flowOnContext(snapshots, ContextRegistry.background), MapperFunctions.documentsMapper)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, mapped, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            15 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: ValueFlow
                    // The upstream value must be a non-null Boolean. false yields the empty list
                    // value, and true builds a flow from the remote's repetitionEntries.
                    if (!(value as Boolean)) {
                        val empty = EmptyListValue.instance
                        flow = SimpleFlow(empty, 3)
                    } else {
                        val repository = function as RepetitionRepository
                        val entries = (repository.remote as RepetitionRemote).repetitionEntries
                        val adapted = FlowAdapter(entries, 20)
                        val combined = CombinedFlow(adapted, repository, 23)
                        val mapper = SuspendMapper(3, null, 26)
                        // The remote entries are adapted, combined with the repository, and
                        // wrapped in a CatchingFlow with a SuspendMapper.
                        flow = CatchingFlow(combined, mapper, 1)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            16 -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val userIds = value as List<*>?
                    val block = FlowBlock(12, null, function as UsersModel?, userIds)
                    val blockFlow = SimpleFlow(block, 4)
                    val fallback = FallbackHandler(3, null, 1)
                    val flow = CatchingFlow(blockFlow, fallback, 1)
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            17 -> {
                // The owner is cast before the resumed check, so a wrong owner type fails even on
                // the resume path.
                val model = function as DetailModel
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val key = value as String?
                    val source = model.detailSource as DetailSourceImpl
                    val database = source.detailDatabase
                    val query = KeyedQuery(source, key, 19)
                    val queryFlow: QueryFlow = (database as DatabaseImpl).query(query)
                    // The keyed query on the detail database is merged with the model and key,
                    // then shared in the model's own scope. Each upstream key therefore creates
                    // its own shared flow.
                    val shared = SharingOps.share(MergedFlow(queryFlow, model, key, 14), ModelScopes.scopeOf(model))
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, shared, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val flowCollector = this.receiver as ValueCollector?
                val value = this.input
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.resumed
                if (started) {
                    if (!started) {
                        Checks.failState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: ValueFlow
                    // When the list has items by ListChecks.hasItems, a flag is synchronised
                    // between local and remote stores. Otherwise a SimpleFlow over true is used.
                    // For example, an empty list gives true without reaching the repository.
                    if (ListChecks.hasItems(value as List<*>?)) {
                        val repository = (function as ShortsModel).shortsRepository as ShortsRepositoryImpl
                        // The three references bind a local read, a remote update and a remote
                        // observe to their receivers. Each carries the method's name and JVM
                        // signature as text alongside the receiver.
                        val synced = repository.syncedFlag(
                            UnarySuspendRef(1, repository.localStore, ShortsStateReader::class.java, "retrieveIsShortsForB2BActive",
                                "retrieveIsShortsForB2BActive(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, 3),
                            BinarySuspendRef(2, repository.remoteStore, ShortsStateStore::class.java, "updateShortsForB2BState",
                                "updateShortsForB2BState(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, 5),
                            NullaryRef(0, repository.remoteStore, ShortsStateStore::class.java, "observeIsShortsForB2BActive",
                                "observeIsShortsForB2BActive()Lkotlinx/coroutines/flow/Flow;", 0, 3)
                        )
                        // The synchronised flag is passed through a FlowProjection before being
                        // forwarded like the other flows.
                        flow = FlowProjection(synced, 3)
                    } else {
                        val active = true
                        flow = SimpleFlow(active, 3)
                    }
                    this.receiver = null
                    this.input = null
                    this.resumed = true
                    if (FlowOps.emitAll(flowCollector, flow, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
