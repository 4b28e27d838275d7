/*
 * No-argument lambda whose `kind` byte selects one of many unrelated screen actions on `arg`,
 * which each branch casts to the type it expects. Some branches act and return Unit, such as
 * clicks, navigation, event posting and scope teardown. Others build and return a value, such as
 * adapters, view lists, a scaled fraction, a system service or a rewritten list of stages. Any
 * kind outside 0 to 28 takes the final branch, which sends BACK to a ScreenFragment view model.
 */
package unnamed

import android.app.appfunctions.AppFunctionManager
import android.content.Context
import android.view.View
import androidx.appfunctions.internal.SchemaAppFunctionInventory
import com.talsano.surveys.presentation.widget.MicroSurveyHeader
import feature.payment.subs.widget.plan.PaymentPlanVariantView
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

class ScreenActionLambda(val arg: Any?, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val fragment = arg as LoginFragment
                // The login click is simulated only when the password field exists; kind 1 does
                // the same for SignInFragment.
                if (fragment.passwordEditText != null) {
                    (fragment.loginButton.value as View).callOnClick()
                }
                return Unit
            }

            1 -> {
                val fragment = arg as SignInFragment
                if (fragment.passwordEditText != null) {
                    (fragment.loginButton.value as View).callOnClick()
                }
                return Unit
            }

            2 -> {
                val fragment = arg as SettingsFragment
                // Items are built from the current user's active status, the FeatureFlag toggle
                // and the FeatureList entries, then the adapter is refreshed after assignment.
                val adapter = SettingsAdapter(SettingsAction(fragment, 18))
                val viewModel = fragment.viewModel()
                val isActive = UserStatus.isActive((viewModel.userRepository as UserRepository).currentUser())
                val config = viewModel.configProvider as ConfigProviderImpl
                val enabled = (config.get(FeatureFlag::class) as FeatureFlag).enabled
                val entries = (config.get(FeatureList::class) as FeatureList).entries
                adapter.items = SettingsItems.build(isActive, enabled, entries)
                adapter.refresh()
                return adapter
            }

            3 -> {
                val viewModel = (arg as PackageChangesFragment).viewModel()
                val packageChangesRepository = viewModel.packageChanges
                // A missing status or one that is not PackageStatusChanged gives event 2. A
                // changed action that matches the repository's added action gives 0, one that
                // matches the removed action gives 1, and anything else gives 2.
                val loginPackageChangedStatus = viewModel.status.value as PackageStatus?
                val event =
                    if (loginPackageChangedStatus != null && loginPackageChangedStatus is PackageStatusChanged) {
                        val action = loginPackageChangedStatus.action
                        val repository = packageChangesRepository as PackageChangesRepositoryImpl
                        if (Actions.matches(action, repository.addedAction())) {
                            PackageChangeEvent(0)
                        } else if (Actions.matches(action, repository.removedAction())) {
                            PackageChangeEvent(1)
                        } else {
                            PackageChangeEvent(2)
                        }
                    } else {
                        PackageChangeEvent(2)
                    }
                // The chosen event is posted against the view model's current state.
                viewModel.postEvent(viewModel.state, event)
                return Unit
            }

            4 -> {
                val viewModel = arg as PackageChangesViewModel
                return ActionBinding(viewModel.actions, ActionMapper(viewModel.mapper, viewModel.state, 0))
            }

            5 -> {
                val header = arg as MicroSurveyHeader
                header.a(header.f, false)
                return Unit
            }

            6 -> {
                val it = (arg as Pair<*, *>).second as ProgressInfo
                // Converts a percentage to a fraction: 50 gives 0.5f.
                return (it.percent / 100f)
            }

            7 -> {
                val item = arg as ClickItem
                item.onClick.invoke()
                return Unit
            }

            8 -> {
                val events = (((arg as PagedItems).differ.source as PageSource).buffer as EventBuffer).events()
                // Only the first buffered event is examined. An empty buffer, or a first event
                // that is not a REFRESH LoadEvent, yields null.
                val event = events.firstOrNull() as? LoadEvent
                return if (event?.loadType == LoadType.REFRESH) event else null
            }

            9 -> {
                val viewModel = (arg as BooksFragment).viewModel.value as BooksViewModel
                // Book clicks in the adapter go to the view model's bookClickAction.
                return BooksAdapter(viewModel::bookClickAction)
            }

            10 -> {
                val collapseState = arg as CollapseState
                // Interpolates between 24 and 16 by the collapse fraction.
                return Dimension(MathUtils.lerp(24f, 16f, collapseState.fraction()))
            }

            11 -> {
                val host = arg as RefreshHost
                // Emits without suspending; the result of tryEmit is not checked.
                host.refreshEvents.tryEmit(Unit)
                return Unit
            }

            12 -> {
                val parentFragment = arg as SubscriptionFragment
                parentFragment.viewModel().navigate(Destination.MAIN)
                return Unit
            }

            13 -> {
                val fragment = arg as RetryFragment
                fragment.viewModel().retry()
                return Unit
            }

            14 -> {
                val fragment = arg as PaymentPlansFragment
                // Product views in fixed order: first, second, third.
                return listOf<PaymentPlanVariantView>(
                    fragment.firstProductView.value,
                    fragment.secondProductView.value,
                    fragment.thirdProductView.value,
                )
            }

            15 -> {
                val viewModel = arg as PlanViewModel
                val variant = viewModel.state
                // The reset job is launched in the view model scope before CLOSED is posted for
                // the same state.
                val account = StateReset(variant, 7)
                Jobs.launch(account, viewModel.scope)
                viewModel.postEvent(variant, PlanEvent.CLOSED)
                return Unit
            }

            16 -> {
                val context = (arg as AppFunctionsSource).context as Context
                // Looks up the platform AppFunctionManager; getSystemService returns null when the
                // service is absent.
                return context.getSystemService(AppFunctionManager::class.java)
            }

            17 -> {
                val queue = arg as SyncQueue
                return SyncQueue.drain(queue)
            }

            18 -> {
                arg as RealWebSocket
                throw NullPointerException()
            }

            19 -> {
                (arg as WebSocketWriter).closeQuietly()
                return Unit
            }

            20 -> {
                val pipeline = arg as Pipeline
                return buildList<Stage> {
                    // True once any SortStage has been emitted, whether taken from the pipeline or
                    // the default.
                    var containsExplicitKey = false
                    for (filter in pipeline.stages) {
                        // Stages that do not depend on order pass through unchanged, except sorts,
                        // which are patched below.
                        if (filter !is OrderDependentStage) {
                            if (filter is SortStage) {
                                var fieldWithKey: SortStage = filter
                                val orderBys = fieldWithKey.orderings
                                // Index of an ordering on the document key, -1 when there is none
                                val keyIndex = orderBys.indexOfFirst {
                                    (it.expression as? FieldExpression)?.path == "__name__"
                                }
                                // A sort without a "__name__" ordering gets a DOCUMENT_ID
                                // ascending ordering appended, so sort(a) becomes sort(a,
                                // DOCUMENT_ID asc). The stage's options are kept.
                                if (keyIndex < 0) {
                                    val patchedOrderBys =
                                        (orderBys.asList() + Ordering(FieldExpression.DOCUMENT_ID, SortDirection.ASCENDING))
                                            .toTypedArray()
                                    fieldWithKey = SortStage(patchedOrderBys, fieldWithKey.options)
                                }
                                add(fieldWithKey)
                                containsExplicitKey = true
                                continue
                            }
                            add(filter)
                            continue
                        }
                        // The first order-dependent stage seen before any sort gets
                        // SortStage.DEFAULT inserted ahead of it: [filter, limit] becomes [filter,
                        // DEFAULT, limit].
                        if (!containsExplicitKey) {
                            add(SortStage.DEFAULT)
                            containsExplicitKey = true
                        }
                        add(filter)
                    }
                    // With no sort and no order-dependent stage, DEFAULT is appended at the end,
                    // so even an empty pipeline yields [DEFAULT].
                    if (!containsExplicitKey) {
                        add(SortStage.DEFAULT)
                    }
                }
            }

            21 -> {
                val fragment = arg as DetailsFragment
                return fragment.createContent()
            }

            22 -> {
                val collection = arg as ItemCollection
                val value = collection.items
                return value.size
            }

            23 -> {
                val schemaAppFunctionInventory = arg as SchemaAppFunctionInventory
                return SchemaAppFunctionInventory.a(schemaAppFunctionInventory)
            }

            24 -> {
                val scope = arg as DependencyScope
                LogLevel.NONE.compareTo(LogLevel.DEBUG)
                val eventHandlers = scope.callbacks
                // Each registered callback is told the scope is closing before the list is
                // cleared.
                val iterator = eventHandlers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ScopeCallback).onScopeClose(scope)
                }
                // Teardown runs in this order: callbacks told and cleared, scope closed, source and
                // parameter stack released, then the scope removed from the registry.
                scope.callbacks.clear()
                scope.closed = true
                scope.sourceValue = null
                val parameters = scope.parameterStack
                // The stack held by the holder is cleared only when one is present; the holder
                // itself is then dropped.
                if (parameters != null) {
                    (parameters.get() as ParameterStack?)?.clear()
                }
                scope.parameterStack = null
                (scope.container.registry as ScopeRegistry).deleteScope(scope)
                return Unit
            }

            25 -> {
                val fragment = arg as SearchFragment
                val value = fragment.searchView()
                ViewUtils.setFocused(value, true)
                // Focuses the search view and reports false to the caller.
                return false
            }

            26 -> {
                val fragment = arg as TimePickerFragment
                // Five TimePickerAction kinds are built in the order 3, 4, 5, 0, 1 and passed
                // positionally.
                val reminder = TimePickerAction(fragment, 3)
                val snoozeInterval = TimePickerAction(fragment, 4)
                val picker = TimePickerAction(fragment, 5)
                val respondBy = TimePickerAction(fragment, 0)
                val original = TimePickerAction(fragment, 1)
                return TimePickerActions(reminder, snoozeInterval, picker, respondBy, original)
            }

            27 -> {
                val fragment = arg as PreviewFragment
                return fragment.createContent()
            }

            28 -> {
                // Returns the argument unchanged.
                return arg
            }

            else -> {
                val fragment = arg as ScreenFragment
                fragment.viewModel().onEvent(ScreenEvents.BACK)
                return Unit
            }
        }
    }
}
