/*
 * Holds one in-app payment flag, terms and policy shown by default.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
class PaymentInApp(
    val showTermsAndPolicy: Boolean = true
)
