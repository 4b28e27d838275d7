/*
 * Compose screens for a recap flow: recapStateScreen crossfades between an intro, a loading
 * spinner and a book screen, picked by the class of the state it is given, and the step
 * composables show one step with a row of option buttons. Every user action leaves as a RecapEvent
 * through an onEvent or onClick callback. The screens keep only local UI state such as visibility
 * flags and animation values. The intro waits for its Rive animation to finish or fail before
 * showing its buttons, and leaves by fading out over 180ms of frame time before sending Skip.
 * ratingStars moves a pager forward on its own: each segment fills, then the pager scrolls to the
 * next page, which resets the fill.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rive.Fit
import coil.compose.AsyncImage
import com.miretra.books.R
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.random.Random

/**
 * Holds the composables and colour lists as members, so callers reach them through the object. The
 * screens receive their data as parameters and report events to the caller rather than changing
 * any shared state.
 */
object RecapScreens {

    /**
     * Light pastel colours.
     */
    val pastelColors = listOf(
        Color(0xFFEEDCF6),
        Color(0xFFFFD7CD),
        Color(0xFFCCE5F6),
        Color(0xFFD0ECD2),
        Color(0xFFCCE8E5),
        Color(0xFFFFDFC3),
        Color(0xFFFED8D4),
        Color(0xFFFACFF0),
        Color(0xFFF2D4F4),
        Color(0xFFD6EEE7)
    )

    /**
     * Darker counterparts of [pastelColors], in the same order.
     */
    val vividColors = listOf(
        Color(0xFF593F7A),
        Color(0xFF7A3628),
        Color(0xFF14527A),
        Color(0xFF1C6033),
        Color(0xFF145858),
        Color(0xFF7A4514),
        Color(0xFF783737),
        Color(0xFF70266D),
        Color(0xFF603077),
        Color(0xFF28645D)
    )

    /**
     * Selection drives several animations together: cover padding goes from 0 to 4dp, the cover
     * corner radius from 12 to 8dp, and the border from 1 to 2dp with a matching colour change.
     * Title and author then expand out from the start edge. A selected card ignores taps, so
     * tapping the current book sends nothing. scope is needed because fillParentMaxWidth exists
     * only inside LazyItemScope.
     */
    @Composable
    fun bookCard(
        scope: LazyItemScope,
        book: BookSnippet,
        isSelected: Boolean,
        isHighlighted: Boolean,
        elevation: Dp,
        onClick: () -> Unit,
    ) {
        // innerPadding is used as the corner radius of the cover's rounded shape, not as padding.
        val backgroundPadding by animateDpAsState(if (isSelected) 4.dp else 0.dp, label = "bookCoverPadding")
        val innerPadding by animateDpAsState(if (isSelected) 8.dp else 12.dp, label = "bookCoverCorner")

        val borderSize by animateDpAsState(if (isSelected) 2.dp else 1.dp, label = "bookCardBorderWidth")
        val borderColor by animateColorAsState(
            if (isSelected) cardColors().selectedBorder else cardColors().border,
            label = "bookCardBorderColor"
        )

        // elevation sets the card's fixed height, so every card in the row is as tall as the value
        // bookCovers measured.
        val heightModifier = Modifier.height(elevation)
        // only a selected, highlighted card stretches to the width of the list
        val cardModifier = if (isSelected && isHighlighted) {
            with(scope) { heightModifier.fillParentMaxWidth() }
        } else {
            heightModifier
        }

        // Background and border are drawn before clip, and clickable comes after clip, so the
        // ripple stays inside the rounded 12dp shape.
        Row(
            modifier = cardModifier
                .background(cardColors().background, RoundedCornerShape(12.dp))
                .border(borderSize, borderColor, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(enabled = !isSelected, role = Role.Button, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover's width comes from its height. For example, an 86dp card minus 4dp top and
            // bottom padding leaves 78dp, and 2/3 of that is 52dp. There is no end padding, so the
            // text column starts right at the cover's edge.
            AsyncImage(
                model = book.cover,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = backgroundPadding, top = backgroundPadding, bottom = backgroundPadding)
                    .aspectRatio(2f / 3f, matchHeightConstraintsFirst = true)
                    .background(cardColors().background, RoundedCornerShape(innerPadding))
                    .border(1.dp, cardColors().border, RoundedCornerShape(innerPadding))
                    .clip(RoundedCornerShape(innerPadding)),
                contentScale = ContentScale.Crop
            )
            AnimatedVisibility(
                visible = isSelected,
                enter = expandHorizontally(expandFrom = Alignment.Start) + fadeIn(),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start) + fadeOut()
            ) {
                Column {
                    Text(
                        text = book.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalAppTypography.current.subtitle
                    )
                    Text(
                        text = book.author,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalAppTypography.current.caption
                    )
                }
            }
        }
    }

