/*
 * Base dialog fragment that swaps its context for a cached themed wrapper and applies a night-mode
 * configuration to the dialog window's resources. The inflater is cloned with requireContext,
 * which goes through the overridden getContext and so gets the themed wrapper. Subclasses override
 * the two-argument onCreateView, and the framework's three-argument call forwards to it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class ThemedDialogFragment : DialogFragment {

    var themedContext: Context? = null

    constructor() : super(0)

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(requireContext())
    }

    /** The dialog's content view; the three-argument form hands on to it. */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        super.onCreateView(inflater, container, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    /**
     * With no window, the dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.let { window ->
                window.decorView.context.resources.updateConfiguration(
                    SharedHelpers.createNightModeConfiguration(window.context, null),
                    window.context.resources.displayMetrics
                )
            }
        }
    }

    /**
     * The wrapper is built and cached once a base context exists. Before attach, super gives null,
     * so nothing is cached and null is returned.
     */
    override fun getContext(): Context? {
        if (themedContext == null) {
            themedContext = super.getContext()?.let {
                SharedHelpers.createThemedContext(it, null)
            }
        }
        return themedContext ?: super.getContext()
    }
}
