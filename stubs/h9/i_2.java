// Stand-in for Kotlin's collectionSizeOrDefault: the size of a Collection, else 10.
package h9;

public final class i_2 {
    public static int H(Iterable<?> iterable) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
