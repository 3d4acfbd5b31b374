// Stand-in for the filter type that an EncodingFactory creates.
package i4;

public interface EncodingFilter {}
