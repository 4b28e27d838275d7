/*
 * Keeps a stored list of pending actions for the current user and posts tasks to send them. Each
 * action carries credentials read from the user_id and user_key attributes, and is only queued
 * when the sync state, verification mode and those credentials allow it. handleContactsUpdate is
 * the main entry: it compares old and new attribute lists, logs out or clears stored data when the
 * identity changes, queues an identify action, then queues attribute actions. The action list
 * behind storeLock is shared state, and this class reads and writes it only inside
 * synchronized(storeLock). sendContacts first waits for syncSession's flush job and the
 * dispatcher, then runs the targeting call on ioContext.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsSyncManager(
    val eventBus: SurveyDataStore,
    val storeLock: StoreHolder,
    val contactsState: ViewLazy,
    val dispatcher: TaskScheduler,
    val syncSession: ActionQueue,
    val userProvider: StoreHolder,
    val credentialsStore: StoreHolder,
    val featureFlags: ProgressBodyKey,
    val clock: FilterContext,
    val logger: Logger2,
    val ioContext: CoroutineContext
) {

    /**
     * DISABLED stops canSync and the identify step in handleContactsUpdate; UNKNOWN keeps isReady
     * false; only ENABLED lets isTargetingReady pass.
     */
    @Volatile var syncState = SyncState.UNKNOWN
    /**
     * REQUIRED makes canSync and sendContacts demand both userId and userKey; OPTIONAL lets
     * isTargetingReady accept a non-empty userId with no accountId; UNKNOWN keeps isReady false.
     */
    @Volatile var verificationMode = VerificationMode.UNKNOWN
    /**
     * Set to true by startVerification once the verification time has been stored.
     */
    @Volatile var verified = false

    /**
     * The action is added to the front of the stored list, so the newest comes first. The store is
     * written before SyncActionTask is posted.
     */
    fun enqueueContact(contact: PendingAction) {
        synchronized(storeLock) {
            val store = storeLock.store as RepositoryRef
            // Nothing is removed: if an equal action is already stored, the list then holds it
            // twice.
            store.saveActions(listOf(contact) + store.loadActions())
        }
        TaskPosting.post(dispatcher, SyncActionTask(this, contact, 0))
    }

    /**
     * Wraps the update in a single-event InvokeEvent and merges it into the session's stored
     * actions under the session lock. The flushing flag is tested and set under that same lock, so
     * concurrent calls start one flush job. Nothing is queued when canSync is false.
     */
    fun queueUpdate(update: ContactUpdate) {
        val user = userProvider.currentUser()
        val creds = extractCredentials((credentialsStore.store as RepositoryRef).loadAttributes())
        if (!canSync(user, creds)) return
        val req = InvokeEvent(creds.userId, creds.userKey, user.id, listOf(AnalyticsEvent4(update.name, update.value)), false)
        val session = syncSession
        synchronized(session.lock as StoreHolder) {
            val store = (session.lock as StoreHolder).store as RepositoryRef
            val merge = ActionListUpdate(session, req)
            store.saveActions(merge.invoke(store.loadActions()) as List<PendingAction>)
            if (!session.flushing) {
                session.flushing = true
                (session.job as Job?)?.cancel(null)
                session.job = (session.scope as CoroutineScope).launch(block = FlushActionsJob(session, null, 26))
            }
        }
    }

    /**
     * A single change is wrapped in a SurveyInteraction and passed through enqueueContact. It is
     * dropped without notice when canSync is false.
     */
    fun sendUpdate(update: ContactChange) {
        val user = userProvider.currentUser()
        val creds = extractCredentials((credentialsStore.store as RepositoryRef).loadAttributes())
        if (canSync(user, creds)) {
            enqueueContact(SurveyInteraction(creds.userId, listOf(update), creds.userKey, user.id))
        }
    }

    suspend fun awaitPendingActions() {
        logger.log("Contacts", "Delaying backend targeting until pending actions are sent")
        // Only the job reference is read under the lock; the join and the await below suspend
        // outside it.
        val pending = synchronized(syncSession.lock as StoreHolder) {
            syncSession.job as Job?
        }
        // A null job means no flush has been launched, so there is nothing to wait for.
        pending?.join()
        val barrier = CompletableDeferred<Unit>()
        // Resumes only after SignalWhenIdle, run by the dispatcher, completes the barrier.
        TaskPosting.post(dispatcher, SignalWhenIdle(barrier))
        barrier.await()
    }

    /**
     * DISABLED always fails. Under REQUIRED, with userId "a" and userKey "", it returns false;
     * with both set it passes if accountId is present, or else only if a stored IdentifyAction
     * exists. In other modes a non-empty userId is enough, e.g. "a" with "" passes.
     */
    fun canSync(user: UserInfo, creds: Credentials): Boolean {
        if (syncState == SyncState.DISABLED) return false
        if (verificationMode == VerificationMode.REQUIRED) {
            if (creds.userId.isEmpty() || creds.userKey.isEmpty()) return false
            if (user.accountId != null) return true
            val respondents = synchronized(storeLock) {
                (storeLock.store as RepositoryRef).loadActions()
            }
            return respondents.any { it is IdentifyAction }
        }
        return creds.userId.isNotEmpty()
    }

    /**
     * All four must hold, so an UNKNOWN sync state or verification mode alone keeps this false.
     */
    fun isReady(): Boolean {
        val flags = featureFlags.readFlags()
        return flags.syncEnabled && flags.targetingEnabled && syncState != SyncState.UNKNOWN && verificationMode != VerificationMode.UNKNOWN
    }

    suspend fun sendContacts(
        contacts: ArrayList<Attribute>,
        excluded: ArrayList<Attribute>
    ): Any? {
        val creds = extractCredentials((credentialsStore.store as RepositoryRef).loadAttributes())
        // Because of the trailing ||, an empty userId is rejected in every mode, while REQUIRED
        // also rejects an empty userKey.
        if (verificationMode == VerificationMode.REQUIRED && (creds.userId.isEmpty() || creds.userKey.isEmpty()) ||
            creds.userId.isEmpty()
        ) {
            throw IllegalStateException("Invalid credentials")
        }
        val respondents = synchronized(storeLock) {
            (storeLock.store as RepositoryRef).loadActions()
        }
        // Waiting only happens when actions are stored, so the delay and its log are skipped when
        // the list is empty.
        if (respondents.isNotEmpty()) {
            awaitPendingActions()
        }
        val user = userProvider.currentUser()
        val payload = TargetingRequest(CredentialsBody(creds.userId, creds.userKey), UserBody(user.id), contacts, excluded)
        val expiry = TargetingCall(14, null, this, payload)
        // Runs the TargetingCall on ioContext and returns its result to the caller.
        return withContext(ioContext, expiry)
    }

    fun isTargetingReady(): Boolean {
        val targetingEnabled = syncState == SyncState.ENABLED
        val user = userProvider.currentUser()
        // && binds tighter than ||: accountId alone is enough, and otherwise OPTIONAL plus a
        // non-empty userId is needed. For example, REQUIRED with no accountId gives false.
        val hasIdentity = user.accountId != null || verificationMode == VerificationMode.OPTIONAL &&
            extractCredentials((credentialsStore.store as RepositoryRef).loadAttributes()).userId.isNotEmpty()
        return targetingEnabled && hasIdentity
    }

    /**
     * Removes only the verification time written by startVerification; stored actions stay, and
     * apply writes the change asynchronously.
     */
    fun onLogout() {
        synchronized(storeLock) {
            val prefs = ((storeLock.store as RepositoryRef).preferences as SharedPreferences).edit()
            prefs.remove("respondentVerificationTimeKey")
            prefs.apply()
        }
        logger.log("Contacts", "User logged out")
    }

    fun removeContact(contact: PendingAction) {
        synchronized(storeLock) {
            val store = storeLock.store as RepositoryRef
            // List minus an element drops only its first equal occurrence.
            store.saveActions(store.loadActions() - contact)
        }
    }

    fun handleContactsUpdate(
        oldContacts: ArrayList<Attribute>,
        newContacts: List<Attribute>
    ) {
        val oldUserId = AttributeLookup.findUserId(oldContacts)
        val newUserId = AttributeLookup.findUserId(newContacts)
        val newIdValue = newUserId?.value
        // Logout when a non-empty new user id differs from an existing old one, e.g. old "a", new
        // "b"; if old had no user id, no logout. Otherwise a non-empty new key replacing an empty
        // old key also logs out.
        if (newUserId != null && newIdValue != null && newIdValue.isNotEmpty() &&
            oldUserId != null && oldUserId.value != newUserId.value) {
            onLogout()
        } else {
            val oldKey = AttributeLookup.findUserKey(oldContacts)
            val newKey = AttributeLookup.findUserKey(newContacts)
            val newKeyValue = newKey?.value
            if (newKey != null && newKeyValue != null && newKeyValue.isNotEmpty() &&
                oldKey != null && oldKey.value.isEmpty()) {
                onLogout()
            }
        }

        var activeContacts = newContacts
        var baseContacts: ArrayList<Attribute> = oldContacts
        val previousUserId = AttributeLookup.findUserId(oldContacts)
        val incomingUserId = AttributeLookup.findUserId(newContacts)
        val incomingIdValue = incomingUserId?.value
        // Same user-id change test as above. Here stored data is cleared but pending actions are
        // re-saved, so only they survive; the sent, pending and synced attribute state is reset
        // too.
        if (incomingUserId != null && incomingIdValue != null && incomingIdValue.isNotEmpty() &&
            previousUserId != null && previousUserId.value != incomingUserId.value) {
            synchronized(storeLock) {
                val store = storeLock.store as RepositoryRef
                val existing = store.loadActions()
                store.clear()
                store.saveActions(existing)
                contactsState.sentAttributes = emptyMap()
                contactsState.pendingAttributes = emptyMap()
                contactsState.syncedKeys = emptySet()
            }
            logger.log("Contacts", "User data cleared")
            // Emptied so that the merged credentials below come from the new contacts only.
            baseContacts = ArrayList()
        }

        val creds = extractCredentials(AttributeLookup.merge(baseContacts, activeContacts))
        if (syncState != SyncState.DISABLED) {
            val oldCreds = extractCredentials(oldContacts)
            // Identify is queued only if the old contacts held some credential and the merged ones
            // hold both; credentials appearing for the first time queue none here.
            if (oldCreds.userId.isNotEmpty() || oldCreds.userKey.isNotEmpty()) {
                if (creds.userId.isNotEmpty() && creds.userKey.isNotEmpty()) {
                    val user = userProvider.currentUser()
                    enqueueContact(IdentifyAction(creds.userId, creds.userKey, user.id))
                }
            }
        }

        val user = userProvider.currentUser()
        // The credential attributes are left out, since every action already carries them as
        // fields.
        val filtered = ArrayList(activeContacts.filter {
            it.key != "user_id" && it.key != "user_key"
        })
        if (filtered.isNotEmpty() && canSync(user, creds)) {
            // Up to 100 attributes go in one action; larger lists are split by AttributeBatches,
            // and each batch becomes its own action through BatchToAction.
            if (filtered.size <= 100) {
                enqueueContact(buildRequest(user, creds, filtered))
            } else {
                val batched = AttributeBatches.split(AttributeBatchSource(filtered, 1)).map(BatchToAction(this, user, creds))
                batched.forEach { enqueueContact(it) }
            }
        }
    }

    @Throws(VerificationException::class)
    fun startVerification(user: IdentifyAction) {
        logger.log("Contacts", "User verification started")
        // The event is posted before the time is stored and verified is set, so the later steps
        // run only if posting returns.
        eventBus.post(VerificationEventTask(eventBus, VerificationPayloads.from(user), 5))
        synchronized(storeLock) {
            val now = System.currentTimeMillis()
            val edit = ((storeLock.store as RepositoryRef).preferences as SharedPreferences).edit()
            edit.putLong("respondentVerificationTimeKey", now)
            edit.apply()
        }
        verified = true
        logger.log("Contacts", "User verification success")
    }

    companion object {
        @JvmStatic
        fun extractCredentials(contacts: List<Attribute>): Credentials {
            // A missing attribute becomes an empty string, which is why callers test isEmpty
            // rather than null.
            val email = AttributeLookup.findUserId(contacts)?.value ?: ""
            val phone = AttributeLookup.findUserKey(contacts)?.value ?: ""
            return Credentials(email, phone)
        }

        @JvmStatic
        fun buildRequest(
            user: UserInfo,
            creds: Credentials,
            items: List<Attribute>
        ): AttributesAction {
            // Each attribute's key, value and kind are copied into an AttributeItem, alongside the
            // credentials and user id.
            return AttributesAction(
                creds.userId,
                creds.userKey,
                user.id,
                items.map { AttributeItem(it.key, it.value, it.kind) }
            )
        }
    }
}
