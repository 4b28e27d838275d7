// Stand-in for the business backend that takes a company's demo request (a server that can't be
// had here): it keeps the requests it was sent, in order.
package unnamed

class DemoRequestBackend : DemoRequestService {
    val requests = mutableListOf<RequestDemo>()

    override suspend fun requestDemo(request: RequestDemo) {
        requests += request
    }
}
