package unnamed

import io.reactivex.rxjava3.core.Observable
import project.entity.user.User

/** The profile kept by the user repository. */
class UserManagerImpl(private val userRepository: UserRepository) : UserManager {

    override fun observeUser(): Observable<User> = userRepository.observeUser()
}
