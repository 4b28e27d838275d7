/*
 * Links a navigation object, built for one child container of a fragment, to a holder reached
 * through a scope component, driven by an observer added to fragment.f0. The constructor only
 * registers that observer. The scope lookup and the le(...) construction both wait in lazies until
 * a callback first needs them. Callback h stores the cached navigation object into the holder's
 * a.a.a field, callback e sets that field to null, and the other four callbacks do nothing.
 */
package project.navigation.presentation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import unnamed.c23
import unnamed.f9
import unnamed.le
import unnamed.mo3
import unnamed.py0
import unnamed.qo3
import unnamed.qw4
import unnamed.rn4

class NavComponentHolderDelegate(
    fragment: Fragment,
    androidScopeComponent: f9,
    @IdRes containerId: Int
) : rn4<Fragment, mo3<qw4>> {

    private val scopeComponentLazy: Lazy<mo3<qw4>> = lazy {
        @Suppress("UNCHECKED_CAST")
        androidScopeComponent.a().a(null, mo3::class, null) as mo3<qw4>
    }

    /**
     * Built at most once per delegate, so each later call to h rebinds the same instance with the
     * same container id and child fragment manager.
     */
    private val navComponentLazy: Lazy<qo3> = lazy {
        le(
            fragment.B0(),
            containerId,
            fragment.childFragmentManager
        )
    }

    init {
        fragment.f0.a(object : py0 {
            override fun d(owner: c23) {
                // Empty
            }

            override fun c(owner: c23) {
                // Empty
            }

            override fun h(owner: c23) {
                // Binds the navigation component
                scopeComponentLazy.value.a.a.a(navComponentLazy.value)
            }

            override fun i(owner: c23) {
                // Empty
            }

            override fun e(owner: c23) {
                // Releases the bound navigation component
                scopeComponentLazy.value.a.a.a = null
            }

            override fun f(owner: c23) {
                // Empty
            }
        })
    }
}
