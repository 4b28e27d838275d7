/*
 * Provides static helpers that serve several separate features: Compose UI pieces (a testimonial
 * card, a results description with an image and button, and a horizontal pager), ordered lists of
 * onboarding journey steps, mapping a rectangle on laid-out text to a character range, small
 * string and indentation helpers, sign-in credential mapping, AES-CMAC pseudo-random function
 * creation, and null and equality checks. The helpers share no state. The one chain of calls runs
 * from getCharRangeForRect through findRangeEdge to getRightOffset. The Compose functions must run
 * inside a composition: each opens a restart group on the given Composer, matches every start call
 * with an end call, and registers a restart lambda with the same arguments.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import com.miretra.books.R
import java.security.GeneralSecurityException
import java.security.Provider
import java.text.Bidi
import java.util.Locale
import javax.crypto.Mac
import okhttp3.Response

abstract class AppUtils : PseudoRandomFunction {
    companion object {

        /**
         * Composable displaying a user testimonial with a star rating, an optional caption and an optional author.
         */
        @JvmStatic
        fun SocialProof(review: ReviewBlock, modifier: ComposeState, parentComposer: Composer, changed: Int) {
            val composer = parentComposer
            // Every group or node started between here and endRestartGroup is closed by a matching
            // end call, so each recomposition walks the same group structure.
            composer.startRestartGroup(1012287561)
            // Slot bits 1-3 describe review: if the caller left them unset, the composer compares
            // the instance and writes 4 (changed) or 2 (same). Or-ing 0x30 fills the modifier slot
            // as static. Example: changed=0 with the same review gives dirty=0x32.
            val dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(review)) 4 else 2) or changed else changed) or 0x30
            val resolvedModifier: ComposeState
            // With dirty=0x32, the masked value is 0x12=18, so the composer may skip the body; a
            // new review gives 0x34, masked 0x14, so the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val empty = EmptyModifier.INSTANCE
                // The padding comes after the background in the chain, so the 24 padding sits
                // inside the full-width card that has colour social_proof_body and radius 16.
                val cardModifier = Paddings.paddingAll(
                    Backgrounds.background(
                        Sizes.fillMaxWidth(empty, 1.0f),
                        ComposeHelpers.colorResource(composer, R.color.social_proof_body),
                        Shapes.roundedCorner(16.0f)
                    ), 24.0f
                )
                // The outer column spaces its children 16 apart and aligns them to the start edge.
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(16.0f, true, AlignmentLambda(25.toByte())), Alignments.START, composer, 6
                )
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Modifiers.materialize(composer, cardModifier)
                composer.startReusableNode()
                // On first composition the composer is inserting and creates a new layout node; on
                // recomposition it reuses the node already at this position.
                val inserting = composer.inserting
                val nodeFactory = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                // Sets the measure policy, composition locals, key hash and materialized modifier
                // on the node; checkNodeState runs before the modifier is set.
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Updater.set(composer, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                Updater.set(composer, columnKeyHash, setKeyHash)
                Updater.checkNodeState(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                Updater.set(composer, columnModifier, setModifier)
                // The inner row holds the stars and the optional caption, spaced 4 apart and
                // vertically centred.
                val rowPolicy = RowLayout.measurePolicy(
                    SpacedArrangement(4.0f, true, AlignmentLambda(25.toByte())), Alignments.CENTER_VERTICALLY, composer, 54
                )
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowModifier = Modifiers.materialize(composer, empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocals, setLocals)
                KeyHashes.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                Updater.set(composer, rowModifier, setModifier)
                // Wraps the star loop in its own replace group; the loop emits a fixed five icons
                // whatever the rating.
                composer.startReplaceGroup(-1621197330)
                for (star in 0 until 5) {
                    val starModifier = Sizes.size(empty, 24.0f)
                    val starPainter = Painters.painterResource(R.drawable.ic_star_fill, composer, 0)
                    val tint: Long
                    // A star is accent-tinted while its index is below the rating. With rating 3,
                    // stars 0-2 use accent and stars 3-4 use inactive; a rating of 0 or less
                    // leaves all five inactive.
                    if (star < review.rating) {
                        // Each tint branch has its own replace-group key, so changing from one
                        // colour source to the other replaces the group and does not reuse its
                        // slots.
                        composer.startReplaceGroup(1241250399)
                        tint = composer.consume(Locals.COLORS).accent
                    } else {
                        composer.startReplaceGroup(1241251425)
                        tint = composer.consume(Locals.COLORS).inactive
                    }
                    composer.end(false)
                    Icons.icon(starPainter, null, starModifier, tint, composer, 440, 0)
                }
                composer.end(false)
                val caption = review.caption
                // A null caption still opens and closes an empty replace group, so both branches
                // leave one group at this position.
                if (caption == null) {
                    composer.startReplaceGroup(1282773353)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1282773354)
                    // The caption gets extra edge padding of 4 on one side so it sits apart from
                    // the last star.
                    TextResources.text(
                        caption,
                        composer.consume(Locals.TYPOGRAPHY).captionStyle,
                        composer.consume(Locals.COLORS).secondaryText,
                        Paddings.paddingEdges(empty, 4.0f, 0.0f, 0.0f, 0.0f, 14),
                        null,
                        composer,
                        3072,
                        16
                    )
                    composer.end(false)
                }
                // Closes the row node before the body text, which is therefore a direct child of
                // the column.
                composer.end(true)
                val body = review.body
                val typography = Locals.TYPOGRAPHY
                val bodyStyle = composer.consume(typography).bodyStyle
                val colors = Locals.COLORS
                // The body text is always shown, in body style and primary text colour.
                TextResources.text(body, bodyStyle, composer.consume(colors).primaryText, null, null, composer, 0, 24)
                val author = review.author
                if (author == null) {
                    composer.startReplaceGroup(-415568110)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-415568109)
                    // The author is resolved to a string and uppercased with Locale.ROOT, so the
                    // result does not depend on the device locale.
                    val authorText = TextResources.resolve(author, composer, 0).value.uppercase(Locale.ROOT)
                    val labelStyle = composer.consume(typography).labelStyle
                    Texts.text(
                        authorText, null, composer.consume(colors).secondaryText, null, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 131066
                    )
                    composer.end(false)
                }
                // Closes the column node opened at the top.
                composer.end(true)
                // When the body runs, the restart lambda receives EmptyModifier; when it is
                // skipped, it receives the modifier the caller passed.
                resolvedModifier = empty
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            // endRestartGroup returns a scope only when one is needed. Its block re-invokes this
            // composable with review, the resolved modifier and the original changed flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(review, resolvedModifier, changed, 24.toByte())
            }
        }

        /**
         * Composable showing the test description with its highlighted part, an image and the button
         * that opens the completed test results.
         */
        @JvmStatic
        fun ShowResultsButton(
            loader: ScreenLoader,
            imageQuery: Function1<*, *>,
            imageData: Function0<*>,
            parentComposer: Composer,
            changed: Int
        ) {
            val composer = parentComposer
            composer.startRestartGroup(14259284)
            // Three slots: loader (4 changed / 2 same), imageQuery (32 / 16) and imageData (256 /
            // 128).
            val dirty = changed or (if (composer.changed(loader)) 4 else 2) or
                    (if (composer.changedInstance(imageQuery)) 32 else 16) or
                    (if (composer.changedInstance(imageData)) 256 else 128)
            // The body is skipped only when all three parameters report "same" and bit 0 is clear:
            // 2|16|128 = 146 = 0x92 under mask 0x93.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = EmptyModifier.INSTANCE
                // Full width, padded by window insets, then given extra top/bottom edge padding
                // and a symmetric horizontal padding of 16.
                val columnModifier = Paddings.paddingSymmetric(
                    Paddings.paddingEdges(
                        InsetModifiers.windowInsetsPadding(Sizes.fillMaxWidth(empty, 1.0f)), 0.0f, 24.0f, 0.0f, 16.0f, 5
                    ), 16.0f, 0.0f, 2
                )
                val centerAlignment = Alignments.CENTER_HORIZONTALLY
                // Centres every child horizontally, with 16 between children.
                val columnPolicy = ColumnLayout.measurePolicy(
                    SpacedArrangement(16.0f, true, AlignmentLambda(25.toByte())), centerAlignment, composer, 54
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                Updater.set(composer, locals, NodeSetters.SET_LOCALS)
                Updater.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                Updater.checkNodeState(composer)
                Updater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                val textModifier = Sizes.fillMaxWidth(empty, 1.0f)
                val textStyle = composer.consume(Locals.TYPOGRAPHY).bodyStyle
                val colors = Locals.COLORS
                val textColor = composer.consume(colors).primaryText
                // The annotated description is built inside its own replace group, which closes
                // once toAnnotatedString has run.
                composer.startReplaceGroup(-698116604)
                val builder = AnnotatedStringBuilder()
                val highlight = loader.highlight
                val description = loader.description
                // Only the first occurrence of the highlight is styled. Example: description "Your
                // test is ready" with highlight "test" gives index 5.
                val highlightIndex = description.indexOf(highlight)
                // The isBlank check is needed because indexOf("") returns 0, which would otherwise
                // style an empty or whitespace-only range at the start.
                if (!highlight.isBlank() && highlightIndex >= 0) {
                    composer.startReplaceGroup(-929165575)
                    builder.append(description.substring(0, highlightIndex))
                    // pushStyle returns an index that pop uses, so the highlight colour covers
                    // only the text appended before the pop.
                    val styleIndex = builder.pushStyle(
                        SpanStyleSpec(
                            composer.consume(colors).highlight, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65534
                        )
                    )
                    // The finally block pops the style even if append throws, so the builder's
                    // style stack stays balanced.
                    try {
                        builder.append(highlight)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    // Appends everything after the highlight; in the example, substring(4 + 5)
                    // gives " is ready".
                    builder.append(description.substring(highlight.length + highlightIndex))
                    composer.end(false)
                } else {
                    // When nothing is highlighted, an empty replace group keeps the group count
                    // the same as in the other branch, and the whole description is appended
                    // unstyled.
                    composer.startReplaceGroup(108581105)
                    composer.end(false)
                    builder.append(description)
                }
                val annotated = builder.toAnnotatedString()
                composer.end(false)
                Texts.annotatedText(
                    annotated, textModifier, textColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                    textStyle, composer, 48, 0, 261112
                )
                // The image spans the full width at a fixed aspect ratio; the async image is
                // cropped to fill that box.
                val imageModifier = AspectRatios.aspectRatio(Sizes.fillMaxWidth(empty, 1.0f), 1.5021834f, false)
                Images.asyncImage(loader.image, null, imageModifier, null, ContentScales.CROP, composer, 1573296, 1976)
                val buttonModifier = Paddings.paddingEdges(Sizes.fillMaxWidth(empty, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13)
                val buttonText = StringResources.get(composer, R.string.dialog_see_completed_test_results_cta)
                // The remembered click lambda is rebuilt only when one of the three parameter
                // slots reports "changed" (32, 4 or 256).
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var onButtonClick = composer.rememberedValue()
                // EmptyValue means nothing was stored yet at this slot, which is the case on first
                // composition.
                if (invalid || onButtonClick === EmptyValue.INSTANCE) {
                    onButtonClick = ClickLambda(19.toByte(), loader, imageData, imageQuery)
                    composer.updateRememberedValue(onButtonClick)
                }
                // The button is padded above by 16 and invokes the remembered lambda built from
                // loader, imageData and imageQuery.
                Buttons.primaryButton(
                    buttonModifier, false, null, buttonText, null, null, onButtonClick as Function0<*>, composer, 6, 118
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-runs this composable with the same three parameters and the
                // original changed flags.
                scope.block = ResultsButtonRestart(loader, imageQuery, imageData, changed)
            }
        }

        /**
         * Renders a horizontal pager for pagerState. Pages are drawn through content and
         * itemContent, and a remembered collector tied to testName runs as an effect whenever the
         * current page changes.
         */
        @JvmStatic
        fun ContentBlock(
            pagerState: PagerStateHolder,
            testName: Function1<*, *>,
            modifier: ComposeState,
            contentPadding: ContentPadding,
            pageSpacing: Float,
            scrollEnabled: Boolean,
            content: Function2<*, *, *>,
            itemContent: ComposableLambda,
            parentComposer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer
            composer.startRestartGroup(-1068851407)
            // Slots: pagerState (4/2), testName (32/16), modifier (256/128), followed by
            // contentPadding, pageSpacing, scrollEnabled and content.
            var dirty = (if (composer.changed(pagerState)) 4 else 2) or changed or
                    (if (composer.changedInstance(testName)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128)
            var padding = contentPadding
            // Bits of defaults mark arguments the caller omitted: 8 for contentPadding, 0x10 for
            // pageSpacing and 0x20 for scrollEnabled.
            val paddingDefault = defaults and 8
            if (paddingDefault != 0) {
                // An omitted argument gets both bits of its slot (here 0xc00), which marks it as
                // static and skips the comparison.
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 2048 else 1024)
            }
            val spacingDefault = defaults and 0x10
            if (spacingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedFloat(pageSpacing)) 16384 else 8192)
            }
            val scrollDefault = defaults and 0x20
            // scrollEnabled is compared whenever it was passed, even if the caller already set its
            // slot bits in changed.
            val dirtyWithScroll = if (scrollDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or (if (composer.changedBoolean(scrollEnabled)) 131072 else 65536)
            }
            val dirtyAll = dirtyWithScroll or (if (composer.changedInstance(content)) 1048576 else 524288)
            var scrollEnabledValue = scrollEnabled
            val spacing: Float
            // The body is skipped only when every masked slot equals its "same" pattern (0x492492)
            // and bit 0 is clear.
            if (composer.shouldExecute(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
                if (paddingDefault != 0) {
                    // Defaults are filled in only when the body runs: zero padding on every side,
                    // zero spacing, and scrolling enabled.
                    padding = FixedContentPadding(0.0f, 0.0f, 0.0f, 0.0f)
                }
                spacing = if (spacingDefault == 0) pageSpacing else 0.0f
                if (scrollDefault != 0) {
                    scrollEnabledValue = true
                }
                val currentPage = pagerState.currentPage()
                val pagerChanged = dirtyAll and 0xe
                // The collector is rebuilt when testName (32) or pagerState (4) reports a change;
                // otherwise the remembered instance is reused.
                val invalid = ((dirtyAll and 0x70) == 32) or (pagerChanged == 4)
                var collector = composer.rememberedValue()
                if (invalid || collector === EmptyValue.INSTANCE) {
                    collector = PageChangeCollector(13.toByte(), null, testName, pagerState)
                    composer.updateRememberedValue(collector)
                }
                // currentPage is passed as the effect key, so the collector runs again after each
                // page change.
                Effects.launchedEffect(composer, currentPage, collector as Function2<*, *, *>)
                // Remembering the page lambda under a fixed key keeps one lambda instance across
                // recompositions while its captured values can update.
                val pageLambda = ComposableLambdas.remember(
                    -187564336, PageContentLambda(content, pagerState, itemContent, 4.toByte()), composer
                )
                // Shifting the dirty bits left or right lines each argument's slot up with the
                // parameter position it takes in horizontalPager's flags.
                val shifted = dirtyAll shr 3
                ComposeHelpers.horizontalPager(
                    pagerState, modifier, padding, null, 0, spacing, null, null, scrollEnabledValue, false, null, null,
                    null, null, pageLambda, composer,
                    (shifted and 0x380) or (pagerChanged or (shifted and 0x70)) or (0x70000 and (dirtyAll shl 3)) or
                            ((dirtyAll shl 9) and 0xe000000),
                    24576, 16088
                )
            } else {
                composer.skipToGroupEnd()
                // A skipped body keeps the caller's spacing; padding and scrollEnabledValue also
                // keep the passed values.
                spacing = pageSpacing
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Passes the original defaults as well, so a restart fills in omitted arguments
                // again in the same way.
                scope.block = PagerRestart(
                    pagerState, testName, modifier, padding, spacing, scrollEnabledValue, content, itemContent, changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun closeQuietly(response: Response) {
            // Unchecked failures during close reach the caller; only checked exceptions are
            // dropped.
            try {
                Closeables.close(response)
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Other failures while closing are ignored.
            }
        }

        /**
         * True when [value] equals [expected], also when [value] is [expected] wrapped in one balanced pair of
         * outer parentheses.
         */
        @JvmStatic
        fun equalsIgnoringParentheses(value: String, expected: String?): Boolean {
            // Both null, or equal strings, match at once; an empty value matches only in this
            // case.
            if (value == expected) {
                return true
            }
            if (value.length != 0) {
                var depth = 0
                for (index in value.indices) {
                    val charAt = value[index]
                    // A value that does not start with '(' can only have matched through the
                    // equality check above.
                    if (index == 0 && charAt != '(') {
                        return false
                    }
                    if (charAt != '(') {
                        // A ')' that brings depth to 0 before the last character means the opening
                        // parenthesis closes early: "(a)(b)" fails at index 2.
                        if (charAt == ')') {
                            depth--
                            if (depth == 0 && index != value.length - 1) {
                                return false
                            }
                        }
                    } else {
                        depth++
                    }
                }
                // Any leftover depth, as in "((a)", means the parentheses are unbalanced, so the
                // result is false.
                if (depth == 0) {
                    // Strips one layer and trims inside: "( abc )" matches "abc", but "((abc))" is
                    // compared as "(abc)".
                    return value.substring(1, value.length - 1).trim() == expected
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun joinBlockWithIndent(collection: Collection<*>): String {
            // A non-empty collection is joined one element per line, with a leading and trailing
            // newline, passed through Indents.indent and closed with "},". An empty collection
            // gives just " }".
            if (!collection.isEmpty()) {
                return Indents.indent(collection.joinToString(",\n", "\n", "\n")) + "},"
            }
            return " }"
        }

        /**
         * Right edge of the character at [offset], read from [positions] that hold left/right pairs starting
         * at [lineStart].
         */
        @JvmStatic
        fun getRightOffset(offset: Int, lineStart: Int, positions: FloatArray): Float {
            // Right edges sit at odd indices. Example: offset 5 with lineStart 3 reads
            // positions[(5 - 3) * 2 + 1] = positions[5].
            return positions[(offset - lineStart) * 2 + 1]
        }

        @JvmStatic
        fun classicJourneySteps(statementEnabled: Boolean): ArrayList<JourneyStep> {
            // The steps come back in the order passed to toArrayList, which is the order of the
            // classic journey.
            val gender = JourneySteps.step("journey_gender", GenderScreen::class, 2)
            val age = JourneySteps.step("journey_age", AgeScreen::class, 2)
            val goals = JourneySteps.step("journey_goals", GoalsScreen::class, 3)
            val areas = JourneySteps.step("journey_areas", AreasScreen::class, 3)
            val dailyGoal = JourneySteps.step("journey_daily_goal", DailyGoalScreen::class, 2)
            val timePeriod = JourneySteps.step("journey_time_period", TimePeriodScreen::class, 3)
            val notification = JourneySteps.step("journey_notification", NotificationScreen::class)
            // The notification step is enabled only on Android 13 (TIRAMISU) or newer.
            notification.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            // The three statement steps share one key and differ by the index argument 0, 1 or 2;
            // only the third one depends on statementEnabled.
            val firstStatement = JourneySteps.indexedStep(2, StatementScreen::class, 0, "journey_statement")
            val secondStatement = JourneySteps.indexedStep(2, StatementScreen::class, 1, "journey_statement")
            val thirdStatement = JourneySteps.indexedStep(2, StatementScreen::class, 2, "journey_statement")
            thirdStatement.enabled = statementEnabled
            val booksMultiselect = JourneySteps.step("journey_books_multiselect", BooksMultiselectScreen::class, 3)
            val setup = JourneySteps.step("journey_setup", SetupScreen::class, 3)
            return JourneySteps.toArrayList(
                gender, age, goals, areas, dailyGoal, timePeriod, notification, firstStatement, secondStatement,
                thirdStatement, booksMultiselect, setup
            )
        }

        @JvmStatic
        fun extendedJourneySteps(intimacyCoachEnabled: Boolean): ArrayList<JourneyStep> {
            val gender = JourneySteps.step("journey_gender", GenderScreenV2::class, 2)
            val age = JourneySteps.step("journey_age", AgeScreenV2::class, 2)
            val goals = JourneySteps.step("journey_goals", GoalsScreenV2::class, 3)
            val areas = JourneySteps.step("journey_areas", AreasScreenV2::class, 3)
            val coachContent = IntimacyCoachContent.CONTENT
            // The intimacy coach and mixed formats steps wrap a composable content object in
            // ComposableScreenSpec instead of naming a screen class.
            val intimacyCoach = JourneyStep(ComposableScreenSpec("journey_intimacy_coach", coachContent, 16.toByte()))
            intimacyCoach.enabled = intimacyCoachEnabled
            val explainSummary = JourneySteps.step("journey_explain_summary", ExplainSummaryScreen::class)
            val summariesAmount = JourneySteps.step("journey_summaries_amount", SummariesAmountScreen::class)
            val dailyGoal = JourneySteps.step("journey_daily_goal", DailyGoalScreenV2::class)
            val formatsContent = MixedFormatsContent.CONTENT
            val mixedFormats = JourneyStep(ComposableScreenSpec("journey_mixed_formats", formatsContent, 16.toByte()))
            val commitmentToStreak = JourneySteps.step("journey_commitment_to_streak", CommitmentToStreakScreen::class, 2)
            val timePeriod = JourneySteps.step("journey_time_period", TimePeriodScreenV2::class, 3)
            val notification = JourneySteps.step("journey_notification", NotificationScreen::class)
            notification.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            val socialProof = JourneySteps.step("journey_social_proof", SocialProofScreen::class, 1)
            val booksMultiselect = JourneySteps.step("journey_books_multiselect", BooksMultiselectScreen::class, 3)
            val attractionChannel = JourneySteps.step("journey_attraction_channel", AttractionChannelScreen::class)
            // attractionChannel is enabled exactly when intimacyCoach is not, so only one of those
            // two steps is active.
            attractionChannel.enabled = !intimacyCoachEnabled
            val setup = JourneySteps.step("journey_setup", SetupScreenV2::class, 3)
            // Sixteen steps in journey order; the notification step again depends on the API
            // level.
            return JourneySteps.toArrayList(
                gender, age, goals, areas, intimacyCoach, explainSummary, summariesAmount, dailyGoal, mixedFormats,
                commitmentToStreak, timePeriod, notification, socialProof, booksMultiselect, attractionChannel, setup
            )
        }

        @JvmStatic
        fun getCharRangeForRect(
            textLayout: TextLayoutWrapper,
            layout: Layout,
            rm: LayoutHelper,
            f: RectF,
            granularity: Int,
            inclusionTest: InclusionTest
        ): IntArray? {
            // A granularity of 1 selects word segments; any other value selects grapheme segments
            // built from the layout text and paint.
            val segmentFinder: SegmentBoundaryFinder = if (granularity == 1) {
                WordBoundaryFinder(textLayout.layout.text, textLayout.wordIterator(), 6.toByte())
            } else {
                val text = textLayout.layout.text
                val textPaint: TextPaint = textLayout.textPaint
                GraphemeBoundaryFinder(29.toByte(), text, textPaint, false)
            }
            // Find the lines that [rect.top, rect.bottom] touches using binary search.
            var top = layout.getLineForVertical(f.top.toInt())
            // If the rectangle's top lies below the bottom of the line found for it, scanning
            // starts at the next line. Past the last line there is nothing to select.
            if (f.top > textLayout.getLineBottom(top)) {
                top++
                if (top >= textLayout.lineCount) {
                    return null
                }
            }
            var lineForVertical = layout.getLineForVertical(f.bottom.toInt())
            // A rectangle that ends above the first line's top touches no text.
            if (lineForVertical == 0 && f.bottom < textLayout.getLineTop(0)) {
                return null
            }
            // Scans downward from the top line until some line yields a start offset, stopping at
            // the bottom line.
            var start = findRangeEdge(textLayout, layout, rm, top, f, segmentFinder, inclusionTest, true)
            while (start == -1 && top < lineForVertical) {
                start = findRangeEdge(textLayout, layout, rm, ++top, f, segmentFinder, inclusionTest, true)
            }
            if (start == -1) {
                return null
            }
            // Scans upward from the bottom line for the end offset; the loop cannot move above the
            // line where the start was found.
            var end = findRangeEdge(textLayout, layout, rm, lineForVertical, f, segmentFinder, inclusionTest, false)
            while (end == -1 && top < lineForVertical) {
                end = findRangeEdge(textLayout, layout, rm, --lineForVertical, f, segmentFinder, inclusionTest, false)
            }
            if (end == -1) {
                return null
            }
            // Snaps both ends to segment boundaries: start + 1 and end - 1 keep offsets that
            // already sit on a boundary in place.
            return intArrayOf(segmentFinder.previousStartBoundary(start + 1), segmentFinder.nextEndBoundary(end - 1))
        }

        /**
         * First (when [z] is true) or last offset of [i]'s line whose segment passes [inclusionTest] against
         * [rect], or -1.
         */
        @JvmStatic
        fun findRangeEdge(
            textLayout: TextLayoutWrapper,
            layout: Layout,
            rm: LayoutHelper,
            i: Int,
            rect: RectF,
            segmentFinder: SegmentBoundaryFinder,
            inclusionTest: InclusionTest,
            z: Boolean
        ): Int {
            // Collects the vertical bounds and offset range of line i; these bounds become the top
            // and bottom of every segment tested below.
            val lineTop = layout.getLineTop(i)
            val lineBottom = layout.getLineBottom(i)
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)

            // An empty line has no characters to test.
            if (start == end) return -1

            // positions holds a left and a right edge for each character of the line, at indices
            // 2k and 2k+1 relative to start.
            val size = (end - start) * 2
            val positions = FloatArray(size)
            val wrappedLayout = textLayout.layout
            var offset = wrappedLayout.getLineStart(i)
            val endOffset = textLayout.getLineEnd(i)
            // Stops if the wrapped layout's line has more characters than the array sized from
            // layout can hold.
            if (size < (endOffset - offset) * 2) {
                Preconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val positionCache = HorizontalPositionCache(textLayout)
            // Character edges depend on both paragraph direction and character direction. For an
            // RTL character the edge at offset is its right side and the edge at offset + 1 is its
            // left side.
            val ltr = wrappedLayout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT
            var index = 0
            while (offset < endOffset) {
                val rtlCharAt = wrappedLayout.isRtlCharAt(offset)
                val charLeft: Float
                val charRight: Float
                if (ltr && !rtlCharAt) {
                    charLeft = positionCache.getHorizontalPosition(offset, false, false, true)
                    charRight = positionCache.getHorizontalPosition(offset + 1, true, true, true)
                } else if (ltr && rtlCharAt) {
                    charRight = positionCache.getHorizontalPosition(offset, false, false, false)
                    charLeft = positionCache.getHorizontalPosition(offset + 1, true, true, false)
                } else if (rtlCharAt) {
                    charRight = positionCache.getHorizontalPosition(offset, false, false, true)
                    charLeft = positionCache.getHorizontalPosition(offset + 1, true, true, true)
                } else {
                    charLeft = positionCache.getHorizontalPosition(offset, false, false, false)
                    charRight = positionCache.getHorizontalPosition(offset + 1, true, true, false)
                }
                positions[index] = charLeft
                positions[index + 1] = charRight
                index += 2
                offset++
            }

            val bidiRuns: Array<BidiRun>

            // Bidi runs come from the helper's paragraph Bidi, trimmed to this line; line offsets
            // are made relative to the paragraph start.
            val helperLayout = rm.layout as Layout
            val lineStartOffset = helperLayout.getLineStart(i)
            val lineEndOffset = helperLayout.getLineEnd(i)

            val textLineStartOffset: Int = rm.getParagraphForOffset(lineStartOffset, false)
            val textLineStart: Int = rm.getParagraphStart(textLineStartOffset)
            val bidi: Bidi? = rm.getParagraphBidi(textLineStartOffset)
            val bidiResult = bidi?.createLineBidi(
                lineStartOffset - textLineStart,
                lineEndOffset - textLineStart
            )
            // Run starts and limits are converted back to text offsets; an odd embedding level
            // marks a run as RTL.
            bidiRuns = if (bidiResult != null) {
                Array(bidiResult.runCount) { runIndex ->
                    BidiRun(
                        bidiResult.getRunStart(runIndex) + lineStartOffset,
                        bidiResult.getRunLimit(runIndex) + lineStartOffset,
                        bidiResult.getRunLevel(runIndex) % 2 == 1
                    )
                }
            } else {
                // Without paragraph Bidi data, the whole line is one run whose direction is that
                // of its first character.
                arrayOf(
                    BidiRun(
                        lineStartOffset,
                        lineEndOffset,
                        helperLayout.isRtlCharAt(lineStartOffset)
                    )
                )
            }

            // Runs are scanned in logical order to find a start and in reverse order to find an
            // end, so the first match is the outermost one.
            val runRange: IntProgression = if (z) {
                bidiRuns.indices
            } else {
                bidiRuns.indices.reversed()
            }

            for (idx2 in runRange) {
                val bidiRun = bidiRuns[idx2]

                val isRun = bidiRun.isRtl

                val runStart = bidiRun.start
                val runLimit = bidiRun.end

                // Check if this run is covering the area we are querying.
                val left =
                    if (isRun) positions[(runLimit - 1 - start) * 2]
                    else positions[(runStart - start) * 2]
                // For an RTL run, the visual left is the left edge of its last character and the
                // visual right is the right edge of its first character.
                val right =
                    if (isRun) getRightOffset(runStart, start, positions)
                    else getRightOffset(runLimit - 1, start, positions)

                val edge: Int
                if (z) {
                    edge = run searchFromStart@{
                        if (right >= rect.left && left <= rect.right) {
                            // If the rectangle reaches past the run's leading edge (left for LTR,
                            // right for RTL), the search starts at runStart.
                            val startIndex = if (!isRun && rect.left <= left || isRun && rect.right >= right) {
                                runStart
                            } else {
                                // Binary search for the first character at the left bound of the rect.
                                var high = runLimit
                                var low = runStart
                                // Example: LTR run 10..14 with start 10, lefts 0,10,20,30 and
                                // rect.left 15. mid 12 (20 > 15) sets high = 12; mid 11 (10) sets
                                // low = 11; offset 11 is chosen.
                                while (high - low > 1) {
                                    val mid = (high + low) / 2
                                    val midLeft = positions[(mid - start) * 2]
                                    if (!isRun && midLeft > rect.left || isRun && midLeft < rect.right) {
                                        high = mid
                                    } else {
                                        low = mid
                                    }
                                }
                                if (isRun) high else low
                            }
                            // Expands the character to its whole segment, then clamps the segment
                            // to the run so edge lookups stay inside this run's positions.
                            var endGrapheme = segmentFinder.nextEndBoundary(startIndex)
                            if (endGrapheme != -1) {
                                var startGrapheme = segmentFinder.previousStartBoundary(endGrapheme)
                                if (startGrapheme < runLimit) {
                                    if (startGrapheme < runStart) {
                                        startGrapheme = runStart
                                    }
                                    if (endGrapheme > runLimit) {
                                        endGrapheme = runLimit
                                    }
                                    // Check if this range is covering the area we are querying. When expand to its
                                    // grapheme, it may exceed the bounds of the character/line.
                                    val characterRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                    // Tests one segment at a time: its box spans the line's height
                                    // and the segment's horizontal extent, and the first one that
                                    // passes inclusionTest gives the start.
                                    while (true) {
                                        characterRect.left =
                                            if (isRun) positions[(endGrapheme - 1 - start) * 2]
                                            else positions[(startGrapheme - start) * 2]
                                        if (isRun) {
                                            characterRect.right = getRightOffset(startGrapheme, start, positions)
                                        } else {
                                            // For an LTR segment, endGrapheme is stepped back to
                                            // its last character to read the right edge; it is
                                            // reassigned before the next test.
                                            endGrapheme--
                                            characterRect.right = getRightOffset(endGrapheme, start, positions)
                                        }
                                        if (inclusionTest.invoke(characterRect, rect) as Boolean) {
                                            return@searchFromStart startGrapheme
                                        }
                                        // Moves to the next segment; reaching -1 or the run limit
                                        // ends this run without a match.
                                        startGrapheme = segmentFinder.nextStartBoundary(startGrapheme)
                                        if (startGrapheme == -1 || startGrapheme >= runLimit) {
                                            break
                                        }
                                        endGrapheme = segmentFinder.nextEndBoundary(startGrapheme)
                                        if (endGrapheme > runLimit) {
                                            endGrapheme = runLimit
                                        }
                                    }
                                }
                            }
                        }
                        -1
                    }
                } else {
                    edge = run searchFromEnd@{
                        if (right >= rect.left && left <= rect.right) {
                            // If the rectangle reaches past the run's trailing edge, the search
                            // starts at the run's last character.
                            val endIndex = if (!isRun && rect.right >= right || isRun && rect.left <= left) {
                                runLimit - 1
                            } else {
                                // Binary search for the last character at the right bound of the rect.
                                var high = runLimit
                                var low = runStart
                                while (high - low > 1) {
                                    val mid = (high + low) / 2
                                    val midLeft = positions[(mid - start) * 2]
                                    // Example with the same lefts and rect.right 25: mid 12 (20 is
                                    // not above 25) sets low = 12; mid 13 (30) sets high = 13;
                                    // offset 12, spanning 20 to 30, is chosen.
                                    if (!isRun && midLeft > rect.right || isRun && midLeft < rect.left) {
                                        high = mid
                                    } else {
                                        low = mid
                                    }
                                }
                                if (isRun) high else low
                            }
                            // endIndex + 1 finds the segment that contains endIndex; the result
                            // returned is that segment's exclusive end.
                            var startGrapheme = segmentFinder.previousStartBoundary(endIndex + 1)
                            if (startGrapheme != -1) {
                                var endGrapheme = segmentFinder.nextEndBoundary(startGrapheme)
                                if (endGrapheme > runStart) {
                                    if (startGrapheme < runStart) {
                                        startGrapheme = runStart
                                    }
                                    if (endGrapheme > runLimit) {
                                        endGrapheme = runLimit
                                    }
                                    // Check if this range is covering the area we are querying. When expand to its
                                    // grapheme, it may exceed the bounds of the character/line.
                                    val characterRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                    while (true) {
                                        characterRect.left =
                                            if (isRun) positions[(endGrapheme - 1 - start) * 2]
                                            else positions[(startGrapheme - start) * 2]
                                        // The right edge uses endGrapheme - 1, the last character
                                        // inside the segment.
                                        characterRect.right =
                                            if (isRun) getRightOffset(startGrapheme, start, positions)
                                            else getRightOffset(endGrapheme - 1, start, positions)
                                        if (inclusionTest.invoke(characterRect, rect) as Boolean) {
                                            return@searchFromEnd endGrapheme
                                        }
                                        // Steps backward one segment at a time, stopping once the
                                        // end reaches the run start or no boundary is left.
                                        endGrapheme = segmentFinder.previousEndBoundary(endGrapheme)
                                        if (endGrapheme == -1 || endGrapheme <= runStart) {
                                            break
                                        }
                                        startGrapheme = segmentFinder.previousStartBoundary(endGrapheme)
                                        if (startGrapheme < runStart) {
                                            startGrapheme = runStart
                                        }
                                    }
                                }
                            }
                        }
                        -1
                    }
                }

                // Returns the first run that produced an edge; if no run overlaps, the result is
                // -1.
                if (edge >= 0) {
                    return edge
                }
            }
            return -1
        }

        @JvmStatic
        fun getTotalDuration(animator: Animator): Long {
            // Reads the platform's total duration for the animator.
            return animator.totalDuration
        }

        @JvmStatic
        fun streakJourneySteps(): ArrayList<JourneyStep> {
            // A journey of just the daily goal and streak commitment steps, in that order.
            return JourneySteps.toArrayList(
                JourneySteps.step("journey_daily_goal", DailyGoalScreenV2::class),
                JourneySteps.step("journey_commitment_to_streak", CommitmentToStreakScreen::class)
            )
        }

        @JvmStatic
        fun joinEndWithIndent(collection: Collection<*>): String {
            // Joins with "," and no newlines, then appends a closing " }" that is indented
            // separately.
            return Indents.indent(collection.joinToString(",")) + Indents.indent(" }")
        }

        @JvmStatic
        fun joinMiddleWithIndent(collection: Collection<*>): String {
            // Same as joinEndWithIndent, but the closing brace is followed by a comma so more
            // entries can follow.
            return Indents.indent(collection.joinToString(",")) + Indents.indent("},")
        }

        @JvmStatic
        fun rememberPageState(content: PagedContent, composer: Composer): RememberedPagerState {
            // The page count is passed as a function on content, so the pager state asks content
            // for it and does not hold a fixed number.
            return PagerStates.remember(content.initialPage(), content::pageCount, composer, 0, 2)
        }

        @JvmStatic
        fun setCurrentPlayTime(animator: Animator, playTime: Long) {
            (animator as AnimatorSet).currentPlayTime = playTime
        }

        @JvmStatic
        fun guestPassUri(languages: LanguageProvider): Uri.Builder {
            // Languages are checked in order and the first match wins. German, for example, gives
            // path onboarding/de-guest-pass/welcome with utm_source=app and utm_campaign=android;
            // any other language uses "guest-pass".
            return Uri.Builder().scheme("https").authority("reader-app.example").appendPath("onboarding")
                .appendPath(
                    if (languages.isLanguage(AppLanguage.SPANISH)) "es-guest-pass"
                    else if (languages.isLanguage(AppLanguage.PORTUGUESE)) "pt-guest-pass"
                    else if (languages.isLanguage(AppLanguage.GERMAN)) "de-guest-pass"
                    else if (languages.isLanguage(AppLanguage.ITALIAN)) "it-guest-pass"
                    else if (languages.isLanguage(AppLanguage.FRENCH)) "fr-guest-pass"
                    else "guest-pass"
                ).appendPath("welcome")
                .appendQueryParameter("utm_source", "app").appendQueryParameter("utm_campaign", "android")
        }

        @JvmStatic
        fun toAssertionRequest(credential: AuthCredentialBase?, tenantId: String?): AssertionRequest? {
            // The credential goes through Checks.notNull before any type test.
            Checks.notNull(credential)
            // Each supported type fills only the fields it carries. The provider id is fixed per
            // type, and tenantId is passed through unchanged.
            if (credential is GoogleCredential) {
                return AssertionRequest(
                    credential.idToken, credential.accessToken, "google.com", null, null, tenantId, null, null
                )
            }
            if (credential is FacebookCredential) {
                return AssertionRequest(null, credential.accessToken, "facebook.com", null, null, tenantId, null, null)
            }
            if (credential is TwitterCredential) {
                return AssertionRequest(
                    null, credential.token, "twitter.com", credential.secret, null, tenantId, null, null
                )
            }
            if (credential is GithubCredential) {
                return AssertionRequest(null, credential.accessToken, "github.com", null, null, tenantId, null, null)
            }
            if (credential is PlayGamesCredential) {
                return AssertionRequest(
                    null, null, "playgames.google.com", null, credential.serverAuthCode, tenantId, null, null
                )
            }
            if (credential is OAuthProviderCredential) {
                // An OAuth credential that already holds a request returns it as is, so tenantId
                // is not applied to it.
                val cachedRequest = credential.cachedRequest
                if (cachedRequest != null) {
                    return cachedRequest
                }
                return AssertionRequest(
                    credential.idToken, credential.accessToken, credential.providerId, credential.secret, null,
                    tenantId, credential.nonce, credential.pendingToken
                )
            }
            // Any other credential type is reported through Errors.illegalArgument; the null
            // return is reached only if that call returns.
            Errors.illegalArgument("Unsupported credential type.")
            return null
        }

        /**
         * Uses the Conscrypt AES-CMAC implementation when available, with the plain implementation as fallback.
         */
        @JvmStatic
        fun createPrf(key: AesCmacKey): PseudoRandomFunction {
            val keyMaterial: SecretBytes = key.keyMaterial
            // The pure-Java PRF is always built first, so it is ready as the fallback.
            val javaPrf = AesCmacPrf((keyMaterial.value as ByteArrayHolder).toByteArray())
            try {
                val provider: Provider = SecurityProviders.conscrypt()
                    ?: throw GeneralSecurityException("Conscrypt not available")
                // Mac.getInstance checks that the Conscrypt provider offers AESCMAC and throws
                // GeneralSecurityException if it does not.
                Mac.getInstance("AESCMAC", provider)
                val providerPrf = ProviderPrf((keyMaterial.value as ByteArrayHolder).toByteArray(), provider)
                // On success, the result wraps both the Java and the provider-backed PRF.
                return ProviderPrf(javaPrf, providerPrf, 7.toByte())
            } catch (e: GeneralSecurityException) {
                // A missing provider or missing algorithm both end here and return the Java PRF
                // alone.
                return javaPrf
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, name: String) {
            if (value != null) {
                return
            }
            // A null value is reported through Errors.nullPointer with the message "<name> must
            // not be null"; a non-null value returns with no effect.
            Errors.nullPointer(name + " must not be null")
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Same reference (including both null) is equal. Otherwise a null first gives false,
            // and "a" compared with null uses "a".equals(null), which is false.
            if (first !== second) {
                return first != null && first.equals(second)
            }
            return true
        }
    }
}
