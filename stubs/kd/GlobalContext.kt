// Stand-in for Koin's GlobalContext: the started Koin, null until started.
package kd

object GlobalContext {
    @JvmField var koin: p4.KoinInstance? = null
}
