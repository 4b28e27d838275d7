/*
 * Bundles eighteen suspending actions behind one (Any?) -> Any? lambda, with invoke picking one by
 * mode. Each branch casts the input and the captured receiver, value and extra to the types it
 * expects, so a mode paired with the wrong objects fails with a ClassCastException. The work
 * includes a query for the latest in-progress book, updates to a book cache, writes through
 * ProgressRepository, JSON output to an OutputStream, splitting a stored JSON array into temporary
 * files, analytics logging, and launching groups of coroutines. Some secondary constructors fix
 * the mode and place their arguments into the slots that branch reads.
 */
package unnamed

import app.rive.Result
import app.rive.RiveFileSource

import java.io.File
import java.io.OutputStream

import kotlin.Unit

import org.json.JSONArray
import org.json.JSONObject

import project.analytics.events.HeadwayContext

/** Suspending task; [mode] selects the work done with the argument and the captured values. */
class RepositoryTask private constructor(
    private val mode: Byte,
    private val receiver: Any?,
    private val value: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, which suits every mode except 3 and 11, since those two are the only
     * branches that read receiver.
     */
    constructor(mode: Byte, value: Any?, extra: Any?) : this(mode, null, value, extra)

    /**
     * Fixes mode 11; a null source or result makes that branch do nothing.
     */
    constructor(source: RiveFileSource?, result: Result<*>?, state: nu8<RiveFileSource?>) :
        this(11, source, result, state)

    /**
     * Fixes mode 0 and places the locale in extra, where branch 0 binds it as the second query
     * parameter.
     */
    constructor(mapper: ReadingStatusMapper, locale: String) : this(0, null, mapper, locale) {
        ReadingStatus.NON
    }

    /**
     * Fixes mode 3; the array goes into value and the path into extra, the reverse of the
     * parameter order.
     */
    constructor(owner: StorageOwner, path: String, array: JSONArray) : this(3, owner, array, path)

    /**
     * Fixes mode 9; a null text makes branch 9 remove the key instead of storing it.
     */
    constructor(text: String?, holder: ContextHolder2) : this(9, null, holder, text)

    override suspend fun invoke(input: Any?): Any? {
        return when (mode.toInt()) {
            0 -> {
                val database = input as BookDatabase
                // Returns the bookId of the most recently updated row with that state and locale,
                // or null when no row matches or the bookId is null.
                val statement = database.prepare("\n\t\tSELECT bookId FROM book_progress\n\t\tWHERE state = ? AND locale = ?\n\t\tORDER BY updated DESC LIMIT 1\n\t\t")
                try {
                    statement.bindText(1, ReadingStatusMapper.toColumnValue(ReadingStatus.IN_PROGRESS))
                    statement.bindText(2, extra as String)
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val pending = value as ValueRef
                val progress = pending.value
                // Applies a pending progress value, if any, to the record once.
                val record = if (progress != null) {
                    BookRecord.copyWithDefaults(input as BookRecord, 0, progress as Int, 507)
                } else input as BookRecord
                // The pending value is cleared after it is read, so a later call with the same
                // ValueRef stores the input record unchanged.
                pending.value = null
                val cache = (extra as BookReaderViewModel).bookCache
                val id = record.id
                // originalBooks keeps the first record seen for an id, while currentBooks always
                // takes the newest, so the two maps can differ after an update.
                if (!cache.originalBooks.containsKey(id)) {
                    cache.originalBooks.put(id, record)
                }
                cache.currentBooks.put(id, record)
                // Publishes only after both maps hold the record.
                cache.publish()
                Unit
            }

            2 -> {
                val data = value as StoredData?
                val json = if (data != null) {
                    // A serialization failure or a null value becomes an empty string, so an empty
                    // byte array is written instead of an exception being thrown.
                    runCatching {
                        Json2.instance.encodeToString(StoredDataFormat.serializer, data)
                    }.getOrDefault("")
                } else ""
                (extra as OutputStream).write(json.encodeToByteArray())
                Unit
            }

            3 -> {
                // Splits the JSON array into two temporary files next to the stored ones and deletes the original file.
                val files = (receiver as StorageOwner).storage.files
                val path = extra as String
                val array = value as JSONArray
                val directory = files.directory
                val file = File(path)
                // If no file exists at the path, nothing is written or deleted.
                if (file.exists()) {
                    val name = file.name
                    val firstFile = File(directory, name + "-1.tmp")
                    val secondFile = File(directory, name + "-2.tmp")
                    // With 5 objects, half is 2, so the first two objects go to the -1 file and
                    // the rest to the -2 file; an odd count always puts the extra object in the
                    // second half.
                    val half = array.length() / 2
                    val firstHalf = ArrayList<JSONObject>()
                    val secondHalf = ArrayList<JSONObject>()
                    for (index in RangeFactory.range(0, array.length())) {
                        if (index < half) {
                            firstHalf.add(array.getJSONObject(index))
                        } else {
                            secondHalf.add(array.getJSONObject(index))
                        }
                    }
                    files.writeObjects(firstHalf, firstFile, true)
                    files.writeObjects(secondHalf, secondFile, true)
                    // The original is deleted only after both temporary files have been written.
                    files.delete(path)
                }
                Unit
            }

            4 -> {
                (input as ProgressRepository).set(
                    value as Token,
                    extra as Long?,
                )
                Unit
            }

            5 -> {
                val store = input as FileStore
                val viewModel = value as AbstractChatViewModel
                val analytics = viewModel.analytics
                // openLogged ensures the open event, marked by the last argument 1, is logged once
                // per view model.
                if (!viewModel.openLogged) {
                    Analytics2.log(DeferredAction(viewModel.screenContext(), store.id, store.name, 1), analytics)
                    viewModel.openLogged = true
                }

                // Completion is logged only on a change from IN_PROGRESS to FINISHED, compared
                // against the state saved at the end of the previous call.
                if (viewModel.lastState == CompletionState.IN_PROGRESS && store.state == CompletionState.FINISHED) {
                    val action = DeferredAction(extra as HeadwayContext, store.id, store.name, 0)
                    Analytics2.log(action, analytics)
                    val nextStep = store.nextStep
                    if (nextStep != null) {
                        viewModel.events.post(ParcelableIntValue(nextStep))
                    }
                }
                // Saving the state on every call lets the next call detect the transition.
                viewModel.lastState = store.state
                Unit
            }

            6 -> {
                (input as ProgressRepository).set(
                    (value as UserPreferences).key,
                    extra as String,
                )
                Unit
            }

            7 -> {
                val scope = input as EpubChapter2
                val start = CoroutineStartMode.UNDISPATCHED
                val model = value as ScreenModel
                val state = extra as ViewState2
                // Both launches share the same scope and model, differing only in the last
                // argument; this branch returns the result of the second launch rather than Unit.
                Launcher.launch(scope, null, start, SessionSyncContinuation(model, state, null, 1), 1)
                Launcher.launch(scope, null, start, SessionSyncContinuation(model, state, null, 2), 1)
            }

            8 -> {
                val repository = input as ProgressRepository
                val bundle = value as SettingsBundle
                val values = extra as SettingsValues
                // Each of the four keys is written with its own separate set call.
                repository.set(bundle.firstKey, values.first)
                repository.set(bundle.secondKey, values.second)
                repository.set(bundle.thirdKey, values.third)
                repository.set(bundle.fourthKey, values.fourth)
                Unit
            }

            9 -> {
                val key = (value as ContextHolder2).key
                val repository = input as ProgressRepository
                val text = extra as String?
                if (text != null && !text.isBlank()) {
                    repository.put(key, text)
                } else {
                    repository.remove(key)
                }
                Unit
            }

            10 -> {
                (input as ProgressRepository).set(
                    (value as ContentRecord).key,
                    extra as String,
                )
                Unit
            }

            11 -> {
                val source = receiver as RiveFileSource?
                if (source != null) {
                    val result = value as Result<*>?
                    if (result != null && result !is Result.Loading) {
                        (extra as nu8<RiveFileSource?>).setValue(source)
                    }
                }
                Unit
            }

            12 -> {
                val pair = input as Pair<*, *>
                val dispatcher = pair.first as Dispatcher
                val requestId = (pair.second as Number).toInt()
                val session = value as ReadingSession
                val id = extra as String
                // The event is tracked only when the id changes, so repeated calls with the same
                // id log it once; the dispatcher is returned either way.
                if (id != session.currentId) {
                    session.currentId = id
                    session.analytics.track(
                        SubscriptionEventParams(
                            session.screenContext(),
                            id,
                            requestId,
                        )
                    )
                }
                dispatcher
            }

            13 -> {
                val error = input as Throwable
                (value as RequestRunner).onError.invoke(
                    (error as? ApiError)?.code,
                    (extra as ErrorInfo).code,
                )
                Unit
            }

            14 -> {
                val job = value as TargetingJob
                val logger = job.logger as Logger2
                val scope = input as EpubChapter2
                try {
                    val client = job.client as SuggestionClient
                    val suggestion = extra as EventSuggestion
                    client.send(SuggestionPayload(suggestion.key, suggestion.value))
                } catch (e: TargetingException) {
                    Launcher.ensureActive(scope)
                    job.failed = true
                    logger.error("Targeting", "Failed to send an event suggestion", e)
                } catch (e: Exception) {
                    Launcher.ensureActive(scope)
                    logger.error("Targeting", "Failed to send an event suggestion", e)
                }
                Unit
            }

            15 -> {
                val scope = input as EpubChapter2
                val state = value as ViewModelState
                val dataSource = state.dataSource
                val model = extra as ScreenModel
                // The playback and load tasks share this single ScreenAction.
                val action = ScreenAction(dataSource, state, 14)
                val start = CoroutineStartMode.UNDISPATCHED
                Launcher.launch(scope, null, start, StateSyncTask(dataSource, model, null, 0), 1)
                Launcher.launch(scope, null, start, PlaybackTask(state, dataSource, model, action, null, 10), 1)
                Launcher.launch(scope, null, start, LoadTask(dataSource, model, action, null, 24), 1)
                Unit
            }

            16 -> {
                val scope = input as EpubChapter2
                val start = CoroutineStartMode.UNDISPATCHED
                val dataSource = value as DataSource
                val model = extra as ScreenModel
                Launcher.launch(scope, null, start, StateSyncTask(dataSource, model, null, 1), 1)
                Launcher.launch(scope, null, start, StateSyncTask(dataSource, model, null, 2), 1)
                // This third task uses a constructor that takes the model first and no mode
                // argument.
                Launcher.launch(scope, null, start, StateSyncTask(model, dataSource, null), 1)
            }

            else -> {
                // Works like branch 2, but serializes ExportData with its own serializer.
                val data = value as ExportData?
                val json = if (data != null) {
                    runCatching {
                        Json2.instance.encodeToString(ExportDataFormat.serializer, data)
                    }.getOrDefault("")
                } else ""
                (extra as OutputStream).write(json.encodeToByteArray())
                Unit
            }
        }
    }
}
