/*
 * A horizontal bottom bar of four buttons with text labels, where exactly one button is shown as
 * activated at a time. Init inflates the layout, then attaches the same click handler to every
 * button. A click looks up the button's control in btnViewByControl by view id and calls
 * selectControl with notify true. That call activates the matching button, and if a listener is
 * set, it maps the control to a Vi0 value and passes it to the view model from home.m0(). Window
 * insets become padding on the left, right and bottom.
 */
package flow.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.AF
import unnamed.B21
import unnamed.DI1
import unnamed.Gs
import unnamed.Hs
import unnamed.Ji0
import unnamed.Lg1
import unnamed.Vi0
import unnamed.Vk0
import unnamed.XT
import unnamed.YK1
import unnamed.iq0
import unnamed.jY1
import unnamed.ki0
import unnamed.lR1
import unnamed.mO

class BottomNavigationView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Each view is found lazily on first access, so the layout must be inflated before then; the
     * !! throws if the inflated layout lacks the id.
     */
    private val btnForYouLazy = lazy { findViewById<View>(R.id.btn_for_you)!! }
    private val btnForYou by btnForYouLazy

    private val tvForYouLazy = lazy { findViewById<TextView>(R.id.tv_for_you)!! }
    private val tvForYou by tvForYouLazy

    private val btnExploreLazy = lazy { findViewById<View>(R.id.btn_explore)!! }
    private val btnExplore by btnExploreLazy

    private val tvExploreLazy = lazy { findViewById<TextView>(R.id.tv_explore)!! }
    private val tvExplore by tvExploreLazy

    private val btnLibraryLazy = lazy { findViewById<View>(R.id.btn_library)!! }
    private val btnLibrary by btnLibraryLazy

    private val tvLibraryLazy = lazy { findViewById<TextView>(R.id.tv_library)!! }
    private val tvLibrary by tvLibraryLazy

    private val btnProfileLazy = lazy { findViewById<View>(R.id.btn_profile)!! }
    private val btnProfile by btnProfileLazy

    private val tvProfileLazy = lazy { findViewById<TextView>(R.id.tv_profile)!! }
    private val tvProfile by tvProfileLazy

    /**
     * mapOf keeps insertion order, so iteration runs FOR_YOU, EXPLORE, LIBRARY, PROFILE; the map
     * is first built in init, after inflation.
     */
    private val btnViewByControlLazy = lazy {
        mapOf(
            Gs.FOR_YOU to btnForYou,
            Gs.EXPLORE to btnExplore,
            Gs.LIBRARY to btnLibrary,
            Gs.PROFILE to btnProfile
        )
    }
    private val btnViewByControl by btnViewByControlLazy

    /**
     * Only read when selectControl gets notify true; it must be a ki0 whose b is a Ji0, or the
     * casts below throw ClassCastException.
     */
    var onControlChangeListener: Hs? = null

    init {
        // Must precede the forEach below, whose first access to btnViewByControl resolves every
        // lazy button through findViewById.
        inflate(context, R.layout.layout_bottom_navigation_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        setBackgroundColor(B21.q(getContext(), R.attr.colorBackground, 0))
        foreground = mO.u(context, R.drawable.divider_top)
        isBaselineAligned = false

        // Every button shares one handler, which receives the clicked view and resolves its
        // control by id.
        btnViewByControl.forEach { (_, btn) ->
            Lg1.M(btn) { view -> handleClick(view) }
        }
    }

    /**
     * Example: selectControl(EXPLORE, false) sets isActivated true only on btnExplore, false on
     * the other three, and makes no listener call.
     */
    fun selectControl(control: Gs, notify: Boolean) {
        btnViewByControl.forEach { (c, btn) ->
            btn.isActivated = c == control
        }

        if (notify) {
            val listener = onControlChangeListener
            if (listener != null) {
                // Forward the selected control to the home screen as its tab
                val home = (listener as ki0).b as Ji0
                val viewModel: Vk0 = home.m0()
                // The when has no else branch, so it must cover every Gs value; each maps to the
                // Vi0 value of the same name.
                val tab = when (control) {
                    Gs.FOR_YOU -> Vi0.FOR_YOU
                    Gs.EXPLORE -> Vi0.EXPLORE
                    Gs.LIBRARY -> Vi0.LIBRARY
                    Gs.PROFILE -> Vi0.PROFILE
                }
                viewModel.o(tab, notify)
            }
        }
    }

    /**
     * Each setter combines its button's string resource with the given text in an XT built with
     * the same extra arguments, then applies it to the label through AF.t.
     */
    fun setTextForYou(text: YK1) {
        AF.t(tvForYou, XT(lR1(R.string.home_bn_btn_for_you, arrayOf<Any>(), DI1(6)), text, 17))
    }

    fun setTextExplore(text: YK1) {
        AF.t(tvExplore, XT(lR1(R.string.home_bn_btn_explore, arrayOf<Any>(), DI1(6)), text, 17))
    }

    fun setTextLibrary(text: YK1) {
        AF.t(tvLibrary, XT(lR1(R.string.home_bn_btn_library, arrayOf<Any>(), DI1(6)), text, 17))
    }

    fun setTextProfile(text: YK1) {
        AF.t(tvProfile, XT(lR1(R.string.home_bn_btn_profile, arrayOf<Any>(), DI1(6)), text, 17))
    }

    /**
     * Getters read each label back through AF.l.
     */
    fun getTextForYou(): YK1 = AF.l(tvForYou)
    fun getTextExplore(): YK1 = AF.l(tvExplore)
    fun getTextLibrary(): YK1 = AF.l(tvLibrary)
    fun getTextProfile(): YK1 = AF.l(tvProfile)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Pad left, right and bottom by the navigation bar insets; top stays 0
        val navigationBars: iq0 = jY1.h(null, insets).a.g(2)
        setPadding(navigationBars.a, 0, navigationBars.c, navigationBars.d)
        // The insets are passed on unchanged, so the parent's default handling still runs after
        // padding is set.
        return super.onApplyWindowInsets(insets)
    }

    /**
     * If no button's id equals the clicked view's id, nothing is selected and no listener is
     * called.
     */
    private fun handleClick(button: View) {
        btnViewByControl.forEach { (control, btn) ->
            if (btn.id == button.id) {
                selectControl(control, true)
            }
        }
    }

    companion object
}
