/*
 * Draws a sheet for an interactive series: a spinner while the series is null, then a header with
 * cover, title and a role-play label, then an episode count and a scrollable episode list. Each
 * row's look and clickability depend on where it sits relative to the episode whose id matches
 * selectedId: earlier rows get a play badge, the matching row is highlighted, later rows get a
 * lock and ignore taps. sizedContent builds a constraints-scoped lambda that pushes the current
 * constraints into a size state before composing its content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.miretra.books.R

/**
 * Runs inside a ColumnScope so children can use align and weight against the sheet's column; every
 * block below is emitted into that same column, top to bottom.
 */
@Composable
fun ColumnScope.SeriesSheetContent(
    series: InteractiveSeries?,
    selectedId: String?,
    onBack: () -> Unit,
    onEpisodeSelected: (InteractiveEpisode) -> Unit,
    label: String?
) {
    // A null series means the data is still loading: only the spinner is emitted and the early
    // return skips the header and list entirely.
    if (series == null) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .navigationBarsPadding()
                .padding(24.dp)
                .size(50.dp),
            color = LocalAppColors.current.progress,
            strokeWidth = 4.dp
        )
        return
    }
    val episodes = series.episodes
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = series.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp, 88.dp)
                .background(LocalAppColors.current.placeholder, RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )

        // weight(1f) lets the title column take whatever width remains after the fixed 64dp cover
        // and the 16dp spacing.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = series.title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )

            Text(
                text = stringResource(R.string.shorts_interactive_video_type_role_play).uppercase(),
                modifier = Modifier
                    .background(LocalAppColors.current.labelBackground, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                color = LocalAppColors.current.labelText,
                style = LocalAppTypography.current.label
            )
        }
    }
    // With no episodes the sheet shows just the header; the count row and the list are not
    // emitted.
    if (episodes.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 4.dp)
    ) {
        // getQuantityString picks the plural form from the count, so a single episode and many
        // episodes can use different words; the number itself is drawn by the next Text.
        Text(
            text = LocalResources.current.getQuantityString(
                R.plurals.shorts_interactive_video_series_episodes,
                episodes.size
            ),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.subtitle
        )

        Text(
            text = episodes.size.toString(),
            modifier = Modifier.padding(start = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.subtitle
        )
    }
    val scrollState = rememberScrollState()
    // weight(1f, fill = false) lets the list be only as tall as its rows but never taller than the
    // space left in the sheet, and verticalScroll handles any overflow.
    Column(
        modifier = Modifier
            .weight(1f, fill = false)
            .verticalScroll(scrollState)
            .navigationBarsPadding()
    ) {
        // indexOfFirst returns -1 when no id matches, so a null or unknown selectedId both give
        // -1.
        val selectedIndex = if (selectedId != null) {
            episodes.indexOfFirst { episode -> episode.id == selectedId }
        } else {
            -1
        }
        episodes.forEachIndexed { index, episode ->
            val isActive = index == selectedIndex
            val rowBg = if (isActive) LocalAppColors.current.highlight else Color.Unspecified
            // With selectedIndex -1, every index counts as future, so no row is clickable. With
            // selectedIndex 2, rows 0 and 1 are past and clickable, row 2 is active and clickable,
            // and rows 3 and up are disabled.
            val isFuture = index > selectedIndex
            // The lambda is remembered per row and rebuilt only when one of its keys changes, so
            // recomposition reuses the same click handler.
            val onClick = remember(index, selectedIndex, onEpisodeSelected, label, episode, onBack) {
                {
                    // This guard repeats the check already made by clickable(enabled = !isFuture),
                    // so a future episode is never passed to onEpisodeSelected.
                    if (!isFuture) {
                        onEpisodeSelected(episode)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(rowBg)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .clickable(enabled = !isFuture, onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Box stacks the badge icon on top of the thumbnail, centered.
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    AsyncImage(
                        model = episode.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .background(LocalAppColors.current.placeholder, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Crop
                    )

                    // Watched episodes get a play badge, later ones a lock
                    if (selectedIndex >= 0) {
                        // Rows before the selected one get the play badge with a highlight
                        // background and a border.
                        if (index < selectedIndex) {
                            Icon(
                                painter = painterResource(R.drawable.ic_play),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(LocalAppColors.current.highlight, RoundedCornerShape(4.dp))
                                    .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(4.dp))
                                    .padding(4.dp),
                                tint = LocalAppColors.current.iconTint
                            )
                        } else if (index > selectedIndex) {
                            // Rows after the selected one get a bare lock icon; the selected row
                            // itself gets no badge.
                            Icon(
                                painter = painterResource(R.drawable.ic_lock),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = LocalAppColors.current.iconTint
                            )
                        }
                    }
                }

                // Row text has the form "3. Title", joining the episode number and title.
                Text(
                    text = "${episode.number}. ${episode.title}",
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }
        }
    }
}

/**
 * The returned lambda runs for each composition of the constraints scope. The cast requires
 * sizeState to be a LayoutSizeStateImpl and throws ClassCastException otherwise. Because update
 * runs before content is called, content sees sizes derived from the current constraints.
 */
internal fun sizedContent(
    sizeState: LayoutSizeState,
    content: @Composable (SizedContentScope) -> Unit,
    spec: SizingSpec,
    callbacks: SizingCallbacks,
    style: SizingStyle
): @Composable ConstraintsScope.() -> Unit = {
    (sizeState as LayoutSizeStateImpl).update(constraints)
    content(SizedContentScope(this, spec, callbacks, style))
}
