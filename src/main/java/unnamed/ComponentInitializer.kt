package unnamed

import org.koin.core.scope.Scope

/** Builds the activity component from its scope (kind 0, the activity's). */
class ComponentInitializer(private val scope: Scope, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = ActivityComponent(scope)
}
