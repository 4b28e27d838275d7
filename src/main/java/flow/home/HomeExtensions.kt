package flow.home

import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import unnamed.UserField
import unnamed.UserManagerImpl

/**
 * Sends fields of the user's profile to the backend, which keeps them; the app has no backend
 * client to reach it with, so the update fails.
 */
fun UserManagerImpl.updateFields(vararg fields: UserField): Completable =
    Completable.error(IOException("The backend cannot be reached: ${fields.size} user field(s) not sent"))
