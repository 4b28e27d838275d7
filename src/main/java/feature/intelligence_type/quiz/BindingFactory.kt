/*
 * Builds the quiz screen's view binding from a fragment's already created view by looking up each
 * required child view by id. Lookups run in a fixed order inside a run block; the first one that
 * returns null leaves the block, and the id variable then names the missing view for the error
 * message. When every view is found the binding is returned directly from inside the block.
 */
package feature.intelligence_type.quiz

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import project.common.widgets.view_pager.NoScrollViewPager
import unnamed.ScreenIntelligenceTypeQuizBinding
import androidx.viewbinding.ViewBindings

class BindingFactory : (Fragment) -> ScreenIntelligenceTypeQuizBinding {
    override fun invoke(fragment: Fragment): ScreenIntelligenceTypeQuizBinding {
        // requireView throws IllegalStateException if the fragment has no view yet, so this must
        // only be called once the view exists.
        val view = fragment.requireView()
        // id is set to the view about to be looked up before each lookup, starting here with
        // btn_back so a failure on the very first lookup is reported correctly.
        var id = R.id.btn_back
        // return@run exits only this lambda and falls through to the error below, while the return
        // inside it leaves invoke itself, which run allows because it is inline.
        run {
            val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as ImageView?
                ?: return@run
            id = R.id.btn_big_dislike
            val btnBigDislike = ViewBindings.findChildViewById(view, R.id.btn_big_dislike) as ImageView?
                ?: return@run
            id = R.id.btn_big_like
            val btnBigLike = ViewBindings.findChildViewById(view, R.id.btn_big_like) as ImageView?
                ?: return@run
            id = R.id.btn_dislike
            val btnDislike = ViewBindings.findChildViewById(view, R.id.btn_dislike) as ImageView?
                ?: return@run
            id = R.id.btn_i_dont_know
            val btnIDontKnow = ViewBindings.findChildViewById(view, R.id.btn_i_dont_know) as ImageView?
                ?: return@run
            id = R.id.btn_like
            val btnLike = ViewBindings.findChildViewById(view, R.id.btn_like) as ImageView?
                ?: return@run
            id = R.id.cntr_calculating_results
            val cntrCalculatingResults =
                ViewBindings.findChildViewById(view, R.id.cntr_calculating_results) as FrameLayout?
                    ?: return@run
            id = R.id.cntr_quiz
            val cntrQuiz = ViewBindings.findChildViewById(view, R.id.cntr_quiz) as LinearLayout?
                ?: return@run
            id = R.id.pb_calculating_results
            val pbCalculatingResults =
                ViewBindings.findChildViewById(view, R.id.pb_calculating_results) as CircularProgressIndicator?
                    ?: return@run
            id = R.id.pb_progress
            val pbProgress = ViewBindings.findChildViewById(view, R.id.pb_progress) as LinearProgressIndicator?
                ?: return@run
            id = R.id.tv_calculating_status_1
            val tvCalculatingStatus1 =
                ViewBindings.findChildViewById(view, R.id.tv_calculating_status_1) as TextView?
                    ?: return@run
            id = R.id.tv_calculating_status_2
            val tvCalculatingStatus2 =
                ViewBindings.findChildViewById(view, R.id.tv_calculating_status_2) as TextView?
                    ?: return@run
            id = R.id.tv_count
            val tvCount = ViewBindings.findChildViewById(view, R.id.tv_count) as TextView?
                ?: return@run
            id = R.id.vp_question
            val vpQuestion = ViewBindings.findChildViewById(view, R.id.vp_question) as NoScrollViewPager?
                ?: return@run
            // The root view is cast to FrameLayout, which throws ClassCastException if the layout
            // root is another type; argument order must match the binding's constructor.
            return ScreenIntelligenceTypeQuizBinding(
                view as FrameLayout, btnBack, btnBigDislike, btnBigLike,
                btnDislike, btnIDontKnow, btnLike, cntrCalculatingResults, cntrQuiz, pbCalculatingResults,
                pbProgress, tvCalculatingStatus1, tvCalculatingStatus2, tvCount, vpQuestion
            )
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // getResourceName gives the fully qualified name in package:type/entry form, which
        // identifies the missing view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
