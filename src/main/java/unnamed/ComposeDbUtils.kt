package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import com.miretra.books.R

/**
 * Abstract StartStopListener whose onStart and onStop overrides are empty, so a subclass has to
 * supply only isEnabled and label(). Every other member lives in the companion and needs no
 * instance.
 */
public abstract class ComposeDbUtils : StartStopListener {
    public abstract val isEnabled: Boolean

    public abstract fun label(): String

    override fun onStart() {}

    override fun onStop() {}

    public companion object {
        // Decodes a 4-byte UTF-8 sequence into a surrogate pair.
        @JvmStatic
        @Throws(hdg::class)
        public fun decodeFourByteChars(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            chars: CharArray,
            offset: Int
        ) {
            // Accepts the bytes only if b2, b3 and b4 are continuation bytes (0x80..0xBF) and the
            // shift test gives 0. The test moves b1's low four bits into bits 28..31 and adds
            // b2+112, and the sum's top two bits are zero exactly for code points
            // U+10000..U+10FFFF. For F0 8F the sum is 0 + (-1), shr 30 = -1, so the overlong form
            // is rejected. For F4 90 it is 0x40000000, shr 30 = 1, above U+10FFFF. For F4 8F it is
            // 0x3FFFFFFF, shr 30 = 0, accepted.
            if (
                !isNotContinuation(b2)
                && (((b1.toInt() shl 28) + (b2 + 112)) shr 30) == 0
                && !isNotContinuation(b3)
                && !isNotContinuation(b4)
            ) {
                // Takes 3 bits from b1 and 6 from each continuation byte. For F0 9F 98 80 this is
                // 0 shl 18 or 0x1F shl 12 or 0x18 shl 6 or 0 = 0x1F600.
                val codepoint =
                    (b1.toInt() and 7 shl 18) or (b2.toInt() and 63 shl 12) or (b3.toInt() and 63 shl 6) or (b4.toInt() and 63)
                // 55232 is 0xD800 minus (0x10000 shr 10), so subtracting 0x10000 from the code
                // point is folded into the constant. 0x1F600 ushr 10 = 0x7D, and 0x7D + 0xD7C0 =
                // 0xD83D. Two chars are written, so chars needs room at offset and offset + 1.
                chars[offset] = ((codepoint ushr 10) + 55232).toChar()
                // Low surrogate is the bottom 10 bits plus 0xDC00 (56320). 0x1F600 and 1023 =
                // 0x200, which gives 0xDE00.
                chars[offset + 1] = ((codepoint and 1023) + 56320).toChar()
            } else {
                // On any rejected byte nothing is written into chars, and the shared message goes
                // to hte.t.
                hte.t("Protocol message had invalid UTF-8.")
            }
        }

        // Decodes a 3-byte UTF-8 sequence, rejecting overlong forms and surrogates.
        @JvmStatic
        @Throws(hdg::class)
        public fun decodeThreeByteChar(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            chars: CharArray,
            offset: Int
        ) {
            var b1 = b1
            // Besides the continuation checks on b2 and b3, the lead byte 0xE0 (-32) needs b2 >=
            // 0xA0 (-96), which rejects overlong forms below U+0800. The lead byte 0xED (-19)
            // needs b2 < 0xA0, which rejects the surrogate range U+D800..U+DFFF.
            if (!isNotContinuation(b2) && (b1 != (-32).toByte() || b2 >= -96) && (b1 != (-19).toByte() || b2 < -96) && !isNotContinuation(b3)) {
                if (b1 == (-32).toByte()) {
                    b1 = -32
                }
                if (b1 == (-19).toByte()) {
                    b1 = -19
                }
                // Joins 4 + 6 + 6 bits into one char. E2 82 AC gives (2 shl 12) or (2 shl 6) or
                // 0x2C = 0x20AC.
                chars[offset] = ((b1.toInt() and 15 shl 12) or (b2.toInt() and 63 shl 6) or (b3.toInt() and 63)).toChar()
            } else {
                hte.t("Protocol message had invalid UTF-8.")
            }
        }

        @JvmStatic
        @Throws(hdg::class)
        public fun decodeTwoByteChar(b1: Byte, b2: Byte, chars: CharArray, offset: Int) {
            // b1 >= 0xC2 (-62) rejects C0 and C1, which could only encode U+0000..U+007F in
            // overlong form. C3 A9 gives (3 shl 6) or 0x29 = 0xE9.
            if (b1 >= -62 && !isNotContinuation(b2)) {
                chars[offset] = ((b1.toInt() and 31 shl 6) or (b2.toInt() and 63)).toChar()
            } else {
                hte.t("Protocol message had invalid UTF-8.")
            }
        }

        /**
         * Signed bytes 0x80..0xBF are -128..-65. Anything above -65, meaning ASCII 0x00..0x7F and
         * lead bytes 0xC0..0xFF, is not a continuation byte.
         */
        @JvmStatic
        public fun isNotContinuation(b: Byte): Boolean {
            return b > -65
        }

        /**
         * ASCII bytes 0x00..0x7F are exactly the non-negative signed bytes.
         */
        @JvmStatic
        public fun isAsciiByte(b: Byte): Boolean {
            return b >= 0
        }

        /**
         * Reverses the surrogate split and keeps only the low 10 bits of each argument, so the
         * caller must already have a real high/low pair. D83D and DE00 give (0x3D shl 10 or 0x200)
         * + 0x10000 = 0xF600 + 0x10000 = 0x1F600.
         */
        @JvmStatic
        public fun toCodePoint(high: Int, low: Int): Int {
            return (high and 1023 shl 10 or (low and 1023)) + 65536
        }

        /**
         * Always reports the whole of composeText.a.b starting at offset 0. The selection bounds
         * come from cqe.g and cqe.f applied to composeText.b.
         */
        @JvmStatic
        public fun toExtractedText(composeText: toe): ExtractedText {
            val extractedText = ExtractedText()
            val text = composeText.a.b
            extractedText.text = text as CharSequence
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // Under the ExtractedText contract, -1 marks the content as the full text rather than
            // a partial change.
            extractedText.partialStartOffset = -1
            val selection = composeText.b
            extractedText.selectionStart = cqe.g(selection)
            extractedText.selectionEnd = cqe.f(selection)
            // flags is 1 only when the text contains no '\n'; a single newline anywhere leaves it
            // 0.
            extractedText.flags = if (!composeText.a.b.contains('\n')) 1 else 0

            return extractedText
        }

        /**
         * Key-up events give false. Keys that type no
         * character report unicodeChar 0, which isISOControl counts as a control, so they give
         * false as well.
         */
        @JvmStatic
        public fun isPrintableKey(event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)
        }

