/*
 * Lists the screen contexts of the intelligence type flow, each with its string value. No entry
 * passes isIntermediate, so every entry keeps the default of false.
 */
package feature.intelligence_type

import androidx.annotation.Keep

import unnamed.ScreenContext

@Keep
enum class IntelligenceTypeHeadwayContext(
    override val value: String,
    override val isIntermediate: Boolean = false
) : ScreenContext {
    INTELLIGENCE_TYPE_BENEFITS("intelligence_type_benefits"),
    AUTH_INTELLIGENCE_TYPE("auth_intelligence_type"),
    INTELLIGENCE_TYPE_QUIZ("intelligence_type_quiz"),
    INTELLIGENCE_TYPE_RESULTS("intelligence_type_results"),
    PAYMENT_INTELLIGENCE_TYPE("payment_intelligence_type"),
    INTELLIGENCE_TYPE_CHALLENGE("intelligence_type_challenge"),
}