    /**
     * Each card's selected state is decided by comparing its title with title, so every book whose
     * title matches is shown selected. The height is measured ahead of time for all books, so the
     * row's height stays the same whichever card is selected. books must not be empty, because
     * maxOf throws on an empty list.
     */
    @Composable
    fun bookCovers(
        books: List<BookSnippet>,
        title: String,
        onClick: (RecapEvent) -> Unit
    ) {
        val listState = rememberLazyListState()
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val titleStyle = LocalAppTypography.current.subtitle
        val authorStyle = LocalAppTypography.current.caption
        // cards are as tall as the tallest title and author text, but at least 86dp
        val cardHeight = remember(books, textMeasurer, density, titleStyle, authorStyle) {
            // The text is measured at a width of at most 144dp, so titles wider than that are
            // counted with their wrapped or cut-off height.
            val constraints = Constraints(maxWidth = with(density) { 144.dp.roundToPx() })
            // Takes the tallest pair of two-line title and one-line author. For example, at
            // density 2, a 60px title and a 24px author give 84px, which is 42dp.
            val textHeight = books.maxOf { book ->
                textMeasurer.measure(book.title, titleStyle, maxLines = 2, constraints = constraints).size.height +
                    textMeasurer.measure(book.author, authorStyle, maxLines = 1, constraints = constraints).size.height
            }
            // 20dp of extra space is added to the text height, with a floor of 86dp. In the
            // example above, 42 + 20 = 62dp, so the card height is 86dp.
            maxOf(86.dp, with(density) { textHeight.toDp() } + 4.dp + 16.dp)
        }

        // Snapping to Start makes a fling stop with an item lined up against the 16dp content
        // padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
        ) {
            // isHighlighted is true only when the list holds a single book, so only a lone
            // selected card stretches to the full row width.
            items(books) { book ->
                bookCard(
                    scope = this,
                    book = book,
                    isSelected = book.title == title,
                    isHighlighted = books.size == 1,
                    elevation = cardHeight,
                    onClick = { onClick(RecapEvent.Open(book)) }
                )
            }
        }
    }

    /**
     * A 40dp close-icon button with 12dp side and 36dp vertical spacing outside it. Each caller
     * chooses what it does, and the intro uses it to fade out instead of closing.
     */
    @Composable
    fun actionButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        IconButton(
            onClick = onClick,
            modifier = modifier
                .padding(horizontal = 12.dp, vertical = 36.dp)
                .size(40.dp)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }

    /**
     * The upper box takes all height not used by the covers and the bottom area. The subtitle both
     * labels the screen and picks which cover card is shown selected.
     */
    @Composable
    fun recapBookScreen(
        state: RecapBookState,
        onEvent: (RecapEvent) -> Unit
    ) {
        val books = state.books
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically)
        ) {
            // While this is false, the Spacer below keeps 56dp of room, so the covers do not jump
            // when the Continue button appears.
            var showActions by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) { showActions = true }

            Box(modifier = Modifier.weight(1f)) {
                // contentKey uses only the subtitle, so a new state with the same subtitle swaps
                // its text in place without a fade.
                AnimatedContent(
                    targetState = state,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "RecapBook",
                    contentKey = { it.subtitle }
                ) { target ->
                    Text(text = target.subtitle)
                }
                actionButton(
                    modifier = Modifier.statusBarsPadding(),
                    onClick = { onEvent(RecapEvent.Close) }
                )
            }

            // bookCovers needs at least one book to measure, so an empty list shows no cover row.
            if (books.isNotEmpty()) {
                bookCovers(
                    books = books,
                    title = state.subtitle,
                    onClick = onEvent
                )
            }

            AnimatedVisibility(
                visible = showActions,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cont),
                    onClick = { onEvent(RecapEvent.Continue) }
                )
            }

            if (!showActions) {
                Spacer(modifier = Modifier.height(56.dp))
            }
        }
    }

    /**
     * contentKey is the state's class, so the crossfade plays only when the screen type changes. A
     * new state of the same type recomposes that screen in place. Any state that is neither intro
     * nor book shows the loading screen.
     */
    @Composable
    fun recapStateScreen(
        state: RecapState,
        onEvent: (RecapEvent) -> Unit
    ) {
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "RecapState",
            contentKey = { it::class }
        ) { target ->
            when (target) {
                is RecapIntro -> recapIntroScreen(target, onEvent)
                is RecapBookState -> recapBookScreen(target, onEvent)
                else -> recapLoading(onEvent)
            }
        }
    }

    /**
     * The Skip button and the close button both set startAnimation, which fades the whole screen
     * out over 180ms. Once that time has passed in frames, the screen sends Skip. Continue sends
     * its event at once, without the fade. The buttons stay transparent and disabled until the
     * Rive animation reports that it finished or failed.
     */
    @Composable
    fun recapIntroScreen(
        state: RecapIntro,
        onEvent: (RecapEvent) -> Unit
    ) {
        var startAnimation by remember { mutableStateOf(false) }
        // Goes from 1 to 0 with the same 180ms that the effect below waits, so Skip is sent once
        // the content is invisible.
        val contentAlpha by animateFloatAsState(
            targetValue = if (startAnimation) 0f else 1f,
            animationSpec = tween(durationMillis = 180),
            label = "recapIntroLeave"
        )
        // leave the intro once the fade-out has played
        LaunchedEffect(startAnimation) {
            // The effect is keyed on startAnimation, so setting it to true again does not restart
            // the wait. If the screen leaves composition first, the wait is cancelled and Skip is
            // not sent.
            if (startAnimation) {
                frameDelay(180)
                onEvent(RecapEvent.Skip)
            }
        }
        BackHandler { startAnimation = true }

        // isAnimationFinished is set by the Rive callbacks, and showButtons follows it through the
        // effect below.
        var isAnimationFinished by remember { mutableStateOf(false) }
        var showButtons by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { isAnimationFinished = false }
        // showButtons is only ever set to true, so once the buttons appear they stay for the life
        // of this screen.
        LaunchedEffect(isAnimationFinished) {
            if (isAnimationFinished) {
                showButtons = true
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(contentAlpha)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .padding(bottom = 16.dp)
            ) {
                // At most three covers are drawn, however many the state holds.
                val covers = state.covers.take(3)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // the covers fan out over 32dp; the first one is drawn on top
                    val offsetStep = if (covers.size > 1) 32f / (covers.size - 1) else 0f
                    // The list is drawn reversed, so the first cover is drawn last and sits on
                    // top. With three covers the step is 16dp, and the reversed indices 0, 1, 2
                    // get offsets of 16, 0 and -16dp, which puts the first cover on the left. Two
                    // covers get ±16dp, and a single cover gets 0.
                    covers.asReversed().forEachIndexed { index, cover ->
                        AsyncImage(
                            model = cover,
                            contentDescription = null,
                            modifier = Modifier
                                .offset(x = (((covers.size - 1) / 2f - index) * offsetStep).dp)
                                .size(146.dp, 217.dp)
                                .background(LocalAppColors.current.surface, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // The strings and the theme are read here, and the content block below
                    // captures them, choosing white or black text by the system theme.
                    val creatingText = stringResource(R.string.recap_intro_creating)
                    val createdText = stringResource(R.string.recap_intro_created)
                    val isDarkTheme = isSystemInDarkTheme()
                    // In inspection mode (previews), no Rive animation is loaded and the buttons
                    // are shown at once, since no finish callback would ever arrive.
                    if (!LocalInspectionMode.current) {
                        // onFinished and onError both set the same flag, so the buttons appear
                        // even when the animation fails to run.
                        RiveAnimation(
                            modifier = Modifier.fillMaxSize(),
                            resId = R.raw.recap_scanner,
                            autoplay = false,
                            stateMachineName = "State Machine 1",
                            fit = Fit.Contain(),
                            fontAssetName = "Inter-4228759",
                            content = {
                                Column {
                                    Text(
                                        text = creatingText,
                                        color = if (isDarkTheme) Color.White else Color.Black
                                    )
                                    Text(
                                        text = createdText,
                                        color = if (isDarkTheme) Color.White else Color.Black
                                    )
                                }
                            },
                            onFinished = { isAnimationFinished = true },
                            onError = { isAnimationFinished = true }
                        )
                    } else {
                        LaunchedEffect(Unit) { showButtons = true }
                    }
                }

                // Uses the default animation spec. The buttons are also disabled until showButtons
                // is true, so they can't be tapped while transparent.
                val buttonsAlpha by animateFloatAsState(
                    targetValue = if (showButtons) 1f else 0f,
                    label = "recapIntroButtons"
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .alpha(buttonsAlpha),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Skip runs the fade-out path, while Continue sends its event at once.
                    SecondaryButton(
                        enabled = showButtons,
                        text = stringResource(R.string.skip),
                        onClick = { startAnimation = true }
                    )
                    PrimaryButton(
                        modifier = Modifier.weight(1f),
                        enabled = showButtons,
                        text = stringResource(R.string.cont),
                        onClick = { onEvent(RecapEvent.Continue) }
                    )
                }
            }
            // Sits inside the faded Box, so it fades with the content. It takes the same path as
            // Skip and ends in a Skip event, not Close.
            actionButton(
                modifier = Modifier.statusBarsPadding(),
                onClick = { startAnimation = true }
            )
        }
    }

    @Composable
    fun recapLoading(onEvent: (RecapEvent) -> Unit) {
        // systemBarsPadding on the box already keeps the close button below the status bar, so the
        // button needs no padding of its own here.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(100.dp),
                color = LocalAppColors.current.accent,
                strokeWidth = 8.dp
            )
            // The only way out of the loading screen from here, sending Close.
            actionButton(onClick = { onEvent(RecapEvent.Close) })
        }
    }

    @Composable
    fun recapActionStep(
        step: RecapActionStep,
        onEvent: (RecapEvent) -> Unit
    ) {
        // The weighted inner column takes all the height left over by the option row, so the texts
        // sit centred in the space above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 48.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.recap_step_action_label).uppercase(),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.label
                )
                Text(
                    text = step.first,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.headline
                )
                Text(
                    text = step.second,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAppTypography.current.body
                )
            }
            // Wraps each callback so that it sends a RecapEvent carrying this step.
            recapOptionCard(
                onClick = { onEvent(RecapEvent.Click(step)) },
                isSelected = step.isSelected,
                onLongClick = { onEvent(RecapEvent.LongClick(step)) },
                onAction = { onEvent(RecapEvent.Action(step)) }
            )
        }
    }

    /**
     * The buttons wrap onto a new line when the width runs out. The first shows Check or Add
     * depending on isSelected and calls onClick. The second shows a close icon and calls
     * onLongClick. The third shows a share icon and calls onAction. None has a content
     * description.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun recapOptionCard(
        onClick: () -> Unit,
        isSelected: Boolean,
        onLongClick: () -> Unit,
        onAction: () -> Unit
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            IconButton(onClick = onClick) {
                Icon(if (isSelected) Icons.Default.Check else Icons.Default.Add, contentDescription = null)
            }
            IconButton(onClick = onLongClick) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            IconButton(onClick = onAction) {
                Icon(Icons.Default.Share, contentDescription = null)
            }
        }
    }

    /**
     * Shown once the recap steps are finished.
     */
    @Composable
    fun recapStepFinished() {
        // Centres the check icon and the text as one group in the middle of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check_round_fill),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(24.dp),
                tint = LocalAppColors.current.textPrimary
            )
            Text(
                text = stringResource(R.string.recap_step_finished_text),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.body
            )
        }
    }

    /**
     * Same layout as recapActionStep, but the label starts with an inline person icon followed by
     * a count.
     */
    @Composable
    fun recapStepPopular(
        step: RecapPopularStep,
        onEvent: (RecapEvent) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 48.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
            ) {
                // appendInlineContent leaves a placeholder under the key ic_person, which the
                // inlineContent map below fills with an icon. The second argument is the text used
                // in place of the icon when no matching entry exists.
                val label = buildAnnotatedString {
                    appendInlineContent("ic_person", "\ud83d\udc64")
                    // a count between 1.5K and 4K that stays the same for a given step id
                    val count = String.format(
                        Locale.ROOT,
                        "%.1fK",
                        Random(step.id.hashCode()).nextInt(1500, 4001) / 1000f
                    ).replace(".0K", "K")
                    // For example, nextInt giving 2347 becomes 2.347, which is formatted as
                    // "2.3K"; 3000 becomes "3.0K" and then "3K"; 4000 gives "4K". Locale.ROOT
                    // keeps a dot as the decimal separator in every locale, so the ".0K" replace
                    // always matches. Uppercasing the whole label leaves K unchanged.
                    append(stringResource(R.string.recap_step_popular_label, count).uppercase())
                }
                // The key must match the one given to appendInlineContent. The icon fills a 16sp
                // square centred on the text line.
                val inlineContent = mapOf(
                    "ic_person" to InlineTextContent(
                        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                    ) {
                        Icon(Icons.Default.Person, contentDescription = null)
                    }
                )
                Text(
                    text = label,
                    color = LocalAppColors.current.textPrimary,
                    inlineContent = inlineContent,
                    style = LocalAppTypography.current.label
                )
                Text(
                    text = step.name,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAppTypography.current.title
                )
            }
            recapOptionCard(
                onClick = { onEvent(RecapEvent.Click(step)) },
                isSelected = step.isSelected,
                onLongClick = { onEvent(RecapEvent.LongClick(step)) },
                onAction = { onEvent(RecapEvent.Action(step)) }
            )
        }
    }

    /**
     * Same layout as the other steps, with a fixed uppercase label above the step's name.
     */
    @Composable
    fun recapStepUser(
        step: RecapUserStep,
        onEvent: (RecapEvent) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 48.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.recap_step_user_label).uppercase(),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.label
                )
                Text(
                    text = step.name,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAppTypography.current.title
                )
            }
            recapOptionCard(
                onClick = { onEvent(RecapEvent.Click(step)) },
                isSelected = step.isSelected,
                onLongClick = { onEvent(RecapEvent.LongClick(step)) },
                onAction = { onEvent(RecapEvent.Action(step)) }
            )
        }
    }

    /**
     * colors is the pager whose pages match stars one to one. A new Animatable starting at 0 is
     * made each time the page changes. The effect fills it, then scrolls one page on. The page
     * change that follows makes a new Animatable and restarts the effect, so the pages advance in
     * a chain. Turning enabled off cancels the fill, and turning it on again resumes from the
     * current value on the same page.
     */
    @Composable
    fun ratingStars(
        modifier: Modifier,
        colors: PagerState,
        stars: List<RecapStar>,
        enabled: Boolean,
    ) {
        val scope = rememberCoroutineScope()
        val progress = remember(colors.currentPage) { Animatable(0f) }
        // a trailing final step is not counted as a page to advance to
        val stepCount = if (stars.lastOrNull() is RecapFinalStep) stars.size - 1 else stars.size
        val currentPage = colors.currentPage
        LaunchedEffect(currentPage, enabled) {
            // For example, stars [A, B, C, final] give stepCount 3. Pages 0, 1 and 2 each fill and
            // advance, and page 3 (the final step) does not.
            if (enabled && currentPage < stepCount) {
                progress.animateTo(1f)
                // The scroll runs in the remembered scope rather than in the effect itself.
                // currentPage changes part-way through the scroll and restarts this effect, which
                // would otherwise cancel the scroll before it ends.
                scope.launch { colors.animateScrollToPage(currentPage + 1) }
            }
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Segments before the current page are full, the current one shows the fill in
            // progress, and later ones are empty. A trailing final step is drawn as a star
            // instead, dark once it is reached.
            stars.forEachIndexed { index, star ->
                if (star is RecapFinalStep) {
                    Icon(
                        painter = painterResource(R.drawable.ic_star_fill),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (index <= colors.currentPage) {
                            LocalAppColors.current.textPrimary
                        } else {
                            LocalAppColors.current.textSecondary
                        }
                    )
                } else {
                    // Every bar is weighted equally, so the bars share the row width left over by
                    // the star.
                    LinearProgressIndicator(
                        progress = {
                            when {
                                index < colors.currentPage -> 1f
                                index == colors.currentPage -> progress.value
                                else -> 0f
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(4.dp),
                        color = LocalAppColors.current.textPrimary,
                        trackColor = LocalAppColors.current.textSecondary,
                        strokeCap = StrokeCap.Round,
                        gapSize = (-4).dp,
                        drawStopIndicator = {}
                    )
                }
            }
        }
    }

    /**
     * Suspends until [durationMillis] of frame time has passed; time without frames is not counted.
     */
    suspend fun frameDelay(durationMillis: Long) {
        // The first frame only sets the starting time and counts nothing. For durationMillis of
        // zero or less, the function still waits that one frame before returning.
        var lastFrame = withFrameMillis { it }
        var remaining = durationMillis
        while (remaining > 0L) {
            // Each frame subtracts the time since the previous frame, and the loop ends on the
            // first frame that reaches the total. For example, at 16ms frames, 180ms ends after 12
            // frames: after 11 frames 4ms still remain, and the 12th frame takes it past zero.
            remaining -= withFrameMillis { frameTime ->
                val elapsed = frameTime - lastFrame
                lastFrame = frameTime
                elapsed
            }
        }
    }
}
