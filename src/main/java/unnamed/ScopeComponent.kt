package unnamed

import org.koin.android.scope.AndroidScopeComponent

/** An Android component with its own dependency scope (Koin's AndroidScopeComponent). */
interface ScopeComponent : AndroidScopeComponent {
    override fun onCloseScope() {}
}
