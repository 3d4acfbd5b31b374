// Stand-in for the coroutine context type that exception handlers receive.
package j9;

public interface CoroutineContext {}
