package unnamed

import io.reactivex.rxjava3.core.Observable
import project.entity.system.JourneyData
import project.entity.user.User

/** The profile kept by the user repository; the user's choices go to the backend by [sync]. */
class UserManagerImpl(private val userRepository: UserRepository, private val sync: UserSync) : UserManager {

    override fun observeUser(): Observable<User> = userRepository.observeUser()

    /** The choices of the journey just gone through, sent to the backend. */
    fun updateJourney(journey: JourneyData) = sync.sendJourney(journey)
}
