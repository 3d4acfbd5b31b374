/*
 * Shows the held dialog each time any connection state is emitted; the emitted state itself is
 * ignored.
 */
package app.dependencies

import android.app.AlertDialog
import kotlinx.coroutines.flow.FlowCollector
import network.ConnectionState

class DialogShowCollector(
    private val dialog: AlertDialog
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        dialog.show()
    }
}
