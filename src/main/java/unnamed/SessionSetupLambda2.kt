/*
 * Builds and sends one HTTP request through an engine. It copies the request builder held in the
 * handler's value and sets the body from input, raising a monitor event before building. It
 * rejects header names found in HeaderRules.unsafeHeaders and capabilities the engine doesn't
 * support. After execution it raises a second event, attaches a completion handler to the
 * response's call-context job and passes the HttpCall to scope.retryWith.
 */
package unnamed

class SessionSetupLambda2(
    private val client: RequestClient,
    private val engineFactory: ClientEngine,
) {
    suspend fun invoke(scope: AbstractSuspendHandler, input: Any?) {
        val monitor = client.monitor
        val builder = RequestBuilder()
        val source = scope.value as RequestBuilder
        builder.executionContext = source.executionContext
        builder.takeFrom(source)
        // A null input becomes the Unit body, and a ResultSentinel passes through with no body
        // type. Any other value is sent with type info built from Any.
        if (input == null) {
            builder.body = UnitValue.INSTANCE
            val bodyClass = ReflectionHelper.kotlinClassOf(Any::class.java)
            var bodyType: ReflectedType? = null
            // If the reflected type can't be obtained, the error is ignored and the type info
            // carries a null type.
            try {
                bodyType = ReflectionHelper.kotlinTypeOf(Any::class.java)
            } catch (ignored: Throwable) {
            }
            builder.setBodyType(BodyTypeInfo(bodyClass, false, bodyType))
        } else if (input is ResultSentinel) {
            builder.body = input
            builder.setBodyType(null)
        } else {
            builder.body = input
            val bodyClass = ReflectionHelper.kotlinClassOf(Any::class.java)
            var bodyType: ReflectedType? = null
            try {
                bodyType = ReflectionHelper.kotlinTypeOf(Any::class.java)
            } catch (ignored: Throwable) {
            }
            builder.setBodyType(BodyTypeInfo(bodyClass, false, bodyType))
        }
        monitor.raise(HttpStatusChecker.requestReady)
        val requestData = builder.build()
        (requestData.attributes as AttributeMap).put(ClientAttributeKeys.config, client.config)
        val headerNames = (requestData.headers as HeaderMap).names() as Iterable<*>
        // Every offending header name is collected, so the ClientException lists them all at once.
        val list = ArrayList<Any?>()
        for (name in headerNames) {
            val s = name as String
            if (HeaderRules.unsafeHeaders.contains(s)) {
                list.add(name)
            }
        }
        if (!list.isEmpty()) {
            throw ClientException(list.toString(), 4)
        }
        // At the first capability the engine lacks, failWith is called and the method returns
        // without executing the request.
        for (capability in requestData.requiredCapabilities as Set<*>) {
            if (!engineFactory.supportedCapabilities.contains(capability)) {
                FilterContext.failWith(capability, "Engine doesn't support ")
                return
            }
        }
        val responseData = engineFactory.execute(requestData)
        val call = HttpCall(client, requestData, responseData as ResponseData)
        val response = call.response()
        monitor.raise(HttpStatusChecker.responseReceived)
        // ResponseCompletionHandler runs with the client and response when the response's job
        // completes.
        CoroutineHelper.jobOf(response.callContext()).invokeOnCompletion(ResponseCompletionHandler(client, response))
        scope.retryWith(call)
    }
}
