/*
 * An abstract fragment base that adds back-press handling, system-bar styling, edge-to-edge inset
 * padding and an optional presenter on top of BaseScreenFragment2. The constructor mask chooses
 * behaviour: bit 1 passes layout 0 to the superclass, and bit 2 enables inset padding. F registers
 * the back callback, G restores presenter context from the arguments, and S applies bars, insets,
 * the parent background and presenter event observation before calling onViewReady. A themed
 * context is built lazily and cached in themedContext for the getters to share.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.miretra.books.R
import java.util.Objects

/**
 * For example, mask 1 sends layout 0 whatever layoutRes is, while mask 2 keeps layoutRes and turns
 * on edge-to-edge.
 */
abstract class BaseFragment2(layoutRes: Int, mask: Int) : BaseScreenFragment2(if ((mask and 1) != 0) 0 else layoutRes) {
    /**
     * Filled on first successful read of wrappedContext and reused after that.
     */
    var themedContext: Context? = null
    val backPressCallback = BackPressHandler(this, true)
    val edgeToEdge: Boolean = (mask and 2) != 0

    /**
     * Mask 7 sets bits 1 and 2, so this gives no layout resource and edge-to-edge insets.
     */
    constructor() : this(0, 7)

    final override fun F(context: Context) {
        super.F(context)
        X().onBackPressedDispatcher.a(this, backPressCallback)
    }

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        configureSystemBars()
        presenter?.let {
            val args = g
            if (args != null) {
                val context = readContextFromBundle(args)
                if (context != null) {
                    it.currentContext = context
                    // Intermediate contexts go to the lazily created handler before onReset runs.
                    if (context.isIntermediate) {
                        (it.lazyContextHandler.value as DefaultContextHandler).handle(context)
                    }
                    it.onReset()
                }
            }
            // Reached for any non-null presenter, even when the arguments are missing or hold no
            // context.
            n0.a(it)
        }
    }

    final override fun O() {
        // Sets c0 and reapplies the bar style, since the window state may have changed since S.
        c0 = true
        n()?.let { SharedHelpers.applySystemBars(it, statusBarStyle) }
    }

    override fun S(view: View, bundle: Bundle?) {
        super.S(view, bundle)
        n()?.let {
            SharedHelpers.applySystemBars(it, statusBarStyle)
        }
        if (edgeToEdge) {
            val upperView = upperInsetView
            val lowerView = lowerInsetView
            // Both default getters return e0, so sameView is true unless a subclass overrides one
            // of them.
            val sameView = upperView == lowerView
            if (upperView != null) {
                ViewInsets.applyWindowInsets(upperView, InsetsPaddingListener(0.toByte(), sameView))
            }
            if (lowerView != null) {
                ViewInsets.applyWindowInsets(lowerView, InsetsPaddingListener(1.toByte(), sameView))
            }
        }
        (U as? BaseScreenFragment)?.let { parentFragment ->
            parentFragment.e0?.let { parentView ->
                val wrapped = wrappedContext!!
                parentView.setBackgroundColor(
                    ImageFormats.resolveThemeColor(
                        wrapped,
                        R.attr.colorBackground, ImageFormats.resolveViewColor(parentView, R.attr.colorBackground)
                    )
                )
            }
        }
        val presenterBinding = presenter
        presenterBinding?.let {
            val events = it.eventQueueRef
            if (events != null) {
                // Events are tied to the owner from w(), so observation follows that lifecycle.
                observeWithLifecycle(events, refObserveEq(this, 5))
            }
        }
        onViewReady()
    }

    /**
     * When p() is null, null is returned and nothing is cached, so a later read tries again.
     */
    val wrappedContext: Context?
        get() {
            val context = themedContext
            if (context == null) {
                val currentContext = p()
                val wrapped = if (currentContext != null) SharedHelpers.wrapThemedContext(
                    currentContext,
                    shouldUseThemedContext()
                ) else null
                themedContext = wrapped
                return wrapped
            }
            return context
        }

    open val presenter: LifecycleAwareComponent?
        get() {
            return null
        }

    open fun shouldUseThemedContext(): Boolean {
        // By default the themed wrapper is chosen by night mode.
        return SharedHelpers.isNightMode(p())
    }

    open val lowerInsetView: View?
        get() = e0

    fun observeWithLifecycle(source: fq7, wrappedFunction: Function2<*, *, *>?) {
        val owner = w()
        val callback = FunctionCallback(wrappedFunction, 0.toByte())
        source.e(owner, CallbackObserver(callback, 0.toByte()))
    }

    open fun onViewPrepared() {}
    open fun onViewReady() {}

    /**
     * Unmirrored slide transitions go to f0 and g0, and mirrored ones go to e0 and d0.
     */
    open fun configureSystemBars() {
        val transition = SlideTransition(2, false)
        f0(transition)
        g0(transition)
        val mirroredTransition = SlideTransition(2, true)
        e0(mirroredTransition)
        d0(mirroredTransition)
    }

    open val upperInsetView: View?
        get() = e0

    open val statusBarStyle: SystemBarsConfig
        get() = SystemBarsConfig(Objects.requireNonNull(wrappedContext), 108)
}
