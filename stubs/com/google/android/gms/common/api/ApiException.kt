// Stand-in for Play services' ApiException and ResolvableApiException: a failed Status.
package com.google.android.gms.common.api

open class ApiException(@JvmField val status: Status) : Exception("${status.e}: ")

class ResolvableApiException(status: Status) : ApiException(status)
