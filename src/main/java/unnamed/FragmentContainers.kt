package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A flow's host: its container shows [first] once the host starts and holds no screen yet. */
object FragmentContainers {
    fun attach(host: Fragment, owner: LifecycleOwner, containerId: Int, first: () -> Fragment) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (host.childFragmentManager.findFragmentById(containerId) == null) {
                    host.childFragmentManager.beginTransaction().replace(containerId, first()).commitNow()
                }
            }
        })
    }
}

/** The sign-in a flow's arguments ask to start with ("PROVIDER"), if any. */
class BundleReader(private val bundle: Bundle) {
    fun read(): AuthProvider? = bundle.getString("PROVIDER")?.let(AuthProvider::valueOf)
}
