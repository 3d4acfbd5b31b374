// Stand-in for Kotlin's KClass: wraps the Java class.
package w9

class KClass(@JvmField val jClass: Class<*>)
