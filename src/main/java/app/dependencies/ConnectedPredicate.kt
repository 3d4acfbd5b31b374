/*
 * Suspend predicate that is true for every connection state that is not Connected.
 */
package app.dependencies

import network.ConnectionState

class ConnectedPredicate : suspend (ConnectionState) -> Boolean {
    override suspend operator fun invoke(value: ConnectionState): Boolean = value !is ConnectionState.Connected
}
