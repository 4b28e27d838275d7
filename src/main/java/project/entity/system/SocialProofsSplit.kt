/*
 * Holds the SocialProofsGroup that applies, CONTROL unless one is given.
 */
package project.entity.system

import androidx.annotation.Keep
import unnamed.SocialProofsGroup

@Keep
data class SocialProofsSplit(
    val group: SocialProofsGroup = SocialProofsGroup.CONTROL
)
