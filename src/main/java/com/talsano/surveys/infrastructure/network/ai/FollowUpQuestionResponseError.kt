/*
 * Kotlinx-serializable holder for one nullable error string.
 */
package com.talsano.surveys.infrastructure.network.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class FollowUpQuestionResponseError(
    val error: String?
)
