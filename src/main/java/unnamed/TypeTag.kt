/*
 * Groups several unrelated behaviours behind one class whose instances differ only by the byte
 * `kind`, and the companion holds a preset instance for most kind values. `mapEntity` switches on
 * `kind` to turn entity objects into domain records, and kind 17 delegates nested content to other
 * mappers, including the preset `KIND_18`. The tree-node methods make every instance act as an
 * empty leaf, and `newNode` uses `KIND_10` as the leaf children of a new node. Most DRM-style
 * session methods either throw or do nothing. The companion also has static helpers: a model
 * directory lookup, reordering of survey answers, and copying protocol-buffer unknown fields.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaDrmException
import android.text.TextUtils
import android.view.DisplayCutout
import data.source.transit.firestore.entity.FirestoreRepetitionCard
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import kotlin.text.Regex
import kotlinx.datetime.Instant

class TypeTag(@JvmField val kind: Byte) : FlowTransform, PlatformInfo, OffsetCalculator, FlagHolder, TreeNode, UnitConverter, ValueMapperHolder, ValueKeeper, ModelMapper, MapHolder, TypeHolder {
    /**
     * Shared preset instances, one for each of the kinds 0 to 21 except 14. Code that needs a
     * given kind reads these instead of constructing new ones.
     */
    companion object {
        @JvmField
        val KIND_0 = TypeTag(0)

        @JvmField
        val KIND_1 = TypeTag(1)

        @JvmField
        val KIND_2 = TypeTag(2)

        @JvmField
        val KIND_3 = TypeTag(3)

        @JvmField
        val KIND_4 = TypeTag(4)

        @JvmField
        val KIND_5 = TypeTag(5)

        @JvmField
        val KIND_6 = TypeTag(6)

        @JvmField
        val KIND_7 = TypeTag(7)

        @JvmField
        val KIND_8 = TypeTag(8)

        @JvmField
        val KIND_9 = TypeTag(9)

        @JvmField
        val KIND_10 = TypeTag(10)

        @JvmField
        val KIND_11 = TypeTag(11)

        @JvmField
        val KIND_12 = TypeTag(12)

        @JvmField
        val KIND_13 = TypeTag(13)

        @JvmField
        val KIND_15 = TypeTag(15)

        @JvmField
        val KIND_16 = TypeTag(16)

        @JvmField
        val KIND_17 = TypeTag(17)

        @JvmField
        val KIND_18 = TypeTag(18)

        @JvmField
        val KIND_19 = TypeTag(19)

        @JvmField
        val KIND_20 = TypeTag(20)

        @JvmField
        val KIND_21 = TypeTag(21)

        /**
         * Returns the model directory under the app's files directory, creating it when it is
         * absent. Returns null when this class is in the disabled set, when the directory cannot
         * be created, or when any throwable is raised.
         */
        @JvmStatic
        fun getModelDir(): File? {
            if (InternalLogger.disabledObjects.contains(TypeTag::class.java)) {
                return null
            }
            return try {
                val file = File(Logger3.get().filesDir, "facebook_ml/")
                // A directory that already exists is returned without calling mkdirs. Null is
                // returned only when the directory is missing and creating it fails.
                if (!file.exists() && !file.mkdirs()) {
                    return null
                }
                file
            } catch (th: Throwable) {
                InternalLogger.report(TypeTag::class.java, th)
                null
            }
        }

        /**
         * Returns the answers in the order given by [ids] when it matches all of them; otherwise
         * shuffles the movable answers while keeping fixed ones in place, if the settings ask for it.
         */
        @JvmStatic
        fun reorderByIds(fragment: SurveyQuestion, ids: List<*>?): List<*> {
            val shuffler = AnswerShuffler.instance
            val g = fragment.settings
            val answerArr = fragment.answers
            // With no answers, or with randomization off, the original list comes back unchanged.
            if (!answerArr.isEmpty()) {
                // The randomize flag is resolved through three settings types in turn, and a later
                // match overrides an earlier one. Any other settings type leaves it false, so no
                // reordering happens.
                val b: Boolean? = false
                val b1 = if (g is SurveyPointSingleSettings) g.randomizeAnswers else b
                val b2 = if (g is SurveyPointMultipleSettings) g.randomizeAnswers else b1
                if ((if (g is SurveyPointSettings) g.randomizeAnswers else b2) == true) {
                    var arr: ArrayList<Any?>? = null
                    // Restores a stored order. Answers are indexed by id, then looked up in the
                    // order of `ids`. For example, answers with ids 10, 20 and 30 and ids [30, 10,
                    // 20] give the order 30, 10, 20.
                    if (ids != null && ids.size == answerArr.size) {
                        val a1 = MapSizes.capacity(Readtime.collectionSizeOrDefault(answerArr, 10))
                        val map = LinkedHashMap<Any?, Any?>(if (a1 < 16) 16 else a1)
                        for (p01 in answerArr) {
                            map[(p01 as AnswerItem).id] = p01
                        }
                        val arr2 = ArrayList<Any?>()
                        for (id in ids) {
                            val nna2 = map[(id as Number).toLong()] as AnswerItem?
                            if (nna2 != null) {
                                arr2.add(nna2)
                            }
                        }
                        // A partial match is discarded and the code falls through to shuffling.
                        // For example, ids [30, 10, 99] find only two answers out of three.
                        if (arr2.size == answerArr.size) {
                            arr = arr2
                        }
                    }
                    if (arr != null) {
                        return arr
                    }
                    // Answers marked as not shuffleable are remembered by their index. All other
                    // answers, including those whose flag is null, go into the list that gets
                    // shuffled.
                    val hashMap = LinkedHashMap<Int, AnswerItem>()
                    val arrayList2 = ArrayList<AnswerItem>()
                    for (intValue in answerArr.indices) {
                        val item = answerArr[intValue] as AnswerItem
                        if (item.shuffleable ?: true) {
                            arrayList2.add(item)
                        } else {
                            hashMap[intValue] = item
                        }
                    }
                    shuffler.invoke(arrayList2)
                    val arrayList3 = ArrayList<Any?>(answerArr.size)
                    val it2 = arrayList2.iterator()
                    // Rebuilds the full list: fixed answers go back to their original index, and
                    // each other slot takes the next shuffled answer. The iterator holds exactly
                    // as many items as there are unfixed slots. For example, a fixed A at index 0
                    // with movable B and C gives A first, then B and C in shuffled order.
                    for (i in answerArr.indices) {
                        val lVar = hashMap[i]
                        if (lVar != null) {
                            arrayList3.add(lVar)
                        } else {
                            arrayList3.add(it2.next())
                        }
                    }
                    return arrayList3
                }
            }
            return answerArr
        }

        /** Reads the current field from [reader] and stores it in the field set [writer]. */
        @JvmStatic
        @Throws(IOException::class)
        fun copyField(i: Int, reader: CodedReader, writer: Any): Boolean {
            val arc2 = reader.input as ByteInput
            // The tag packs the field number above three wire-type bits. For example, tag 26 is
            // field 3 with wire type 2.
            val i2 = reader.tag
            val i3 = i2 ushr 3
            // Follows the protocol-buffer wire types: 0 is a varint, 1 is fixed 64-bit, 2 is
            // length-delimited, 3 starts a group, 4 ends a group and 5 is fixed 32-bit. Each value
            // is stored under its tag, rebuilt from the field number and the wire type.
            return when (i2 and 7) {
                0 -> {
                    reader.checkWireType(0)
                    val value = arc2.readVarint64()
                    (writer as UnknownFields).put(i3 shl 3, value)
                    true
                }

                1 -> {
                    reader.checkWireType(1)
                    val value = arc2.readFixed64()
                    (writer as UnknownFields).put((i3 shl 3) or 1, value)
                    true
                }

                2 -> {
                    val bytes = reader.readBytes()
                    (writer as UnknownFields).put((i3 shl 3) or 2, bytes)
                    true
                }

                // Copies the group's fields recursively into a fresh field set, with `i` tracking
                // the nesting depth. The depth limit of 100 stops deeply nested input before
                // recursion can grow unbounded.
                3 -> {
                    val group = UnknownFields.create()
                    val i4 = i3 shl 3
                    val i5 = i + 1
                    if (i5 < 100) {
                        // The loop ends when the reader reports Int.MAX_VALUE or when a nested
                        // call returns false. A false return is how a wire-type-4 end-group tag
                        // stops the loop.
                        while (reader.readFieldNumber() != Int.MAX_VALUE && copyField(i5, reader, group)) {
                        }
                        // The tag that closed the loop must be the matching end-group tag for this
                        // field. For example, field 5 opens with tag 43 and must close with tag
                        // 44. Any other tag fails.
                        if ((i4 or 4) == reader.tag) {
                            // The nested set is made immutable before it is stored in the parent.
                            if (group.mutable) {
                                group.mutable = false
                            }
                            (writer as UnknownFields).put(i4 or 3, group)
                            true
                        } else {
                            ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                            false
                        }
                    } else {
                        ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        false
                    }
                }

                // An end-group tag at depth 0 has no open group, so it fails. Inside a group it
                // returns false to hand control back to the enclosing group case.
                4 -> {
                    if (i != 0) {
                        false
                    } else {
                        ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                        false
                    }
                }

                5 -> {
                    reader.checkWireType(5)
                    val value = arc2.readFixed32()
                    (writer as UnknownFields).put(5 or (i3 shl 3), value)
                    true
                }

                else -> {
                    ProtocolErrors.invalidWireType()
                    false
                }
            }
        }

        /**
         * Returns a field set that belongs to this message. The shared DEFAULT instance is swapped
         * for a new one first, so that writes through the result do not alter the shared default.
         */
        @JvmStatic
        fun getUnknownFields(message: Any): UnknownFields {
            val liteMessage = message as LiteMessage
            var fields = liteMessage.unknownFields
            if (fields === UnknownFields.DEFAULT) {
                fields = UnknownFields.create()
                liteMessage.unknownFields = fields
            }
            return fields
        }
    }

    /**
     * Every instance acts as an empty tree leaf. Its children, min and max are itself, its black
     * height is 1, its size is 0 and it reports empty.
     */
    override fun left(): TreeNode {
        return this
    }

    override fun blackHeight(): Int {
        return 1
    }

    override fun right(): TreeNode {
        return this
    }

    /**
     * Each call returns a new, empty deque.
     */
    override fun createStack(): Any {
        return ArrayDeque<Any?>()
    }

    /**
     * All DRM session and key operations below are unsupported. Most throw IllegalStateException,
     * while removeKeys, release and setListener do nothing and isAvailable reports false.
     */
    override fun addSession(sessionId: String?, initData: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    override fun min(): TreeNode {
        return this
    }

    /**
     * Draws the drawable inside a canvas that fills the available size, within a restartable
     * composer group.
     */
    fun drawDrawable(drawable: Drawable?, composer: Composer?, i: Int) {
        val composerImpl = composer as Composer
        composerImpl.startGroup(257732500)
        // Builds change bits for the parameter: 4 if the drawable changed, 2 if not, ORed with the
        // caller's bits. When nothing changed and the composer allows skipping, the body is
        // skipped.
        val i2 = (if (composerImpl.changed(drawable)) 4 else 2) or i
        if (composerImpl.shouldRun(i2 and 1, (i2 and 3) != 2)) {
            val modifier = ModifierOps.withSize(BaseModifier.INSTANCE, SizeSpecs.FILL)
            val changed = composerImpl.changed(drawable)
            var block = composerImpl.rememberedValue()
            // The draw block is recreated only when the drawable changed or nothing is remembered
            // yet. Otherwise the remembered block is reused across recompositions.
            if (changed || block === RememberSentinel.EMPTY) {
                block = CapturingFunction(drawable, 7.toByte())
                composerImpl.updateRememberedValue(block)
            }
            CanvasBox.render(DrawModifiers.drawWith(modifier, block as Function1<*, *>), composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val xya = composerImpl.endGroup()
        // When the group ends with a restart scope, it is given a block that calls this method
        // again with the same drawable and bits.
        if (xya != null) {
            xya.updateBlock = RestartLambda(this, drawable, i, 29.toByte())
        }
    }

    /**
     * Trims characters with code 32 or below from both ends, then collapses each run of whitespace
     * into one space. For example, "  a \t b  " becomes "a b". Returns null when this object is
     * disabled or when any throwable is raised.
     */
    fun normalizeSpaces(text: String): String? {
        if (InternalLogger.disabledObjects.contains(this)) {
            return null
        }
        return try {
            var length = text.length - 1
            var i = 0
            var z = false
            // Works in two phases. While `z` is false, `i` moves forward past leading blanks. Once
            // a non-blank is found, `length` moves back past trailing blanks until a non-blank
            // ends the loop.
            while (i <= length) {
                val z3 = text[if (!z) i else length].code <= 32
                if (!z) {
                    if (!z3) {
                        z = true
                    } else {
                        i += 1
                    }
                } else if (!z3) {
                    break
                } else {
                    length -= 1
                }
            }
            // For an empty or all-blank string the loop leaves the range empty, so the result is
            // an empty string.
            val trimmed = text.subSequence(i, length + 1).toString()
            TextUtils.join(" ", Regex("\\s+").split(trimmed).toTypedArray())
        } catch (th: Throwable) {
            InternalLogger.report(this, th)
            null
        }
    }

    /**
     * Encodes the normalized text as UTF-8 bytes in a fixed array of 128 unsigned values, cutting
     * off longer text and padding shorter text with zeros. For example, "hé" gives 104, 195 and
     * 169 followed by 125 zeros.
     */
    fun toByteArray128(text: String): IntArray? {
        if (InternalLogger.disabledObjects.contains(this)) {
            return null
        }
        return try {
            val iArr = IntArray(128)
            val normalized = normalizeSpaces(text)
            val charset = Charset.forName("UTF-8")
            // When normalizeSpaces returns null, this throws. The catch below reports it and
            // returns null.
            val bytes = normalized!!.toByteArray(charset)
            for (i in 0..127) {
                if (i < bytes.size) {
                    // Masking with 255 turns signed bytes into the range 0 to 255, so -61 becomes
                    // 195.
                    iArr[i] = bytes[i].toInt() and 255
                } else {
                    iArr[i] = 0
                }
            }
            iArr
        } catch (th: Throwable) {
            InternalLogger.report(this, th)
            null
        }
    }

    /**
     * Copies `length` bytes starting at `offset`. For example, offset 2 and length 3 copy indices
     * 2 to 4.
     */
    override fun copyRange(bs: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bs, offset, length + offset)
    }

    /**
     * Divides by 26, so 52 becomes 2.
     */
    override fun toPercent(f: Float): Float {
        return f / 26.0f
    }

    override fun createMap(responseData: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    override fun max(): TreeNode {
        return this
    }

    /**
     * A new node starts with the shared KIND_10 empty leaf as both of its children.
     */
    override fun newNode(value: Any?, valueToLoad: Any?, comparator: Comparator<*>?): TreeNode {
        return RedTreeNode(value, valueToLoad, KIND_10, KIND_10)
    }

    /**
     * Copies a highlight and the given user id into a record. The user id goes in third position,
     * after the highlight id and book id.
     */
    override fun mapToRecord(book: Any?, userId: Any?): Any {
        val book2 = book as DatabaseHighlight
        val str2 = userId as String
        val queueUserId = book2.id
        val keyPoint = book2.bookId
        val chapterId = book2.text
        val progress = book2.keyPointIndex
        val loadedStartedAt = book2.timestamp
        val chapterIndex = book2.start
        val chapter = book2.end
        val position = book2.type
        val sessionId = book2.componentIndex
        val version = book2.narrator
        val list = book2.sentences
        val list2: ArrayList<SentenceRange>?
        if (list == null) {
            list2 = null
        } else {
            list2 = ArrayList()
            for (sentence in list) {
                var qzb: SentenceRange?
                try {
                    val item = sentence as HighlightSentence
                    val pageNumber = item.text
                    qzb = SentenceRange(pageNumber, item.start, item.end)
                } catch (unused: Exception) {
                    qzb = null
                }
                if (qzb != null) {
                    list2.add(qzb)
                }
            }
        }
        return InfographicRecord(queueUserId, keyPoint, str2, chapterId, loadedStartedAt, progress, chapterIndex, chapter, position, sessionId, version, list2)
    }

    /** Computes the window bounds, including the navigation bar and display cutout areas where they border the window. */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Starts from the window bounds found by reflection, or from the display's rect size if
     * reflection fails. In full-screen mode it then grows edges that border the navigation bar or
     * the display cutout.
     */
    override fun getSafeBounds(fragment: Activity): Rect {
        val rect = Rect()
        val configuration = fragment.resources.configuration
        var d3: DisplayCutout? = null
        try {
            // Reads the configuration's hidden window configuration. In multi-window mode it takes
            // the task bounds, otherwise the app bounds.
            val field = Configuration::class.java.getDeclaredField("windowConfiguration")
            field.isAccessible = true
            val obj = field[configuration]
            if (fragment.isInMultiWindowMode) {
                val invoke = obj!!.javaClass.getDeclaredMethod("getBounds").invoke(obj)
                rect.set(invoke as Rect)
            } else {
                val invoke2 = obj!!.javaClass.getDeclaredMethod("getAppBounds").invoke(obj)
                rect.set(invoke2 as Rect)
            }
        } catch (e: Exception) {
            // Only reflection failures fall back to the display's rect size. Any other exception
            // is rethrown.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is InvocationTargetException) {
                throw e
            }
            fragment.windowManager.defaultDisplay.getRectSize(rect)
        }
        val defaultDisplay = fragment.windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        // Adds the system navigation bar height when the bar appears to border the window. The bar
        // is tested at the bottom first, then at the right, then at the left. For example, on a
        // real height of 2400 with a bottom of 2274 and a bar of 126, the bottom becomes 2400.
        if (!fragment.isInMultiWindowMode) {
            val resources = fragment.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            val i = rect.bottom + dimensionPixelSize
            if (i == point.y) {
                rect.bottom = i
            } else {
                val i2 = rect.right + dimensionPixelSize
                if (i2 == point.x) {
                    rect.right = i2
                } else if (rect.left == dimensionPixelSize) {
                    rect.left = 0
                }
            }
        }
        // The cutout is checked only when the bounds still fall short of the real display size
        // outside multi-window mode.
        if ((rect.width() < point.x || rect.height() < point.y) && !fragment.isInMultiWindowMode) {
            try {
                val args = arrayOfNulls<Any>(1)
                val clsArr = arrayOfNulls<Class<*>>(1)
                // Gets the cutout from a hidden display info object filled by the display through
                // reflection. Reflection failures leave the cutout null, and other exceptions are
                // rethrown.
                val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                constructor.isAccessible = true
                val newInstance = constructor.newInstance()
                val displayClass = defaultDisplay.javaClass
                clsArr[0] = newInstance.javaClass
                args[0] = newInstance
                val method = displayClass.getDeclaredMethod("getDisplayInfo", *clsArr)
                method.isAccessible = true
                method.invoke(defaultDisplay, *args)
                val declaredField = newInstance.javaClass.getDeclaredField("displayCutout")
                declaredField.isAccessible = true
                val mo = declaredField[newInstance]
                if (mo is DisplayCutout) {
                    d3 = mo
                }
            } catch (e2: Exception) {
                if (e2 !is ClassNotFoundException && e2 !is NoSuchMethodException && e2 !is NoSuchFieldException && e2 !is IllegalAccessException && e2 !is InvocationTargetException && e2 !is InstantiationException) {
                    throw e2
                }
            }
            // Each edge whose gap to the display edge equals the cutout's safe inset is extended
            // across it. For example, a top of 80 with a top inset of 80 becomes 0.
            if (d3 != null) {
                if (rect.left == d3.safeInsetLeft) {
                    rect.left = 0
                }
                if (point.x - rect.right == d3.safeInsetRight) {
                    rect.right += d3.safeInsetRight
                }
                if (rect.top == d3.safeInsetTop) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == d3.safeInsetBottom) {
                    rect.bottom += d3.safeInsetBottom
                }
            }
        }
        return rect
    }

    /**
     * An empty leaf has no key and no value.
     */
    override fun getKey(): Any? {
        return null
    }

    override fun getValue(): Any? {
        return null
    }

    /**
     * Divides by 2, so 10 becomes 5.
     */
    override fun toSp(f: Float): Float {
        return f / 2.0f
    }

    override fun getProvisionRequest(): DrmProvisionRequest {
        throw IllegalStateException()
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun withKeyValue(child: Any?, startAt: Comparator<*>?): TreeNode {
        return this
    }

    /**
     * Converts `response` into a domain record chosen by `kind`. Each branch casts `response` to
     * the entity type it expects, so a mismatched type throws ClassCastException. Every kind
     * without its own branch falls through to the repetition item mapping at the end.
     */
    override fun mapEntity(response: Any?): Any? {
        when (kind.toInt()) {
            1 -> {
                val oss = response as OffsetHolder
                // Items are used only when the holder is enabled, and missing items become the
                // empty list. The flag passed on is the inverse of enabled.
                val enabled = oss.enabled
                val z = !enabled
                var list: List<*>? = null
                if (enabled) {
                    list = oss.items
                }
                if (list == null) {
                    list = EmptyItems.INSTANCE
                }
                return SessionSync(list, z)
            }
            2 -> {
                val rz = response as BookEntity2
                val id = rz.id
                val progress = rz.progress
                val total = rz.total
                // Enum ordinals are mapped by position. An ordinal outside the known range calls
                // Assertions2.fail and then returns null.
                val type: ContentKind = when (rz.kind.ordinal) {
                    0 -> ContentKind.TEXT
                    1 -> ContentKind.AUDIO
                    else -> {
                        Assertions2.fail()
                        return null
                    }
                }
                val status: PlaybackStatus = when (rz.status.ordinal) {
                    0 -> PlaybackStatus.NON
                    1 -> PlaybackStatus.TO_READ
                    2 -> PlaybackStatus.IN_PROGRESS
                    3 -> PlaybackStatus.FINISHED
                    else -> {
                        Assertions2.fail()
                        return null
                    }
                }
                val saved = rz.saved
                val finished = rz.finished
                val position = rz.position
                val updatedAt = rz.updatedAt
                return BookRecord(id, progress, total, type, status, saved, finished, position, updatedAt)
            }
            4 -> {
                val zh = response as BookDataHolder
                val id = zh.id
                val title = zh.title
                val subtitle = zh.subtitle
                val items = zh.items
                return SubscriptionDetails2(id, items, title, subtitle)
            }
            5 -> {
                val data = response as BookmarkData
                return BookmarkEntry(data.id, data.createdAt, data.bookId, data.chapter, data.text, data.note, data.color)
            }
            6 -> {
                val gg = response as DailyMission
                // When validUntil cannot be parsed, the current time is used instead.
                val result: Any? = try {
                    InstantParser.parse(gg.validUntil)
                } catch (th: Throwable) {
                    ResultFailure(th)
                }
                val now = InstantClock.system.now()
                val readTimeObj = (if (result is ResultFailure) now else result) as Instant
                val arc = gg.tasks
                val arc2 = ListFactory.withCapacityOf(arc)
                // Tasks that fail the cast are skipped, so the list can hold fewer tasks than the
                // entity.
                for (jg in arc) {
                    var filter: Filter? = null
                    try {
                        val task = jg as MissionTask
                        filter = Filter(task.id, task.progress, task.goal, task.title)
                    } catch (th2: Exception) {
                        // malformed tasks are skipped
                    }
                    if (filter != null) {
                        arc2.add(filter)
                    }
                }
                return ItemHolder2(readTimeObj, arc2)
            }
            9 -> {
                val infographicObj = response as InfographicEntity
                return DatabaseInfographic(infographicObj.id, infographicObj.title, infographicObj.imageUrl, infographicObj.description)
            }
            11 -> {
                val vhb1 = response as TextBlockBase
                // Only reading and quiz task entities are supported. Any other type is reported
                // and yields null.
                if (vhb1 is ReadingTaskEntity) {
                    val hotWordId = vhb1.id
                    val version = vhb1.title
                    val narrator = vhb1.subtitle
                    val a2 = vhb1.content.items
                    val arrayList = ArrayList<ReadingItem>(Readtime.collectionSizeOrDefault(a2, 10))
                    for (phb in a2 as Iterable<ReadingItemEntity>) {
                        arrayList.add(ReadingItem(phb.position, phb.start, phb.end, phb.id, phb.title, phb.text, phb.mediaUrl))
                    }
                    return ReadingTask(hotWordId, version, narrator, arrayList)
                } else if (vhb1 is QuizTaskEntity) {
                    val wordId = vhb1.id
                    val str3 = vhb1.title
                    val i3 = vhb1.subtitle
                    val a3 = vhb1.content.items
                    val arrayList2 = ArrayList<QuizActivity>()
                    for (dhb in a3 as Iterable<QuizActivityEntity>) {
                        val quizActivity = dhb.quiz
                        // Activities without quiz data are dropped. If none remain, the task is
                        // reported and null is returned instead of an empty quiz task.
                        val h19 = if (quizActivity != null) {
                            QuizActivity(dhb.id, dhb.title, dhb.question, dhb.explanation, quizActivity.type, quizActivity.answers, quizActivity.correctIndex)
                        } else {
                            null
                        }
                        if (h19 != null) {
                            arrayList2.add(h19)
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        return QuizTask(wordId, str3, i3, arrayList2)
                    }
                    CoroutineErrors.report("Activities task has no quiz activities")
                } else {
                    CoroutineErrors.report("Task type is unsupported")
                }
                return null
            }
            12 -> {
                val settings = response as NotificationSettings
                return RestNotificationPreferences(settings.pushEnabled, settings.emailEnabled, settings.remindersEnabled, settings.newsEnabled)
            }
            15 -> {
                val firestoreRepetitionCard = response as FirestoreRepetitionCard
                val cardId = firestoreRepetitionCard.id
                // The repeat time and the word's added time are parsed here without a fallback, so
                // a parse error propagates to the caller.
                val obj2 = InstantParser.parse(firestoreRepetitionCard.repeatTime)
                val i7 = firestoreRepetitionCard.progress
                val z2 = firestoreRepetitionCard.hidden
                val firestoreRepetitionInsight = firestoreRepetitionCard.insight
                val p = if (firestoreRepetitionInsight != null) RepetitionInsight(firestoreRepetitionInsight.page, firestoreRepetitionInsight.id, SharedHelpers.mapSafely(firestoreRepetitionInsight.items, InsightItemMapper.INSTANCE)) else null
                val firestoreVocabularyWord = firestoreRepetitionCard.word
                val xVar2 = if (firestoreVocabularyWord != null) ResourceHolder(firestoreVocabularyWord.word, firestoreVocabularyWord.sentence, InstantParser.parse(firestoreVocabularyWord.added)) else null
                return RepetitionCard(cardId, obj2, i7, z2, p, xVar2)
            }
            17 -> {
                val rqxVar = response as SerializableType
                // Each card subtype builds the same header and flags, and only the mapper used for
                // its content differs. An unknown subtype calls Assertions2.fail and returns null.
                when (rqxVar) {
                    is ContentCardEntity -> {
                        val db = rqxVar.id
                        val ib = rqxVar.title
                        val readTimeObj = CardHeader(rqxVar.header.text)
                        val flags = rqxVar.flags
                        val commonFabSource = CardFlags(flags.visible, flags.enabled, flags.highlighted)
                        val content = rqxVar.content
                        val contentId = content.id
                        val items = SharedHelpers.mapSafely(content.items, BookEntityMapper.CONTENT_ITEM)
                        val count = content.count
                        // A missing or non-positive count is passed as null. For example, a count
                        // of 0 becomes null.
                        val positiveCount = if (count != null && count > 0) count else null
                        return ContentCard(db, ib, readTimeObj, commonFabSource, Content(contentId, items, content.title, positiveCount, content.subtitle, content.description, content.imageUrl, content.link, content.order, content.enabled, content.visible))
                    }
                    is LessonCardEntity -> {
                        val db2 = rqxVar.id
                        val ib2 = rqxVar.title
                        val readTimeObj2 = CardHeader(rqxVar.header.text)
                        val flags = rqxVar.flags
                        val commonFabSource2 = CardFlags(flags.visible, flags.enabled, flags.highlighted)
                        return LessonCard(db2, ib2, readTimeObj2, commonFabSource2, ObjectMapper2.LESSON.mapEntity(rqxVar.content) as Lesson)
                    }
                    is PayloadCardEntity -> {
                        val db3 = rqxVar.id
                        val ib3 = rqxVar.title
                        val readTimeObj3 = CardHeader(rqxVar.header.text)
                        val flags = rqxVar.flags
                        val commonFabSource3 = CardFlags(flags.visible, flags.enabled, flags.highlighted)
                        // Payload content is mapped through the kind-18 branch of this same
                        // method.
                        return PayloadCard(db3, ib3, readTimeObj3, commonFabSource3, KIND_18.mapEntity(rqxVar.content) as Payload)
                    }
                    is ArticleCardEntity -> {
                        val db4 = rqxVar.id
                        val ib4 = rqxVar.title
                        val readTimeObj4 = CardHeader(rqxVar.header.text)
                        val flags = rqxVar.flags
                        val commonFabSource4 = CardFlags(flags.visible, flags.enabled, flags.highlighted)
                        return ArticleCard(db4, ib4, readTimeObj4, commonFabSource4, ObjectMapper2.ARTICLE.mapEntity(rqxVar.content) as Article)
                    }
                    is QuoteCardEntity -> {
                        val db5 = rqxVar.id
                        val ib5 = rqxVar.title
                        val readTimeObj5 = CardHeader(rqxVar.header.text)
                        val flags = rqxVar.flags
                        val commonFabSource5 = CardFlags(flags.visible, flags.enabled, flags.highlighted)
                        return QuoteCard(db5, ib5, readTimeObj5, commonFabSource5, BookEntityMapper.QUOTE.mapEntity(rqxVar.content) as Quote)
                    }
                    is EmptyCardEntity -> {
                        // Empty cards map to one shared instance.
                        return EmptyCard.INSTANCE
                    }
                    else -> {
                        Assertions2.fail()
                        return null
                    }
                }
            }
            18 -> {
                val token2 = response as PayloadBase
                val accessToken = token2.id
                // Tags and media are mapped as lists. Media entries that fail the cast are
                // skipped.
                val integers = SharedHelpers.mapSafely(token2.tags, Dispatchers.TAG_MAPPER)
                val refreshToken = token2.items
                val mediaList = token2.media
                val arrayList3 = ListFactory.withCapacityOf(mediaList)
                for (pcb in mediaList) {
                    var mediaDto: MediaDto? = null
                    try {
                        val media = pcb as MediaEntity
                        mediaDto = MediaDto(media.id, media.url, media.title, media.type)
                    } catch (th3: Exception) {
                        // malformed media entries are skipped
                    }
                    if (mediaDto != null) {
                        arrayList3.add(mediaDto)
                    }
                }
                val onlyAdmin = token2.extras
                val ts = token2.type
                // Builds the payload as a mutable object, with the entity id set as its
                // countInConflict.
                val b56 = Payload().apply {
                    this.countInConflict = accessToken
                    this.tags = integers
                    this.items = refreshToken
                    this.media = arrayList3
                    this.extras = onlyAdmin
                    this.type = ts
                }
                return b56
            }
            19 -> {
                val section = response as SectionEntity
                // A missing cover or image gives a null image URL.
                return Section(section.id, section.title, section.cover?.image?.url, SharedHelpers.mapSafely(section.items, Dispatchers.ENTRY_MAPPER))
            }
            else -> {
                // Used for every kind that has no branch of its own. Unlike kind 15, the repeat
                // time and the word's added time are passed through as they are, without parsing.
                val jzd = response as ToRepeatItem
                val cardId2 = jzd.id
                val obj6 = jzd.repeatTime
                val debugInfo = jzd.progress
                val fB = jzd.hidden
                val insightEntity = jzd.insight
                val insight: RepetitionInsight? = if (insightEntity != null) {
                    RepetitionInsight(insightEntity.page,
                        insightEntity.id,
                        SharedHelpers.mapSafely(insightEntity.items,
                            EntityMapper.INSIGHT_ITEM))
                } else {
                    null
                }
                val expiredAt = jzd.word
                var totalDownloadedVariant: ResourceHolder? = null
                if (expiredAt != null) {
                    totalDownloadedVariant = ResourceHolder(expiredAt.word,
                        expiredAt.sentence,
                        expiredAt.added)
                }
                return RepetitionCard(cardId2, obj6, debugInfo, fB, insight, totalDownloadedVariant)
            }
        }
    }

    override fun openSession(sessionId: ByteArray?): DrmCryptoConfig {
        throw IllegalStateException()
    }

    override fun toDp(f: Float): Float {
        return f
    }

    /**
     * Opening a session always throws MediaDrmException, so no session id is ever produced.
     */
    @Throws(MediaDrmException::class)
    override fun openSessionId(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun withColor(i: Int, red: NodeColor?, black: NodeColor?): TreeNode {
        return this
    }

    override fun restoreKeys(bs: ByteArray?, bs2: ByteArray?) {
        throw IllegalStateException()
    }

    override fun removeKeys(bs: ByteArray?) {
    }

    override fun release() {}

    override fun toEm(f: Float): Float {
        return f / 6.0f
    }

    override fun size(): Int {
        return 0
    }

    override fun isAvailable(): Boolean {
        return false
    }

    /**
     * Reads a long at index `i` straight from the indexed input, without moving through the
     * reader's stream.
     */
    override fun readLong(qe: CodedReader, i: Int): Long {
        return (qe.input as IndexedInput).readLongAt(i)
    }

    /**
     * Multiplies by 2, so 3 becomes 6. toDp returns its input unchanged.
     */
    override fun toPixels(f: Float): Float {
        return 2.0f * f
    }

    override fun decryptKey(bs: ByteArray?, bs2: ByteArray?): ByteArray {
        throw IllegalStateException()
    }

    override fun setKeys(bs: ByteArray?) {
        throw IllegalStateException()
    }

    override fun createRequest(bArr: ByteArray?, list: List<*>?, i: Int, map: HashMap<*, *>?): DrmKeyRequest {
        throw IllegalStateException()
    }

    override fun setListener(listener: DrmEventListener?) {}
}
