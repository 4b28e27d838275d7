/*
 * Builds the body of the test results dialog in Compose: a styled title, an image loaded from its
 * URL, and a button that opens the results page and then closes the dialog passed in as
 * baseContext.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.miretra.books.R

/**
 * A completed test's results: its ready title with the highlighted part styled (only the first
 * occurrence, and none when the part is blank), its image and the button that opens the results.
 */
@Composable
fun CompletedTestContent(t: CompletedTest, baseContext: TestResultsDialogFragment) {
    val highlight = t.resultsReadyTitleHighlightedPart
    // indexOf gives -1 when the part is absent and 0 for an empty part, hence the blank check
    // below; for example, title "Your results are ready" with part "results" gives 5, so "Your "
    // is plain, "results" is styled and " are ready" is plain.
    val at = t.resultsReadyTitle.indexOf(highlight)
    val title = buildAnnotatedString {
        if (highlight.isNotBlank() && at >= 0) {
            append(t.resultsReadyTitle.substring(0, at))
            // The colour is read from the theme during composition, so it follows the current
            // colour scheme.
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append(highlight) }
            append(t.resultsReadyTitle.substring(at + highlight.length))
        } else {
            append(t.resultsReadyTitle)
        }
    }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, Modifier.fillMaxWidth())
        // The width fills the column and the aspect ratio fixes the height; Crop trims the image
        // to that box instead of leaving empty bands.
        AsyncImage(t.resultsImageUrl, null, Modifier.fillMaxWidth().aspectRatio(1.5021834f), contentScale = ContentScale.Crop)
        Button(
            onClick = {
                baseContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.resultsUrl)))
                baseContext.dismiss()
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.dialog_see_completed_test_results_cta)) }
    }
}
