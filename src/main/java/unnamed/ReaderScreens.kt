package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.media3.common.Player
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.miretra.books.R
import feature.summary_reader.reader.SummaryReaderFragment
import feature.summary_reader.reader.audio.SummaryAudioFragment
import feature.summary_reader.reader.text.SummaryTextFragment
import kotlinx.coroutines.Job
import project.entity.book.Book
import project.entity.book.Format
import project.entity.book.Highlight
import project.entity.content.Challenge
import project.entity.content.ChallengeProgress
import project.entity.content.Style
import project.presentation.BaseViewModel

/** The arguments of the summary reader: the book, the format it opens in and the challenge it is read for. */
object ReaderArguments {
    const val BOOK = "extra_book"
    const val FORMAT = "extra_format"
    const val CHALLENGE_ID = "extra_challenge_id"
    const val HIGHLIGHT = "extra_highlight"
}

/** The book a screen of the reader shows, from its arguments. */
fun Fragment.book(): Book? = arguments?.getSerializable(ReaderArguments.BOOK) as Book?

/** The summary reader on [book], opened in [format], for the challenge [challengeId] if any. */
fun summaryReaderScreen(book: Book, format: Format = Format.TEXT, challengeId: String? = null) =
    FragmentScreen("summary_reader_${book.id}") {
        SummaryReaderFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ReaderArguments.BOOK, book)
                putSerializable(ReaderArguments.FORMAT, format)
                putString(ReaderArguments.CHALLENGE_ID, challengeId)
            }
        }
    }

/** The route a book's "read" takes: the reader in text, for the challenge it is opened from. */
class OpenReaderRoute(val book: Book, val challengeId: String?, val page: Int?) {
    fun screen() = summaryReaderScreen(book, Format.TEXT, challengeId)
}

/** Makes one of the reader's tabs through the fragment manager's factory. */
interface ReaderTabFactory {
    fun create(factory: FragmentFactory): Fragment
}

/** The reader's text tab on [book], scrolled to [highlight] when one is given. */
class SummaryTextFragmentFactory(private val highlight: Highlight?, private val book: Book) : ReaderTabFactory {
    override fun create(factory: FragmentFactory): Fragment =
        (factory.instantiate(SummaryTextFragment::class.java.classLoader!!, SummaryTextFragment::class.java.name)).apply {
            arguments = Bundle().apply {
                putSerializable(ReaderArguments.BOOK, book)
                highlight?.let { putString(ReaderArguments.HIGHLIGHT, com.google.gson.Gson().toJson(it)) }
            }
        }
}

/** The reader's audio tab on [book]. */
class SummaryAudioFragmentFactory(private val book: Book) : ReaderTabFactory {
    override fun create(factory: FragmentFactory): Fragment =
        (factory.instantiate(SummaryAudioFragment::class.java.classLoader!!, SummaryAudioFragment::class.java.name)).apply {
            arguments = Bundle().apply { putSerializable(ReaderArguments.BOOK, book) }
        }
}

/** Sends [route] with the analytics [context] it is opened from to the view model's screen. */
fun BaseViewModel.navigate(route: Any, context: Any) = registry.send(context to route)

@JvmName("navigateFrom")
fun navigate(model: BaseViewModel, route: Any, context: Any) = model.navigate(route, context)

/** Leaves the screen (its back stack entry, or the activity), then runs [then]. */
fun Fragment.exitScreen(then: () -> Unit) {
    if (!parentFragmentManager.popBackStackImmediate()) requireActivity().finish()
    then()
}

/** Runs [block], ignoring what it throws (a start the system refuses, for example). */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (refused: RuntimeException) {
        // Refused by the system: the screen goes on without it.
    }
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A caller built against a longer signature passes its defaults and their mask; only [visible] counts. */
fun View.visibleOrGone(visible: Boolean, animate: Boolean, duration: Int, mask: Int) = visibleOrGone(visible)

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** A bottom sheet of [style] holding [content], shown at once. */
fun createBottomSheet(style: Int, activity: FragmentActivity, content: View): BottomSheetDialog =
    BottomSheetDialog(activity, style).apply {
        setContentView(content)
        show()
    }

/** The books a challenge asks to read. */
fun transform(challenge: Challenge): List<String> = challenge.booksIds

/** Tells how far the challenge is: its books finished out of [books]; [onClosed] runs when the message goes. */
fun showChallengeProgress(fragment: Fragment, progress: ChallengeProgress, style: Style?, books: List<String>?, onClosed: () -> Unit) {
    val view = fragment.view ?: return
    val total = books?.size ?: 0
    val finished = progress.finishedBooks.count { books?.contains(it) ?: true }
    Snackbar.make(view, fragment.getString(R.string.reading_challenge_progress, finished, total), Snackbar.LENGTH_LONG)
        .addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onClosed()
        })
        .show()
}

/** Where the reader's messages show: a coordinator over the screen. */
class SnackbarContainerView(context: Context) : CoordinatorLayout(context)

/** A card shown over [holder] for [duration] ms, then taken away. */
class PopupMessage(private val holder: ViewGroup, private val card: View) {
    var duration = 0L

    val layoutParams = CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT,
        CoordinatorLayout.LayoutParams.WRAP_CONTENT,
    ).apply { gravity = android.view.Gravity.TOP }

    fun show() {
        holder.addView(card, if (holder is CoordinatorLayout) layoutParams else FrameLayout.LayoutParams(layoutParams))
        card.postDelayed({ holder.removeView(card) }, duration)
    }
}

/**
 * The reader's player: the summary player that the summary audio service plays the book on,
 * placed at a key point and a position in it.
 */
class AudioPlayer(controller: SummaryPlayerController) {
    val exoPlayer = controller.audioPlayer

    /** Saves where the audio is while it plays; none runs until one is started. */
    var positionJob: Job? = null

    /** Stops the audio at a set time; none runs until one is set. */
    var timerJob: Job? = null

    fun prepare(keyPoint: Int, position: Long) {
        if (keyPoint < exoPlayer.mediaItemCount) exoPlayer.seekTo(keyPoint, position)
    }

    fun addListener(listener: Player.Listener) = exoPlayer.addListener(listener)

    fun removeListener(listener: Player.Listener) = exoPlayer.removeListener(listener)
}
