package unnamed

import org.koin.core.scope.Scope

/** The activity's dependencies: those of its scope, which falls back to the app's. */
class ActivityComponent(@JvmField val scope: Scope) : Component
