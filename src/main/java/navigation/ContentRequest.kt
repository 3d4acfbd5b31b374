/*
 * @JvmField lets Java read mediaType as a plain field.
 */
package navigation

/** Content to open in a tab, of one media type. */
data class ContentRequest(@JvmField val mediaType: MediaType)

data class MediaType(val type: String) {
    fun asString(): String = type
}
