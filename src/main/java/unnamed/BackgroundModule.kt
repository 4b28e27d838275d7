package unnamed

import androidx.work.WorkManager
import com.brarora.books.HeadwayWorkManager
import com.brarora.books.notifications.NotificationPrefStore
import com.brarora.books.notifications.NotificationWorker
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The container's definitions for push messages, reminders and notifications: the scheduled
 * workers, and what the push services and the workers look up. The token receivers of
 * MessagingService are the analytics clients', defined with them.
 */
val backgroundModule = module {
    single { HeadwayWorkManager(WorkManager.getInstance(androidContext())) }
    single { NotificationWorker(WorkManager.getInstance(androidContext())) }
    single { NotificationPrefStore(androidContext()) }
    single { com.brarora.data.ContentManager(get(), get()) }
    single { com.brarora.data.AuthManager(get()) }
    single { com.brarora.data.UserManager(get()) }
    single { com.brarora.books.util.RemoteConfig(get()) }
    single { NotificationPreferencesRepository(androidContext()) }
    single { PushSdkBridge(androidApplication()) }
    single { PushTokenRegistry() }
}
