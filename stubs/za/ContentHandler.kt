// Stand-in for a content handler: whether it can open a content request.
package za

interface ContentHandler {
    fun canHandle(request: navigation.ContentRequest): Boolean
}
