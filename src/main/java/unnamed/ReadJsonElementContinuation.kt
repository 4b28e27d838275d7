/*
 * Reads one JsonElement by peeking at the lexer's next token code and handing off to the decoder:
 * two codes call readValue with opposite flags, one calls readNested with the recursion scope, one
 * calls readSequence, and any other code fails.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class ReadJsonElementContinuation(private val decoder: ElementReader) {

    suspend operator fun invoke(scope: RecursionScope): JsonElement {
        val decoder = decoder
        // Throws ClassCastException if the decoder's lexer is not a TokenLexer.
        val lexer = decoder.lexer as TokenLexer
        // Dispatch on the kind code of the next token.
        when (lexer.peekToken()) {
            1.toByte() ->
                return decoder.readValue(true)
            0.toByte() ->
                return decoder.readValue(false)
            6.toByte() ->
                return decoder.readNested(scope)
            8.toByte() ->
                return decoder.readSequence()
            else ->
                lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
