/*
 * Gathers unrelated helpers behind one class whose instances differ only by a type byte. convert
 * and toString branch on that byte, while the map, unit, listener and body overrides behave the
 * same for every instance. The companion holds one shared instance per type, a lock-guarded
 * singleton and a lazily built disk cache. It also holds static helpers that search the installed
 * APK and its splits for native libraries, build view and adapter mapping parameters, dispatch
 * view events, and handle tags and SharedPreferences. View events pass through normalizeValueToSum
 * on VARIANT_0 before an executor receives them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.StatFs
import android.view.View
import android.widget.AdapterView
import data.source.transit.firestore.entity.FirestoreRepetitionDeck
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.text.ParseException
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/**
 * The primary constructor takes the type byte that picks the branch in convert and toString. The
 * unit factors, createMap, onAccept and closeBody ignore it, so any instance gives the same result
 * for those calls.
 */
class ObjectMapper2(@JvmField val type: Byte): FlowTransform, LongTransform, UnitConverter, AcceptListener, BodyCloser, ModelMapper {

    // Instances made through this constructor always have type 12.
    constructor(ignored: Int) : this(12.toByte())

    /**
     * Holds one ready-made instance for each type from 0 to 23 except 12. Type 12 comes only from
     * the Int constructor, which is also what getInstance uses.
     */
    companion object {
        @JvmField
        val VARIANT_0 = ObjectMapper2(0.toByte())
        @JvmField
        val VARIANT_1 = ObjectMapper2(1.toByte())
        @JvmField
        val VARIANT_2 = ObjectMapper2(2.toByte())
        @JvmField
        val VARIANT_3 = ObjectMapper2(3.toByte())
        @JvmField
        val VARIANT_4 = ObjectMapper2(4.toByte())
        @JvmField
        val VARIANT_5 = ObjectMapper2(5.toByte())
        @JvmField
        val VARIANT_6 = ObjectMapper2(6.toByte())
        @JvmField
        val VARIANT_7 = ObjectMapper2(7.toByte())
        @JvmField
        val VARIANT_8 = ObjectMapper2(8.toByte())
        @JvmField
        val VARIANT_9 = ObjectMapper2(9.toByte())
        @JvmField
        val VARIANT_10 = ObjectMapper2(10.toByte())
        @JvmField
        val VARIANT_11 = ObjectMapper2(11.toByte())
        @JvmField
        val VARIANT_13 = ObjectMapper2(13.toByte())
        @JvmField
        val VARIANT_14 = ObjectMapper2(14.toByte())
        @JvmField
        val VARIANT_15 = ObjectMapper2(15.toByte())
        @JvmField
        val VARIANT_16 = ObjectMapper2(16.toByte())
        @JvmField
        val VARIANT_17 = ObjectMapper2(17.toByte())
        @JvmField
        val VARIANT_18 = ObjectMapper2(18.toByte())
        @JvmField
        val VARIANT_19 = ObjectMapper2(19.toByte())
        @JvmField
        val VARIANT_20 = ObjectMapper2(20.toByte())
        @JvmField
        val VARIANT_21 = ObjectMapper2(21.toByte())
        @JvmField
        val VARIANT_22 = ObjectMapper2(22.toByte())
        @JvmField
        val VARIANT_23 = ObjectMapper2(23.toByte())

        // One monitor guards both the singleton in getInstance and the shared disk cache in
        // getDiskCache, so those two calls also wait on each other.
        @JvmField
        val lock = Any()
        // Written only inside synchronized(lock) in getInstance; stays null until the first
        // getInstance call.
        @Volatile
        @JvmField
        var instance: ObjectMapper2? = null
        // Shared by all instances because it lives in the companion. getDiskCache fills it once
        // under lock and returns the same object afterwards.
        @JvmField
        var diskCache: kua? = null

        /**
         * Closes [Closeable], ignoring any [IOException]. Does nothing
         * if [Closeable] is null.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                // Only IOException is swallowed; any other exception thrown by close() still
                // reaches the caller.
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Ignore.
                }
            }
        }

        /**
         * Searches the APKs used to install this Android application, looking for the
         * native library with the given `libraryName`. For each APK, multiple relative directories
         * are tried, with architecture directories specified via [ABIS].
         *
         * For the first `libraryName` match found, a [NativeLibraryLocation]
         * is returned, which includes an open [ZipFile] for subsequent extraction.
         *
         * If no `libraryName` match is found, null is returned.
         */
        @JvmStatic
        fun findLibraryInApks(context: Context, ABIS: Array<String>, libraryName: String): NativeLibraryLocation? {
            // Paths come base APK first, then splits, so a library in the base APK wins over the
            // same path in a split.
            val apkPaths = getApkPaths(context)
            for (apkPath in apkPaths) {
                var apkZipFile: ZipFile? = null
                // Opening each APK is tried up to five times. If every attempt throws IOException,
                // apkZipFile stays null and that APK is skipped.
                var triesLeft = 5
                while (triesLeft-- > 0) {
                    try {
                        apkZipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        // Ignore.
                    }
                }
                if (apkZipFile != null) {
                    triesLeft = 5
                    // The ABI scan is repeated up to five times over the same open archive before
                    // the archive is closed.
                    while (triesLeft-- > 0) {
                        // ABIS order sets priority. For ["arm64-v8a", "armeabi-v7a"] and
                        // "libx.so", "lib/arm64-v8a/libx.so" is checked first and returned if
                        // present.
                        for (ABI in ABIS) {
                            val libraryPath = "lib${File.separatorChar}${ABI}${File.separatorChar}$libraryName"
                            Defaults.log("Looking for %s in APK %s...", libraryPath, apkPath)
                            val library = apkZipFile.getEntry(libraryPath)
                            if (library != null) {
                                // The ZipFile stays open inside the returned location, so the
                                // caller owns it and must close it after extracting the entry.
                                return NativeLibraryLocation(4.toByte(), false).apply {
                                    zipFile = apkZipFile
                                    zipEntry = library
                                }
                            }
                        }
                    }
                    // Reached only when no ABI matched, so an APK without the library never stays
                    // open.
                    try {
                        apkZipFile.close()
                    } catch (e: IOException) {
                        // Ignore.
                    }
                }
            }
            // Null means no APK could be opened or none held the library under any listed ABI.
            return null
        }

        @JvmStatic
        fun getInstance(): ObjectMapper2 {
            synchronized(lock) {
                // The whole check runs under lock, so only one instance with type 12 is ever
                // created through this method.
                if (instance == null) {
                    // The argument 3 is an Int, so this resolves to the secondary constructor and
                    // the singleton's type is 12, not 3.
                    instance = ObjectMapper2(3)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun createViewParams(mapping: ChapterInfo, rootView: View, hostView: View): ViewMappingParams? {
            // When CrashReporter has an error recorded for this class, this returns null without
            // building anything. The same check disables createAdapterParams and sendViewEvent.
            if (CrashReporter.reportedErrors.contains(ObjectMapper2::class.java)) return null
            try {
                return ViewMappingParams().apply {
                    this.mapping = mapping
                    // Both views are held through WeakReference, so these parameters alone do not
                    // keep the views from being collected.
                    this.hostView = WeakReference(hostView)
                    this.rootView = WeakReference(rootView)
                    // Records the click listener the host view has at this moment, so it is read
                    // before anything else replaces it.
                    existingOnClickListener = ViewListeners.getOnClickListener(hostView)
                    enabled = true
                }
            } catch (e: Throwable) {
                // Any Throwable is recorded against the class, which turns this and the sibling
                // helpers into no-ops from then on, and null is returned.
                CrashReporter.reportError(ObjectMapper2::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun createAdapterParams(mapping: ChapterInfo, rootView: View, hostView: AdapterView<*>): AdapterMappingParams? {
            if (CrashReporter.reportedErrors.contains(ObjectMapper2::class.java)) return null
            try {
                return AdapterMappingParams().apply {
                    this.mapping = mapping
                    this.hostView = WeakReference(hostView)
                    this.rootView = WeakReference(rootView)
                    // Records the adapter view's current item click listener, which may be null.
                    existingOnItemClickListener = hostView.onItemClickListener
                    enabled = true
                }
            } catch (e: Throwable) {
                CrashReporter.reportError(ObjectMapper2::class.java, e)
                return null
            }
        }

        /**
         * Lists the ABI directory names under which the APKs contain the given library.
         */
        @JvmStatic
        fun listLibraryNames(context: Context, fileExtension: String): Array<String> {
            // For "libfoo.so" the pattern matches "lib/arm64-v8a/libfoo.so" and captures
            // "arm64-v8a". The argument is placed into the pattern unquoted, so regex characters
            // in it keep their regex meaning.
            val libraryRegex = Pattern.compile(
                "lib${File.separatorChar}([^\\${File.separatorChar}]*)${File.separatorChar}${fileExtension}"
            )
            // The set removes duplicates: an ABI found in both the base APK and a split appears
            // once, and the result order is not defined.
            val files: MutableSet<String> = HashSet()
            for (apkPath in getApkPaths(context)) {
                val apkZipFile: ZipFile
                try {
                    apkZipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // An APK that fails to open is skipped without retry, unlike in
                    // findLibraryInApks.
                    continue
                }
                val archiveEntries = apkZipFile.entries()
                while (archiveEntries.hasMoreElements()) {
                    val entry: ZipEntry = archiveEntries.nextElement()
                    val matcher: Matcher = libraryRegex.matcher(entry.name)
                    if (matcher.matches()) {
                        // The whole entry name must match, so a library in a deeper subdirectory
                        // is not counted.
                        files.add(matcher.group(1)!!)
                    }
                }
                closeQuietly(apkZipFile)
            }
            // An empty array is returned when no APK could be opened or none has a match.
            val rval = files.toTypedArray<String>()
            return rval
        }

        @JvmStatic
        fun sendViewEvent(mapping: ChapterInfo, rootView: View, hostView: View) {
            if (CrashReporter.reportedErrors.contains(ObjectMapper2::class.java)) return
            try {
                val eventName = mapping.title
                val parameters = ViewProperty.buildParameters(mapping, rootView, hostView)
                // The bundle is changed in place, so ActionRunner gets "_valueToSum" already
                // parsed as a double and the "_is_fb_codeless" flag set.
                VARIANT_0.normalizeValueToSum(parameters)
                // The event is only queued here, so a failure inside ActionRunner is not caught by
                // the catch below.
                Logger3.getExecutor().execute(ActionRunner(eventName, parameters, 15))
            } catch (e: Throwable) {
                CrashReporter.reportError(ObjectMapper2::class.java, e)
            }
        }

        /**
         * Returns the base APK path followed by the paths of any split APKs.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // A null or empty split list yields just the base path, so the array always has at
            // least one element.
            return if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                arrayOf(applicationInfo.sourceDir)
            } else {
                // With two splits the array has three slots: sourceDir at index 0 and the splits
                // at 1 and 2. Every slot is filled before the unchecked cast.
                val apkPaths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                apkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
                @Suppress("UNCHECKED_CAST")
                apkPaths as Array<String>
            }
        }

        /**
         * Prefixes the tag with 'WM-' and truncates the rest to at most 20 characters.
         */
        @JvmStatic
        fun makeWorkTag(string: String): String {
            val TAG_PREFIX: String = "WM-"
            val MAX_TAG_LENGTH: Int = 20
            val length: Int = string.length
            val sb: StringBuilder = StringBuilder(23)
            sb.append(TAG_PREFIX)
            // "ConstraintTrackingWorker" has 24 characters, so it is cut to "ConstraintTrackingWo"
            // and the result is "WM-ConstraintTrackingWo". The result never exceeds 23 characters,
            // which matches the builder capacity.
            if (length >= MAX_TAG_LENGTH) {
                sb.append(string.substring(0, MAX_TAG_LENGTH))
            } else {
                sb.append(string)
            }
            return sb.toString()
        }

        @JvmStatic
        fun getBrowserSessionPrefs(context: Context, str: String): SharedPreferences {
            val b: String = str
            // Each str gets its own preferences file.
            return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.$b", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun clearPreferences(sharedPreferences: SharedPreferences) {
            // Each key present at call time is removed one by one on a single editor, so the whole
            // removal is committed together.
            val edit: SharedPreferences.Editor = sharedPreferences.edit()
            for (it in sharedPreferences.all.keys) {
                edit.remove(it)
            }
            // apply updates the in-memory values at once and writes to disk in the background; a
            // disk write failure is not reported here.
            edit.apply()
        }

    }

    /**
     * Each call returns a new ConcurrentHashMap, which rejects null keys and null values.
     */
    override fun createMap(): Any = ConcurrentHashMap<Any, Any>()

    override fun toPercent(f: Float): Float = f

    /**
     * The unit factors are fixed multipliers that depend on neither type nor display, for example
     * toEm(2f) gives 9.0 and toDp(2f) gives 52.0.
     */
    override fun toEm(f: Float): Float = f * 4.5f

    override fun toPixels(f: Float): Float = f * 52.0f

    override fun toSp(f: Float): Float = 13.5f * f

    override fun toDp(f: Float): Float = f * 26.0f

    override fun onAccept(event: AcceptEvent) {}

    /**
     * Replaces the "_valueToSum" text with the number it contains, parsed with the app's locale,
     * and marks the parameters as codeless.
     */
    fun normalizeValueToSum(bundle: Bundle) {
        // Failures are recorded against this instance, not the class, so an error disables this
        // method only on the instance that hit it, such as VARIANT_0 when called from
        // sendViewEvent.
        if (CrashReporter.reportedErrors.contains(this)) return
        try {
            val valueToSum: String? = bundle.getString("_valueToSum")
            if (valueToSum != null) {
                var dbl = 0.0
                try {
                    // Only the first number-like run is taken. From "Total: 1,234.50 USD" it
                    // extracts "1,234.50", which an English-locale NumberFormat parses to 1234.5.
                    val matcher: Matcher = Pattern.compile(
                        "[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE
                    ).matcher(valueToSum)
                    if (matcher.find()) {
                        val sub: String? = matcher.group(0)
                        var locale: Locale? = null
                        try {
                            // The locale comes from the application context's configuration. If
                            // that lookup throws or yields null, the JVM default locale is used.
                            locale = Logger3.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                            // Falls back to the default locale.
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        // NumberFormat parses as far as it can, so the meaning of ',' and '.'
                        // depends on the locale. The same digits can therefore give different
                        // values in different locales.
                        dbl = NumberFormat.getNumberInstance(locale).parse(sub).toDouble()
                    }
                } catch (e: ParseException) {
                    // Keeps 0.0 when the number cannot be parsed.
                }
                // The same key now holds a double instead of the original string. It is 0.0 when
                // no number was found or parsing failed.
                bundle.putDouble("_valueToSum", dbl)
            }
            // This flag is set even when "_valueToSum" is absent.
            bundle.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            // Any other Throwable is recorded, which makes later calls on this instance return at
            // once.
            CrashReporter.reportError(this, e)
        }
    }

    override fun convert(value: Any?): Any? {
        // Each type expects one input class and casts to it unchecked, so a wrong value throws
        // ClassCastException. Types without their own branch, such as 0, 4, 8, 12 and 13, all fall
        // to the final branch and expect a BookDto.
        return when (type.toInt()) {
            1 -> {
                val topic = value as TopicDto
                Topic(topic.id, topic.name, topic.items, topic.enabled)
            }
            2 -> {
                val settings = value as SettingsDto
                val optionMapper = EntityMappers.OPTION
                val enabled = settings.enabled ?: false
                val primaryOption = settings.primaryOption
                val primary = if (primaryOption != null) optionMapper.convert(primaryOption) as Option? else null
                val secondaryOption = settings.secondaryOption
                val secondary = if (secondaryOption != null) optionMapper.convert(secondaryOption) as Option? else null
                Settings(enabled, primary, secondary, settings.firstCount, settings.secondCount, settings.firstText, settings.secondText, settings.thirdText, settings.fourthText, settings.fifthText, settings.sixthText)
            }
            3 -> {
                // Unlike most branches, this one goes from a record to a DTO and stores status and
                // mode as their enum constant names.
                val progress = value as ProgressRecord
                ProgressDto(progress.id, progress.status.name, progress.mode.name, progress.position, progress.total, progress.completed, progress.archived, progress.createdAt, progress.updatedAt)
            }
            5 -> {
                val note = value as NoteDto
                Note(note.id, note.tags, note.title, note.text)
            }
            6 -> {
                val target = value as TargetDto
                val kind = target.kind
                val label = target.label
                val targetValue = target.value
                // The target subtype is chosen by the kind's ordinal. For example, ordinal 2 gives
                // SecondaryTarget holding the target's value.
                when (kind.ordinal) {
                    0 -> DefaultTarget(targetValue)
                    1 -> PrimaryTarget(targetValue)
                    2 -> SecondaryTarget(targetValue)
                    3 -> {
                        // A labeled target needs a non-blank label. With a blank or
                        // whitespace-only label, a warning is logged and convert returns null.
                        if (label.isNotBlank()) {
                            LabeledTarget(label, targetValue)
                        } else {
                            Logger2.warn("Failed requirement.")
                            null
                        }
                    }
                    else -> {
                        Assertions2.unreachable()
                        null
                    }
                }
            }
            7 -> {
                val history = value as HistoryDto
                // If reading the current count throws, the total falls back to 0.
                val total = (runCatching { history.countSource.current() }.getOrDefault(0L) as Number).toLong()
                // Entries that fail the cast or construction are dropped, so the list can be
                // shorter than the source without any error.
                val entries = history.entries.mapNotNull { item ->
                    try {
                        val entry = item as HistoryEntryDto
                        HistoryEntry(entry.id, entry.start, entry.end, entry.title)
                    } catch (e: Exception) {
                        null
                    }
                }
                History(total, entries)
            }
            9 -> {
                val highlight = value as HighlightDto
                // An unknown highlight type is reported through FilterContext.error and yields
                // null.
                when (highlight.type) {
                    "text" -> {
                        val componentIndex = highlight.componentIndex
                        if (componentIndex != null) {
                            TextHighlight(highlight.id, highlight.bookId, highlight.text, highlight.createdAt, highlight.index, componentIndex, highlight.start, highlight.end)
                        } else {
                            Logger2.warn("componentIndex is required")
                            null
                        }
                    }
                    "audio" -> {
                        val unit = TimeUnit.SECONDS
                        // Audio positions arrive in seconds and are stored in milliseconds, so
                        // start 12 becomes 12000. Segment bounds are converted the same way.
                        val start = unit.toMillis(highlight.start.toLong()).toInt()
                        val end = unit.toMillis(highlight.end.toLong()).toInt()
                        // A null segment list stays null, while segments that fail to map are
                        // dropped from a non-null list.
                        val segments = highlight.segments?.mapNotNull { item ->
                            try {
                                val segment = item as AudioSegmentDto
                                AudioSegment(segment.text, unit.toMillis(segment.start.toLong()).toInt(), unit.toMillis(segment.end.toLong()).toInt())
                            } catch (e: Exception) {
                                null
                            }
                        }
                        AudioHighlight(highlight.id, highlight.bookId, highlight.text, highlight.createdAt, highlight.index, start, end, highlight.audioId, segments)
                    }
                    else -> {
                        FilterContext.error("Unsupported highlight type")
                        null
                    }
                }
            }
            10 -> {
                value as IntegrityResponseDto
                // The verdicts of the response are not carried over.
                IntegrityResult()
            }
            11 -> {
                val chapterState = value as ChapterStateDto
                // An unknown or misspelled status falls back to LOCKED, the same as "locked".
                val lockState = when (chapterState.status) {
                    "locked" -> LockState.LOCKED
                    "finished" -> LockState.FINISHED
                    "unlocked" -> LockState.UNLOCKED
                    else -> LockState.LOCKED
                }
                val lessons = chapterState.lessons.map { lesson -> Lesson(lesson.id, lesson.title, lesson.completed) }
                ChapterState(lockState, chapterState.number, lessons)
            }
            15 -> {
                val link = value as LinkDto
                Link(link.id, link.title, link.description, link.enabled)
            }
            16 -> {
                val firestoreRepetitionDeck = value as FirestoreRepetitionDeck
                val id = firestoreRepetitionDeck.id
                val type = firestoreRepetitionDeck.type
                val deckType: RepetitionDeckType
                // Only the exact strings "INSIGHTS" and "VOCABULARY" are accepted. Any other
                // value, including lowercase forms, logs a warning.
                if (type == "INSIGHTS") {
                    deckType = RepetitionDeckType.INSIGHTS
                } else {
                    if (type != "VOCABULARY") {
                        Logger2.warnValue(type, "Unknown repetition deck type: ")
                        // This return leaves convert itself, so the caller gets null instead of a
                        // deck.
                        return null
                    }
                    deckType = RepetitionDeckType.VOCABULARY
                }
                val added = ViewProperty.toDateTime(firestoreRepetitionDeck.added)
                val enabled = firestoreRepetitionDeck.enabled
                // Cards are mapped with the shared card mapper in DeckCardMappers.
                val cards = MappingLists.mapAll(firestoreRepetitionDeck.cards, DeckCardMappers.CARD)
                RepetitionDeck(id, deckType, added, enabled, cards)
            }
            17 -> {
                val mark = value as RemoteMark
                // Each remote mark class maps to its local counterpart. An empty range keeps its
                // time but gets null current and target values.
                when (mark) {
                    is RemoteStartMark -> StartMark(mark.time)
                    is RemoteEndMark -> EndMark(mark.time)
                    is RemoteBreakMark -> BreakMark(mark.time)
                    is RemoteCountMark -> CountMark(mark.current, mark.target, mark.time)
                    is RemoteResetMark -> ResetMark(mark.time)
                    is RemoteResumeMark -> ResumeMark(mark.time)
                    is RemoteScoreMark -> ScoreMark(mark.score, mark.time)
                    is RemoteEmptyRangeMark -> RangeMark(null, null, mark.time)
                    is RemoteRangeMark -> RangeMark(mark.current, mark.target, mark.time)
                    else -> {
                        Assertions2.unreachable()
                        null
                    }
                }
            }
            18 -> {
                val shelfDto = value as ShelfDto
                val sections = MappingLists.mapAll(shelfDto.sections, SectionMappers.SHELF_SECTION)
                // References are copied one by one. An item that is not a ReferenceDto, or whose
                // construction throws, is left out instead of failing the shelf.
                val references = ListFactory.sizedFor(shelfDto.references)
                for (item in shelfDto.references) {
                    var reference: Reference? = null
                    try {
                        val referenceDto = item as ReferenceDto
                        reference = Reference(referenceDto.id, referenceDto.name, referenceDto.kind, referenceDto.link)
                    } catch (e: Exception) {
                        // Skips entries that cannot be mapped.
                    }
                    if (reference != null) {
                        references.add(reference)
                    }
                }
                // Shelf is filled through setters after construction, so every field listed here
                // must be copied explicitly.
                val shelf = Shelf()
                shelf.id = shelfDto.id
                shelf.sections = sections
                shelf.labels = shelfDto.labels
                shelf.groups = shelfDto.groups
                shelf.references = references
                shelf.title = shelfDto.title
                shelf.summary = shelfDto.summary
                shelf.imageUrl = shelfDto.imageUrl
                shelf
            }
            else -> {
                // Books use the same reference filtering as shelves, but map sections with the
                // book section mapper and also copy the language.
                val bookDto = value as BookDto
                val references = ListFactory.sizedFor(bookDto.references)
                for (item in bookDto.references) {
                    var reference: Reference? = null
                    try {
                        val referenceDto = item as ReferenceDto
                        reference = Reference(referenceDto.id, referenceDto.name, referenceDto.kind, referenceDto.link)
                    } catch (e: Exception) {
                        // Skips entries that cannot be mapped.
                    }
                    if (reference != null) {
                        references.add(reference)
                    }
                }
                val sections = MappingLists.mapAll(bookDto.sections, SectionMappers.BOOK_SECTION)
                val book = BookDetails(0)
                book.id = bookDto.id
                book.title = bookDto.title
                book.labels = bookDto.labels
                book.groups = bookDto.groups
                book.references = references
                book.sections = sections
                book.summary = bookDto.summary
                book.imageUrl = bookDto.imageUrl
                book.language = bookDto.language
                book
            }
        }
    }

    override fun closeBody(i: Any?): Any? {
        // The input must be a ResponseBody; any other value throws ClassCastException before the
        // try block.
        val body = i as ResponseBody
        try {
            // The whole source is read into this buffer, so a large body is held fully in memory.
            val buffer = fw1()
            body.source().readAll(buffer)
            // The copy keeps the original content type and content length and can still be read
            // after the original body is closed.
            return buffer.asResponseBody(body.contentType(), body.contentLength())
        } finally {
            // The original body is closed whether reading succeeds or throws.
            body.close()
        }
    }

    override fun toString(): String {
        // Only types 13 and 21 have a fixed name; every other type uses the default Object string.
        return when (type.toInt()) {
            13 -> "coil.request.NullRequestData"
            21 -> "TextFieldLineLimits.SingleLine"
            else -> super.toString()
        }
    }

    fun getDiskCache(context: Context): kua {
        // The check and creation run under the shared lock, so concurrent callers get the same
        // cache object. The passed context is used only on the first call.
        return synchronized(lock) {
        var result: kua? = diskCache
        if (result == null) {
            val dispatcher = ps4.a
            val fileSystem = kp3.c
            // Without a cache directory the call fails with IllegalStateException and nothing is
            // stored, so a later call tries again.
            val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            // Create the default cache directory if it doesn't exist.
            cacheDir.mkdirs()
            val directory = fc6.n(at4.i(cacheDir))
            // Starts at 10 MiB, which is also the value kept when the StatFs lookup throws.
            var maxSize = 10485760L
            try {
                val directoryFile = directory.toFile()
                directoryFile.mkdir()
                val stats = StatFs(directoryFile.absolutePath)
                // Takes 2% of the filesystem's total size and clamps it to 10 MiB through 250 MiB.
                // For example, 1 GiB gives about 20.5 MiB, 100 MiB is raised to 10 MiB and 32 GiB
                // is capped at 250 MiB.
                maxSize = (0.02 * stats.blockCountLong * stats.blockSizeLong).toLong()
                    .coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // Keeps the minimum size.
            }
            // The new cache is stored in the companion field before it is returned, so later calls
            // skip the sizing work.
            result = kua(maxSize, fileSystem, dispatcher, directory).also { diskCache = it }
        }
        result
        }
    }

}
