package com.miretra.books.presentation.screens.landing.payment_email

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.billing.entities.Subscription
import com.miretra.books.entity.system.PaymentLanding
import com.miretra.books.entity.user.SubscriptionStatus
import com.miretra.books.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen

import unnamed.af4
import unnamed.am0
import unnamed.cw3
import unnamed.cz4
import unnamed.e35
import unnamed.ec0
import unnamed.hg2
import unnamed.hl1
import unnamed.i24
import unnamed.i65
import unnamed.ic
import unnamed.j5
import unnamed.kf
import unnamed.nu2
import unnamed.pc3
import unnamed.ph
import unnamed.rr3
import unnamed.sb3
import unnamed.v6
import unnamed.vu1
import unnamed.wf1
import unnamed.wr
import unnamed.wu2
import unnamed.z0
import unnamed.zl4
import unnamed.zx0

class PaymentBeforeAfterWithEmailViewModel(
    private val billingManager: wr,
    private val configService: ec0,
    private val analytics: v6,
    private val userPropertiesApplier: e35,
    accessManager: z0,
    scheduler: i24
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val restored = i65<Any>()
    val landing = i65<PaymentLanding>()
    val subscription = i65<Subscription>()
    val availability = i65<cz4>()
    val otherSubscriptions = i65<pc3<Subscription, Subscription>>()

    private var disposable: zx0? = null

    init {
        r(landing, configService.p())
        // Starts as AVAILABLE; the status check below can switch it to CANCELED.
        r(availability, cz4.AVAILABLE)

        val otherBest = configService.b().otherBest
        val otherPopular = configService.b().otherPopular
        // This runs before disposable is assigned, so the ?. call in navigateToDiscover does
        // nothing here.
        if (accessManager.g()) navigateToDiscover()

        // On the first non-empty purchase list, log its SKU and go to discover
        disposable = rr3.e(
            wu2(
                wf1(billingManager.i()) { it.isNotEmpty() }
                    .j()
            ) { it.first().sku }
                .b {
                    sb3.k(analytics, cw3(E, it, 1))
                }
                .b {
                    analytics.a(vu1(E, it))
                }
        ) { navigateToDiscover() }
        // The subscription is kept in a field too, so navigateToDiscover can stop it after the
        // first purchase.
        n(disposable!!)

        // Load other subscriptions
        n(
            rr3.i(
                af4(
                    billingManager
                        .c(otherBest, otherPopular)
                        .m(scheduler),
                    SkuPairFinder(otherBest, otherPopular)
                )
            ) {
                r(otherSubscriptions, it)
            }
        )

        // Load the main single subscription
        n(
            rr3.e(
                wu2(
                    nu2(
                        billingManager
                            .c(configService.b().mainSingle)
                            .m(scheduler)
                    ) { list ->
                        list.isNotEmpty() && list.any { ic.m(configService, it.sku) }
                    }
                ) {
                    // The filter above guarantees at least one matching SKU, so first cannot throw
                    // here.
                    it.first { s -> ic.m(configService, s.sku) }
                }
            ) {
                r(subscription, it)
            }
        )

        // Check current status
        n(
            rr3.d(
                wf1(accessManager.h(), SubscriptionStatusMapper)
                    .q(scheduler)
            ) {
                r(availability, cz4.CANCELED)
            }
        )

        n(
            rr3.g(
                billingManager
                    .e()
                    .m(scheduler)
            ) {
                analytics.a(zl4(it))
            }
        )

        n(
            rr3.g(
                billingManager
                    .l()
                    .m(scheduler)
            ) {
                // A fresh Any() is built for each restore; the value carries no data.
                r(restored, Any())
            }
        )
    }

    object SubscriptionStatusMapper : hg2(1), hl1<SubscriptionStatus, Boolean> {
        override fun d(it: SubscriptionStatus): Boolean {
            return kf.i(it, "it", it)
        }
    }

    class SkuPairFinder(
        private val firstSku: String,
        private val secondSku: String
    ) : hg2(1),
        hl1<List<@kotlin.jvm.JvmSuppressWildcards Subscription>, pc3<Subscription, Subscription>> {
        /**
         * Throws NoSuchElementException if either SKU is missing; equal SKUs both resolve to the
         * same item.
         */
        override fun d(it: List<Subscription>): pc3<Subscription, Subscription> {
            return pc3(
                it.first { s -> s.sku == firstSku },
                it.first { s -> s.sku == secondSku })
        }
    }

    override fun p() {
        analytics.a(j5(G))
        analytics.a(ph(G, 2))
        userPropertiesApplier.b(true)
    }

    fun navigateToDiscover() {
        q(
            am0.A(this, HomeScreen.DISCOVER)
        )

        // Null-safe because this can run from init before the purchase stream exists.
        disposable?.g()
    }
}
