/*
 * Mutable holder for a single long, read and written through the public field val.
 */
package TELVETRO;

public class LongObj
{
	public long		val = 0L;
	public LongObj () throws Throwable {}
	public LongObj ( long v ) throws Throwable { val = v; }
}
