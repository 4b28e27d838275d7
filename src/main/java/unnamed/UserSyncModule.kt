package unnamed

import data.pending_work.work_manager.worker.UpdateAreasWorker
import data.pending_work.work_manager.worker.UpdateDailyGoalWorker
import data.pending_work.work_manager.worker.UpdateDesiresWorker
import data.pending_work.work_manager.worker.UpdateGoalsWorker
import data.pending_work.work_manager.worker.UpdateLikeTimeWorker
import data.pending_work.work_manager.worker.UpdateTimePeriodsWorker
import data.pending_work.work_manager.worker.UpsertBookProgressWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The container's definitions for the user's data on the backend: the network sources over the
 * app's HTTP client, the sync of the user's choices, and the pending sync workers, which WorkManager
 * builds through the container (Koin's worker factory, each worker under its class name).
 */
val userSyncModule = module {
    single { UserNetworkRemote(get(), get()) } binds arrayOf(UserNetworkDS::class, DesiresNetworkDS::class)
    single { UserProgressRemoteDataSource(get(), get()) }
    single { LibraryRemoteDataSource(get(), get()) } binds arrayOf(BookRepositoryContract::class)
    single(createdAtStart = true) { UserSync(androidContext(), get(), get(), inject(), get(), get(), inject()) }
    worker { UpdateGoalsWorker(androidContext(), it.get(), get()) }
    worker { UpdateAreasWorker(androidContext(), it.get(), get()) }
    worker { UpdateDailyGoalWorker(androidContext(), it.get(), get()) }
    worker { UpdateTimePeriodsWorker(androidContext(), it.get(), get()) }
    worker { UpdateLikeTimeWorker(androidContext(), it.get(), get()) }
    worker { UpdateDesiresWorker(androidContext(), it.get(), get()) }
    worker { UpsertBookProgressWorker(androidContext(), it.get(), get()) }
}
