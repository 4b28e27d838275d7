package com.miretra.books.presentation.screens.intelligence_type

import unnamed.ScreenContext

/** The contexts of the intelligence type screens, as this version of them names them. */
enum class IntelligenceTypeHeadwayContext(
    override val value: String,
    override val isIntermediate: Boolean = false
) : ScreenContext {
    INTELLIGENCE_TYPE_BENEFITS("intelligence_type_benefits"),
    INTELLIGENCE_TYPE_CHALLENGE("intelligence_type_challenge"),
    PAYMENT_INTELLIGENCE_TYPE("payment_intelligence_type"),
    PAYMENT_INTELLIGENCE_TYPE_TRIAL("payment_intelligence_type_trial"),
}
