/*
 * Converts stored entities into domain models through a single class whose kind byte, fixed at
 * construction, picks the branch that j runs; the companion exposes one preset instance per kind.
 * Some branches hand nested parts to other mappers, and in the course, deck and lesson branches a
 * list entry that fails to convert is dropped instead of failing the whole object. The same class
 * also implements small fixed operations for its other interfaces, such as float scaling, byte
 * copying and a current-time value, and these ignore the kind. Two text helpers normalize
 * whitespace and pack UTF-8 bytes into a 128-slot array, returning null when x83.a contains the
 * instance or when anything throws. A lazily created shared instance is guarded by a lock object.
 */
package unnamed

import android.text.TextUtils

import data.source.transit.firestore.entity.FirestoreRepetitionCard
import data.source.transit.firestore.entity.FirestoreRepetitionInsight
import data.source.transit.firestore.entity.FirestoreVocabularyWord

import java.io.File
import java.nio.charset.Charset
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentSkipListMap

import okhttp3.ResponseBody

class EntityMapper(@JvmField val kind: Byte) : h78, o63, lo3, wqa, n22, fd9, b59, ej2 {

    // The shared instance always carries kind 10, whatever is passed.
    constructor(ignored: Int) : this(10.toByte())

    /**
     * Trims characters up to and including space from both ends, then joins the
     * whitespace-separated words with single spaces, so "  a \t b  " becomes "a b". A null
     * argument throws inside the try, so it also ends in x83.a and a null result.
     */
    fun normalizeWhitespace(s: String?): String? {
        if (x83.a.contains(this)) {
            return null
        }
        try {
            var strParts = s!!.trim({ it <= ' ' })
            return TextUtils.join(" ", strParts.split("\\s+".toRegex()).toTypedArray())
        } catch (th: Throwable) {
            x83.a(this, th)
            return null
        }
    }

