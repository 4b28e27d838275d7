/*
 * Holds thirty suspend bodies, selected by kind (0 to 28, and 29 for any other value). They load
 * text and item details into view models, collect flows, edit data stores, issue an image request
 * and run callbacks. A call site fills receiver and lambda through one of the constructors, and
 * invoke then makes a fresh copy through create and runs invokeSuspend on that copy with Unit.
 * invokeSuspend works as a small state machine: on the first pass flag is false, so the body sets
 * flag to true just before its suspending call and returns COROUTINE_SUSPENDED if that call
 * suspends. A later resume enters with flag true and the call's result in p0. Kinds 26 and 27
 * never suspend and read flag as a captured Boolean instead of as state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.Locale

/**
 * Suspend lambda whose body is shared by several call sites; [kind] picks the body that runs.
 */
class CoroutineLambda : hvd, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body that create copies and invokeSuspend runs; it is fixed at construction, so
     * a copy made by create keeps the kind of its source.
     */
    @JvmField
    val kind: Byte

    /**
     * First captured object for most kinds. For kinds 4, 11, 14, 23, 24 and 27 it is instead the
     * value passed to create, and kinds 6 and 8 overwrite it with their view model so that the
     * resumed pass can reach it.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second captured object, cast in both create and invokeSuspend to the type its kind expects;
     * a mismatch between kind and stored type fails with ClassCastException there.
     */
    @JvmField
    val lambda: Any?

    // Set once the body has suspended; kinds 26 and 27 use it as a captured value instead.
    @JvmField
    var flag: Boolean = false

    /**
     * Kind 26: flag here is the enable/disable choice later read by invokeSuspend, not the
     * suspension marker, and receiver and lambda hold the repository owner and the item reference.
     */
    constructor(flag: Boolean, owner: RepositoryOwner, ref: ItemRef, completion: z33?) : super(2, completion) {
        kind = 26
        this.flag = flag
        receiver = owner
        lambda = ref
    }

    /**
     * Kind 27: only the toggle and the Boolean are captured; receiver stays null until create
     * stores the invoke argument in it.
     */
    constructor(toggle: PreferenceToggle, flag: Boolean, completion: z33?) : super(2, completion) {
        kind = 27
        lambda = toggle
        this.flag = flag
    }

    /**
     * Takes an explicit kind, used by create for kinds 10, 12, 22 and 29, each of which pairs a
     * flow in receiver with an observer in lambda.
     */
    constructor(flow: cz4, completion: z33?, lambda: Any?, kind: Byte) : super(2, completion) {
        this.kind = kind
        receiver = flow
        this.lambda = lambda
    }

    /**
     * Leaves receiver null, for kinds whose receiver is either filled in later by create from the
     * invoke argument or unused.
     */
    constructor(lambda: Any?, completion: z33?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.lambda = lambda
    }

    /**
     * Most general form: sets kind, receiver and lambda in one step, with flag left false.
     */
    constructor(kind: Byte, completion: z33?, receiver: Any?, lambda: Any?) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.lambda = lambda
    }

    /**
     * Builds a new instance with the same kind and captured objects, so each run starts its own
     * state machine with flag false. The exceptions are kinds 26 and 27, which copy the captured
     * flag. Kinds 4, 11, 14, 23, 24 and 27 also store value in receiver, and the other kinds
     * ignore value.
     */
    override fun create(value: Any?, completion: z33): z33 {
        val kind = this.kind
        val lambda = this.lambda
        when (kind.toInt()) {
            // Each branch re-casts the stored objects to the types its invokeSuspend body expects,
            // so a mismatched pair fails here rather than later.
            0 -> return CoroutineLambda(0.toByte(), completion, receiver as Function2<*, *, *>, lambda as Locale)
            1 -> return CoroutineLambda(1.toByte(), completion, receiver as ev1, lambda as kza)
            2 -> return CoroutineLambda(2.toByte(), completion, receiver as mv1, lambda as j2)
            3 -> return CoroutineLambda(3.toByte(), completion, receiver as mt8, lambda as e4d)
            // value becomes the receiver of the copy; for kind 4 invoke passes the downstream
            // collector, which the body later reads from receiver.
            4 -> {
                val copy = CoroutineLambda(lambda as xk2, completion, 4.toByte())
                copy.receiver = value
                return copy
            }
            5 -> return CoroutineLambda(5.toByte(), completion, receiver as cz4, lambda as xk2)
            6 -> return CoroutineLambda(lambda as MainViewModel, completion, 6.toByte())
            7 -> return CoroutineLambda(7.toByte(), completion, receiver as MainViewModel, lambda as UseCaseInput)
            8 -> return CoroutineLambda(lambda as DetailViewModel, completion, 8.toByte())
            9 -> return CoroutineLambda(9.toByte(), completion, receiver as mt8, lambda as e4d)
            10 -> return CoroutineLambda(receiver as cz4, completion, lambda as EventsObserver, 10.toByte())
            11 -> {
                val copy = CoroutineLambda(lambda as ItemDetailsViewModel, completion, 11.toByte())
                copy.receiver = value
                return copy
            }
            12 -> return CoroutineLambda(receiver as cz4, completion, lambda as StatusObserver, 12.toByte())
            13 -> return CoroutineLambda(13.toByte(), completion, receiver as LocaleUpdater, lambda as Locale)
            14 -> {
                val copy = CoroutineLambda(lambda as lb2, completion, 14.toByte())
                copy.receiver = value
                return copy
            }
            15 -> return CoroutineLambda(15.toByte(), completion, receiver as ImagePreloader, lambda as Uri)
            16 -> return CoroutineLambda(16.toByte(), completion, receiver as DatabaseHolder, lambda as DatabaseRequest)
            17 -> return CoroutineLambda(17.toByte(), completion, receiver as DismissController, lambda as Runnable)
            18 -> return CoroutineLambda(18.toByte(), completion, receiver as Function2<*, *, *>, lambda as ica)
            19 -> return CoroutineLambda(19.toByte(), completion, receiver as Function2<*, *, *>, lambda as jca)
            20 -> return CoroutineLambda(20.toByte(), completion, receiver as k8e, lambda as iv1)
            21 -> return CoroutineLambda(21.toByte(), completion, receiver as bba, lambda as k8e)
            22 -> return CoroutineLambda(receiver as cz4, completion, lambda as SettingsObserver, 22.toByte())
            23 -> {
                val copy = CoroutineLambda(lambda as PreferencesRepository, completion, 23.toByte())
                copy.receiver = value
                return copy
            }
            24 -> {
                val copy = CoroutineLambda(lambda as PreferencesViewModel, completion, 24.toByte())
                copy.receiver = value
                return copy
            }
            25 -> return CoroutineLambda(25.toByte(), completion, receiver as PreferencesViewModel, lambda as String)
            // Passes the current flag through, so a kind 26 copy keeps the enable/disable choice
            // made at construction.
            26 -> return CoroutineLambda(flag, receiver as RepositoryOwner, lambda as ItemRef, completion)
            27 -> {
                // The copy keeps the captured Boolean and takes value as receiver; invoke passes
                // the preferences object that the body writes to.
                val copy = CoroutineLambda(lambda as PreferenceToggle, flag, completion)
                copy.receiver = value
                return copy
            }
            // Any kind not matched above, for example 29 or 30, yields a copy whose kind is set to
            // 29 by the constructor.
            28 -> return CoroutineLambda(28.toByte(), completion, receiver as SetProcessor, lambda as LinkedHashSet<*>)
            else -> return CoroutineLambda(receiver as cz4, completion, lambda as UpdatesObserver, 29.toByte())
        }
    }

    /**
     * Casts the first argument to the type that create stores for the kind, casts the second to
     * the completion, then runs the fresh copy immediately with Unit as the first resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            // Kinds 4 and 14 take a dz4 as the first argument, and create stores it as the copy's
            // receiver.
            4, 14 -> return (create(p1 as dz4, p2 as z33) as CoroutineLambda).invokeSuspend(Unit)
            23 -> return (create(p1 as List<*>, p2 as z33) as CoroutineLambda).invokeSuspend(Unit)
            // Every other kind goes through this path. For kinds 11 and 24 create still stores the
            // argument as receiver, and their bodies clear it again before suspending; the
            // remaining kinds discard it.
            27 -> return (create(p1 as au8, p2 as z33) as CoroutineLambda).invokeSuspend(Unit)
            else -> return (create(p1 as x53, p2 as z33) as CoroutineLambda).invokeSuspend(Unit)
        }
    }

    /**
     * p0 is Unit on the first pass and the suspending call's result on a resume. A body returns
     * COROUTINE_SUSPENDED to signal suspension, Unit when it finishes, or for kinds 15, 16, 18 and
     * 19 the result of its inner call.
     */
    override fun invokeSuspend(p0: Any?): Any? {
        var res = p0
        // Compared by identity against the return of each suspending call; a match means the
        // callee has stored this instance and will resume it later.
        val coroutine_suspended = y53.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val locale = lambda as Locale
                    this.flag = true
                    // flag is set before the call, so that if block suspends, the resume takes the
                    // first branch and finishes with Unit instead of invoking block again.
                    if (block.invoke(locale, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            1 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val source = receiver as ev1
                    val rect = lambda as kza
                    // Wraps the kza in an rg with tag 19 to form the action handed to ns8.s
                    // together with source.
                    val action = rg(rect, 19.toByte())
                    this.flag = true
                    if (ns8.s(source, action, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            2 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val source = receiver as mv1
                    val action = lambda as j2
                    this.flag = true
                    if (ns8.s(source, action, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            // Whatever collect returns, the first pass returns COROUTINE_SUSPENDED, and a later
            // resume returns Unit.
            3 -> {
                var result: Any? = null
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                        result = Unit
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    frg.e0(res)
                    val interactions = (receiver as mt8).a
                    // Kind 9 builds the same collector with tag 1 instead of 0; otherwise the two
                    // bodies match.
                    val collector = yx1(lambda as e4d, 0.toByte())
                    this.flag = true
                    interactions.collect(collector, this)
                    result = coroutine_suspended
                }
                return result
            }

            4 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val collector = receiver as dz4
                    // A fresh w0b is created for each run and its a is set to Int.MIN_VALUE before
                    // it joins the k32 chain, so separate runs never share it.
                    val index = w0b(0)
                    index.a = Int.MIN_VALUE
                    val source = (lambda as xk2).d as yhd
                    val transform = b90(2, null, 3.toByte())
                    // The source read from the xk2 is wrapped with a b90 transform into a uz4
                    // before collection; the collector taken from receiver sits at the end of the
                    // k32 chain.
                    val flow = uz4(source, transform, 2.toByte())
                    val chained = k32(index, collector)
                    this.flag = true
                    if (flow.collect(chained, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            5 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val flow = receiver as cz4
                    val holder = lambda as xk2
                    val collector = ValueCollector(holder, 8.toByte())
                    this.flag = true
                    // Unlike kind 4, the collector comes first and the w0b second in k32, and the
                    // w0b keeps its initial a.
                    val index = w0b(0)
                    val result = flow.collect(k32(collector, index), this)
                    // Any non-suspended result is turned into Unit, so only COROUTINE_SUSPENDED
                    // leaves early and a returned value from collect is discarded.
                    if ((if (result != coroutine_suspended) Unit else result) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            6 -> {
                val flag = this.flag
                val viewModel: MainViewModel
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = receiver as MainViewModel
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    viewModel = lambda as MainViewModel
                    val source = viewModel.textSource
                    // The view model is stored in receiver before the load, because a resumed pass
                    // has only this instance to find it in.
                    receiver = viewModel
                    this.flag = true
                    val loaded = (source as TextSourceImpl).load(this)
                    if (loaded == coroutine_suspended) {
                        return coroutine_suspended
                    }
                    res = loaded
                }
                // Both paths arrive here with the loaded value in res, directly or as the resume
                // value; a non-String value fails with ClassCastException.
                val text = res as String
                ViewModelEvents.send(viewModel, TextEvent(text))
                return Unit
            }

            7 -> {
                val viewModel = receiver as MainViewModel
                val flag = this.flag
                val outcome: Any?
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                    outcome = (res as vsb).a
                } else {
                    frg.e0(res)
                    val useCase = viewModel.useCase.value as UseCase
                    val input = lambda as UseCaseInput
                    this.flag = true
                    // On the direct path outcome is the raw return of execute, while on resume it
                    // is unwrapped from the vsb in res.
                    outcome = useCase.execute(input, this)
                    if (outcome == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // usb is used in this class to wrap a Throwable, so DoneEvent is emitted only when
                // execute did not yield such a wrapper.
                if (outcome !is usb) {
                    viewModel.emit(viewModel.events, DoneEvent.INSTANCE)
                }
                return Unit
            }

            // Same flow as kind 6 but for DetailViewModel: store the view model, load text, then
            // send it as a TextEvent.
            8 -> {
                val flag = this.flag
                val viewModel: DetailViewModel
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = receiver as DetailViewModel
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    viewModel = lambda as DetailViewModel
                    val source = viewModel.textSource
                    receiver = viewModel
                    this.flag = true
                    val loaded = (source as TextSourceImpl).load(this)
                    if (loaded == coroutine_suspended) {
                        return coroutine_suspended
                    }
                    res = loaded
                }
                val text = res as String
                ViewModelEvents.send(viewModel, TextEvent(text))
                return Unit
            }

            9 -> {
                var result: Any? = null
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                        result = Unit
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    frg.e0(res)
                    val interactions = (receiver as mt8).a
                    val collector = yx1(lambda as e4d, 1.toByte())
                    this.flag = true
                    interactions.collect(collector, this)
                    result = coroutine_suspended
                }
                return result
            }

            10 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val flow = receiver as cz4
                    val observer = lambda as EventsObserver
                    // Kinds 10, 12, 22 and 29 differ only in the observer type and the tag given
                    // to ValueCollector: 10, 11, 15 and 16 respectively.
                    val collector = ValueCollector(observer, 10.toByte())
                    this.flag = true
                    if (flow.collect(collector, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            11 -> {
                // The view model comes from lambda, which create copies on every run, so unlike
                // kind 6 nothing needs saving in receiver.
                val viewModel = lambda as ItemDetailsViewModel
                val flag = this.flag
                var failure: Throwable? = null
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // An exception raised while handling the resume value is captured in failure
                    // rather than thrown, so the details are simply not updated.
                    try {
                        frg.e0(res)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    frg.e0(res)
                    try {
                        val repository = viewModel.repository
                        val itemId = viewModel.itemId
                        // Drops the x53 that create stored from the invoke argument before
                        // suspending, so this instance stops referencing it while suspended.
                        receiver = null
                        this.flag = true
                        res = (repository as ItemRepositoryImpl).load(itemId, this)
                        if (res == coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A null result counts as success and is published; a cast failure is wrapped the
                // same way as a load exception.
                val outcome: Any? = if (failure == null) {
                    try {
                        res as ItemDetails?
                    } catch (e: Throwable) {
                        usb(e)
                    }
                } else {
                    usb(failure)
                }
                // Only a successful result reaches details.j; on any failure the previous details
                // stay in place.
                if (outcome !is usb) {
                    viewModel.details.j(outcome as ItemDetails?)
                }
                return Unit
            }

            12 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val flow = receiver as cz4
                    val observer = lambda as StatusObserver
                    val collector = ValueCollector(observer, 11.toByte())
                    this.flag = true
                    if (flow.collect(collector, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            13 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val updater = receiver as LocaleUpdater
                    val locale = lambda as Locale
                    this.flag = true
                    if (updater.applyLocale(locale, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            14 -> {
                // The collector is read before receiver is cleared, so the local copy is what
                // operator.k receives.
                val collector = receiver as dz4?
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val operator = lambda as lb2
                    receiver = null
                    this.flag = true
                    if (operator.k(collector, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            15 -> {
                // The context is read before the flag check because only the first pass builds the
                // request.
                val context: Context = (receiver as ImagePreloader).context
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        res = null
                    }
                } else {
                    frg.e0(res)
                    val loader = q0d.a(context)
                    val builder = w86(context)
                    builder.c = lambda as Uri
                    ImageSettingsHolder.instance
                    // One size value from ImageSettings is used for both the width and the height,
                    // so the requested target is square.
                    val size = ImageSettings.size.get() as Int
                    xy3.a(size)
                    val width = xy3(size)
                    xy3.a(size)
                    val height = xy3(size)
                    builder.n = xua(x0d(width, height))
                    f96.a
                    val extras = builder.b()
                    // f96.g is set to false in the request extras, and the three o22 fields are
                    // set to READ_ONLY, DISABLED and DISABLED before the build.
                    extras.a.put(f96.g, false)
                    builder.j = o22.READ_ONLY
                    builder.k = o22.DISABLED
                    builder.l = o22.DISABLED
                    val request = builder.a()
                    this.flag = true
                    // The loader's result, not Unit, is what this kind returns, on the first pass
                    // and on resume alike.
                    res = loader.c(request, this)
                    if (res == coroutine_suspended) {
                        res = coroutine_suspended
                    }
                }
                return res
            }

            16 -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        res = null
                    }
                } else {
                    frg.e0(res)
                    val holder = receiver as DatabaseHolder
                    val database = holder.database as kzb
                    val request = lambda as DatabaseRequest
                    // Passes the holder and request on to a TaskLambda of kind 24; the task is run
                    // through database.b with true as its first argument.
                    val task = TaskLambda(24.toByte(), null, holder, request)
                    this.flag = true
                    res = database.b(true, task, this)
                    if (res == coroutine_suspended) {
                        res = coroutine_suspended
                    }
                }
                return res
            }

            17 -> {
                // The controller is read before the flag check because both paths use it after the
                // suspending call.
                val controller = receiver as DismissController
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val offset = controller.offset
                    this.flag = true
                    val result = offset.b(0.0f - offset.b, this)
                    // Only COROUTINE_SUSPENDED leaves early. Both paths then set the visibility
                    // state to false and run the Runnable from lambda, in that order, after the
                    // offset call has completed.
                    if ((if (result != coroutine_suspended) Unit else result) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                (controller.visibility.state as yp9).value = false
                (lambda as Runnable).run()
                return Unit
            }

            18 -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        res = null
                    }
                } else {
                    frg.e0(res)
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val scope = lambda as ica
                    this.flag = true
                    // The block's own return becomes this body's return value, so a caller
                    // receives whatever the block produced.
                    res = block.invoke(scope, this)
                    if (res == coroutine_suspended) {
                        res = coroutine_suspended
                    }
                }
                return res
            }

            19 -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        frg.e0(res)
                    } else {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        res = null
                    }
                } else {
                    frg.e0(res)
                    val block = receiver as Function2<Any?, Any?, Any?>
                    // Same as kind 18 except that the scope argument is a jca rather than an ica.
                    val scope = lambda as jca
                    this.flag = true
                    res = block.invoke(scope, this)
                    if (res == coroutine_suspended) {
                        res = coroutine_suspended
                    }
                }
                return res
            }

            20 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val state = receiver as k8e
                    val b1 = state.b
                    // Shifting right by 32 and converting to Int keeps the upper 32 bits of the
                    // Long; for example, 0x0000000500000009 gives i = 5.
                    val packedRange = state.l().b
                    xae.c
                    val i = (packedRange shr 32).toInt()
                    b1.b(i)
                    // The !! throws NullPointerException if state.d is null or its d() returns
                    // null, before the requester is called.
                    val layout = state.d?.d()!!
                    val aVar = layout.a
                    // i is passed to tra.c together with 0 and the text length, and the resulting
                    // value is turned into the rect handed to the requester.
                    val rect = aVar.c(tra.c(i, 0, aVar.a.a.b.length))
                    val requester = lambda as iv1
                    this.flag = true
                    if (requester.a(rect, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            21 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val scope = receiver as bba
                    val state = lambda as k8e
                    // The tap action captures state with tag 1 and is passed to a2e.d with two
                    // null arguments and the value 7.
                    val onTap = a53(state, 1.toByte())
                    this.flag = true
                    if (a2e.d(scope, null, null, onTap, this, 7) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            22 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val flow = receiver as cz4
                    val observer = lambda as SettingsObserver
                    val collector = ValueCollector(observer, 15.toByte())
                    this.flag = true
                    if (flow.collect(collector, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            23 -> {
                // The list given to invoke is stored as receiver by create; a null list fails with
                // NullPointerException at the cast in the loop.
                val collection = receiver as List<*>?
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val repository = lambda as PreferencesRepository
                    // The result of kk2.n on the list and 10 is used as the starting capacity of
                    // the id list.
                    val n = kk2.n(collection, 10)
                    val list = ArrayList<Any?>(n)
                    // Maps each selected item to its entry id in iteration order, so two items
                    // produce a two-element list in the same order.
                    for (item in collection as Iterable<SelectedItem>) {
                        list.add(item.entry.id)
                    }
                    // receiver is cleared before suspending; the ids already live in the local
                    // list, which the edit lambda captures.
                    receiver = null
                    this.flag = true
                    val dataStore = repository.dataStore
                    val edit = ListEditLambda(list, 2.toByte())
                    val result = (dataStore as kd3).b(edit, this)
                    // Only COROUTINE_SUSPENDED leaves early; any other result of the data store
                    // edit is discarded and Unit is returned.
                    if ((if (result != y53.COROUTINE_SUSPENDED) Unit else result) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            24 -> {
                val viewModel = lambda as PreferencesViewModel
                // loading is set true only on the first pass and set false on every path that
                // reaches the end, so it stays true while the read is suspended.
                val fq = viewModel.loading
                val flag = this.flag
                var failure: Throwable? = null
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        frg.e0(res)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    frg.e0(res)
                    fq.j(true)
                    try {
                        val itemsFlow = (viewModel.repository as PreferencesRepository).itemsFlow()
                        // The x53 stored by create is cleared before the read suspends.
                        receiver = null
                        this.flag = true
                        res = el6.o(itemsFlow, this)
                        if (res == coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Each stored item is mapped to its id in order; a cast or read exception is
                // wrapped in usb instead of being thrown.
                val outcome: Any? = if (failure == null) {
                    try {
                        val iterable = res as Iterable<*>
                        val n = kk2.n(iterable, 10)
                        val list = ArrayList<Any?>(n)
                        for (item in iterable as Iterable<StoredItem>) {
                            list.add(item.id)
                        }
                        list
                    } catch (e: Throwable) {
                        usb(e)
                    }
                } else {
                    usb(failure)
                }
                // The ids are published only on success, but loading is reset on failure too.
                if (outcome !is usb) {
                    viewModel.items.j(outcome as List<*>)
                }
                fq.j(false)
                return Unit
            }

            25 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val repository = (receiver as PreferencesViewModel).repository
                    val key = lambda as String
                    this.flag = true
                    val dataStore = (repository as PreferencesRepository).dataStore
                    // The key is captured by a KeyEditLambda with tag 2, which is passed to the
                    // data store's b; only suspension is reported back.
                    val edit = KeyEditLambda(key, 2.toByte())
                    val result = (dataStore as kd3).b(edit, this)
                    if ((if (result != coroutine_suspended) Unit else result) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            // Runs to completion without suspending: it enables the referenced item when flag is
            // true and disables it when flag is false.
            26 -> {
                val ref = lambda as ItemRef
                frg.e0(res)
                // Here flag is the value captured at construction and copied by create; it is
                // never changed in this body.
                val flag = this.flag
                val repository = (receiver as RepositoryOwner).itemRepository()
                if (flag) {
                    val id = ref.id
                    (repository as ItemRepositoryImpl).enable(id)
                } else {
                    val id = ref.id
                    (repository as ItemRepositoryImpl).disable(id)
                }
                return Unit
            }

            27 -> {
                // receiver holds the au8 passed to invoke; the toggle's key and the captured
                // Boolean are written to it through f in one step, with no suspension.
                val preferences = receiver as au8
                frg.e0(res)
                val key = (lambda as PreferenceToggle).key
                val value: Boolean = this.flag
                preferences.f(key, value)
                return Unit
            }

            28 -> {
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val processor = receiver as SetProcessor
                    val set = lambda as LinkedHashSet<*>
                    this.flag = true
                    // flag is set before process runs, so a suspended run resumes into the first
                    // branch and returns Unit without processing the set again.
                    if (processor.process(set, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            else -> {
                // Body for kind 29 and any other kind without its own branch: it collects the flow
                // in receiver with the UpdatesObserver from lambda.
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        aw1.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frg.e0(res)
                } else {
                    frg.e0(res)
                    val flow = receiver as cz4
                    val observer = lambda as UpdatesObserver
                    // Tag 16 distinguishes this ValueCollector from those built for kinds 10, 12
                    // and 22.
                    val collector = ValueCollector(observer, 16.toByte())
                    this.flag = true
                    if (flow.collect(collector, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }
        }
    }
}
