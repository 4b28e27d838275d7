/*
 * Returns the same fragment it was constructed with on every call.
 */
package feature.intelligence_type.quiz

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