    /**
     * Kinds 1, 2, 4, 5, 8, 9 and 13 to 20 have their own branch; every other kind falls into the
     * last branch and treats obj as a StreakEntity. An obj of the wrong type throws
     * ClassCastException.
     */
    override fun j(obj: Any): Any? = when (kind.toInt()) {
        1 -> {
            val strValue = obj as String
            // Matching is exact and case-sensitive, and any unrecognized string is treated as
            // locked.
            when (strValue) {
                "locked" -> LockStatus.LOCKED
                "unlocked" -> LockStatus.UNLOCKED
                "finished" -> LockStatus.FINISHED
                else -> LockStatus.LOCKED
            }
        }

        2 -> {
            val progress = obj as BookProgressEntity
            // Entity ordinals 0 and 1 both collapse to TO_READ; an ordinal above 3 throws.
            val status = when (progress.status.ordinal) {
                0, 1 -> ReadingStatus.TO_READ
                2 -> ReadingStatus.IN_PROGRESS
                3 -> ReadingStatus.FINISHED
                else -> throw NoWhenBranchMatchedException()
            }
            val format = when (progress.format.ordinal) {
                0 -> ContentFormat.TEXT
                1 -> ContentFormat.AUDIO
                else -> throw NoWhenBranchMatchedException()
            }
            // Timestamps at or before the epoch fall back to the current time.
            val createdAt = progress.createdAt.takeIf { it.a(gd4.m(0L)) > 0 } ?: zn6.a.p()
            val updatedAt = progress.updatedAt.takeIf { it.a(gd4.m(0L)) > 0 } ?: zn6.a.p()
            BookProgress(
                progress.id,
                status,
                format,
                progress.progress,
                progress.total,
                progress.isFavorite,
                progress.isHidden,
                progress.position,
                createdAt,
                updatedAt
            )
        }

        4 -> {
            val text = obj as TextEntity
            TextItem(
                text.id,
                text.title,
                text.text
            )
        }

        5 -> {
            val block = obj as BlockEntity
            val insightId = block.insightId
            val type = when (block.type) {
                BlockEntityType.TITLE -> BlockType.TITLE
                BlockEntityType.TEXT -> BlockType.TEXT
                BlockEntityType.QUOTE -> BlockType.QUOTE
                BlockEntityType.INSIGHT -> BlockType.INSIGHT
                else -> throw NoWhenBranchMatchedException()
            }
            // Throws IllegalArgumentException when an insight block has no usable id; for the
            // other types a null id becomes an empty string.
            require(!(type == BlockType.INSIGHT && insightId.isNullOrBlank()))
            ContentBlock(insightId ?: "", block.text, type)
        }

        8 -> {
            val word = obj as WordEntity
            WordItem(
                word.id,
                word.word,
                word.translation,
                word.transcription
            )
        }

        9 -> {
            val course = obj as CourseEntity
            val status = when (course.status) {
                "not_started" -> CourseStatus.NOT_STARTED
                "finished" -> CourseStatus.FINISHED
                "in_progress" -> CourseStatus.IN_PROGRESS
                else -> CourseStatus.NOT_STARTED
            }
            val items = ArrayList<CourseItem>()
            // A cast or constructor failure for one entry is swallowed, so that entry is left out
            // and the rest are still kept in order.
            for (entry in course.items) {
                var item: CourseItem? = null
                try {
                    val itemEntity = entry as CourseItemEntity
                    item = CourseItem(itemEntity.id, itemEntity.title)
                } catch (e: Exception) {
                }
                if (item != null) {
                    items.add(item)
                }
            }
            val modules = MappingUtils.mapList(course.modules, ModuleMappers.moduleMapper)
            // Summary and meta are converted only when present; otherwise the course gets null for
            // them.
            val summary = course.summary?.let { CourseMappers.summaryMapper.j(it) as CourseSummary }
            val meta = course.meta?.let { CourseMeta(it.id, it.title, it.description) }
            Course(
                course.id,
                course.title,
                status,
                course.progress,
                course.total,
                items,
                course.tags,
                modules,
                summary,
                meta
            )
        }

        13 -> {
            val deck = obj as DeckEntity
            val cards = ArrayList<DeckCard>()
            // Any exception while building a card, including one thrown from the nested book or
            // step mappers, drops only that card.
            for (entry in deck.cards) {
                var card: DeckCard? = null
                try {
                    val cardEntity = entry as DeckCardEntity
                    card = DeckCard(
                        cardEntity.id,
                        BookMappers.bookMapper.j(cardEntity.book) as Book,
                        cardEntity.text,
                        MappingUtils.mapList(cardEntity.items, CourseMappers.stepMapper)
                    )
                } catch (e: Exception) {
                }
                if (card != null) {
                    cards.add(card)
                }
            }
            Deck(deck.id, cards)
        }

        14 -> {
            val repetition = obj as RepetitionEntity
            // Insight and word stay null when the entity has none; when present, their fields are
            // cast and throw if of another type.
            val insight = repetition.insight?.let {
                FirestoreRepetitionInsight(
                    it.insightId as String,
                    it.position,
                    MappingUtils.mapList(it.highlights as ArrayList<*>, FirestoreMappers.highlightMapper)
                )
            }
            val word = repetition.word?.let {
                FirestoreVocabularyWord(
                    it.word as String,
                    it.translation as String,
                    (it.addedAt as xn6).c()
                )
            }
            FirestoreRepetitionCard(
                repetition.id,
                repetition.createdAt.c(),
                repetition.count,
                repetition.isLearned,
                insight,
                word
            )
        }

        15 -> {
            val record = obj as ActivityRecord
            Objects.checkIndex(0, 10)
            // Each record subtype maps to exactly one activity; an unknown subtype throws
            // NoWhenBranchMatchedException.
            when (record) {
                is AppOpenedRecord -> AppOpenedActivity(record.time)
                is BookStartedRecord -> BookStartedActivity(record.time)
                is BookFinishedRecord -> BookFinishedActivity(record.time)
                is ChapterReadRecord -> ChapterReadActivity(
                    record.chapter,
                    record.total,
                    record.time
                )

                is InsightSavedRecord -> InsightSavedActivity(record.time)
                is AudioPlayedRecord -> AudioPlayedActivity(record.time)
                is ProgressRecord -> ProgressActivity(
                    record.progress,
                    record.time
                )

                is GoalReachedRecord -> GoalActivity(null, null, record.time)
                is GoalUpdatedRecord -> GoalActivity(
                    record.current,
                    record.target,
                    record.time
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        16 -> {
            val tag = obj as TagEntity
            Tag(tag.id)
        }

        17 -> {
            val lesson = obj as LessonEntity
            val cards = MappingUtils.mapList(lesson.cards, DeckMappers.cardMapper)
            // The list is sized for every entry, but broken entries are skipped, so it can end up
            // shorter.
            val books = ArrayList<BookInfo>(lesson.books.size)
            for (entry in lesson.books) {
                var book: BookInfo? = null
                try {
                    val bookEntity = entry as LessonBookEntity
                    book = BookInfo(bookEntity.id, bookEntity.title, bookEntity.cover, bookEntity.author)
                } catch (e: Exception) {
                }
                if (book != null) {
                    books.add(book)
                }
            }
            Lesson(
                lesson.id,
                lesson.title,
                cards,
                books,
                lesson.tags,
                lesson.categories
            )
        }

        18 -> {
            val review = obj as ReviewEntity
            val details = review.details
            // An override wins whenever it is non-null, so an override of 4 on a review rated 5
            // yields 4.
            val rating = details.ratingOverride ?: review.rating
            val reviewDetails = RecordMappers.reviewDetailsMapper.j(details) as ReviewDetails
            Review(review.id, rating, review.title, review.text, review.isVerified, reviewDetails)
        }

        19 -> {
            val stats = obj as List<DailyStatsEntity>
            // Moves today back to the Monday of its Monday-to-Sunday week, so on a Sunday this is
            // six days earlier and on a Monday it is today.
            val mondayTime = LocalDate.now().with(DayOfWeek.MONDAY)
            // Only days of the current week are kept.
            val thisWeek = stats.filter { !it.date.isBefore(mondayTime) }
            // Dates after today also pass the filter; if two entries share a date, the later one
            // in the list wins.
            WeeklyStats(thisWeek.associate { it.date to DailyStats(it.booksRead, it.minutesRead) })
        }

        20 -> {
            val plan = obj as RepetitionPlanEntity
            // Any type ordinal above 1 throws before the items are mapped.
            val type = when (plan.type.ordinal) {
                0 -> RepetitionType.INSIGHTS
                1 -> RepetitionType.VOCABULARY
                else -> throw NoWhenBranchMatchedException()
            }
            val items = MappingUtils.mapList(plan.items, RecordMappers.repetitionItemMapper)
            val filteredList = ArrayList<Any?>()

            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val item = next as RepetitionItem
                // Keep only items that carry content of the plan's type.
                val isValid = when (type.ordinal) {
                    0 -> item.insight != null
                    1 -> item.word != null
                    else -> throw NoWhenBranchMatchedException()
                }

                // The original mapped object is added, so surviving items keep their relative
                // order.
                if (isValid) filteredList.add(next)
            }

            RepetitionPlan(plan.id, type, plan.createdAt, plan.isCompleted, filteredList)
        }

        else -> {
            val streak = obj as StreakEntity
            Streak(
                streak.current,
                streak.longest,
                streak.target,
                streak.date
            )
        }
    }

    /**
     * These float operations apply fixed factors, halving here and dividing by 26 and 6 or
     * doubling below, whatever the kind.
     */
    override fun h(f: Float): Float = f / 2

    override fun p(): xn6 {
        val src: Long = System.currentTimeMillis()
        // Builds the value from the current wall-clock time in milliseconds, read on every call.
        return gd4.m(src)
    }

    override fun d(f: Float): Float {
        return f / 26
    }

    override fun n(f: Float): Float {
        return f / 6
    }

    override fun o(f: Float): Float {
        return 2 * f
    }

    override fun a(v: ByteArray, offset: Int, length: Int): ByteArray {
        // A range running past the end is padded with zeros, a negative length throws
        // IllegalArgumentException, and an offset beyond the array throws
        // ArrayIndexOutOfBoundsException.
        return Arrays.copyOfRange(v, offset, offset + length)
    }

    override fun l(f: Float): Float = f

    override fun b(): Boolean {
        return true
    }

    override fun shutdown() {}

    /**
     * Each call returns a new, empty, sorted concurrent map, so its keys must be mutually
     * comparable.
     */
    override fun v(): Any = ConcurrentSkipListMap<Any, Any>()

    /**
     * Casts only, throwing ClassCastException for anything that is not a ResponseBody.
     */
    override fun g(obj: Any): Any? = obj as ResponseBody

    override fun toString(): String =
        when (kind.toInt()) {
            // Only kind 11 replaces the default object description with a fixed class name.
            11 -> "coil.request.NullRequestData"
            else -> super.toString()
        }

    /**
     * Encodes the whitespace-normalized text as UTF-8 and stores each of the first 128 bytes as an
     * unsigned value from 0 to 255, padding the rest with zeros. For "hé" the slots start 104,
     * 195, 169, followed by 125 zeros. Longer input is cut at 128 bytes, which can split a
     * multi-byte character.
     */
    fun toUnsignedByteArray(s: String?): IntArray? {
        var index: Int
        if (x83.a.contains(this)) {
            return null
        }
        try {
            var numArray = IntArray(128)
            var normalizedStr = normalizeWhitespace(s!!)
            var c7 = Charset.forName("UTF-8")
            var str: String? = normalizedStr
            // If normalization returned null, this throws, and the catch turns that into a null
            // result.
            var bytes = str!!.toByteArray(c7)
            var i = 0
            while (true) {
                if (i >= 128) {
                    return numArray
                }
                if (i < bytes.size) {
                    index = i
                    numArray[index] = bytes[index].toInt() and 255
                } else {
                    numArray[i] = 0
                }
                i++
            }
        } catch (th: Throwable) {
            x83.a(this, th)
            return null
        }
    }

    companion object {
        @JvmField
        @Volatile
        var mapper: EntityMapper? = null
        /**
         * Kinds 0, 3, 6, 12 and 21 have no branch of their own in j and so convert StreakEntity;
         * kind 11 does the same and also changes toString.
         */
        @JvmField
        val baseMapper = EntityMapper(0.toByte())
        @JvmField
        val statusMapper = EntityMapper(1.toByte())
        @JvmField
        val progressMapper = EntityMapper(2.toByte())
        @JvmField
        val fallbackMapper = EntityMapper(3.toByte())
        @JvmField
        val textMapper = EntityMapper(4.toByte())
        @JvmField
        val noteMapper = EntityMapper(5.toByte())
        @JvmField
        val unmappedMapper = EntityMapper(6.toByte())
        @JvmField
        val emptyRange = mcb(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField
        val wordMapper = EntityMapper(8.toByte())
        @JvmField
        val cardMapper = EntityMapper(9.toByte())
        /**
         * Monitor guarding creation of the shared instance in getInstance.
         */
        @JvmField
        val lock: Any = Any()
        @JvmField
        val wordListMapper = EntityMapper(11.toByte())
        @JvmField
        val insightMapper = EntityMapper(12.toByte())
        @JvmField
        val deckMapper = EntityMapper(13.toByte())
        @JvmField
        val repetitionMapper = EntityMapper(14.toByte())
        @JvmField
        val sentenceMapper = EntityMapper(15.toByte())
        @JvmField
        val tagMapper = EntityMapper(16.toByte())
        @JvmField
        val lessonMapper = EntityMapper(17.toByte())
        @JvmField
        val reviewMapper = EntityMapper(18.toByte())
        @JvmField
        val resultMapper = EntityMapper(19.toByte())
        @JvmField
        val planMapper = EntityMapper(20.toByte())
        @JvmField
        val defaultMapper = EntityMapper(21.toByte())

        @JvmStatic
        fun getInstance(): EntityMapper {
            var cVar = lock
            // Creation and read happen under the lock, so concurrent first callers all get the
            // same instance.
            synchronized(cVar) {
                if (mapper == null) {
                    // The Int constructor is chosen here, so j on this instance runs the last
                    // branch.
                    mapper = EntityMapper(3)
                }
                var mapper = mapper
                return mapper!!
            }
        }

        @JvmStatic
        fun getModelDirectory(): File? {
            // Uses the same x83 guard as the instance helpers, keyed on the class object because
            // there is no instance.
            if (x83.a.contains(EntityMapper::class.java)) {
                return null
            }
            try {
                var directory = File(
                    xr4.a().filesDir,
                    "facebook_ml/"
                )
                // Returns the directory if it exists or can be created, and null if creation
                // fails, for example when a parent cannot be made.
                if (directory.exists() || directory.mkdirs()) {
                    return directory
                }
                return null
            } catch (th: Throwable) {
                x83.a(
                    EntityMapper::class.java,
                    th
                )
                return null
            }
        }

        @JvmStatic
        fun buildWorkTag(str: String): String {
            var length = str.length
            // Capacity 23 is the 3-character prefix plus at most 20 characters of the input.
            var stringBuilder = StringBuilder(23)
            stringBuilder.append("WM-")
            // Input of 20 or more characters is cut to its first 20, so a 25-character name gives
            // a 23-character tag; "abc" gives "WM-abc".
            if (length >= 20) {
                stringBuilder.append(
                    str.substring(
                        0,
                        20
                    )
                )
            } else {
                stringBuilder.append(str)
            }
            return stringBuilder.toString()
        }
    }
}
