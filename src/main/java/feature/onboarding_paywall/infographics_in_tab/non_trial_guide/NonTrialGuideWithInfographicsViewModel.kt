/*
 * Exposes the journey's life goal as observable state and, during construction, requests billing
 * data for the in-app SKU read from InfographicsSkuConfig. The result passes through two
 * InappSkuFunction adapters bound to that SKU and then reaches ViewModelLambda. The subscription
 * is registered with trackJob.
 */
package feature.onboarding_paywall.infographics_in_tab.non_trial_guide

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.InappSkuFunction
import unnamed.InfographicsSkuConfig
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RxFunctionAdapter
import unnamed.ViewModelLambda
import unnamed.bo5
import unnamed.bx7
import unnamed.subscribeMaybe
import unnamed.vn5

class NonTrialGuideWithInfographicsViewModel(
    billingManager: BillingManager,
    remoteConfig: RemoteConfig,
    journeyData: JourneyData,
    scheduler: bx7
) : BaseViewModel(
    headwayContext = HeadwayContext.PAYMENT_LANDING
) {
    val lifeGoalState = LiveDataHolder(journeyData.lifeGoal)
    val loadingState = LiveDataHolder<Boolean>()

    init {

        // Both casts need the concrete RemoteConfigImpl and BillingManagerImpl. Any other
        // implementation, or a SKU assignment value that is not a String, makes construction
        // throw.
        val suscriptionSku = (remoteConfig as RemoteConfigImpl)
            .getConfig(InfographicsSkuConfig::class).skuAssignment.value as String
        val skuDetails = (billingManager as BillingManagerImpl)
            .fetchInapps(suscriptionSku)
            .c(scheduler)
        val filtered = vn5(skuDetails, RxFunctionAdapter(8, InappSkuFunction(suscriptionSku, 20)))
        val mapped = bo5(filtered, RxFunctionAdapter(9, InappSkuFunction(suscriptionSku, 21)), 1)
        trackJob(subscribeMaybe(mapped, ViewModelLambda(this, 16)))
    }
}
