package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding

/*
 * View-binding delegates, as the view-binding property library gives them: a custom view binds its
 * own children (its layout inflated into it), a fragment binds its view once created and lets the
 * binding go when the view is destroyed.
 */

fun <T : ViewBinding> ViewGroup.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<ViewGroup, T> =
    libraryViewBinding { group: ViewGroup -> vbFactory(group) }

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    libraryViewBinding(vbFactory)
