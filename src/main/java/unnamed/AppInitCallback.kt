package unnamed

import app.HeadwayApp
import org.koin.android.ext.koin.androidContext

/**
 * The application's start callbacks. Kind 0 sets up the dependency container before it creates its
 * eager instances: the application as its Android context, and the app's modules.
 */
class AppInitCallback(private val app: HeadwayApp, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val application = (value as DependencyApplication).application
        application.androidContext(app)
        application.modules(ContainerModules.modules)
    }
}
