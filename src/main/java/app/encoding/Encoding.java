/*
 * Immutable value type that wraps a required, non-null encoding name. Equality and hashing depend
 * on that name alone, so two instances with the same name can stand in for each other as map keys.
 */
package app.encoding;

public final class Encoding
{
	/** Name of this encoding. */
	public final String name;

	public Encoding(String name)
	{
		if(name == null)
			throw new NullPointerException("name is null");

		this.name = name;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj)
			 return true;

		if(!(obj instanceof Encoding))
			return false;

		final String objName = ((Encoding)obj).name;
		return name.equals(objName);
	}

	@Override
	public final int hashCode()
	{
		// XOR with a constant still gives equal names equal hashes, which keeps hashCode
		// consistent with equals.
		return name.hashCode() ^ 1000003;
	}

	@Override
	public final String toString()
	{
		return "Encoding{name=\"" + name + "\"}";
	}
}