        /**
         * Returns at once for any non-null value. For null, the text "at index " and the index go
         * through y50.i, and the result goes to ox1.p.
         */
        @JvmStatic
        public fun requireNonNullAt(index: Int, value: Any?) {
            if (value != null) {
                return
            }
            // Capacity is the index's digit count plus 9, the length of "at index ". Index 12
            // gives 2 + 9 = 11, and a minus sign counts as one more character.
            val length = index.toString().length
            ox1.p(y50.i(index, "at index ", StringBuilder(length + 9)))
        }

        /**
         * Checks args[0] through args[size - 1] in order, so the lowest null index is the one
         * reported. A size of 0 checks nothing, and entries at size or beyond are never examined.
         */
        @JvmStatic
        public fun checkAllNotNull(size: Int, args: Array<Any?>) {
            for (i in 0..<size) {
                requireNonNullAt(i, args[i])
            }
        }

        @JvmStatic
        public suspend fun readTableSchema(
            connection: ugc,
            tableName: String
        ): aee {
            // table_info yields one row per column, with name, type, notnull, pk and dflt_value.
            // When the first W() returns false, the column lookups are never made and columns is
            // an empty map.
            val columns: Map<String, ude> = connection.b0("PRAGMA table_info(`$tableName`)").use { statement ->
                if (!statement.W()) {
                    emptyMap()
                } else {
                    val nameIndex: Int = sc2.g(statement, "name")
                    val typeIndex: Int = sc2.g(statement, "type")
                    val notNullIndex: Int = sc2.g(statement, "notnull")
                    val primaryKeyIndex: Int = sc2.g(statement, "pk")
                    val defaultValueIndex: Int = sc2.g(statement, "dflt_value")
                    // The do/while form reads the values available after the first W() before W()
                    // is called again, so that row is included.
                    buildMap {
                        do {
                            val name: String = statement.M(nameIndex)
                            val type: String = statement.M(typeIndex)
                            // SQLite reports notnull as 0 or 1, and any non-zero value is taken as
                            // NOT NULL.
                            val notNull: Boolean = statement.getLong(notNullIndex) != 0L
                            // pk is 0 for columns outside the primary key and the 1-based position
                            // inside it otherwise, for example 2 for the second column of a
                            // composite key.
                            val primaryKeyPosition: Int = statement.getLong(primaryKeyIndex).toInt()
                            // A declared-less default comes back as SQL NULL and is stored as
                            // Kotlin null, not as text read through M.
                            val defaultValue: String? =
                                if (statement.isNull(defaultValueIndex)) null else statement.M(defaultValueIndex)
                            // Keyed by column name. SQLite refuses duplicate column names in one
                            // table, so no entry is overwritten.
                            put(
                                name,
                                ude(
                                    primaryKeyPosition, 2, name, type, defaultValue, notNull
                                )
                            )
                        } while (statement.W())
                    }
                }
            }
            val foreignKeys = readForeignKeys(connection, tableName)
            val indices = readIndices(connection, tableName)
            return aee(tableName, columns, foreignKeys, indices)
        }

        /**
         * Walks the foreign_key_list statement twice. readCursorRows first collects every row
         * sorted. After reset(), the loop below builds one wde per constraint from its seq-0 row,
         * taking the referenced table and the on_delete/on_update actions from that row and the
         * column lists from the collected rows.
         */
        @JvmStatic
        public suspend fun readForeignKeys(
            connection: ugc,
            tableName: String
        ): Set<wde> {
            return connection.b0("PRAGMA foreign_key_list(`$tableName`)").use { stmt ->
                val idColumnIndex: Int = sc2.g(stmt, "id")
                val seqColumnIndex: Int = sc2.g(stmt, "seq")
                val tableIndex: Int = sc2.g(stmt, "table")
                val onDeleteIndex: Int = sc2.g(stmt, "on_delete")
                val onUpdateIndex: Int = sc2.g(stmt, "on_update")
                val dataList: List<n85> = readCursorRows(stmt)
                // reset() sits between the two passes: readCursorRows has already run its own W()
                // loop over stmt, and the buildSet loop walks stmt again from here.
                stmt.reset()

                buildSet {
                    while (stmt.W()) {
                        // Only the first row of each multi-column foreign key starts a new entry.
                        if (stmt.getLong(seqColumnIndex) != 0L) {
                            continue
                        }
                        val id: Int = stmt.getLong(idColumnIndex).toInt()
                        val from: MutableList<String> = ArrayList()
                        val to: MutableList<String> = ArrayList()

                        // Rows match on a == id, and because dataList is sorted, from[i] and to[i]
                        // come from the same collected row. A constraint with rows seq 0 (a to x)
                        // and seq 1 (b to y) gives from [a, b] and to [x, y] when n85 orders them
                        // by seq.
                        for (item in dataList.filter { it.a == id }) {
                            from.add(item.c)
                            to.add(item.d)
                        }

                        // Added to a Set, so two constraints whose wde values compare equal end up
                        // as one entry.
                        add(
                            wde(
                                from,
                                to,
                                stmt.M(tableIndex),
                                stmt.M(onDeleteIndex),
                                stmt.M(onUpdateIndex)
                            )
                        )
                    }
                }
            }
        }

