package app.encoding;

import c.EncodingParams;

import i4.EncodingFilter;

/**
 * Encodings passed to create compare equal by name alone, so two instances sharing a name are
 * interchangeable.
 */
public interface EncodingFactory
{
    /**
     * Creates the filter for an encoding.
     *
     * @param encoding The encoding to create the filter for
     * @param params Parameters for the filter
     * @return The created filter
     */
    public abstract EncodingFilter create(Encoding encoding, EncodingParams params);
}
