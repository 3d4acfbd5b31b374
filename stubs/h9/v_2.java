// Stand-in for Kotlin's mapCapacity: a hash map's capacity for that many entries.
package h9;

public final class v_2 {
    public static int P(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
