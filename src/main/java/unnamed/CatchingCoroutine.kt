/*
 * Modes 0 and 1 await the scope's signal and, if it throws, pass the error with a request view to
 * the handler, rethrowing whatever Throwable it returns. Any other mode runs a LoaderLambda
 * instead and proceeds only with a non-null result.
 */
package unnamed

private suspend fun catchingCoroutine(
    mode: Byte,
    scope: AbstractSuspendHandler,
    handler: Any,
) {
    when (mode.toInt()) {
        0 -> {
            try {
                scope.awaitSignal()
            } catch (error: Throwable) {
                // The handler returns the error to rethrow, or null to swallow it.
                ((handler as Function3<Any?, Any?, Any?, Any?>).invoke(
                    (scope.value as HttpCall).request(),
                    error,
                ) as Throwable?)?.let { throw it }
            }
        }

        // Unlike mode 0, the handler gets the RequestBuilder value wrapped in ApiCallWrapper.
        1 -> {
            try {
                scope.awaitSignal()
            } catch (error: Throwable) {
                ((handler as Function3<Any?, Any?, Any?, Any?>).invoke(
                    ApiCallWrapper(scope.value as RequestBuilder),
                    error,
                ) as Throwable?)?.let { throw it }
            }
        }

        else -> {
            (handler as LoaderLambda).handle(
                HandlerScope(),
                scope.value,
                scope.subject(),
                (scope.value as RequestBuilder).context.get(ElementKeys.key),
            )?.let { scope.proceedWith(it) }
        }
    }
}
