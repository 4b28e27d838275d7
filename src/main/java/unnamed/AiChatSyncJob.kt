/*
 * Loads the chat greeting for the view model's session, folds it into the shared state flow and
 * posts its text as an assistant message; on failure it only clears the loading flag and posts a
 * built-in intro string. During onboarding, intimacy is set to a fixed string both before and
 * after the load, and the response's skill is ignored.
 */
package unnamed

import com.miretra.books.R
import kotlinx.coroutines.flow.update

class AideJob(
    private val chatViewModel: SearchViewModel
) {
    suspend fun run() {
        val state = chatViewModel.state
        val isOnboarding = chatViewModel.isOnboarding()

        if (isOnboarding) {
            state.update { current ->
                current.copy(intimacy = "intimacy")
            }

        }

        chatViewModel.chatRepository.loadGreeting(chatViewModel.session.id, false)
            .onSuccess { response ->

                chatViewModel.pattern = response.pattern

                // Nullable response fields fall back to their current values, while both option
                // holders are always rebuilt from the response and loading is cleared.
                state.update { current ->
                    current.copy(
                        skill = if (isOnboarding) current.skill else (response.skill ?: current.skill),
                        isLoading = false,
                        degradationPrevention = response.degradationPrevention ?: current.degradationPrevention,
                        languageExamples = response.languageExamples ?: current.languageExamples,
                        intimacy = if (isOnboarding) "intimacy" else response.intimacy,
                        primaryOptions = OptionsHolder(response.primaryOptions),
                        secondaryOptions = OptionsHolder(response.secondaryOptions)
                    )
                }

                chatViewModel.addMessage(ChatRole.ASSISTANT, TextContent(response.message), emptyList())
            }
            .onFailure {

                state.update { current ->
                    current.copy(isLoading = false)
                }

                chatViewModel.addMessage(ChatRole.ASSISTANT, ResourceContent(R.string.ai_chat_intro), emptyList())
            }
    }
}
