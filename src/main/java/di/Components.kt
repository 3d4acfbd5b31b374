/*
 * The cast throws ClassCastException for an Application that is not an AppComponent.
 */
package di

import android.app.Application

object Components {
    fun from(app: Application): AppComponent = app as AppComponent
}
