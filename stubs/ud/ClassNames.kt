// Stand-in for Koin's getFullName: a class's full JVM name.
package ud

object ClassNames {
    @JvmStatic fun getFullName(clazz: w9.KClass): String = clazz.jClass.name
}
