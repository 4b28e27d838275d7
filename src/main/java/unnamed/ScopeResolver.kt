package unnamed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The dependency scope that an Android component resolves from: its own, else the container's root scope. */
object ScopeResolver {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope =
        if (component is AndroidScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
}
