/*
 * Mutable holder for a single int, read and written through the public field val.
 */
package TELVETRO;

public class IntObj
{
	public int		val = 0;
	public IntObj () throws Throwable {}
	public IntObj ( int v ) throws Throwable { val = v; }
}
