/*
 * Two singleton states; sealed, so a when over them is exhaustive.
 */
package network

sealed class ConnectionState {
    object Connected : ConnectionState()
    object NotConnected : ConnectionState()
}
