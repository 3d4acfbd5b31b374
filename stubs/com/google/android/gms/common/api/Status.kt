// Stand-in for Play services' Status: e the status code (<= 0 is success), g the resolution.
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status(@JvmField val e: Int, @JvmField val g: PendingIntent?)
