// Stand-in for Play services' TaskCompletionSource: sets its task's result or exception.
package r5

class ResultSource {
    @JvmField val task = Task()

    /**
     * Overwrites any earlier result; Play services throws when set twice.
     */
    fun setResult(result: Any?) { task.result = result }

    class Task {
        var result: Any? = null
        var exception: Exception? = null
    }
}
