/*
 * Runs a completion sequence when a BookSuccess is emitted. After the first ListUtils.delay, it
 * either dismisses the dialog on null or switches to the content view, fills the title and
 * progress highlights, and shows the bottom navigation. After a second delay, it pulses the
 * navigation's library icon while animatedIcon shrinks, fades and slides toward the library tab.
 * The fly-away set gets a HideIconListener wrapping a DismissAction, and the dialog's dismiss
 * listener is bound to that same set.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.miretra.books.R
import feature.book_reader.audio.widget.HighlightsOnProgress
import project.widget.bottom_navigation.BottomNavigationSelectedLibrary

class CompletionAnimationCollector(val dialog: CompletionDialog, val loadingView: View, val contentView: View, val errorView: View, val titleView: TextView, val progressHighlights: HighlightsOnProgress, val navBar: BottomNavigationSelectedLibrary, val planVisible: Boolean, val shortsVisible: Boolean, val animatedIcon: View) : Emitter {
    override suspend fun emit(value: Any?) {
        // A non-null value of any other type throws ClassCastException here, so only null reaches
        // the dismiss branch below.
        val successState = value as BookSuccess?;
        ListUtils.delay(2000L);
        // The null check comes after the delay, so even a missing result keeps the dialog up for
        // that wait before dismissing.
        if (successState == null) {
            dialog.dismiss();
            return;
        }
        // Only contentView stays shown.
        loadingView.visibility = View.GONE;
        contentView.visibility = View.VISIBLE;
        errorView.visibility = View.GONE;
        // The title's parent is revealed as well; this cast throws if that parent is not a View.
        val view = titleView.parent as View;
        view.setVisibility(View.VISIBLE);
        val titleChild = titleView;
        titleChild.setText(successState.title);
        progressHighlights.setColor(ImageFormats.resolveColor(progressHighlights, R.attr.colorAccentGreen));
        progressHighlights.setPositions(BannerImage.toPositions(kotlin.collections.a.c(successState)));
        val bottomNavigationSelectedLibraryView = navBar;
        bottomNavigationSelectedLibraryView.planVisible = planVisible;
        bottomNavigationSelectedLibraryView.shortsVisible = shortsVisible;
        bottomNavigationSelectedLibraryView.setVisibility(View.VISIBLE);
        ListUtils.delay(2000L);
        // Pulse the library icon in the bottom navigation
        val scale = ObjectAnimator.ofFloat(bottomNavigationSelectedLibraryView.libraryIcon, "scaleX", 1.0f, 1.5f, 1.0f);
        scale.setDuration(1000L);
        val scaleY = ObjectAnimator.ofFloat(bottomNavigationSelectedLibraryView.libraryIcon, "scaleY", 1.0f, 1.5f, 1.0f);
        scaleY.setDuration(1000L);
        val pulse = AnimatorSet();
        pulse.playTogether(scale, scaleY);
        pulse.start();
        val libraryCenterX = bottomNavigationSelectedLibraryView.libraryCenterX;
        // The nav bar parent's top edge becomes the icon's final vertical offset; for example, a
        // top of 1600 moves the icon down 1600 px.
        val translationY = (bottomNavigationSelectedLibraryView.parent as View).top.toFloat();
        // Shrink and move the icon towards the library tab
        val scaleX = ObjectAnimator.ofFloat(this.animatedIcon, "scaleX", 1.0f, 0.0f);
        val scaleY2 = ObjectAnimator.ofFloat(this.animatedIcon, "scaleY", 1.0f, 0.0f);
        // Ends with the left edge shifted by libraryCenterX minus half the icon width: with centre
        // 300 and width 80 it moves 260 px, which centres it on the tab only if its untranslated
        // left is 0.
        val translationX = ObjectAnimator.ofFloat(this.animatedIcon, "translationX", 0.0f, libraryCenterX - (this.animatedIcon.width / 2.0f));
        val translationY2 = ObjectAnimator.ofFloat(this.animatedIcon, "translationY", 0.0f, translationY);
        val alpha = ObjectAnimator.ofFloat(this.animatedIcon, "alpha", 1.0f, 0.0f);
        val duration = NumberRounding.round(800.0);
        scaleX.setDuration(1000L);
        scaleY2.setDuration(1000L);
        translationX.setDuration(1000L);
        translationY2.setDuration(1000L);
        // Alpha alone uses the rounded value, while scale and translation all run for 1000 ms.
        alpha.setDuration(duration);
        val accelerateInterpolator = AccelerateInterpolator();
        scaleX.setInterpolator(accelerateInterpolator);
        scaleY2.setInterpolator(accelerateInterpolator);
        translationX.setInterpolator(accelerateInterpolator);
        translationY2.setInterpolator(accelerateInterpolator);
        alpha.setInterpolator(accelerateInterpolator);
        val flyAway = AnimatorSet();
        flyAway.playTogether(scaleX, scaleY2, translationX, translationY2, alpha);
        flyAway.addListener(HideIconListener(this.animatedIcon, DismissAction(this.dialog, successState)));
        flyAway.start();
        // Set only after flyAway has started, and it is handed the running set itself.
        this.dialog.setOnDismissListener(CancelOnDismissListener(flyAway, 1));
    }
}
