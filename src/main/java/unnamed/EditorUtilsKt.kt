/*
 * Static helpers and composables gathered in the TooltipLimit companion and exposed through
 * @JvmStatic and @JvmField, so callers use them without an instance. They form independent groups:
 * binary searches over paragraph lists by character, line or y position; focus-search geometry on
 * Rects; pointer-change predicates and bounds checks on SelectionState; recursive remapping of
 * card models; building SpannableStrings and CursorAnchorInfo for text editing; parsing SEI
 * payloads into sample outputs; and installing channel close handlers. The composable functions
 * (tooltip, progress, paywall, phrase cards) share one pattern: fold each argument's comparison
 * into bit groups, run or skip the body, create or reuse layout nodes, and register a restart
 * block. Their state lives in arguments such as caches, composer slots and view models, not in the
 * companion.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.SpanStyle
import com.miretra.books.R
import java.util.ArrayList
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.math.abs
import kotlin.math.max

abstract class TooltipLimit {
    companion object {
        /**
         * Built once when the companion initializes and shared by every caller, so code that
         * compares it by identity always sees the same object.
         */
        @JvmField
        val sharedComposable = composableLambdaInstance(907525746, false, ComposableBodies(10.toByte()))

        /**
         * The Preset* instances differ only by their byte argument; each is created once and
         * shared rather than rebuilt per use.
         */
        @JvmField
        val presetCallbacks = PresetCallbacks(23.toByte())

        /**
         * A zero-length array has no elements to change, so this single instance can be handed to
         * every caller that needs an empty stack trace.
         */
        @JvmField
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

        @JvmField
        val presetLambda27 = PresetLambdas(27.toByte())

        @JvmField
        val presetLambda18 = PresetLambdas(18.toByte())

        @JvmField
        val presetLambda19 = PresetLambdas(19.toByte())

        @JvmField
        val presetLambda20 = PresetLambdas(20.toByte())

        @JvmField
        val presetLambda21 = PresetLambdas(21.toByte())

        @JvmField
        val presetLambda22 = PresetLambdas(22.toByte())

        @JvmField
        val presetLambda23 = PresetLambdas(23.toByte())

        @JvmField
        val presetLambda24 = PresetLambdas(24.toByte())

        @JvmField
        val presetLambda25 = PresetLambdas(25.toByte())

        @JvmField
        val presetLambda26 = PresetLambdas(26.toByte())

        @JvmField
        val presetLambda13 = PresetLambdas(13.toByte())

        @JvmField
        val presetLambda14 = PresetLambdas(14.toByte())

        @JvmField
        val presetLambda15 = PresetLambdas(15.toByte())

        @JvmField
        val presetLambda16 = PresetLambdas(16.toByte())

        @JvmField
        val presetLambda17 = PresetLambdas(17.toByte())

        /**
         * Shared zero-length byte array, handed out instead of allocating a new empty array each
         * time.
         */
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        @JvmStatic
        fun containsPoint(bounds: BoundsRect, x: Float, y: Float): Boolean {
            // All four edges are inclusive, so a point on the border counts as inside: with left 0
            // and right 10, x = 10 passes. A rect with left greater than right contains no point,
            // since both x tests cannot hold.
            val left = bounds.left
            if (x <= bounds.right && left <= x) {
                val top = bounds.top
                if (y <= bounds.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createTypeface(typeface: Typeface?, weight: Int, italic: Boolean): Typeface {
            // Uses the three-argument Typeface.create overload, which the platform provides from
            // API level 28.
            return Typeface.create(typeface, weight, italic)
        }

        @JvmStatic
        fun createInputConnection(
            owner: TextInputOwner,
            connection: InputConnection,
            info: EditorInfo
        ): DelegatingInputConnection {
            // The returned DelegatingInputConnection sits in front of connection and is paired
            // with InputCallbacks bound to owner, so calls to it go through that wrapper before
            // reaching connection.
            val callbacks = InputCallbacks(owner, 6.toByte())
            return DelegatingInputConnection(connection, callbacks)
        }

        @JvmStatic
        fun touchViewRegistry() {
            // Reads the shared map so that its holder gets initialized.
            val entries: WeakHashMap<*, *> = ViewRegistry.entries
        }

        @JvmStatic
        fun dispatchKeyEvent(dispatcher: KeyEventDispatcher?, event: KeyEvent): Boolean {
            // A null dispatcher means there is nobody to deliver the event to, so false is
            // returned instead of dispatching.
            if (dispatcher == null) {
                return false
            }
            return dispatcher.superDispatchKeyEvent(event)
        }

        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<*>): Int {
            // paragraphs must be non-empty, because last() throws on an empty list, and ordered by
            // startIndex with non-overlapping [startIndex, endIndex) ranges, which the binary
            // search below depends on.
            val lastEnd = (paragraphs.last() as ParagraphInfo).endIndex
            if (index > (paragraphs.last() as ParagraphInfo).endIndex) {
                ArgumentChecks.fail("Index $index should be less or equal than last line's end $lastEnd")
            }
            var high = paragraphs.size - 1
            var low = 0
            var result = 0
            // Binary search for the paragraph whose [startIndex, endIndex) contains index.
            while (true) {
                if (low > high) {
                    // A miss yields the negative insertion point -(low + 1), which the range check
                    // after the loop rejects.
                    result = -(low + 1)
                    break
                }
                // ushr 1 halves the sum as unsigned, so low + high cannot produce a negative
                // middle even when the sum passes Int.MAX_VALUE.
                result = (low + high) ushr 1
                val paragraph = paragraphs[result] as ParagraphInfo
                // 1 means the paragraph starts after index, -1 that it ends at or before index, 0
                // that index falls inside. Example with [0,5), [5,9), [9,12) and index 7: the
                // first middle is 1, where 5 <= 7 < 9, so the search stops at 1.
                val comparison = if (paragraph.startIndex > index) {
                    1
                } else if (paragraph.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = result + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = result - 1
            }
            // Only a hit inside [0, size) is returned directly; anything else goes to
            // ArgumentChecks.fail with every paragraph formatted by ParagraphFormatter into the
            // message.
            if (result >= 0 && result < paragraphs.size) {
                return result
            }
            val size = paragraphs.size
            val debugInfo = ListFormatting.join(paragraphs, null, ParagraphFormatter(0.toByte()), 31)
            ArgumentChecks.fail(
                Messages.rangeMessage(result, size, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=")
                    .append(index)
                    .append(", paragraphs=[").append(debugInfo).append("]").toString()
            )
            // If ArgumentChecks.fail returns, the out-of-range result is handed back as it is.
            return result
        }

        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphs: List<*>): Int {
            // Same search as findParagraphIndex but over [startLineIndex, endLineIndex) and
            // without any bounds check, so a line outside every paragraph returns -(insertion
            // point + 1) and callers must handle negatives. An empty list gives high = -1 and
            // returns -1.
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = paragraphs[middle] as ParagraphInfo
                val comparison = if (paragraph.startLineIndex > lineIndex) {
                    1
                } else if (paragraph.endLineIndex <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = middle + 1
                    continue
                }
                if (comparison <= 0) {
                    return middle
                }
                high = middle - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<*>, y: Float): Int {
            // Positions at or above the top map to the first paragraph and positions at or past
            // the last bottom map to the last, so only interior y values reach the search. Example
            // with tops 0, 20, 40 and bottoms 20, 40, 60: y = 25 finds 1, y = 75 returns 2
            // directly, y = -3 returns 0.
            if (y <= 0.0f) {
                return 0
            }
            // last() throws on an empty list, so an empty list only gets through when y <= 0,
            // which returns 0 before this line.
            if (y >= (paragraphs.last() as ParagraphInfo).bottom) {
                return paragraphs.size - 1
            }
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = paragraphs[middle] as ParagraphInfo
                val comparison = if (paragraph.top > y) {
                    1
                } else if (paragraph.bottom <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = middle + 1
                    continue
                }
                if (comparison <= 0) {
                    return middle
                }
                high = middle - 1
            }
            // Negative only when y falls in a gap between one paragraph's bottom and the next
            // paragraph's top.
            return -(low + 1)
        }

        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: (ParagraphInfo) -> Unit) {
            // Starts at the paragraph holding TextRangeValue.min(range), so findParagraphIndex's
            // checks apply, and walks forward until a paragraph starts at or after
            // TextRangeValue.max(range). Example with [0,5), [5,9), [9,12): a range 3..10 visits
            // all three, while 5..9 visits only [5,9) because [9,12) starts at 9.
            var index = findParagraphIndex(TextRangeValue.min(range), paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index] as ParagraphInfo
                if (paragraph.startIndex >= TextRangeValue.max(range)) {
                    break
                }
                // Empty paragraphs, where startIndex equals endIndex, are stepped over without
                // calling action.
                if (paragraph.startIndex != paragraph.endIndex) {
                    action.invoke(paragraph)
                }
                index++
            }
        }

        /**
         * then places the CallbackModifierElement after every element already in modifier, so it
         * is last in the chain.
         */
        @JvmStatic
        fun appendModifier(modifier: Modifier, callback: ModifierCallback): Modifier =
            modifier.then(CallbackModifierElement(callback))

        @JvmStatic
        fun handleHighlightAction(
            dialog: ReaderHost,
            action: HighlightAction,
            card: HighlightCard,
            viewModel: ReaderViewModel
        ) {
            // card.id and card.sentenceId may be equal. Ordinal 0 opens the actions dialog,
            // ordinal 1 removes the highlight, and any other ordinal goes to Unreachable.fail.
            val sentenceIndex = card.sentenceId
            val containingPhraseId = card.id
            val ordinal = action.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val pendingCards = viewModel.pendingHighlights
                    // The repository delete runs only when the card's id differs from its
                    // sentenceId; when they match, only the pending list and the analytics event
                    // are touched.
                    if (containingPhraseId != sentenceIndex) {
                        (viewModel.highlights as HighlightRepository).delete(containingPhraseId)
                    }

                    // The first pending card whose id equals either the card id or the sentence id
                    // is the one removed.
                    val pendingPhrase = (pendingCards.value as Iterable<*>).firstOrNull { phrase ->
                        val candidate = phrase as HighlightCard
                        candidate.id == containingPhraseId || candidate.id == sentenceIndex
                    } as HighlightCard?
                    if (pendingPhrase != null) {
                        // Compare-and-set retry: each pass rereads the list and tries to swap in a
                        // copy without pendingPhrase, so a concurrent change between read and swap
                        // makes the pass repeat instead of being overwritten. List minus drops
                        // only the first equal element.
                        while (true) {
                            val value = pendingCards.value
                            if (pendingCards.compareAndSet(value, (value as List<Any?>) - pendingPhrase)) {
                                break
                            }
                        }
                    }

                    val analytics = viewModel.analytics
                    // The analytics event is sent whether or not a pending card was found.
                    val updatedStory = HighlightEvent(analytics.source, containingPhraseId, analytics.screenContext(), sentenceIndex)
                    analytics.sink.send(updatedStory)
                    return
                }
                Unreachable.fail()
                return
            }
            // For ordinal 0 the highlight actions layout is shown through DialogLauncher;
            // TwoArgActions and ThreeArgLambdas carry the card, view model and dialog into its
            // callbacks, and sentenceIndex is passed alongside.
            val callback = TwoArgActions(card, viewModel, 1.toByte())
            val dismissCallback = ThreeArgLambdas(dialog, card, viewModel, 9.toByte())
            DialogLauncher.show(
                dialog,
                R.layout.dialog_book_reader_highlight_actions,
                ThreeArgActions(sentenceIndex, callback, dismissCallback, 5.toByte())
            )
        }

        /**
         * A candidate qualifies only when both of its edges lie further along direction than the
         * current rect's matching edges. Example FOCUS_LEFT with current spanning 100..200: a
         * candidate at 0..50 passes (200 > 50 and 100 > 0); one at 150..250 fails because neither
         * right-edge test holds.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, currentRect: Rect, candidateRect: Rect): Boolean =
            when (direction) {
                View.FOCUS_LEFT ->
                    (currentRect.right > candidateRect.right || currentRect.left >= candidateRect.right) &&
                        currentRect.left > candidateRect.left

                View.FOCUS_RIGHT ->
                    (currentRect.left < candidateRect.left || currentRect.right <= candidateRect.left) &&
                        currentRect.right < candidateRect.right

                View.FOCUS_UP ->
                    (currentRect.bottom > candidateRect.bottom || currentRect.top >= candidateRect.bottom) &&
                        currentRect.top > candidateRect.top

                View.FOCUS_DOWN ->
                    (currentRect.top < candidateRect.top || currentRect.bottom <= candidateRect.top) &&
                        currentRect.bottom < candidateRect.bottom

                else -> {
                    // An unknown direction is reported through StateChecks.illegalState; if that
                    // returns, the candidate is rejected.
                    StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    false
                }
            }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // TYPE_NULL means the field takes no typed input, so every other inputType value
            // returns true.
            return editText.inputType != EditorInfo.TYPE_NULL
        }

        @JvmStatic
        fun isOutsideBounds(selectionSize: Long, partialState: SelectionState): Boolean {
            // position packs two floats as raw bits, x in the high 32 and y in the low 32, while
            // selectionSize packs two ints, width high and height low. Edges are inclusive: with
            // size 100 x 50, a handle at (100, 50) is inside and one at (120, 10) is outside.
            val handlePosition = partialState.position
            val handleX = Float.fromBits((handlePosition shr 32).toInt())
            val handleY = Float.fromBits((handlePosition and 0xFFFFFFFFL).toInt())

            // Outside the given size.
            return (handleY < 0.0f) or
                ((handleX > (selectionSize shr 32).toInt().toFloat()) or (handleX < 0.0f)) or
                (handleY > (selectionSize and 0xFFFFFFFFL).toInt().toFloat())
        }

        @JvmStatic
        fun isOutsideHandleBounds(
            partialState: SelectionState,
            containerSize: Long,
            handleSize: Long
        ): Boolean {
            // The extra padding only applies to changes of type 1.
            val typeFactor = if (partialState.type == 1) 1 else 0

            val handlePosition = partialState.position
            val handleX = Float.fromBits((handlePosition shr 32).toInt())
            val handleY = Float.fromBits((handlePosition and 0xFFFFFFFFL).toInt())
            // handleSize halves are read as float bits, unlike containerSize whose halves are used
            // as ints. Example: container 100 x 50, handle 10 x 10, x = 105: with type 1 the limit
            // is 110, so it is inside; with any other type the padding is zero and 105 > 100
            // reports outside.
            val paddingWidth = Float.fromBits((handleSize shr 32).toInt())
            val factor = typeFactor.toFloat()
            val horizontalPadding = paddingWidth * factor
            val verticalPadding = Float.fromBits((handleSize and 0xFFFFFFFFL).toInt()) * factor

            // Outside the vertical and horizontal bounds extended by the padding.
            return (handleX > (containerSize shr 32).toInt() + horizontalPadding) or
                (handleX < -horizontalPadding) or
                (handleY < -verticalPadding) or
                (handleY > (containerSize and 0xFFFFFFFFL).toInt() + verticalPadding)
        }

        /**
         * Linearly interpolate between two numbers.
         * @param from       Value used when `progress` is 0.
         * @param to         Value used when `progress` is 1.
         * @param progress   A value between 0 - 1 inclusive.
         */
        @JvmStatic
        fun lerp(from: Float, to: Float, progress: Float) = (1.0f - progress) * from + progress * to

        @JvmStatic
        @Throws(Exception::class)
        fun likePatternToRegex(pattern: String): String {
            // Turns a LIKE pattern into a regex: '_' becomes any single character, '%' becomes .*,
            // regex metacharacters are escaped, and a backslash makes the next character literal.
            // Example: a_b% becomes a.b.* and 50\% becomes 50%.
            val result = StringBuilder()

            var skip = false
            for (c in pattern) {
                // skip marks the character right after a backslash: another backslash is
                // re-escaped for the regex, and any other character is copied as it stands.
                if (skip) {
                    if (c == '\\') {
                        result.append("\\\\")
                    } else {
                        result.append(c)
                    }

                    skip = false
                    continue
                }

                when (c) {
                    '\\' -> skip = true
                    '_' -> result.append('.')
                    '\$' -> result.append("\\\$")
                    '+' -> result.append("\\+")
                    '*' -> result.append("\\*")
                    '?' -> result.append("\\?")
                    '|' -> result.append("\\|")
                    '.' -> result.append("\\.")
                    '%' -> result.append(".*")
                    '^' -> result.append("\\^")
                    '[' -> result.append("\\[")
                    ']' -> result.append("\\]")
                    '(' -> result.append("\\(")
                    ')' -> result.append("\\)")
                    '{' -> result.append("\\{")
                    '}' -> result.append("\\}")
                    else -> result.append(c)
                }
            }

            // A trailing backslash has nothing to escape, so the pattern is rejected rather than
            // ending the regex with a dangling escape.
            if (skip) {
                throw Exception("LIKE pattern ends in backslash")
            }

            return result.toString()
        }

        @JvmStatic
        fun remapCard(
            card: CardModel?,
            remapper: ContentRemapper
        ): CardModel? {
            // Dispatches on the card's runtime type and the first matching check wins; each branch
            // builds a new card with its text fields passed through remapper.remapText (nullable
            // ones only when present) and its other fields copied. A null card or an unlisted type
            // falls through to Unreachable.fail.
            if (card != null) {
                if (card is TitledTextCard) {
                    val id = remapper.remapText(card.id)
                    val table = card.table
                    val remappedTable = if (table != null) remapper.remapText(table) else null
                    return TitledTextCard(id, remappedTable, card.tableInfo, card.row, card.column)
                }
                if (card is CheckableTextCard) {
                    val text = remapper.remapText(card.text)
                    return CheckableTextCard(text, card.alignment, card.style, card.checked)
                }
                if (card is StyledTextCard) {
                    val text = remapper.remapText(card.text)
                    return StyledTextCard(text, card.alignment, card.style)
                }
                if (card is AlignedTextCard) {
                    val text = remapper.remapText(card.text)
                    return AlignedTextCard(text, card.alignment)
                }
                if (card is MappedTextCard) {
                    // Mapped cards hand both the source and its mapping to remapWithMap and copy
                    // every other field through copyWith.
                    return MappedTextCard.copyWith(card, remapper.remapWithMap(card.source, card.mapping) as MappedContent)
                }
                if (card is MappedExtraCard) {
                    return MappedExtraCard.copyWith(card, remapper.remapWithMap(card.source, card.mapping) as MappedContent)
                }
                if (card is TextItemCard) {
                    val textItem = remapTextItem(card.textItem, remapper)
                    return TextItemCard(textItem)
                }
                if (card is EntryListCard) {
                    // Each entry's id is remapped, and its type too when non-null; the list
                    // capacity comes from CollectionSizes.sizeOrDefault with 10 as fallback.
                    val entries = card.entries as Iterable<*>
                    val questionCollections = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries, 10))
                    for (questionCollectionModel in entries as Iterable<ListEntry>) {
                        val id = remapper.remapText(questionCollectionModel.id)
                        val type = questionCollectionModel.type
                        questionCollections.add(
                            ListEntry.copyWith(questionCollectionModel, id, if (type != null) remapper.remapText(type) else null, null, 57)
                        )
                    }
                    return EntryListCard.copyWith(card, questionCollections, null, null, 510)
                }
                if (card is CountersCard) {
                    val quoteUrl = card.quoteUrl
                    val remappedQuoteUrl = if (quoteUrl != null) remapper.remapText(quoteUrl) else null
                    return CountersCard(card.word, card.type, card.origin, card.repetition, remappedQuoteUrl)
                }
                if (card is QuizCard) {
                    val id = remapper.remapText(card.id)
                    return QuizCard(id, card.title, card.subtitle, card.instructions, card.answers, card.correctIndex)
                }
                if (card is LoaderCard) {
                    val id = remapper.remapText(card.id)
                    val content = card.content
                    val remappedContent = if (content != null) remapper.remapText(content) else null
                    val title = card.title
                    // Only the title's question text is remapped; promptId, promptType and details
                    // are copied as they are.
                    val remappedTitle: ConfirmPrompt?
                    if (title != null) {
                        val question = remapper.remapText(title.question)
                        remappedTitle = ConfirmPrompt(question, title.promptId, title.promptType, title.details)
                    } else {
                        remappedTitle = null
                    }
                    return LoaderCard(id, card.handlers, remappedTitle, remappedContent)
                }
                if (card is AnswerCard) {
                    val id = remapper.remapText(card.id)
                    val answerId = card.answerId
                    val remappedAnswerId = if (answerId != null) remapper.remapText(answerId) else null
                    val hint = card.hint
                    val remappedHint = if (hint != null) remapper.remapText(hint) else null
                    return AnswerCard(id, remappedAnswerId, card.answerIndex, remappedHint)
                }
                if (card is ListCard) {
                    return ListCard.copyWith(card, remapper.remapText(card.list), null, remapper.remapExtra(card.title), 6)
                }
                if (card is ExampleCard) {
                    val text = remapper.remapText(card.text)
                    val example = card.example
                    return ExampleCard.copyWith(
                        card,
                        null,
                        text,
                        if (example != null) remapper.remapText(example) else null,
                        remapper.remapExtra(card.difficulty),
                        9
                    )
                }
                if (card is AnswerPairCard) {
                    val id = remapper.remapText(card.id)
                    val correctAnswer = remapper.remapText(card.correctAnswer)
                    return AnswerPairCard(id, correctAnswer)
                }
                if (card is GlossaryCard) {
                    val mapping = card.mapping
                    // Unlike the other mapped cards, the glossary result is cast to List and the
                    // same mapping object is kept in the new card.
                    val glossary = remapper.remapWithMap(card.glossary, mapping) as List<*>
                    return GlossaryCard(glossary, card.explanation, card.actions, mapping)
                }
                if (card is ItemsCard) {
                    val items = card.items as Iterable<*>
                    val remappedItems = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
                    for (item in items as Iterable<CardItem>) {
                        remappedItems.add(CardItem.copyWith(item, remapper.remapText(item.id), null, 6))
                    }
                    return ItemsCard(remappedItems)
                }
                if (card is SingleTextCard) {
                    val content = remapper.remapText(card.content)
                    return SingleTextCard(content)
                }
                if (card is FormCard) {
                    val firstFormIndex = remapper.remapText(card.firstFormIndex)
                    val secondFormIndex = card.secondFormIndex
                    return FormCard.copyWith(
                        card,
                        firstFormIndex,
                        if (secondFormIndex != null) remapper.remapText(secondFormIndex) else null,
                        null,
                        12
                    )
                }
                if (card is PairCard) {
                    val leftRight = card.leftRight
                    val remappedPair: Pair<TextContent, TextContent>?
                    if (leftRight != null) {
                        val left = leftRight.first as TextContent
                        val right = leftRight.second as TextContent
                        val remappedLeft = remapper.remapText(left)
                        val remappedRight = remapper.remapText(right)
                        remappedPair = Pair(remappedLeft, remappedRight)
                    } else {
                        remappedPair = null
                    }
                    return PairCard.copyWith(card, remappedPair, null, 5)
                }
                if (card is CardGroup) {
                    val cards = card.cards as Iterable<*>
                    val remappedCards = ArrayList<Any?>(CollectionSizes.sizeOrDefault(cards, 10))
                    // Recurses into each child, so nested groups are remapped to any depth; a null
                    // child reaches Unreachable.fail inside the recursive call.
                    for (child in cards as Iterable<CardModel?>) {
                        remappedCards.add(remapCard(child, remapper))
                    }
                    return CardGroup.copyWith(card, remappedCards)
                }
                if (card is WrapperCard) {
                    // The !! throws a NullPointerException if the inner card remaps to null, so
                    // wrapper cards need a non-null result from the recursion.
                    val inner = remapCard(card.card, remapper)!!
                    return WrapperCard(inner)
                }
                if (card is QuotedCard) {
                    val inner = remapCard(card.card, remapper)!!
                    return QuotedCard(inner, card.quoteUrl)
                }
                // StaticCard has nothing to remap and is returned as the same instance.
                if (card is StaticCard) {
                    return card
                }
            }
            Unreachable.fail()
            return null
        }

        @JvmStatic
        fun remapTextItem(
            item: TextItem,
            remapper: ContentRemapper
        ): TextItem {
            // Only the id goes through the remapper; name, description, type, level and wordIds
            // are copied unchanged.
            val id = remapper.remapText(item.id)
            return TextItem(id, item.name, item.description, item.type, item.level, item.wordIds)
        }

        @JvmStatic
        fun getGapInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            // Measures the space from rect1's leading edge to rect2's trailing edge along
            // direction, clamped at 0. Example FOCUS_LEFT: rect1.left 100 and rect2.right 80 give
            // 20; if rect2.right were 120, the raw -20 overlap becomes 0.
            val result: Int =
                when (direction) {
                    View.FOCUS_LEFT -> rect1.left - rect2.right
                    View.FOCUS_RIGHT -> rect2.left - rect1.right
                    View.FOCUS_UP -> rect1.top - rect2.bottom
                    View.FOCUS_DOWN -> rect2.top - rect1.bottom
                    else -> {
                        StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        return 0
                    }
                }
            return max(0, result)
        }

        @JvmStatic
        fun getCenterDistanceInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            // Compares centers on the axis across direction, vertical centers for left and right,
            // horizontal for up and down, using integer halves. Example FOCUS_LEFT: rect1 top 0
            // height 100 (center 50) and rect2 top 80 height 40 (center 100) give 50.
            val result: Int =
                if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                    abs(rect1.top + rect1.height() / 2 - (rect2.top + rect2.height() / 2))
                } else if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                    abs(rect1.left + rect1.width() / 2 - (rect2.left + rect2.width() / 2))
                } else {
                    StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    0
                }
            return result
        }

        @JvmStatic
        fun SelectionState.getVisibleSize(): Long {
            // Passes false, so a consumed change reads as zero; getTotalSize passes true and
            // reports the movement regardless of consumption.
            return getSizeOrZero(isMovingStartOrEnd = false)
        }

        @JvmStatic
        fun SelectionState.getTotalSize(): Long {
            return getSizeOrZero(isMovingStartOrEnd = true)
        }

        @JvmStatic
        fun SelectionState.getSizeOrZero(isMovingStartOrEnd: Boolean): Long {
            // The size is position minus previousPosition through OffsetMath.minus, computed
            // before the consumed check.
            val size = OffsetMath.minus(position, previousPosition)
            // A consumed change reports no movement unless consumption is ignored.
            if (!isMovingStartOrEnd && isConsumed()) {
                return 0L
            }
            return size
        }

        /**
         * Uses the consumption-ignoring size, so a consumed change that moved still counts as
         * having a size.
         */
        @JvmStatic
        fun SelectionState.hasSelectionSize() =
            !OffsetMath.isEqual(getSizeOrZero(true), 0L)

        @JvmStatic
        tailrec fun moveUntilIndex(
            sw: PaddingMode,
            applier: NodeApplier,
            toIndex: Int
        ) {
            // Walks sw up the group tree one group per call until toIndex lies inside the current
            // group; when the parent reached is a node, applier.up() keeps the applier at the same
            // depth as sw.
            val current = sw.current

            // Stop once toIndex lies inside the current group, or both are at the start.
            if (toIndex > current && toIndex < sw.limit || current == 0 && toIndex == 0) return

            // moveToParent runs before the isNode test, so the test looks at the parent reached by
            // this step.
            sw.moveToParent()

            if (sw.isNode(sw.current)) {
                applier.up()
            }

            sw.endGroup()
            // tailrec turns this self-call into a loop, so deep nesting does not grow the stack.
            moveUntilIndex(sw, applier, toIndex)
        }

        @JvmStatic
        fun TooltipContent(
            placement: PopupPlacement,
            tooltip: ComposableLambda,
            state: TooltipState,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // Each parameter has a bit group in changed; when the caller left a group zero, the
            // method compares the value itself and stores 4 for changed or 2 for same, shifted
            // into that group. Fixed values such as EmptyModifier.INSTANCE, null and the literal
            // booleans get groups of their own.
            val engine = composer as ComposerEngine
            engine.startRestart(-1221877520)
            var dirty = if ((changed and 6) == 0) {
                (if (engine.changed(placement)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(tooltip)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) engine.changed(state) else engine.changedInstance(state)) 256 else 128)
            }
            val modifierFlags = changed and 0xc00
            val base = EmptyModifier.INSTANCE
            if (modifierFlags == 0) {
                dirty = dirty or (if (engine.changed(base)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(null)) 16384 else 8192)
            }
            val unchanged = 0
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (engine.changedBoolean(false)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (engine.changedBoolean(true)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (engine.changedBoolean(false)) 8388608 else 4194304)
            }
            val flags = if ((0x6000000 and changed) == 0) {
                dirty or (if (engine.changedInstance(content)) 67108864 else 33554432)
            } else {
                dirty
            }
            // The masked value equals 0x2492492 only when bit 0 is clear and every group holds the
            // same-code 2, so the second argument is false only when nothing was reported changed
            // and running is not forced.
            if (engine.shouldExecute(flags and 1, (0x2492493 and flags) != 38347922)) {
                // The coroutine scope and the Boolean flag are stored in remembered slots on the
                // first run and reused on later runs; EMPTY marks a slot not yet written.
                var remembered = engine.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (remembered === empty) {
                    remembered = ComposeSupport.rememberScope(kotlin.coroutines.g.a, engine)
                    engine.updateRememberedValue(remembered)
                }
                val scope = remembered as CoroutineScopeRef
                var flagHolder = engine.rememberedValue()
                if (flagHolder === empty) {
                    flagHolder = ComposeState.mutableState(java.lang.Boolean.FALSE)
                    engine.updateRememberedValue(flagHolder)
                }
                val visibleFlag = flagHolder as MutableFlag
                val boxPolicy = BoxPolicies.boxPolicy(SharedConstants.topStart, false)
                val keyHash = ComposeState.currentKeyHash(engine)
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, base)
                engine.startReusableNode()
                // inserting chooses between creating a new layout node and reusing the existing
                // one; the setters that follow apply policy, locals, key hash and modifier to that
                // node in this order.
                if (engine.inserting) {
                    engine.createNode(NodeFactories.layoutNode)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, boxPolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(engine, localMap, NodeSetters.localMap)
                val setKeyHash = NodeSetters.keyHash
                // The key hash is written only when inserting or when the stored value differs, so
                // unchanged recompositions do not rewrite it.
                if (engine.inserting || engine.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, engine, keyHash, setKeyHash)
                }
                NodeUpdater.set(engine, materialized, NodeSetters.modifier)
                // The popup is emitted only while state.isVisible() is true; the empty group with
                // its own key in the else branch keeps the two cases apart in the slot table.
                if (state.isVisible()) {
                    engine.startReplaceGroup(-1891243071)
                    // The last argument repacks this call's bit groups for placement, state and
                    // tooltip into the positions TooltipWithDescription reads, with a fixed value
                    // in another group.
                    TooltipWithDescription(
                        placement, state, scope, false, visibleFlag, tooltip, engine,
                        (flags and 0xe) or 0x30000 or ((flags shr 3) and 0x70) or ((flags shr 6) and 0x380) or
                            ((flags shl 15) and 0x380000)
                    )
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-1890863476)
                    engine.endGroup(false)
                }
                // TooltipLabel is emitted whether or not the popup is shown, so the anchor content
                // always stays in the tree.
                TooltipLabel(
                    state, visibleFlag, content, engine,
                    ((flags shr 18) and 0xe) or 0x180 or ((flags shr 3) and 0x70) or ((flags shr 12) and 0x1c00) or
                        (0xe000 and (flags shl 3)) or ((flags shr 9) and 0x70000)
                )
                engine.endGroup(true)
                // The effect lambda is rebuilt when state's group reads changed (256 within
                // 0x380), or, when bit 0x200 is set, when state is a different instance; otherwise
                // the remembered one is reused.
                val stateChanged = if ((flags and 0x380) == 256 || (flags and 0x200) != 0 && engine.changedInstance(state)) 1 else unchanged
                var effect = engine.rememberedValue()
                if (stateChanged != 0 || effect === empty) {
                    effect = CallbackLambdas(state, 18.toByte())
                    engine.updateRememberedValue(effect)
                }
                // The effect is keyed on state, so a new state disposes the previous effect before
                // the one built by CallbackLambdas starts.
                ComposeSupport.disposableEffect(state, effect as Function1<Any?, Any?>, engine)
            } else {
                engine.skipToGroupEnd()
            }
            // When endRestartGroup returns a scope, TooltipHostRestart becomes its update block so
            // the scope can call this function again with the same arguments and the incoming
            // changed bits.
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TooltipHostRestart(placement, tooltip, state, content, changed)
            }
        }

        /**
         * The four arguments are captured in an ActionFactory inside an ActionEntry; that factory
         * is invoked later by collectEnabledActions, not here.
         */
        @JvmStatic
        fun createLabeledAction(
            type: Int,
            target: ActionTarget,
            iconRes: Int?,
            label: String?
        ): ActionEntry = ActionEntry(ActionFactory(type, target, iconRes, label))

        @JvmStatic
        fun newCancellationException(
            message: String?,
            cause: Throwable?
        ): CancellationException {
            // The CancellationException constructor takes only a message, so the cause is attached
            // afterwards with initCause; a null cause leaves the exception with none.
            val exception = CancellationException(message)
            exception.initCause(cause)
            return exception
        }

        /**
         * When bit 4 of defaults is set the given type is replaced by 1, and the icon is always
         * null. Example: defaults 4 with type 3 creates type 1; defaults 0 keeps 3.
         */
        @JvmStatic
        fun createLabeledActionWithDefaults(
            label: String?,
            target: ActionTarget,
            type: Int,
            defaults: Int
        ): ActionEntry =
            createLabeledAction(if ((defaults and 4) != 0) 1 else type, target, null, label)

        @JvmStatic
        fun DefaultSelectionHandle(composer: Composer, changed: Int) {
            val engine = composer as ComposerEngine
            // Draws a 2 x 32 canvas in the theme's handleColor; the draw lambda is remembered and
            // rebuilt only when that color changes or the slot is still EMPTY. With changed as its
            // only flags, any nonzero value makes shouldExecute's second argument true.
            engine.startRestart(579726484)
            if (engine.shouldExecute(changed and 1, changed != 0)) {
                val handleColor = (engine.consume(ThemeLocals.colors) as ColorPalette).handleColor
                val handleModifier = Sizing.size(EmptyModifier.INSTANCE, 2.0f, 32.0f)
                val colorChanged = engine.changedLong(handleColor)
                var draw = engine.rememberedValue()
                if (colorChanged || draw === ComposerConstants.EMPTY) {
                    draw = DrawLambdas(3.toByte(), handleColor)
                    engine.updateRememberedValue(draw)
                }
                CanvasHost.draw(handleModifier, draw as Function1<Any?, Any?>, engine, 6)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = IntArgRestart(changed, 2.toByte())
            }
        }

        @JvmStatic
        fun collectEnabledActions(
            vararg actionFactories: ActionEntry
        ): ArrayList<Any?> {
            val actions = ArrayList<Any?>()
            // Entries are visited in argument order and only enabled ones have their factory
            // invoked, so the result keeps that order and omits disabled entries; with no
            // arguments the list is empty.
            for (actionFactory in ArrayOps.asArrayList(actionFactories) as ArrayList<ActionEntry>) {
                if (actionFactory.enabled) {
                    actions.add(actionFactory.factory.invoke())
                }
            }
            return actions
        }

        @JvmStatic
        fun ReaderHighlightProgress(
            isLander: LoaderCard,
            isSlowRead: Boolean,
            isDone: Boolean,
            isDiaryVoteShown: Boolean,
            expression: Function1<Any?, Any?>,
            previewParams: Function0<Any?>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            // pendingCard starts as the card's title, a ConfirmPrompt or null, and is cleared
            // further down unless the prompt should show.
            var pendingCard = isLander.title
            val engine = composer as ComposerEngine
            engine.startRestart(-165300415)
            // Every group is computed without consulting the caller's bits, so each argument is
            // always compared here; 0x180000 is always set in the modifier's group.
            val dirty = changed or (if (engine.changedInstance(isLander)) 4 else 2) or
                (if (engine.changedBoolean(isSlowRead)) 32 else 16) or
                (if (engine.changedBoolean(isDone)) 256 else 128) or
                (if (engine.changedBoolean(isDiaryVoteShown)) 2048 else 1024) or
                (if (engine.changedInstance(expression)) 16384 else 8192) or
                (if (engine.changedInstance(previewParams)) 131072 else 65536) or
                0x180000
            val usedModifier: Modifier?
            if (engine.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                // When the card is neither slow-read nor done, nothing is emitted: the restart
                // group is closed early with ProgressEarlyRestart so a later call with other flags
                // can run the body.
                if (!isSlowRead && !isDone) {
                    val earlyScope = engine.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateBlock =
                            ProgressEarlyRestart(isLander, isSlowRead, isDone, isDiaryVoteShown, expression, previewParams, changed)
                        return
                    }
                    return
                }
                var remembered = engine.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (remembered === empty) {
                    // The animatable is created once, starting at 1 when the card is already done
                    // and at 0 otherwise; later changes to isDone do not reset it here.
                    remembered = LayoutKit.animatable(if (isDone) 1.0f else 0.0f)
                    engine.updateRememberedValue(remembered)
                }
                val progress = remembered as AnimatableValue
                // The prompt is eligible only when the card has a title and the diary vote is not
                // already shown.
                val showPrompt = pendingCard != null && !isDiaryVoteShown
                // The effect block is rebuilt when isSlowRead's or previewParams' group reads
                // changed, or when isLander, progress or showPrompt differ; launchedEffect is
                // keyed on isSlowRead and showPrompt, so changing either restarts it.
                val invalid = ((dirty and 0x70) == 32) or engine.changedInstance(isLander) or engine.changedInstance(progress) or
                    engine.changedBoolean(showPrompt) or ((dirty and 0x70000) == 131072)
                var effect = engine.rememberedValue()
                if (invalid || effect === empty) {
                    val block = ProgressEffect(isSlowRead, isLander, progress, showPrompt, previewParams, null)
                    engine.updateRememberedValue(block)
                    effect = block
                }
                ComposeSupport.launchedEffect(isSlowRead, showPrompt, effect as Function2<Any?, Any?, Any?>, engine)
                val base = EmptyModifier.INSTANCE
                // Layout: a full-width column with 8-unit spacing holding a row (weighted text
                // plus a check icon or a percentage), then a progress indicator, then the optional
                // prompt buttons.
                val columnModifier = Sizing.fillWidth(base, 1.0f)
                val columnPolicy = ColumnPolicies.column(
                    SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())),
                    SharedConstants.horizontalStart,
                    engine,
                    6
                )
                val keyHash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, columnModifier)
                engine.startReusableNode()
                val inserting = engine.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setMeasurePolicy = NodeSetters.measurePolicy
                NodeUpdater.set(engine, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.localMap
                NodeUpdater.set(engine, localMap, setLocalMap)
                val setKeyHash = NodeSetters.keyHash
                NodeUpdater.set(engine, keyHash, setKeyHash)
                NodeUpdater.applyCompoundKey(engine)
                val setModifier = NodeSetters.modifier
                NodeUpdater.set(engine, materialized, setModifier)
                val rowPolicy = RowPolicies.row(Arrangements.rowStart, SharedConstants.verticalCenter, engine, 48)
                val rowKeyHash = engine.compoundKeyHash.hashCode()
                val rowLocalMap = engine.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(engine, base)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(engine, rowLocalMap, setLocalMap)
                ComposeHelpers.setKeyHash(rowKeyHash, engine, setKeyHash, engine)
                val weighted = LayoutWeights.weightAfterModifier(engine, rowModifier, setModifier, 1.0f, true)

                // The content replaces the id only while the card is done.
                var thumbnailModel = isLander.content
                if (thumbnailModel != null) {
                    if (!isDone) {
                        thumbnailModel = null
                    }
                    if (thumbnailModel == null) {
                        thumbnailModel = isLander.id
                    }
                } else {
                    thumbnailModel = isLander.id
                }
                val typography = ThemeLocals.typography
                val titleStyle = (engine.consume(typography) as TypeScale).bodyStrong
                val colors = ThemeLocals.colors
                RichTextView.show(thumbnailModel, titleStyle, (engine.consume(colors) as ColorPalette).primaryText, weighted, null, engine, 0, 16)
                if (isDone) {
                    engine.startReplaceGroup(-1257650721)
                    val iconModifier = Sizing.square(base, 20.0f)
                    IconView.icon(
                        ThemeWidgets.painter(R.drawable.ic_check_fill, engine, 0),
                        null,
                        iconModifier,
                        (engine.consume(colors) as ColorPalette).accent,
                        engine,
                        440,
                        0
                    )
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-1257475850)
                    // The percentage truncates toward zero: a progress of 0.375 becomes 37.5 and
                    // then 37, shown as 37%.
                    val s = "${((progress.currentValue() as Number).toFloat() * 100.0f).toInt()}%"
                    val captionStyle = (engine.consume(typography) as TypeScale).caption
                    TextViews.text(
                        s, null, (engine.consume(colors) as ColorPalette).secondaryText, null, 0L, 0L, null, null, 0L, 0, false,
                        0, 0, null, captionStyle, engine, 0, 0, 131066
                    )
                    engine.endGroup(false)
                }
                engine.endGroup(true)
                // A done card shows the indeterminate indicator; otherwise the bar shows the same
                // truncated percentage out of 100.
                if (isDone) {
                    engine.startReplaceGroup(1453449806)
                    ThemeWidgets.indeterminateProgress(null, 0.0f, (engine.consume(colors) as ColorPalette).progress, engine, 0, 3)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(2107336283)
                    val barModifier = Sizing.fillWidth(base, 1.0f)
                    ModifierWidgets.progressBar(
                        ((progress.currentValue() as Number).toFloat() * 100.0f).toInt(),
                        100, barModifier, 0L, 0L, 0.0f, engine, 432, 56
                    )
                    engine.endGroup(false)
                }
                // The buttons appear only once progress reaches 0.49 and the prompt is eligible;
                // otherwise pendingCard is nulled and an empty group with the neighboring key
                // takes their place. Example: at 0.48 there are no buttons, at 0.5 they show.
                if (pendingCard == null || !showPrompt || !((progress.currentValue() as Number).toFloat() >= 0.49f)) {
                    pendingCard = null
                }
                if (pendingCard == null) {
                    engine.startReplaceGroup(2107561342)
                } else {
                    engine.startReplaceGroup(2107561343)
                    // (dirty shr 9) and 0x70 moves expression's changed group into the slot
                    // HighlightDialogButtons reads for its second parameter.
                    HighlightDialogButtons(pendingCard, expression, engine, (dirty shr 9) and 0x70)
                }
                engine.endGroup(false)
                engine.endGroup(true)
                // The restart block gets EmptyModifier.INSTANCE after a full run and the caller's
                // modifier when the body was skipped.
                usedModifier = base
            } else {
                engine.skipToGroupEnd()
                usedModifier = modifier
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock =
                    ProgressRestart(isLander, isSlowRead, isDone, isDiaryVoteShown, expression, previewParams, usedModifier, changed)
            }
        }

        @JvmStatic
        fun reverseString(str: String): String {
            val reversed = StringBuilder()
            // Steps backward by code points, so a surrogate pair is copied as one unit and
            // supplementary characters are not split. Example "ab": i goes from 2 to 1 and appends
            // 'b', then from 1 to 0 and appends 'a', giving "ba"; an empty string returns empty.
            var i = str.length
            while (i > 0) {
                i = str.offsetByCodePoints(i, -1)
                reversed.append(Character.toChars(str.codePointAt(i)))
            }
            return reversed.toString()
        }

        @JvmStatic
        fun HighlightDialogButtons(
            isLander: ConfirmPrompt,
            expression: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val engine = composer as ComposerEngine
            engine.startRestart(-1588315087)
            // Two groups: isLander in 0xe and expression in 0x70. The body runs unless bit 0 is
            // clear and both read same, which is what the 0x13 mask compared with 18 tests.
            val promptFlags = if ((changed and 6) == 0) {
                changed or (if (engine.changedInstance(isLander)) 4 else 2)
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) {
                promptFlags or (if (engine.changedInstance(expression)) 32 else 16)
            } else {
                promptFlags
            }
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val columnPolicy = ColumnPolicies.column(Arrangements.columnTop, SharedConstants.horizontalCenter, engine, 48)
                val keyHash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentLocalMap()
                val base = EmptyModifier.INSTANCE
                val materialized = ModifierMaterializer.materialize(engine, base)
                engine.startReusableNode()
                val inserting = engine.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setMeasurePolicy = NodeSetters.measurePolicy
                NodeUpdater.set(engine, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.localMap
                NodeUpdater.set(engine, localMap, setLocalMap)
                val setKeyHash = NodeSetters.keyHash
                NodeUpdater.set(engine, keyHash, setKeyHash)
                NodeUpdater.applyCompoundKey(engine)
                val setModifier = NodeSetters.modifier
                NodeUpdater.set(engine, materialized, setModifier)
                // The selection handle is drawn above the bordered card, centered by the outer
                // column's horizontal alignment.
                DefaultSelectionHandle(engine, 0)
                // The card modifier is built inside its own replace group: full width,
                // cardBackground fill and a 1-unit outline border with 8-unit rounded corners,
                // then padded by 16 after the group closes.
                engine.startReplaceGroup(-1288175639)
                val fillWidth = Sizing.fillWidth(base, 1.0f)
                val shape = Shapes.rounded(8.0f)
                val colors = ThemeLocals.colors
                val framed = Borders.border(
                    Backgrounds.background(fillWidth, (engine.consume(colors) as ColorPalette).cardBackground, shape),
                    1.0f,
                    (engine.consume(colors) as ColorPalette).outline,
                    shape
                )
                engine.endGroup(false)
                val padded = LayoutKit.padding(framed, 16.0f)
                val innerPolicy = ColumnPolicies.column(
                    SpacedArrangement(16.0f, true, ArrangementLambdas(25.toByte())),
                    SharedConstants.horizontalStart,
                    engine,
                    6
                )
                val innerKeyHash = engine.compoundKeyHash.hashCode()
                val innerLocalMap = engine.currentLocalMap()
                val innerModifier = ModifierMaterializer.materialize(engine, padded)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(engine, innerLocalMap, setLocalMap)
                ComposeHelpers.setKeyHash(innerKeyHash, engine, setKeyHash, engine)
                NodeUpdater.set(engine, innerModifier, setModifier)
                val questionModifier = Sizing.fillWidth(base, 1.0f)
                // The question is centered across the full width above the answer row.
                RichTextView.show(
                    isLander.question,
                    (engine.consume(ThemeLocals.typography) as TypeScale).bodyStrong,
                    (engine.consume(colors) as ColorPalette).primaryText,
                    questionModifier,
                    TextAlignment.CENTER,
                    engine,
                    27648,
                    0
                )
                val rowPolicy = RowPolicies.row(
                    SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())),
                    SharedConstants.verticalTop,
                    engine,
                    6
                )
                val rowKeyHash = engine.compoundKeyHash.hashCode()
                val rowLocalMap = engine.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(engine, base)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(engine, rowLocalMap, setLocalMap)
                ComposeHelpers.setKeyHash(rowKeyHash, engine, setKeyHash, engine)
                NodeUpdater.set(engine, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    WeightChecks.invalid("invalid weight; must be greater than zero")
                }
                // Both buttons get weight 1, so No and Yes split the row width equally with 8
                // units between them.
                val noWeight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val noLabel = StringResources.get(engine, R.string.no)
                val callbackFlags = dirty and 0x70
                // Each answer lambda is rebuilt when expression's group reads changed (32) or
                // isLander is a different instance; PromptAnswerLambdas receives 0 for No and 1
                // for Yes.
                val noInvalid = (callbackFlags == 32) or engine.changedInstance(isLander)
                var onNo = engine.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (noInvalid || onNo === empty) {
                    onNo = PromptAnswerLambdas(expression, isLander, 0.toByte())
                    engine.updateRememberedValue(onNo)
                }
                Buttons.button(noWeight, false, null, noLabel, null, null, onNo as Function0<Any?>, engine, 0, 118)
                if (!(1.0f > 0.0)) {
                    WeightChecks.invalid("invalid weight; must be greater than zero")
                }
                val yesWeight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val yesLabel = StringResources.get(engine, R.string.yes)
                val callbackChanged = callbackFlags == 32
                val yesInvalid = engine.changedInstance(isLander) or callbackChanged
                var onYes = engine.rememberedValue()
                if (yesInvalid || onYes === empty) {
                    onYes = PromptAnswerLambdas(expression, isLander, 1.toByte())
                    engine.updateRememberedValue(onYes)
                }
                Buttons.button(yesWeight, false, null, yesLabel, null, null, onYes as Function0<Any?>, engine, 0, 118)
                // Closes the three node groups opened above for the outer column, the inner column
                // and the row.
                GroupEnds.endGroups(engine, true, true, true)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TwoArgRestart(isLander, expression, changed, 14.toByte())
            }
        }

        @JvmStatic
        fun buildAnnotatedString(
            text: EditableText,
            density: DensityInfo,
            fontResolver: FontResolver,
            spanCache: SpanCache
        ): SpannableString? {
            // Builds a SpannableString over text.text in four passes: span styles, verbatim
            // annotations, URL annotations, then link annotations. Every span uses flag 33,
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edge does not join
            // it.
            val plainText = text.text
            val annotations = text.annotations
            val string = SpannableString(plainText)
            val indexedSpanStyles = text.spanStyles
            if (indexedSpanStyles != null) {
                val count = indexedSpanStyles.size
                for (index in 0 until count) {
                    val range = indexedSpanStyles[index] as RangeItem
                    val original = range.item as SpanStyle
                    val start = range.start
                    val end = range.end
                    val style = SpanStyle.copyWith(original, 0L, 65503)
                    val foreground = style.textForeground
                    val letterSpacing = style.letterSpacing
                    val textDecoration = style.textDecoration
                    val fontFamily = style.fontFamily
                    val fontStyle = style.fontStyle
                    // Color and font size are applied for every style; ComposeSupport decides what
                    // each value adds.
                    ComposeSupport.setColorSpan(string, foreground.color(), start, end)
                    ComposeSupport.setFontSizeSpan(string, style.fontSize, density, start, end)
                    var fontWeight = style.fontWeight
                    // A StyleSpan is added only when weight or style is given, and a missing
                    // weight counts as NORMAL. The int follows the Typeface constants: 3 bold
                    // italic, 1 bold, 2 italic, 0 normal. Example: a weight at or above BOLD with
                    // style value 1 gives 3.
                    if (fontWeight != null || fontStyle != null) {
                        if (fontWeight == null) {
                            fontWeight = FontWeightSpec.NORMAL
                        }
                        val resolvedFontStyle = if (fontStyle != null) fontStyle.value else 0
                        val isBold = fontWeight.compareTo(FontWeightSpec.BOLD) >= 0
                        val isItalic = resolvedFontStyle == 1
                        val spanStyle = if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
                        string.setSpan(StyleSpan(spanStyle), start, end, 33)
                    }

                    if (fontFamily != null) {
                        // A named family becomes a TypefaceSpan by name; any other family is
                        // resolved to a Typeface through CachingFontResolver with NORMAL weight,
                        // style 0 and the style's synthesis, or 65535 when none is set.
                        if (fontFamily is NamedFontFamily) {
                            string.setSpan(TypefaceSpan(fontFamily.name), start, end, 33)
                        } else {
                            val fontSynthesis = style.fontSynthesis
                            val synthesis = if (fontSynthesis != null) fontSynthesis.value else 65535
                            val value = (fontResolver as CachingFontResolver)
                                .resolve(fontFamily, FontWeightSpec.NORMAL, 0, synthesis).value
                            val typeface = value as Typeface
                            string.setSpan(TypefaceSpan(typeface), start, end, 33)
                        }
                    }

                    if (textDecoration != null) {
                        val mask = textDecoration.mask
                        // (mask or n) == mask holds when bit n is already set: mask 1 underlines,
                        // mask 2 strikes through, mask 3 does both.
                        if ((mask or 1) == mask) {
                            string.setSpan(UnderlineSpan(), start, end, 33)
                        }
                        if ((mask or 2) == mask) {
                            string.setSpan(StrikethroughSpan(), start, end, 33)
                        }
                    }

                    if (letterSpacing != null) {
                        // Letter spacing is applied as a horizontal scale through ScaleXSpan using
                        // its scaleX.
                        string.setSpan(ScaleXSpan(letterSpacing.scaleX), start, end, 33)
                    }

                    val localeList = style.localeList
                    if (localeList != null) {
                        string.setSpan(LocaleSpans.localeSpan(localeList), start, end, 33)
                    }

                    val background = style.background
                    // No BackgroundColorSpan is added when background equals 16L; any other value
                    // is converted to ARGB first.
                    if (background != 16L) {
                        val color = ColorConversions.toArgb(background)
                        string.setSpan(BackgroundColorSpan(color), start, end, 33)
                    }
                }
            }

            val verbatimLength = plainText.length
            val verbatims: List<*>
            if (annotations != null) {
                val filtered = ArrayList<Any?>(annotations.size)
                verbatims = filtered
                val size = annotations.size
                for (index in 0 until size) {
                    val item = annotations[index]
                    val range = item as RangeItem
                    // Only VerbatimAnnotation items whose range intersects [0, text length) are
                    // kept; the list capacity is sized for all annotations.
                    if (range.item is VerbatimAnnotation && Ranges.intersects(0, verbatimLength, range.start, range.end)) {
                        filtered.add(item)
                    }
                }
            } else {
                verbatims = EmptyLists.EMPTY
            }
            for (index in 0 until verbatims.size) {
                val range = verbatims[index] as RangeItem
                val annotation = range.item as VerbatimAnnotation?
                val start = range.start
                val end = range.end
                if (annotation !is VerbatimAnnotation) {
                    Unreachable.fail()
                    return null
                }
                // Each verbatim range gets a TtsSpan built from the annotation's verbatim string.
                string.setSpan(TtsSpan.VerbatimBuilder(annotation.verbatim).build(), start, end, 33)
            }

            val urlLength = plainText.length
            val urls: List<*>
            if (annotations != null) {
                val filtered = ArrayList<Any?>(annotations.size)
                urls = filtered
                val size = annotations.size
                for (index in 0 until size) {
                    val item = annotations[index]
                    val range = item as RangeItem
                    if (range.item is UrlAnnotation && Ranges.intersects(0, urlLength, range.start, range.end)) {
                        filtered.add(item)
                    }
                }
            } else {
                urls = EmptyLists.EMPTY
            }
            for (index in 0 until urls.size) {
                val range = urls[index] as RangeItem
                val annotation = range.item as UrlAnnotation
                val start = range.start
                val end = range.end
                // URL spans are cached per annotation in spanCache.urlSpans, so repeated builds
                // attach the same URLSpan object for an equal annotation; the WeakHashMap drops an
                // entry once its key is no longer strongly reachable.
                val cache = spanCache.urlSpans as WeakHashMap<Any?, Any?>
                var span = cache[annotation]
                if (span == null) {
                    span = URLSpan(annotation.url)
                    cache[annotation] = span
                }
                string.setSpan(span as URLSpan, start, end, 33)
            }

            val links = text.linkAnnotations(plainText.length)
            for (index in 0 until links.size) {
                val range = links[index] as RangeItem
                val start = range.start
                val item = range.item
                val end = range.end
                // Empty link ranges get no span.
                if (start != end) {
                    if ((item as LinkAnnotation?) is UrlLink) {
                        val link = item as UrlLink
                        // UrlLink spans are cached under a new RangeItem of start, end and link,
                        // so a cache hit depends on RangeItem's equals and hashCode; other link
                        // types are cached under the range itself and wrapped in LinkClickSpan.
                        val key = RangeItem(start, end, link)
                        val linkCache = spanCache.linkUrlSpans as WeakHashMap<Any?, Any?>
                        var span = linkCache[key]
                        if (span == null) {
                            span = URLSpan(link.url)
                            linkCache[key] = span
                        }
                        string.setSpan(span as URLSpan, start, end, 33)
                    } else {
                        val clickCache = spanCache.clickableSpans as WeakHashMap<Any?, Any?>
                        var span = clickCache[range]
                        if (span == null) {
                            span = LinkClickSpan(item as LinkAnnotation?)
                            clickCache[range] = span
                        }
                        string.setSpan(span as ClickableSpan, start, end, 33)
                    }
                }
            }
            return string
        }

        @JvmStatic
        fun PaywallOnboardingCard(
            modifier: Modifier,
            state: PaywallOnboardingState,
            onContinue: Function0<Any?>,
            onPlanClick: Function0<Any?>,
            onDecline: Function0<Any?>,
            composer: Composer,
            changed: Int
        ) {
            // state.plan is read before the restart group starts and feeds both the header and the
            // footer.
            val paywallCard = state.plan
            val engine = composer as ComposerEngine
            engine.startRestart(-1097991265)
            var dirty = if ((changed and 6) == 0) {
                (if (engine.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // state is compared by equality unless bit 0x40 of changed asks for an identity
                // check.
                dirty = dirty or (if (if ((changed and 0x40) == 0) engine.changed(state) else engine.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changedInstance(onContinue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(onPlanClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onDecline)) 16384 else 8192)
            }
            // Children of the centered column, in order: spacer, header, spacer, plan list,
            // spacer, decline button, spacer, decoration, spacer, continue button, footer, spacer.
            if (engine.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val columnPolicy = ColumnPolicies.column(Arrangements.columnTop, SharedConstants.horizontalCenter, engine, 48)
                val keyHash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, modifier)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(NodeFactories.layoutNode)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, columnPolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(engine, localMap, NodeSetters.localMap)
                NodeUpdater.set(engine, keyHash, NodeSetters.keyHash)
                NodeUpdater.applyCompoundKey(engine)
                NodeUpdater.set(engine, materialized, NodeSetters.modifier)
                val base = EmptyModifier.INSTANCE
                Spacers.spacer(engine, SpaceModifiers.space(base, 6.0f))
                PaywallParts.header(0, engine, null, paywallCard)
                Spacers.spacer(engine, Sizing.height(base, 16.0f))
                // (dirty shr 3) and 0x380 moves onPlanClick's bit group into the slot
                // PaywallParts.plans reads.
                PaywallParts.plans((dirty shr 3) and 0x380, engine, null, onPlanClick, state.options)
                Spacers.spacer(engine, SpaceModifiers.space(base, 2.0f))
                Buttons.button(
                    null, false, null,
                    StringResources.get(engine, R.string.payments_paywall_onboarding_dont_want_to_pay_label),
                    null, null, onDecline, engine, (dirty shl 9) and 0x1c00000, 119
                )
                Spacers.spacer(engine, SpaceModifiers.space(base, 1.6f))
                PaywallDecor.decoration(null, engine, 0)
                Spacers.spacer(engine, Sizing.height(base, 16.0f))
                // dirty and 0x380 passes onContinue's group through in the same position.
                PaywallParts.continueButton(null, null, onContinue, engine, dirty and 0x380, 3)
                PaywallParts.footer(0, engine, null, paywallCard)
                Spacers.spacer(engine, Sizing.height(base, 16.0f))
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PaywallRestart(modifier, state, onContinue, onPlanClick, onDecline, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun resolveDefaultLimit(
            tooltipLimit: TooltipLimit?,
            limit: LimitMode
        ): Float {
            // A FixedTooltipLimit wins over the mode. Otherwise ordinal 0 gives Float.MIN_VALUE,
            // the smallest positive float rather than a negative number, and ordinal 1 gives
            // Float.MAX_VALUE; any other ordinal goes to Unreachable.fail and returns 0 if that
            // returns.
            if (tooltipLimit is FixedTooltipLimit) {
                return tooltipLimit.value
            }
            val ordinal = limit.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Float.MAX_VALUE
                }
                Unreachable.fail()
                return 0.0f
            }
            return Float.MIN_VALUE
        }

        @JvmStatic
        fun StatusIndicator(cover: CoverImage, width: Float, composer: Composer, changed: Int) {
            val engine = composer as ComposerEngine
            engine.startRestart(-670922879)
            // Only cover is compared, by equality; the body runs unless bit 0 is clear and cover
            // reads same.
            val dirty = (if (engine.changed(cover)) 4 else 2) or changed
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val outerShape = Shapes.rounded(16.0f)
                val innerShape = Shapes.rounded(12.0f)
                // The size comes from the given width and AspectRatios.aspectRatio with 0.6666667;
                // a 2-unit border with 16-unit corners and 4 units of padding then frame the
                // image.
                val sized = AspectRatios.aspectRatio(Sizing.width(EmptyModifier.INSTANCE, width), 0.6666667f, false)
                val borderColor: Long
                // Border color and fill each switch on cover.selected inside their own keyed
                // replace groups: selected uses outline and outline at 5% alpha, unselected uses
                // accent and placeholder.
                if (cover.selected) {
                    engine.startReplaceGroup(-511783725)
                    borderColor = ThemeWidgets.palette(engine).outline
                } else {
                    engine.startReplaceGroup(-511782520)
                    borderColor = ThemeWidgets.palette(engine).accent
                }
                engine.endGroup(false)
                val framed = LayoutKit.padding(Borders.border(sized, 2.0f, borderColor, outerShape), 4.0f)
                val fillColor: Long
                if (cover.selected) {
                    engine.startReplaceGroup(-511778988)
                    fillColor = ColorOps.withAlpha(ThemeWidgets.palette(engine).outline, 0.05f)
                } else {
                    engine.startReplaceGroup(-511777747)
                    fillColor = ThemeWidgets.palette(engine).placeholder
                }
                engine.endGroup(false)
                // The fill and the clip share the 12-unit inner shape, so the image stays inside
                // the rounded corners.
                val clipped = Clipping.clip(Backgrounds.background(framed, fillColor, innerShape), innerShape)
                RemoteImage.show(cover.image, null, clipped, null, ContentScales.DEFAULT_SCALE, engine, 1572912, 1976)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ImageRestart(cover, width, changed, 1.toByte())
            }
        }

        /**
         * Displays the phrase text with its highlighted part and an optional subtitle below.
         */
        @JvmStatic
        fun RichTextLine(
            modifier: Modifier,
            entry: PhraseEntry,
            composer: Composer,
            changed: Int
        ) {
            val engine = composer as ComposerEngine
            engine.startRestart(1101109148)
            // Two groups: modifier in 0xe and entry in 0x70, each compared by equality when the
            // caller left it zero.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (engine.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changed(entry)) 32 else 16)
            }
            if (engine.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val columnPolicy = ColumnPolicies.column(
                    SpacedArrangement(2.0f, true, ArrangementLambdas(25.toByte())),
                    SharedConstants.horizontalStart,
                    engine,
                    6
                )
                val keyHash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, modifier)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(NodeFactories.layoutNode)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, columnPolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(engine, localMap, NodeSetters.localMap)
                NodeUpdater.set(engine, keyHash, NodeSetters.keyHash)
                NodeUpdater.applyCompoundKey(engine)
                NodeUpdater.set(engine, materialized, NodeSetters.modifier)
                val base = EmptyModifier.INSTANCE
                val textModifier = Sizing.fillWidth(base, 1.0f)
                val bodyStyle = (engine.consume(ThemeLocals.typography) as TypeScale).body
                val colors = ThemeLocals.colors
                val textColor = (engine.consume(colors) as ColorPalette).primaryText
                val phrase = entry.text
                val highlight = entry.highlight
                val highlightColor = (engine.consume(colors) as ColorPalette).accent
                // The annotated text is remembered and rebuilt only when the phrase, the highlight
                // or the accent color changes.
                val invalid = engine.changed(phrase) or engine.changed(highlight) or engine.changedLong(highlightColor)
                var annotated = engine.rememberedValue()
                if (invalid || annotated === ComposerConstants.EMPTY) {
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val styles = ArrayList<Any?>()
                    ArrayList<Any?>()
                    builder.append(phrase)
                    // Only the first occurrence of a non-empty highlight is styled. Example:
                    // phrase "take it easy" with highlight "it" gives highlightStart 5 and end 7;
                    // an empty highlight or one not found adds no style.
                    val match: String? = if (highlight.length > 0) highlight else null
                    var highlightStart: Int?
                    if (match != null) {
                        val found = phrase.indexOf(match)
                        highlightStart = found
                        if (found < 0) {
                            highlightStart = null
                        }
                    } else {
                        highlightStart = null
                    }
                    if (highlightStart != null) {
                        val style = SpanStyleSpec(
                            highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                        )
                        val from: Int = highlightStart
                        val to = highlight.length + highlightStart
                        styles.add(PendingRange(style, from, to, 8))
                    }
                    val built = builder.toString()
                    val ranges = ArrayList<Any?>(styles.size)
                    val size = styles.size
                    for (index in 0 until size) {
                        // Each pending range is closed against the builder's length, which here is
                        // the whole phrase.
                        ranges.add((styles[index] as PendingRange).toRange(builder.length))
                    }
                    annotated = EditableText(built, ranges)
                    engine.updateRememberedValue(annotated)
                }
                TextViews.annotatedText(
                    annotated as EditableText, textModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    bodyStyle, engine, 48, 0, 262136
                )
                val subtitle = entry.subtitle
                // The subtitle is shown only when non-null, with each branch in its own keyed
                // group.
                if (subtitle == null) {
                    engine.startReplaceGroup(-254938460)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(-254938459)
                    val subtitleModifier = Sizing.fillWidth(base, 1.0f)
                    val smallStyle = (engine.consume(ThemeLocals.typography) as TypeScale).small
                    TextViews.text(
                        subtitle, subtitleModifier, (engine.consume(ThemeLocals.colors) as ColorPalette).secondaryText, null,
                        0L, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, engine, 48, 0, 131064
                    )
                    engine.endGroup(false)
                }
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TwoArgRestart(modifier, entry, changed, 25.toByte())
            }
        }

        /**
         * Displays a clickable phrase card, with its first cover on the right or the covers in a row below.
         */
        @JvmStatic
        fun ClickableRichTextItem(
            modifier: Modifier,
            entry: PhraseEntry,
            onClick: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val setModifier = NodeSetters.modifier
            val setKeyHash = NodeSetters.keyHash
            val setLocalMap = NodeSetters.localMap
            val setMeasurePolicy = NodeSetters.measurePolicy
            val engine = composer as ComposerEngine
            engine.startRestart(-1679341439)
            // All three groups are computed here regardless of the caller's bits; the body runs
            // unless bit 0 is clear and all three read same, which is what the 0x93 mask compared
            // with 146 tests.
            val dirty = changed or (if (engine.changed(modifier)) 4 else 2) or (if (engine.changed(entry)) 32 else 16) or
                (if (engine.changedInstance(onClick)) 256 else 128)
            if (engine.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                engine.startReplaceGroup(1060586231)
                // The card modifier wraps the caller's modifier with 16 units of padding, full
                // width, cardBackground, a 1-unit outline border and a 16-unit rounded clip,
                // applied in that order.
                val filled = Sizing.fillWidth(LayoutKit.padding(modifier, 16.0f), 1.0f)
                val shape = Shapes.rounded(16.0f)
                val colors = ThemeLocals.colors
                val card = Clipping.clip(
                    Borders.border(
                        Backgrounds.background(filled, (engine.consume(colors) as ColorPalette).cardBackground, shape),
                        1.0f,
                        (engine.consume(colors) as ColorPalette).outline,
                        shape
                    ),
                    shape
                )
                engine.endGroup(false)
                val remembered = engine.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The interaction source is taken from the remembered slot when one is already
                // stored.
                val interactions = (if (remembered === empty) ComposeHelpers.rememberInteractionSource(engine) else remembered) as InteractionSourceRef
                val role = ClickRole(0)
                val entryFlags = dirty and 0x70
                // The click lambda is rebuilt when onClick's group reads changed (256) or entry's
                // reads changed (32), and captures both.
                val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if (entryFlags == 32) 1 else 0)
                var onItemClick = engine.rememberedValue()
                if (invalid != 0 || onItemClick === empty) {
                    onItemClick = TwoArgActions(onClick, entry, 26.toByte())
                    engine.updateRememberedValue(onItemClick)
                }
                val clickable = androidx.compose.foundation.b.b(card, interactions, null, false, role, onItemClick as Function0<Any?>, 12)
                // Only the first cover decides the layout: with one, a row shows the text weighted
                // beside a 60-wide StatusIndicator; with none, a column shows the text over a lazy
                // row whose content comes from ListContentLambdas bound to entry.
                val cover = (entry.covers as List<*>).firstOrNull() as CoverImage?
                val factory = NodeFactories.layoutNode
                if (cover != null) {
                    engine.startReplaceGroup(-1481129066)
                    val padded = LayoutKit.padding(clickable, 16.0f)
                    val rowPolicy = RowPolicies.row(
                        SpacedArrangement(8.0f, true, ArrangementLambdas(25.toByte())),
                        SharedConstants.verticalCenter,
                        engine,
                        54
                    )
                    val keyHash = engine.compoundKeyHash.hashCode()
                    val localMap = engine.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(engine, padded)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdater.set(engine, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(engine, localMap, setLocalMap)
                    ComposeHelpers.setKeyHash(keyHash, engine, setKeyHash, engine)
                    // entryFlags carries entry's changed group into RichTextLine's second group in
                    // the same position.
                    RichTextLine(LayoutWeights.weightAfterModifier(engine, materialized, setModifier, 1.0f, true), entry, engine, entryFlags)
                    StatusIndicator(cover, 60.0f, engine, 48)
                    engine.endGroup(true)
                    engine.endGroup(false)
                } else {
                    engine.startReplaceGroup(1060608237)
                    val padded = LayoutKit.paddingSymmetric(clickable, 0.0f, 16.0f, 1)
                    val columnPolicy = ColumnPolicies.column(
                        SpacedArrangement(12.0f, true, ArrangementLambdas(25.toByte())),
                        SharedConstants.horizontalStart,
                        engine,
                        6
                    )
                    val keyHash = engine.compoundKeyHash.hashCode()
                    val localMap = engine.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(engine, padded)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdater.set(engine, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(engine, localMap, setLocalMap)
                    ComposeHelpers.setKeyHash(keyHash, engine, setKeyHash, engine)
                    NodeUpdater.set(engine, materialized, setModifier)
                    val base = EmptyModifier.INSTANCE
                    // entryFlags or 6 fills RichTextLine's modifier group, so it skips comparing
                    // this freshly built modifier and uses the bits as given.
                    RichTextLine(Sizing.fillWidth(LayoutKit.paddingSymmetric(base, 16.0f, 0.0f, 2), 1.0f), entry, engine, entryFlags or 6)
                    val listModifier = Sizing.fillWidth(base, 1.0f)
                    val contentPadding = LayoutKit.paddingValues(2, 16.0f)
                    val arrangement = SpacedArrangement(12.0f, true, ArrangementLambdas(25.toByte()))
                    val coversChanged = if (entryFlags == 32) 1 else 0
                    var listContent = engine.rememberedValue()
                    // The lazy row content is rebuilt only when entry's group reads changed.
                    if (coversChanged != 0 || listContent === empty) {
                        listContent = ListContentLambdas(entry, 16.toByte())
                        engine.updateRememberedValue(listContent)
                    }
                    LazyLists.row(
                        listModifier, null, contentPadding, arrangement, null, null, false, null,
                        listContent as Function1<Any?, Any?>, engine, 24966, 490
                    )
                    engine.endGroup(true)
                    engine.endGroup(false)
                }
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = MultiArgRestart(28.toByte(), changed, modifier, entry, onClick)
            }
        }

        /**
         * Shows the tooltip popup with the description.
         */
        @JvmStatic
        fun TooltipWithDescription(
            placement: PopupPlacement,
            state: TooltipState,
            scope: CoroutineScopeRef,
            focusable: Boolean,
            visibleFlag: MutableFlag,
            tooltip: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val engine = composer as ComposerEngine
            engine.startRestart(-1413720282)
            // Groups follow the parameters, plus one at 0x180 that records a compare against null;
            // placement's group is passed straight on to PopupHost.
            var dirty = if ((changed and 6) == 0) {
                (if (engine.changed(placement)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) engine.changed(state) else engine.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changedInstance(null)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(scope)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedBoolean(focusable)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (engine.changed(visibleFlag)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(tooltip)) 1048576 else 524288)
            }
            if (engine.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val description = StringResources.get(engine, R.string.tooltip_description)
                val nullChanged = (dirty and 0x380) == 256
                // The dismiss lambda captures state, scope and visibleFlag and is rebuilt when any
                // of them, or the null group, is reported changed.
                val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && engine.changedInstance(state)) or nullChanged or
                    engine.changedInstance(scope) or ((0x70000 and dirty) == 131072)
                var onDismiss = engine.rememberedValue()
                if (invalid || onDismiss === ComposerConstants.EMPTY) {
                    onDismiss = ThreeArgLambdas(state, scope, visibleFlag, 2.toByte())
                    engine.updateRememberedValue(onDismiss)
                }
                // PopupSettings receives focusable, SecurePolicy.Inherit, true and 0; the popup
                // body is a remembered composable holding the description string and tooltip.
                PopupHost.show(
                    placement,
                    onDismiss as Function0<Any?>,
                    PopupSettings(focusable, SecurePolicy.Inherit, true, 0),
                    ComposableFactory.remember(-1287705660, TooltipBodyLambda(description, tooltip, 0.toByte()), engine),
                    engine,
                    (dirty and 0xe) or 0xc00,
                    0
                )
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TooltipPopupRestart(placement, state, scope, focusable, visibleFlag, tooltip, changed)
            }
        }

        @JvmStatic
        fun TooltipLabel(
            state: TooltipState,
            visibleFlag: MutableFlag,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val engine = composer as ComposerEngine
            engine.startRestart(1873232064)
            // Besides state, visibleFlag and content, groups are filled by comparing the literals
            // true and false and EmptyModifier.INSTANCE.
            var dirty = if ((changed and 6) == 0) {
                (if (engine.changedBoolean(true)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) engine.changed(state) else engine.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(visibleFlag)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedBoolean(false)) 2048 else 1024)
            }
            val modifierFlags = changed and 0x6000
            val base = EmptyModifier.INSTANCE
            if (modifierFlags == 0) {
                dirty = dirty or (if (engine.changed(base)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(content)) 131072 else 65536)
            }
            if (engine.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                var remembered = engine.rememberedValue()
                if (remembered === ComposerConstants.EMPTY) {
                    // The coroutine scope is remembered once and handed to the semantics and
                    // gesture lambdas below.
                    remembered = ComposeSupport.rememberScope(kotlin.coroutines.g.a, engine)
                    engine.updateRememberedValue(remembered)
                }
                val scope = remembered as CoroutineScopeRef
                val label = StringResources.get(engine, R.string.tooltip_label)
                // The modifier chain is built from base outward: two state layers, semantics
                // carrying the label, gesture detection, then positioning with the visibility
                // flag; each step wraps the previous one, so the order is kept.
                val layered = ModifierLayers.layer(
                    ModifierLayers.layer(base, state, TooltipStateLambdas(state, 0.toByte())),
                    state,
                    TooltipStateLambdas(state, 1.toByte())
                )
                val semantics = ThreeArgActions(label, scope, state, 3.toByte())
                val anchored = ModifierWidgets.positioned(
                    GestureModifiers.detectGestures(layered.then(SemanticsElement(semantics)), ScopeStateLambdas(scope, state, 9.toByte())),
                    StateFlagLambdas(state, visibleFlag, 3.toByte())
                )
                val boxPolicy = BoxPolicies.boxPolicy(SharedConstants.topStart, false)
                val keyHash = ComposeState.currentKeyHash(engine)
                val localMap = engine.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(engine, anchored)
                engine.startReusableNode()
                if (engine.inserting) {
                    engine.createNode(NodeFactories.layoutNode)
                } else {
                    engine.useNode()
                }
                NodeUpdater.set(engine, boxPolicy, NodeSetters.measurePolicy)
                NodeUpdater.set(engine, localMap, NodeSetters.localMap)
                val setKeyHash = NodeSetters.keyHash
                if (engine.inserting || engine.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, engine, keyHash, setKeyHash)
                }
                NodeUpdater.set(engine, materialized, NodeSetters.modifier)
                // content runs inside the box; (dirty shr 15) and 0xe moves content's changed
                // group into the first slot for that call.
                content.invoke(engine, (dirty shr 15) and 0xe)
                engine.endGroup(true)
            } else {
                engine.skipToGroupEnd()
            }
            val restartScope = engine.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TooltipAnchorRestart(state, visibleFlag, content, changed)
            }
        }

        @JvmStatic
        fun attachSourceInfo(
            error: Throwable,
            sourceInfo: SourceInfo?,
            writer: PaddingMode,
            composition: CompositionData
        ): Throwable {
            // Without source info the error is returned untouched; otherwise
            // ErrorDecoration.decorate receives a lambda over composition, writer and sourceInfo,
            // and the same Throwable instance is returned either way.
            if (sourceInfo == null) {
                return error
            }
            ErrorDecoration.decorate(error, ThreeArgLambdas(composition, writer, sourceInfo, 15.toByte()))
            return error
        }

        @JvmStatic
        fun sourceInfoProvider(sourceInfo: SourceInfo, writer: PaddingMode): SourceInfoLambdas {
            // Only bundles sourceInfo and writer; nothing is read from them until the returned
            // SourceInfoLambdas runs.
            return SourceInfoLambdas(sourceInfo, writer, 9.toByte())
        }

        @JvmStatic
        fun allEqual(values: FloatArray): Boolean {
            // Arrays of 0 or 1 elements count as equal. The != test is a float comparison, so NaN
            // never matches: [NaN] returns true but [NaN, NaN] returns false, while 0.0f and -0.0f
            // count as equal.
            if (values.size <= 1) {
                return true
            }
            val first = values[0]
            for (index in 1 until values.size) {
                if (values[index] != first) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun attachSavedStateHandle(viewModel: ViewModelBase, registry: StateRegistry, lifecycle: LifecycleRef) {
            // Nothing happens when no controller is stored under the tag or it is already
            // attached, so repeated calls attach at most once.
            val controller = viewModel.getTagged("androidx.lifecycle.savedstate.vm.tag") as StateHandleController?
            if (controller != null && !controller.attached) {
                controller.attach(lifecycle, registry)
                val currentState = lifecycle.currentState()
                // For states other than INITIALIZED that compare below STARTED, recreation waits
                // for a RecreationObserver; INITIALIZED or STARTED and later schedule it
                // immediately.
                if (currentState != LifecycleState.INITIALIZED && currentState.compareTo(LifecycleState.STARTED) < 0) {
                    lifecycle.addObserver(RecreationObserver(lifecycle, registry))
                    return
                }
                registry.scheduleRecreation()
            }
        }

        @JvmStatic
        fun invokeOnChannelClose(listener: CloseListener, wrapper: ChannelWrapper) {
            // A channel already closed gets the handler invoked at once with a converted cause;
            // otherwise the handler is installed atomically into the close-handler slot.
            val channel = wrapper.channel as ChannelCore
            val handler = CallbackLambdas(listener, 26.toByte())
            val closed = channel._closedCause as ClosedToken?
            var cause: Throwable? = null
            if (closed != null) {
                val reason = closed.cause
                if (reason != null) {
                    // Cause conversion: a CopyableException supplies its own copy, a
                    // CancellationException is re-created with the same message and the old
                    // exception as cause, and anything else is wrapped in WrappedChannelException;
                    // a null reason passes null.
                    cause = if (reason is CopyableException) {
                        reason.createCopy()
                    } else if (reason is CancellationException) {
                        newCancellationException(reason.message, closed.cause)
                    } else {
                        WrappedChannelException(reason)
                    }
                }
                handler.invoke(cause)
                return
            }
            val updater = ChannelCore.closeHandlerUpdater as AtomicReferenceFieldUpdater<Any, Any?>
            do {
                // The CAS succeeds only while the slot is empty; the loop retries as long as it
                // still reads null and falls through to the error once another value occupies it.
                if (updater.compareAndSet(channel, null, handler)) {
                    // The channel may have been closed while the handler was being installed.
                    val closedNow = channel._closedCause as ClosedToken?
                    if (closedNow != null) {
                        val resetUpdater = ChannelCore.closeHandlerUpdater as AtomicReferenceFieldUpdater<Any, Any?>
                        do {
                            // Taking the handler back out with a second CAS means it runs at most
                            // once here; if the slot no longer holds this handler, the loop ends
                            // and the method returns without invoking it.
                            if (resetUpdater.compareAndSet(channel, handler, null)) {
                                val reason = closedNow.cause
                                if (reason != null) {
                                    cause = if (reason is CopyableException) {
                                        reason.createCopy()
                                    } else if (reason is CancellationException) {
                                        newCancellationException(reason.message, closedNow.cause)
                                    } else {
                                        WrappedChannelException(reason)
                                    }
                                }
                                handler.invoke(cause)
                                return
                            }
                        } while (resetUpdater.get(channel) === handler)
                    }
                    return
                }
            } while (updater.get(channel) == null)
            // Reached when the slot already holds something, so a second registration is reported
            // through StateChecks.illegalCall.
            StateChecks.illegalCall("Only one invokeOnClose handler is supported per channel")
        }

        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
            // first beats second only when first overlaps source's beam and second does not. The
            // constants 17, 33, 66 and 130 are View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and
            // FOCUS_DOWN.
            val firstInBeam = beamsOverlap(direction, source, first)
            if (!beamsOverlap(direction, source, second) && firstInBeam) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                return false
                            }
                            // If second is not entirely beyond source in the direction, for DOWN
                            // meaning source.bottom > second.top, first wins outright.
                            if (source.bottom > second.top) {
                                return true
                            }
                        } else if (source.right > second.left) {
                            return true
                        }
                    } else if (source.top < second.bottom) {
                        return true
                    }
                } else if (source.left < second.right) {
                    return true
                }
                // Left and right stop here with true; for up and down, first's gap must also be
                // smaller than the distance computed to second.
                if (direction != 17 && direction != 66) {
                    val gap = getGapInDirection(direction, source, first)
                    val farEdge: Int
                    val nearEdge: Int
                    if (direction != 17) {
                        if (direction != 33) {
                            if (direction != 66) {
                                if (direction != 130) {
                                    StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                    return false
                                }
                                farEdge = second.bottom
                                nearEdge = source.bottom
                            } else {
                                farEdge = second.right
                                nearEdge = source.right
                            }
                        } else {
                            farEdge = source.top
                            nearEdge = second.top
                        }
                    } else {
                        farEdge = source.left
                        nearEdge = second.left
                    }
                    // Example FOCUS_UP: source.top 100 and first.bottom 90 give gap 10; second.top
                    // 0 gives 100 - 0 = 100, and 10 < 100 so first wins. When the difference is 0
                    // or less the threshold becomes 1, so only a zero gap still wins.
                    if (gap >= max(1, farEdge - nearEdge)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, candidate: Rect): Boolean {
            // Left and right beams compare vertical extents, up and down compare horizontal
            // extents, edges inclusive: a candidate spanning y 50..60 and a source spanning 60..80
            // overlap for FOCUS_LEFT because 60 >= 60.
            if (direction != 17 && direction != 66) {
                if (direction != 33 && direction != 130) {
                    StateChecks.illegalState("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    return false
                }
                return candidate.right >= source.left && candidate.left <= source.right
            }
            return candidate.bottom >= source.top && candidate.top <= source.bottom
        }

        @JvmStatic
        fun buildCursorAnchorInfo(
            builder: CursorAnchorInfo.Builder,
            state: EditorTextState,
            offsetMapping: OffsetMapping,
            layout: TextLayoutSnapshot,
            matrix: Matrix,
            visibleBounds: BoundsRect,
            editorBounds: BoundsRect,
            includeInsertionMarker: Boolean,
            includeCharacterBounds: Boolean,
            includeEditorBounds: Boolean,
            includeLineBounds: Boolean
        ): CursorAnchorInfo {
            // The builder is reset first so nothing from an earlier call carries over; the matrix
            // applies to all positions given below, as CursorAnchorInfo expects.
            builder.reset()
            builder.setMatrix(matrix)
            val selection = state.selection
            val composition = state.composition
            val selectionStart = TextRangeValue.min(selection)
            builder.setSelectionRange(selectionStart, TextRangeValue.max(state.selection))
            // A negative selection start skips the insertion marker entirely.
            if (includeInsertionMarker && selectionStart >= 0) {
                val selectionStartTransformed = offsetMapping.mapOffset(selectionStart)
                val cursor = layout.cursorRect(selectionStartTransformed)
                // The cursor x is clamped to [0, layout width], the width coming from the high 32
                // bits of layout.size.
                val x = Clamp.clampFloat(cursor.left, 0.0f, (layout.size shr 32).toInt())
                val topVisible = containsPoint(visibleBounds, x, cursor.top)
                val bottomVisible = containsPoint(visibleBounds, x, cursor.bottom)
                val rtl = if (layout.paragraphDirection(selectionStartTransformed) == LayoutDirectionKind.Rtl) 1 else 0
                // Flags follow CursorAnchorInfo: 1 when the cursor's top or bottom is visible, 2
                // when either is not, 4 for right-to-left. Example: top visible and bottom clipped
                // gives 3, both hidden gives 2, both visible in RTL gives 5.
                var flags = if (!topVisible && !bottomVisible) 0 else 1
                if (!topVisible || !bottomVisible) {
                    flags = flags or 2
                }
                val markerFlags = if (rtl != 0) flags or 4 else flags
                val bottom = cursor.bottom
                builder.setInsertionMarkerLocation(x, cursor.top, bottom, bottom, markerFlags)
            }
            if (includeCharacterBounds) {
                val none = -1
                // Character bounds are sent only for a non-empty composition; without one both
                // ends are -1 and the block is skipped.
                val compositionStart = if (composition != null) TextRangeValue.min(composition.packedValue) else -1
                val compositionEnd = if (composition != null) TextRangeValue.max(composition.packedValue) else none
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(compositionStart, state.annotated.text.subSequence(compositionStart, compositionEnd))
                    val compositionStartTransformed = offsetMapping.mapOffset(compositionStart)
                    val compositionEndTransformed = offsetMapping.mapOffset(compositionEnd)
                    // fillBoundingBoxes writes four floats per character: left, top, right,
                    // bottom. Example: composition 3..5 allocates 8 floats and offset 4 reads
                    // indices 4 to 7.
                    val bounds = FloatArray((compositionEndTransformed - compositionStartTransformed) * 4)
                    layout.multiParagraph.fillBoundingBoxes(TextRanges.pack(compositionStartTransformed, compositionEndTransformed), bounds)
                    for (offset in compositionStart until compositionEnd) {
                        val offsetTransformed = offsetMapping.mapOffset(offset)
                        val boxIndex = (offsetTransformed - compositionStartTransformed) * 4
                        val left = bounds[boxIndex]
                        val top = bounds[boxIndex + 1]
                        val right = bounds[boxIndex + 2]
                        val bottom = bounds[boxIndex + 3]
                        // Bit 1 needs the box to overlap visibleBounds strictly on every side; bit
                        // 2 is added when either corner lies outside, so a partly visible box gets
                        // 3.
                        var flags = (if (visibleBounds.left < right) 1 else 0) and (if (left < visibleBounds.right) 1 else 0) and
                            (if (visibleBounds.top < bottom) 1 else 0) and (if (top < visibleBounds.bottom) 1 else 0)
                        if (!containsPoint(visibleBounds, left, top) || !containsPoint(visibleBounds, right, bottom)) {
                            flags = flags or 2
                        }
                        if (layout.paragraphDirection(offsetTransformed) == LayoutDirectionKind.Rtl) {
                            flags = flags or 4
                        }
                        builder.addCharacterBounds(offset, left, top, right, bottom, flags)
                    }
                }
            }
            val sdk = Build.VERSION.SDK_INT
            // Editor bounds are set only from API 33 and visible line bounds only from API 34, so
            // older versions send neither.
            if (sdk >= 33 && includeEditorBounds) {
                AnchorInfoApi33.setEditorBounds(builder, editorBounds)
            }
            if (sdk >= 34 && includeLineBounds && !visibleBounds.isEmpty()) {
                val paragraphs = layout.multiParagraph
                // lastLine is held at 0 or more so a layout with no lines still gives the clamps
                // below a valid range.
                var lastLine = paragraphs.lineCount - 1
                if (lastLine < 0) {
                    lastLine = 0
                }
                var line = Clamp.clampInt(paragraphs.lineForY(visibleBounds.top), 0, lastLine)
                val endLine = Clamp.clampInt(paragraphs.lineForY(visibleBounds.bottom), 0, lastLine)
                // Lines from the one at visibleBounds.top through the one at visibleBounds.bottom
                // are added inclusively, and the break on endLine ends the walk there.
                if (line <= endLine) {
                    while (true) {
                        AnchorInfoApi34.addVisibleLineBounds(
                            builder,
                            layout.lineLeft(line),
                            paragraphs.lineTop(line),
                            layout.lineRight(line),
                            paragraphs.lineBottom(line)
                        )
                        if (line == endLine) {
                            break
                        }
                        line++
                    }
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun reversedBytes(source: ByteStringValue): ByteArray {
            // Swaps mirrored pairs in the array returned by toBytes and returns that same array.
            // Example: [1, 2, 3] becomes [3, 2, 1] with the middle left in place; 0 or 1 bytes
            // come back unchanged.
            val bytes = source.toBytes()
            val half = bytes.size / 2
            for (index in 0 until half) {
                val swapped = bytes[index]
                bytes[index] = bytes[bytes.size - index - 1]
                bytes[bytes.size - index - 1] = swapped
            }
            return bytes
        }

        @JvmStatic
        fun changedToDown(change: SelectionState): Boolean {
            // A down transition means released before, pressed now, and not consumed; the
            // IgnoreConsumed variants drop the consumption check, and the up versions test the
            // reverse transition.
            return !change.isConsumed() && !change.previousPressed && change.pressed
        }

        @JvmStatic
        fun changedToDownIgnoreConsumed(change: SelectionState): Boolean {
            return !change.previousPressed && change.pressed
        }

        @JvmStatic
        fun changedToUp(change: SelectionState): Boolean {
            return !change.isConsumed() && change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: SelectionState): Boolean {
            return change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun consumeSei(presentationTime: Long, reader: ByteReader, outputs: Array<SampleSink>) {
            while (true) {
                // Parses messages until at most one byte remains; each has a type and a size, and
                // only type 4 of at least 8 bytes that passes the header checks goes to
                // consumeCcData. nextPosition is fixed before the payload is read, so the reader
                // always lands on the next message however much the branch consumed.
                val bytesLeft = reader.bytesLeft()
                var userIdMatches = 1
                if (bytesLeft <= 1) {
                    return
                }
                // Both the payload type and size are sums of bytes, continued while a byte is 255.
                var payloadType = 0
                while (true) {
                    if (reader.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    // Example: bytes 255 then 5 sum to 260, a single 4 gives 4; running out of
                    // bytes in the middle leaves -1.
                    val next = reader.readUnsignedByte()
                    payloadType += next
                    if (next != 255) {
                        break
                    }
                }
                var payloadSize = 0
                while (true) {
                    if (reader.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    val next = reader.readUnsignedByte()
                    payloadSize += next
                    if (next != 255) {
                        break
                    }
                }
                var nextPosition = reader.position + payloadSize
                // A missing size, or one larger than the bytes left, is treated as malformed:
                // after the warning the position moves to reader.limit.
                if (payloadSize != -1 && payloadSize <= reader.bytesLeft()) {
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = reader.readUnsignedByte()
                        val providerCode = reader.readUnsignedShort()
                        // Header fields are read in order: country code byte, provider code short,
                        // a 4-byte user identifier only for provider 49, then the user data type
                        // byte, with one extra byte skipped for provider 47.
                        val userIdentifier = if (providerCode == 49) reader.readInt() else 0
                        val userDataTypeCode = reader.readUnsignedByte()
                        if (providerCode == 47) {
                            reader.skipBytes(1)
                        }
                        // isCaption needs country code 181, provider 49 or 47 and type 3; for
                        // provider 49 the user identifier must also equal the constant tested
                        // below.
                        var isCaption = if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) 1 else 0
                        if (providerCode == 49) {
                            if (userIdentifier != 1195456820) {
                                userIdMatches = 0
                            }
                            isCaption = isCaption and userIdMatches
                        }
                        if (isCaption != 0) {
                            consumeCcData(presentationTime, reader, outputs)
                        }
                    }
                } else {
                    Logs.warn("Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = reader.limit
                }
                reader.setPosition(nextPosition)
            }
        }

        @JvmStatic
        fun consumeCcData(presentationTime: Long, reader: ByteReader, outputs: Array<SampleSink>) {
            // Nothing is written unless bit 0x40 of the flag byte is set; the low 5 bits count
            // 3-byte entries that follow one skipped byte. Example: flags 0x45 gives 5 * 3 = 15
            // bytes.
            val ccFlags = reader.readUnsignedByte()
            if ((ccFlags and 0x40) != 0) {
                reader.skipBytes(1)
                val sampleLength = (ccFlags and 0x1f) * 3
                val start = reader.position
                for (output in outputs) {
                    // Resetting to start before each output makes every sink receive the same
                    // bytes; afterwards the reader sits wherever the last output left it.
                    reader.setPosition(start)
                    output.sampleData(sampleLength, reader)
                    // Checks.checkState requires presentationTime to differ from this constant
                    // before the metadata is written with the arguments 1, sampleLength, 0 and
                    // null.
                    Checks.checkState(presentationTime != -9223372036854775807L)
                    output.sampleMetadata(presentationTime, 1, sampleLength, 0, null)
                }
            }
        }
    }
}
