package unnamed

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

/**
 * Creates the activity's dependency scope in the started container (kind 2: the scope of an
 * activity, named after its class and identified by the instance).
 */
class ScopeInitializer(private val activity: ComponentActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? =
        activity.getKoin().createScope(activity.getScopeId(), activity.getScopeName(), activity)
}