        /**
         * Collects every row that W() still yields as n85(from, id, seq, to) and returns them in
         * n85's natural order through sorted(). An empty result gives an empty list.
         * readForeignKeys calls reset() on the same statement after this returns.
         */
        @JvmStatic
        public fun readCursorRows(cursor: rhc): List<n85> {
            val idColumnIndex: Int = sc2.g(cursor, "id")
            val seqColumnIndex: Int = sc2.g(cursor, "seq")
            val fromIndex: Int = sc2.g(cursor, "from")
            val toIndex: Int = sc2.g(cursor, "to")
            val dataList = buildList {
                while (cursor.W()) {
                    val id: Int = cursor.getLong(idColumnIndex).toInt()
                    val seq: Int = cursor.getLong(seqColumnIndex).toInt()
                    val fromColumn: String = cursor.M(fromIndex)
                    val toColumn: String = cursor.M(toIndex)
                    add(n85(fromColumn, id, seq, toColumn))
                }
            }

            return dataList.sorted()
        }

        /**
         * Returns the table's explicitly created indices, or null in two cases: when name, origin
         * or unique is missing (a -1 index), or when readIndexInfo gives null for any one index.
         * The return null statements leave the whole function from inside use, which still closes
         * the statement.
         */
        @JvmStatic
        public suspend fun readIndices(
            connection: ugc,
            tableName: String
        ): Set<yde>? {
            return connection.b0("PRAGMA index_list(`$tableName`)").use { stmt ->
                val nameColumnIndex: Int = sc2.g(stmt, "name")
                val originColumnIndex: Int = sc2.g(stmt, "origin")
                val uniqueColumnIndex: Int = sc2.g(stmt, "unique")
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                    return null
                }

                buildSet {
                    while (stmt.W()) {
                        // Only indices created by CREATE INDEX statements are read.
                        if ("c" != stmt.M(originColumnIndex)) {
                            continue
                        }
                        val name: String = stmt.M(nameColumnIndex)
                        // unique is 1 for a unique index and 0 otherwise, and only exactly 1
                        // counts as unique.
                        val isUnique = stmt.getLong(uniqueColumnIndex) == 1L
                        // Opens a nested index_xinfo query while this statement is still open. A
                        // null from it makes the whole function return null, dropping the indices
                        // already gathered.
                        val index: yde = readIndexInfo(connection, name, isUnique) ?: return null
                        add(index)
                    }
                }
            }
        }

        /**
         * Returns yde(indexName, isUnique, columns, orders), or null if any of seqno, cid, name or
         * desc is missing (-1).
         */
        @JvmStatic
        public fun readIndexInfo(
            connection: ugc,
            indexName: String,
            isUnique: Boolean
        ): yde? {
            connection.b0("PRAGMA index_xinfo(`$indexName`)").use { stmt ->
                val seqnoColumnIndex: Int = sc2.g(stmt, "seqno")
                val cidColumnIndex: Int = sc2.g(stmt, "cid")
                val nameColumnIndex: Int = sc2.g(stmt, "name")
                val descColumnIndex: Int = sc2.g(stmt, "desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }

                val columns = LinkedHashMap<Int, String>()
                val orders = LinkedHashMap<Int, String>()

                while (stmt.W()) {
                    // Negative cid marks the rowid entry, which is not a real column.
                    val cid: Int = stmt.getLong(cidColumnIndex).toInt()
                    // SQLite also uses cid -2 for an expression column, so those entries are
                    // skipped here too.
                    if (cid < 0) {
                        continue
                    }

                    val seq: Int = stmt.getLong(seqnoColumnIndex).toInt()
                    val columnName: String = stmt.M(nameColumnIndex)
                    // desc is 1 for a descending key, so any value above 0 gives "DESC" and 0
                    // gives "ASC".
                    val order = if (stmt.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
                    // Both maps use seqno as the key, so columns[k] and orders[k] describe the
                    // same key position. A repeated seqno would replace the earlier pair.
                    columns[seq] = columnName
                    orders[seq] = order
                }

                // Each map's entries are sorted with a gsa comparator (built with 3 and 4) before
                // the values are taken. The two lists line up by index as long as both comparators
                // order the same keys alike.
                val columnList: List<String> =
                    columns.entries.sortedWith(gsa(3)).map { it.value }.toList()
                val orderList: List<String> =
                    orders.entries.sortedWith(gsa(4)).map { it.value }.toList()
                return yde(indexName, isUnique, columnList, orderList)
            }
        }

        /**
         * Lays out a row spaced 8 apart that holds a 32-size image from iconRes and the string
         * from textRes. The string is styled with field i of ThemeLocals.b and colored with
         * ColorPalette.f.
         */
        @JvmStatic
        public fun BenefitRow(iconRes: Int, textRes: Int, composer: xs2, flags: Int) {
            val composerImpl = composer as pf5
            composerImpl.Y(-1625653576)
            // iconRes takes bit 4 or 2 and textRes takes bit 32 or 16, each depending on d(),
            // merged with the caller's flags.
            val dirty: Int = (if (composerImpl.d(iconRes)) 4 else 2) or flags or
                (if (composerImpl.d(textRes)) 32 else 16)
            // 0x13 is 16 + 2 + 1 and 18 is 16 + 2, so O gets false only when bit 0 is clear and
            // both parameters took their 2 and 16 bits. For example, flags 0 with both d() false
            // gives dirty 18, which makes the test false.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val rowPolicy = egc.a(
                    db0(
                        8.0f, true,
                        e42(25)
                    ),
                    mib.J, composerImpl, 54
                )
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val baseModifier = ps8.a
                val materializedModifier = f40.A(composerImpl, baseModifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(yd7.o0)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, rowPolicy, sge.g)
                ere.u(composerImpl, currentComposition, sge.f)
                ere.u(composerImpl, compositeKeyHash, sge.i)
                ere.q(composerImpl)
                ere.u(composerImpl, materializedModifier, sge.e)

                // dirty and 0xe forwards only iconRes's bits, 2 or 4, to a40.U.
                lm3.a(
                    a40.U(iconRes, composerImpl, dirty and 0xe),
                    vfd.i(baseModifier, 32.0f),
                    null, null,
                    0.0f, null, composerImpl, 440, 120
                )
                val text = x93.D(composerImpl, textRes)
                val style = (composerImpl.j(ThemeLocals.b) as uo5).i
                mpe.b(
                    text, null, (composerImpl.j(ThemeLocals.a) as ColorPalette).f, null, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composerImpl, 0, 0, 131066
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            // r() is read after either branch. When it is non-null, its d receives c51(iconRes,
            // textRes, flags, 1), built from the caller's flags rather than dirty; every UI
            // function below ends the same way.
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = c51(iconRes, textRes, flags, 1)
            }
        }

        /**
         * Fills PaywallCard for one offer: the title is a() of the remembered a4a, the badge is
         * the payment_general_popular string, and body is sc2.D wrapping sh6(offerState, 24).
         */
        @JvmStatic
        public fun TrialPaywallSection(
            state: UiState,
            selected: Boolean,
            onSelect: Function0<Unit>,
            composer: xs2,
            flags: Int
        ) {
            val composerImpl = composer as pf5
            composerImpl.Y(969127458)
            // state takes 4/2 via h, selected takes 32/16 via g, and onSelect takes 256/128 via h.
            // Since 0x93 = 128 + 16 + 2 + 1 and 146 = 128 + 16 + 2, the test is false only when
            // all three took their lower bit and bit 0 is clear.
            val dirty: Int = (if (composerImpl.h(state)) 4 else 2) or flags or
                (if (composerImpl.g(selected)) 32 else 16) or (if (composerImpl.h(onSelect)) 256 else 128)
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val offerState: a4a = rememberOfferState(state, composerImpl)
                val title = offerState.a()
                val subtitle = x93.D(composerImpl, R.string.payment_general_popular)
                val body = sc2.D(-154288332, sh6(offerState, 24), composerImpl)
                // Shifting by 3 moves selected's 32/16 to 256/128 and onSelect's 256/128 to
                // 2048/1024, which are PaywallCard's 0x180 and 0xc00 slots, while state's bits are
                // masked away. 0x6000 fills the body slot so PaywallCard skips h(body), and the
                // title and subtitle slots stay 0 to be checked there. For example, selected 32
                // becomes 256.
                val shifted = dirty shl 3
                PaywallCard(
                    title,
                    subtitle,
                    selected,
                    onSelect,
                    body,
                    composerImpl,
                    shifted and 0x380 or 0x6000 or (shifted and 0x1c00)
                )
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = hse(state, selected, onSelect, flags, 1)
            }
        }

        /**
         * Builds an outer node with two row nodes. The first row holds the title, followed by an
         * uppercased badge made from subtitle; the second row holds whatever body draws. A 2-wide
         * border in a 12-corner shape wraps the card, and onClick is attached to the outer
         * modifier.
         */
        @JvmStatic
        public fun PaywallCard(
            title: String,
            subtitle: String,
            selected: Boolean,
            onClick: Function0<Unit>,
            body: lr2,
            composer: xs2,
            flags: Int
        ) {
            val composerImpl = composer as pf5
            composerImpl.Y(1165784088)
            // Each slot is checked only when the caller left it 0: title (bits 2/4, f), subtitle
            // (0x30, f), selected (0x180, g), onClick (0xc00, h) and body (0x6000, h). Otherwise
            // the caller's bits pass through unchanged, which is how both trial paywalls force the
            // body slot.
            var dirty: Int = if ((flags and 6) == 0) {
                (if (composerImpl.f(title)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or if (composerImpl.f(subtitle)) 32 else 16
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or if (composerImpl.g(selected)) 256 else 128
            }
            if ((flags and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.h(onClick)) 2048 else 1024
            }
            if ((flags and 0x6000) == 0) {
                dirty = dirty or if (composerImpl.h(body)) 16384 else 8192
            }
            // 0x2493 = 8192 + 1024 + 128 + 16 + 2 + 1, and 9362 is the same without bit 0. The
            // test is therefore false only when all five slots hold their lower bit and bit 0 is
            // clear.
            if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                val shape = zfc.a(12.0f)
                val baseModifier = ps8.a
                val modifier = zh3.e(
                    io6.l(
                        vfd.f(vfd.c(baseModifier, 1.0f), 88.0f, 0.0f, 2),
                        shape
                    ),
                    a40.F(composerImpl).l,
                    io6.g
                )
                val borderColor: Long
                // The border color is field v when selected and field m otherwise. Each branch
                // passes its own constant to X, and the p(false) after the if is shared by both.
                if (selected) {
                    composerImpl.X(-667944373)
                    borderColor = a40.F(composerImpl).v
                } else {
                    composerImpl.X(-667943126)
                    borderColor = a40.F(composerImpl).m
                }
                composerImpl.p(false)
                val modifier2 = androidx.compose.foundation.b.c(
                    r99.a(modifier, 2.0f, borderColor, shape),
                    false,
                    null,
                    null,
                    onClick,
                    15
                )
                val columnPolicy = hn2.a(ps2.f, mib.L, composerImpl, 6)
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val materializedModifier = f40.A(composerImpl, modifier2)
                composerImpl.a0()
                val inserting = composerImpl.S
                val nodeFactory = yd7.o0
                if (inserting) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.j0()
                }

                val setMeasurePolicy = sge.g
                ere.u(composerImpl, columnPolicy, setMeasurePolicy)
                val setCompositionLocals = sge.f
                ere.u(composerImpl, currentComposition, setCompositionLocals)
                val setCompositeKeyHash = sge.i
                ere.u(composerImpl, compositeKeyHash, setCompositeKeyHash)
                ere.q(composerImpl)
                val setModifier = sge.e
                ere.u(composerImpl, materializedModifier, setModifier)

                // Top row: title and badge.
                val rowArrangement = ps2.a
                val topRowPolicy = egc.a(rowArrangement, mib.I, composerImpl, 0)
                val compositeKeyHash2: Int = composerImpl.T.hashCode()
                val currentComposition2 = composerImpl.l()
                val materializedModifier2 = f40.A(composerImpl, baseModifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, topRowPolicy, setMeasurePolicy)
                ere.u(composerImpl, currentComposition2, setCompositionLocals)
                // y50.z receives the key hash and its setter here, standing in for the ere.u and
                // ere.q pair used for the outer node.
                y50.z(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl)
                ere.u(composerImpl, materializedModifier2, setModifier)

                val titleStyle = lqe.a(
                    a40.M(composerImpl).g, 0L, 0L, null, null, 0L, 0L, null,
                    131587, 14680063
                )
                val titleColor = a40.F(composerImpl).f
                val rowScope = hgc.a
                mpe.b(
                    title,
                    ly1.F(rowScope.a(baseModifier, 1.0f, true), 12.0f),
                    titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, dirty and 0xe, 0, 131064
                )
                // String.uppercase takes the Locale held in jw7.a, read through fu2.p, so the
                // badge's casing follows that Locale rather than the default one.
                val badgeText: String =
                    subtitle.uppercase((composerImpl.j(fu2.p) as jw7).a)
                val badgeStyle = a40.M(composerImpl).s
                val badgeTextColor: Long
                // Selection swaps both badge colors: text b on background a when selected, and
                // text f on background i otherwise.
                if (selected) {
                    composerImpl.X(1142773223)
                    badgeTextColor = a40.F(composerImpl).b
                } else {
                    composerImpl.X(1142774158)
                    badgeTextColor = a40.F(composerImpl).f
                }
                composerImpl.p(false)
                val badgeModifier = ly1.F(baseModifier, 2.0f)

                val badgeBackground: Long
                if (selected) {
                    composerImpl.X(1142779461)
                    badgeBackground = a40.F(composerImpl).a
                } else {
                    composerImpl.X(1142780332)
                    badgeBackground = a40.F(composerImpl).i
                }
                composerImpl.p(false)
                mpe.b(
                    badgeText,
                    ly1.G(
                        zh3.e(
                            badgeModifier,
                            badgeBackground,
                            zfc.c(0.0f, 10.0f, 0.0f, 10.0f, 5)
                        ), 8.0f, 4.0f
                    ),
                    badgeTextColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, badgeStyle,
                    composerImpl, 0, 24960, 110584
                )
                composerImpl.p(true)

                // Bottom row: caller-supplied content.
                val modifier3 = ly1.F(vfd.c(baseModifier, 1.0f), 12.0f)
                // body's bits 16384/8192 shr 3 become 2048/1024 inside 0x1c00, and 0x186 is added.
                // At the invoke, shr 6 and 0x70 turns them into 32/16, while 0x186 shr 6 = 6 is
                // cleared by 0x70. body therefore receives 6 or 32 when h(body) was true and 6 or
                // 16 otherwise.
                val bodyFlags = dirty shr 3 and 0x1c00 or 0x186
                val bodyRowPolicy = egc.a(rowArrangement, mib.J, composerImpl, 48)
                val compositeKeyHash3: Int = composerImpl.T.hashCode()
                val currentComposition3 = composerImpl.l()
                val materializedModifier3 = f40.A(composerImpl, modifier3)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, bodyRowPolicy, setMeasurePolicy)
                ere.u(composerImpl, currentComposition3, setCompositionLocals)
                y50.z(compositeKeyHash3, composerImpl, setCompositeKeyHash, composerImpl)
                ere.u(composerImpl, materializedModifier3, setModifier)

                // body is called with rowScope as its first argument, the composer, and the boxed
                // flags, inside the bottom row node.
                body.invoke(rowScope, composerImpl, Integer.valueOf(bodyFlags shr 6 and 0x70 or 6))
                // This function makes three a0() calls and three p(true) calls. The one after the
                // badge closes the top row, and these two close the bottom row and then the outer
                // node, in that order.
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = tj7(title, subtitle, selected, onClick, body, flags)
            }
        }

        /**
         * Builds one node around modifier with up to three children in order: a node listing
         * state.e, the description from state.b, and the xgf.c list whose content comes from
         * ye9(state, onEvent, 29).
         */
        @JvmStatic
        public fun ItemsSectionContent(
            modifier: ss8,
            state: gzd,
            onEvent: Function1<*, *>,
            composer: xs2,
            flags: Int
        ) {
            val composerImpl = composer as pf5
            composerImpl.Y(-1335767590)
            // modifier takes 4/2 via f, state takes 32/16 via f, and onEvent takes 256/128 via h.
            // 0x93 and 146 give the same all-lower-bits test as TrialPaywallSection.
            val dirty: Int = flags or (if (composerImpl.f(modifier)) 4 else 2) or
                (if (composerImpl.f(state)) 32 else 16) or (if (composerImpl.h(onEvent)) 256 else 128)
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val columnModifier = vfd.c(ly1.H(modifier, 0.0f, 16.0f, 1), 1.0f)
                val columnArrangement = db0(16.0f, true, e42(25))
                val horizontalAlignment = mib.L
                val columnPolicy = hn2.a(columnArrangement, horizontalAlignment, composerImpl, 6)
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val materializedModifier = f40.A(composerImpl, columnModifier)
                composerImpl.a0()
                val inserting = composerImpl.S
                val nodeFactory = yd7.o0
                if (inserting) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.j0()
                }

                val setMeasurePolicy = sge.g
                ere.u(composerImpl, columnPolicy, setMeasurePolicy)
                val setCompositionLocals = sge.f
                ere.u(composerImpl, currentComposition, setCompositionLocals)
                val setCompositeKeyHash = sge.i
                ere.u(composerImpl, compositeKeyHash, setCompositeKeyHash)
                ere.q(composerImpl)
                val setModifier = sge.e
                ere.u(composerImpl, materializedModifier, setModifier)

                var items: List<*>? = state.e
                // A null list and an empty list both take the branch that only calls X and
                // p(false), so no item node is created.
                if (items == null || items.isEmpty()) {
                    items = null
                }
                val baseModifier = ps8.a
                val emptySlot = vs2.a
                if (items == null) {
                    composerImpl.X(1683459588)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(1683459589)
                    val itemsModifier = md2.d(vfd.c(ly1.H(baseModifier, 16.0f, 0.0f, 2), 1.0f))
                    val itemsPolicy = hn2.a(db0(16.0f, true, e42(25)), horizontalAlignment, composerImpl, 6)
                    val compositeKeyHash2: Int = composerImpl.T.hashCode()
                    val currentComposition2 = composerImpl.l()
                    val materializedModifier2 = f40.A(composerImpl, itemsModifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }

                    ere.u(composerImpl, itemsPolicy, setMeasurePolicy)
                    ere.u(composerImpl, currentComposition2, setCompositionLocals)
                    y50.z(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl)
                    ere.u(composerImpl, materializedModifier2, setModifier)
                    composerImpl.X(36881117)
                    for (element in items) {
                        val item = element as jr5
                        // V receives item.b.a together with a fixed number for every jr5 element,
                        // and the p(false) at the end of the loop body follows it.
                        composerImpl.V(-926659156, item.b.a)
                        // Callbacks are recreated only when onEvent changed.
                        val onEventChanged = (dirty and 0x380) == 256
                        // The three L()/g0 pairs run in fixed order (m0 with 25, 26, 27). Each
                        // value is replaced when onEventChanged is true or when the read value is
                        // identical to vs2.a. (dirty and 0x380) == 256 holds only when h(onEvent)
                        // returned true.
                        var firstCallback = composerImpl.L()
                        if (onEventChanged || firstCallback === emptySlot) {
                            firstCallback = m0(onEvent, 25)
                            composerImpl.g0(firstCallback)
                        }
                        var secondCallback = composerImpl.L()
                        if (onEventChanged || secondCallback === emptySlot) {
                            secondCallback = m0(onEvent, 26)
                            composerImpl.g0(secondCallback)
                        }
                        var thirdCallback = composerImpl.L()
                        if (onEventChanged || thirdCallback === emptySlot) {
                            thirdCallback = m0(onEvent, 27)
                            composerImpl.g0(thirdCallback)
                        }
                        h40.F(
                            null, item, false, firstCallback as Function1<*, *>, secondCallback as Function1<*, *>,
                            thirdCallback as Function1<*, *>, composerImpl, 0, 5
                        )
                        composerImpl.p(false)
                    }
                    cf7.t(composerImpl, false, true, false)
                }
                // takeIf turns an empty or whitespace-only state.b into null, so only the
                // X/p(false) branch runs. Otherwise bvg.d receives it with state.c.
                val description: String? = state.b.takeIf { !it.isBlank() }
                if (description == null) {
                    composerImpl.X(1684052370)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(1684052371)
                    bvg.d(description, state.c, null, null, composerImpl, 0, 12)
                    composerImpl.p(false)
                }
                val listModifier = vfd.c(baseModifier, 1.0f)
                val contentPadding = ly1.d(2, 16.0f)
                val listArrangement = db0(16.0f, true, e42(25))
                // The ye9 content is rebuilt when f(state) set 32 in 0x70, when h(onEvent) set 256
                // in 0x380, or when the slot holds vs2.a.
                val contentChanged = (dirty and 0x70) == 32 || (dirty and 0x380) == 256
                var content = composerImpl.L()
                if (contentChanged || content === emptySlot) {
                    content = ye9(state, onEvent, 29)
                    composerImpl.g0(content)
                }
                xgf.c(
                    listModifier, null, contentPadding, listArrangement, null, null, false, null,
                    content as Function1<*, *>, composerImpl, 24966, 490
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // The restart object gmc receives the original modifier, state, onEvent and flags,
                // with 7.
                endRestartGroup.d = gmc(modifier, state, onEvent, flags, 7)
            }
        }

        /**
         * Runs the same card flow as TrialPaywallSection. The title is a plural resource chosen by
         * trialDays, the badge is the payment_general_best string, and body wraps hbf(product,
         * trialDays, 4).
         */
        @JvmStatic
        public fun TikTokTrialPaywall(
            state: UiState,
            selected: Boolean,
            onSelect: Function0<Unit>,
            composer: xs2,
            flags: Int
        ) {
            val composerImpl = composer as pf5
            composerImpl.Y(1469296555)
            val dirty: Int = (if (composerImpl.h(state)) 4 else 2) or flags or
                (if (composerImpl.g(selected)) 32 else 16) or (if (composerImpl.h(onSelect)) 256 else 128)
            // trialDays stays 0 when state.h() or its c is null, and the plural title is then
            // built with quantity 0 and format argument 0.
            var trialDays = 0
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val trial = state.h()
                if (trial != null) {
                    val period = trial.c
                    if (period != null) {
                        trialDays = period.days
                    }
                }
                // product is c(null) on the a4a remembered for this state and the current Context.
                val product = rememberOfferState(state, composerImpl).c(null)
                val title = x93.y(
                    R.plurals.payments_paywall_tiktok_trial_title,
                    trialDays,
                    arrayOf<Any>(trialDays),
                    composerImpl
                )
                val subtitle = x93.D(composerImpl, R.string.payment_general_best)
                val body = sc2.D(256955709, hbf(product, trialDays, 4), composerImpl)
                // Uses the same shift-and-mask into PaywallCard's slots as TrialPaywallSection,
                // including the forced 0x6000 body slot.
                val shifted = dirty shl 3
                PaywallCard(
                    title,
                    subtitle,
                    selected,
                    onSelect,
                    body,
                    composerImpl,
                    shifted and 0x380 or 0x6000 or (shifted and 0x1c00)
                )
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // The last hse argument is 0 here and 1 in TrialPaywallSection, so the two restart
                // objects differ only in that value.
                endRestartGroup.d = hse(state, selected, onSelect, flags, 0)
            }
        }

        /**
         * Takes no parameters other than the composer. The four BenefitRow calls run in fixed
         * order, spaced 12 apart, and each passes flags 0, so every row makes its own d() checks.
         */
        @JvmStatic
        public fun TikTokBenefitsList(composer: xs2, flags: Int) {
            val composerImpl = composer as pf5
            composerImpl.Y(-152312006)
            // With no parameter slots, O receives flags and 1 and flags != 0. For example, flags 0
            // gives (0, false).
            if (composerImpl.O(flags and 1, flags != 0)) {
                val columnPolicy = hn2.a(
                    db0(
                        12.0f, true,
                        e42(25)
                    ),
                    mib.L, composerImpl, 6
                )
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val materializedModifier = f40.A(composerImpl, ps8.a)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(yd7.o0)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, columnPolicy, sge.g)
                ere.u(composerImpl, currentComposition, sge.f)
                ere.u(composerImpl, compositeKeyHash, sge.i)
                ere.q(composerImpl)
                ere.u(composerImpl, materializedModifier, sge.e)

                BenefitRow(
                    R.drawable.ic_paywall_tiktok_benefit_book, R.string.payments_paywall_tiktok_benefit_1,
                    composerImpl,
                    0
                )
                BenefitRow(
                    R.drawable.ic_paywall_tiktok_benefit_target,
                    R.string.payments_paywall_tiktok_benefit_2,
                    composerImpl,
                    0
                )
                BenefitRow(
                    R.drawable.ic_paywall_tiktok_benefit_route,
                    R.string.payments_paywall_tiktok_benefit_3,
                    composerImpl,
                    0
                )
                BenefitRow(
                    R.drawable.ic_paywall_tiktok_benefit_goals,
                    R.string.payments_paywall_tiktok_benefit_4,
                    composerImpl,
                    0
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = uyd(flags)
            }
        }

        /**
         * Draws a node filled with ColorPalette.l in a 12-corner shape, containing the gift image,
         * the dialog_gift_text string, and a button labeled with R.string.open whose callback is
         * onClose.
         */
        @JvmStatic
        public fun GiftOfferDialog(onClose: Function0<Unit>, composer: xs2, flags: Int) {
            val composerImpl = composer as pf5
            composerImpl.Y(-499272308)
            // Only onClose is checked, taking 4 or 2 via h. dirty and 3 != 2 is false only when h
            // returned false and bit 0 is clear.
            val dirty: Int = (if (composerImpl.h(onClose)) 4 else 2) or flags
            if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
                val baseModifier = ps8.a
                val sizeModifier = vfd.m(
                    vfd.s(vfd.c(baseModifier, 1.0f)),
                    280.0f
                )
                val colorsLocal = ThemeLocals.a
                val m = ly1.F(
                    zh3.e(
                        sizeModifier,
                        (composerImpl.j(colorsLocal) as ColorPalette).l,
                        zfc.a(12.0f)
                    ), 16.0f
                )
                val columnPolicy = hn2.a(
                    ps2.c,
                    mib.M, composerImpl, 48
                )
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val materializedModifier = f40.A(composerImpl, m)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(yd7.o0)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, columnPolicy, sge.g)
                ere.u(composerImpl, currentComposition, sge.f)
                ere.u(composerImpl, compositeKeyHash, sge.i)
                ere.q(composerImpl)
                ere.u(composerImpl, materializedModifier, sge.e)

                lm3.a(
                    a40.U(
                        R.drawable.img_upgrade_offer_gift,
                        composerImpl, 0
                    ),
                    ly1.G(baseModifier, 2.0f, 4.0f),
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    440,
                    120
                )
                val textModifier = ly1.J(
                    vfd.c(baseModifier, 1.0f),
                    8.0f,
                    24.0f,
                    8.0f,
                    0.0f,
                    8
                )
                val textStyle = (composerImpl.j(ThemeLocals.b) as uo5).f
                val textColor = (composerImpl.j(colorsLocal) as ColorPalette).f
                mpe.b(
                    x93.D(composerImpl, R.string.dialog_gift_text), textModifier, textColor, null, 0L, 0L, null,
                    hje(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 130040
                )
                // dirty shl 21 and 0x1c00000 moves onClose's 4/2 to 0x800000/0x400000 in f8h.i's
                // slot, and 6 is added. For example, 4 shl 21 = 8388608 = 0x800000.
                f8h.i(
                    ly1.J(
                        vfd.c(baseModifier, 1.0f),
                        0.0f,
                        24.0f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    false,
                    null,
                    x93.D(composerImpl, R.string.open),
                    null,
                    null,
                    null,
                    onClose,
                    composerImpl,
                    dirty shl 21 and 0x1c00000 or 6,
                    118
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = nu0(onClose, flags, 11)
            }
        }

        /**
         * Reads the Context through hn.b. The a4a stored in the slot is reused until f(context) or
         * f(state) reports true or L() yields vs2.a, and then a new a4a(context, state) is built
         * and stored with g0.
         */
        @JvmStatic
        public fun rememberOfferState(state: UiState, composer: xs2): a4a {
            val contextLocal = hn.b
            val composerImpl = composer as pf5
            val context = composerImpl.j(contextLocal) as Context
            // Both change checks must run, so the non-short-circuit "or" is used.
            val invalid = composerImpl.f(context) or composerImpl.f(state)
            var cached: Any? = composerImpl.L()
            if (invalid || cached === vs2.a) {
                cached = a4a(context, state)
                composerImpl.g0(cached)
            }

            return cached as a4a
        }

        /**
         * clip is m84.a(elevation, 0.0f) > 0, and the early return needs the opposite, so modifier
         * comes back unchanged exactly when m84.a(...) <= 0. On the v4d path, clip is always true.
         */
        @JvmStatic
        public fun shadow(
            modifier: ss8,
            elevation: Float,
            shape: y4d,
            ambientColor: Long,
            spotColor: Long,
            defaults: Int
        ): ss8 {
            val clip = m84.a(elevation, 0.0f) > 0
            // Bit 8 of defaults replaces ambientColor with jk5.a, and bit 0x10 replaces spotColor.
            // defaults 24 replaces both, while 0 keeps both caller colors.
            val ambient: Long = if ((defaults and 8) != 0) {
                jk5.a
            } else {
                ambientColor
            }

            val spot: Long = if ((defaults and 0x10) != 0) {
                jk5.a
            } else {
                spotColor
            }

            return if (m84.a(elevation, 0.0f) <= 0 && !clip) {
                modifier
            } else modifier.then(
                v4d(
                    elevation,
                    shape,
                    clip,
                    ambient,
                    spot
                )
            )
        }

        /**
         * Maps null to okg.y, String to flg, Double, Long and Int to bgg, Boolean to eeg, and Map
         * and List recursively to ajg and tcg. Any other type, such as Float, Short or arrays,
         * goes to ox1.o and gives null.
         */
        @JvmStatic
        public fun objectToJson(value: Any?): okg? {
            if (value == null) {
                return okg.y
            } else if (value is String) {
                return flg(value)
            } else if (value is Double) {
                return bgg(value)
            } else if (value is Long) {
                return bgg(value.toDouble())
            } else if (value is Int) {
                return bgg(value.toDouble())
            } else if (value is Boolean) {
                return eeg(value)
            } else if (value is Map<*, *>) {
                val jsonObject = ajg()
                for (k in value.keys) {
                    // Each value is converted before its key is checked, so an entry with a null
                    // key still has its value converted, and an unsupported value there still
                    // reaches ox1.o. Non-String keys use toString(), so the keys 1 and "1" both
                    // become "1".
                    val v: okg? = objectToJson(value[k])
                    if (k != null) {
                        val key: String = if (k is String) {
                            k
                        } else {
                            k.toString()
                        }

                        jsonObject.c(key, v)
                    }
                }

                return jsonObject
            } else if (value is List<*>) {
                val jsonArray = tcg()

                for (element in value) {
                    // Elements are converted and stored in the list's iteration order through
                    // l(j(), v). A nested null becomes okg.y, while v is null only from the final
                    // branch.
                    val v: okg? = objectToJson(element)
                    jsonArray.l(jsonArray.j(), v)
                }

                return jsonArray
            } else {
                ox1.o("Invalid value type")
                return null
            }
        }

        /**
         * A null self gives okg.x, not the okg.y that objectToJson uses for null. The when matches
         * z() - 1 against 1..4, so only z() values 2..5 are converted, and every other value,
         * including 1, takes the else branch.
         */
        @JvmStatic
        public fun toJsonElement(self: k4h?): okg? {
            if (self == null) {
                return okg.x
            }
            when (self.z() - 1) {
                1 -> {
                    // When t() is false the result is okg.E rather than a flg.
                    return if (self.t()) {
                        flg(self.u())
                    } else {
                        okg.E
                    }
                }

                2 -> {
                    // bgg(null) and eeg(null) keep the value's kind when x() or v() report false.
                    return if (self.x()) {
                        bgg(self.y())
                    } else {
                        bgg(null)
                    }
                }

                3 -> {
                    return if (self.v()) {
                        eeg(self.w())
                    } else {
                        eeg(null)
                    }
                }

                // Children are converted depth-first in r()'s order and passed to xkg with s(). A
                // child that is null or not a k4h fails the cast.
                4 -> {
                    val converted = ArrayList<okg?>()
                    for (child in self.r() as List<*>) {
                        converted.add(toJsonElement(child as k4h))
                    }
                    return xkg(self.s(), converted)
                }

                else -> {
                    ox1.o("Unknown type found. Cannot convert entity")
                    return null
                }
            }
        }

        /**
         * Builds a node that holds bfg.d with content from is6(state, onClick, 20), then q8c.f,
         * then nih.h with a label and onTrialClick.
         */
        @JvmStatic
        public fun SubscribeButton(
            state: pse,
            onClick: Function1<*, *>,
            onTrialClick: Function0<Unit>,
            modifier: ss8,
            composer: xs2,
            flags: Int
        ) {
            val composerImpl = composer as pf5
            composerImpl.Y(1418913772)
            // state uses f() when the caller's bit 8 is clear and h() when it is set, and takes
            // 4/2. onClick takes 32/16 via h, onTrialClick 256/128 via h, and modifier 2048/1024
            // via f. 0x493 = 1024 + 128 + 16 + 2 + 1, and 1170 is the same without bit 0.
            var dirty: Int = if ((flags and 6) == 0) {
                (if (if ((flags and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(onClick)) 32 else 16
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(onTrialClick)) 256 else 128
            }
            if ((flags and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val columnPolicy = hn2.a(ps2.c, mib.M, composerImpl, 48)
                val compositeKeyHash: Int = composerImpl.T.hashCode()
                val currentComposition = composerImpl.l()
                val materializedModifier = f40.A(composerImpl, modifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(yd7.o0)
                } else {
                    composerImpl.j0()
                }

                ere.u(composerImpl, columnPolicy, sge.g)
                ere.u(composerImpl, currentComposition, sge.f)
                ere.u(composerImpl, compositeKeyHash, sge.i)
                ere.q(composerImpl)

                // a83.e receives the materialized modifier and sge.e here, standing in for the
                // separate ere.u call with sge.e used in the other functions.
                bfg.d(
                    a83.e(composerImpl, materializedModifier, sge.e, 1.0f, true), null, false,
                    sc2.D(
                        -1166560584,
                        is6(state, onClick, 20),
                        composerImpl
                    ),
                    composerImpl, 3072, 6
                )
                q8c.f(null, composerImpl, 0)
                // The label is billing_btn_trial when state.c equals state.a and
                // billing_btn_subscribe otherwise; either label triggers onTrialClick. dirty and
                // 0x380 passes onTrialClick's 256/128 bits on in the same position.
                nih.h(
                    null,
                    x93.D(
                        composerImpl,
                        if (state.c == state.a) R.string.billing_btn_trial else R.string.billing_btn_subscribe
                    ),
                    onTrialClick,
                    composerImpl,
                    dirty and 0x380, 1
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // The restart object x31 gets the original four arguments and flags, with 6.
                endRestartGroup.d = x31(state, onClick, onTrialClick, modifier, flags, 6)
            }
        }
    }
}
