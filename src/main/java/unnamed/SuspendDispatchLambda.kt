/*
 * Dispatches one suspend call with two arguments to one of eight behaviours, chosen by the case
 * byte given at construction. Each branch casts parameter0, p1 and p2 to the types it needs, so a
 * mismatched argument fails with a ClassCastException. Branches 1, 2, 4 and 6 compute their result
 * from the inputs and the shared objects they read. Branches 3 and 5 also change the state of the
 * fragment or view model passed in. Branch 0 picks a text, and the fallback branch builds a set of
 * access types.
 */
package unnamed

import android.view.View
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Locale
import project.entity.old.system.JourneyData

/**
 * Any case value outside 0 to 6 runs the access-type branch.
 */
class SuspendDispatchLambda(private val case: Byte, val parameter0: Any) {

  @Suppress("UNCHECKED_CAST")
  suspend operator fun invoke(p1: Any?, p2: Any?): Any? = when (case.toInt()) {
    // Example: the current id is "a", first is ("b","x") and second is ("a","y"), so the result is
    // "y". If neither id matches, the result is null. A matching first pair whose text is null
    // also falls through to second.
    0  -> {
      val playerState = (parameter0 as BookReaderViewModel).playerState
      val first = p1 as Pair<String?, CharSequence?>
      val second = p2 as Pair<String?, CharSequence?>
      // Text of the first pair wins when it belongs to the current item.
      first.second?.takeIf { first.first == playerState.currentId() }
        ?: second.second.takeIf { second.first == playerState.currentId() }
    }

    1  -> {
      LocaleTagLists.forLocale(
        p1 as List<Locale>,
        p2 as Locale,
        (parameter0 as JourneyBookViewModel).journey.isIntimacyCoach(),
      )
    }

    2  -> {
      LocaleTagLists.forLocale(p1 as List<Locale>, p2 as Locale, (parameter0 as JourneyData).isIntimacyCoach())
    }

    // Only changes the button's visibility and returns Unit.
    3  -> {
      val uiState = p1 as SubscriptionUiState
      val goals = p2 as GoalsPair?
      (parameter0 as ManageSubscriptionFragment).changePlanButton.value.visibility =
        if (uiState is PlanChangeLocked || goals == null) View.GONE else View.VISIBLE
      Unit
    }

    // The checks run in order, so an empty product list gives UNAVAILABLE before any status is
    // read. A NONE status gives DELETE even when a subscription is active.
    4  -> {
      val purchase = p1 as PurchaseInfo
      val products = p2 as List<CustomProductInfo?>
      if (ListUtils.isNullOrEmpty(products)) {
        DeleteAccountState.UNAVAILABLE
      } else if (DeleteAccountViewModel.subscriptionStatus(purchase, products) == SubscriptionStatus.NONE) {
        DeleteAccountState.DELETE
      } else if (purchase.hasActiveSubscription) {
        DeleteAccountState.DELETE_AFTER_CANCEL_SUB
      } else {
        DeleteAccountState.DELETE
      }
    }

    5  -> {
      val purchase = p1 as PurchaseInfo
      val products = p2 as List<CustomProductInfo?>
      val viewModel = parameter0 as CancellationViewModel
      val subscriptionSource = viewModel.subscriptionSource
      val isLoading = viewModel.isLoading
      // Retries the compare-and-set until false is stored, whatever the previous value was.
      do {
        val current = isLoading.value
      } while (!isLoading.compareAndSet(current, false))
      if (ListUtils.isNullOrEmpty(products)) {
        EmptySubscriptionDetails(purchase.isSubscriber)
      } else {
        val purchaseRecord = (subscriptionSource as SubscriptionSourceImpl).activePurchase()
        val product = (subscriptionSource as SubscriptionSourceImpl).activeProduct()
        if (purchaseRecord != null && product != null) {
          val period = product.offer()?.billingPeriod ?: Period.ZERO
          val now = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault())
          // End of the current period, kept only while it is still ahead.
          var endTime: LocalDateTime? = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(purchaseRecord.purchaseTime),
            ZoneId.systemDefault(),
          ).plus(period).takeIf { it.isAfter(now) }
          if (period == Period.ZERO) endTime = null
          val date: LocalDate? = endTime?.toLocalDate()
          val details = SubscriptionDetails(purchaseRecord.isTrial, product, date)
          val uiState = viewModel.uiState
          do {
            val current = uiState.value
            // The plan is allowed when there is no date, when the product has one fixed product
            // id, or when it is a trial. The locked branch is reached only when date is non-null.
            val next = if (
              listOf(date == null, details.product.productId == "headway_annually_19_99_offer", details.isTrial).any { it }
            ) {
              PlanChangeAllowed
            } else {
              PlanChangeLocked(date!!)
            }
          } while (!uiState.compareAndSet(current, next))
          // Goals hold the product and both discount terms when terms exist, and are cleared to
          // null otherwise.
          val terms = SubscriptionSources.discountTerms(subscriptionSource)
          val goals = viewModel.goals
          if (terms != null) {
            do {
              val current = goals.value
            } while (!goals.compareAndSet(current, GoalsPair(product, terms.primary, terms.secondary)))
          } else {
            do {
              val current = goals.value
            } while (!goals.compareAndSet(current, null))
          }
          details
        } else {
          // Reached when there is no active purchase or product. isLoading has already been
          // cleared by then.
          null
        }
      }
    }

    6  -> {
      val first = p1 as PrefetchItem
      val second = p2 as PrefetchItem
      val state = parameter0 as RefreshState
      // Higher priority wins; ties are settled by isPreferred.
      if (second.priority > first.priority ||
        (second.priority == first.priority && CommonUtils4.isPreferred(second.version, first.version, state))
      ) {
        second
      } else {
        first
      }
    }

    else -> {
      val user = p1 as DatabaseUser
      val entry = p2 as DatedEntry?
      val isAndroid = entry?.platform == "android"
      val repository = parameter0 as AccessRepository2
      val webSources = repository.webSources
      // Sources are compared lowercased with Locale.ROOT. The set can hold several types at once,
      // such as APP together with B2B_TEAM_MEMBER.
      buildSet {
        if (webSources.contains(entry?.source?.lowercase(Locale.ROOT)) && isAndroid) add(AccessType.APP_TO_WEB)
        if (webSources.contains(user.source.lowercase(Locale.ROOT)) && !isAndroid) add(AccessType.WEB)
        if (repository.appSources.contains(user.source.lowercase(Locale.ROOT))) add(AccessType.APP)
        if (repository.b2bSources.contains(user.b2bSource.lowercase(Locale.ROOT))) add(AccessType.B2B)
        if (user.teamId.isNotBlank()) add(AccessType.B2B_TEAM_MEMBER)
      }
    }
  }
}
