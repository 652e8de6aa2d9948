/*
 * Mutable holder for a single String, read and written through the public field val.
 */
package TELVETRO;

public class StringObj
{
	public String		val = "";
	public StringObj () throws Throwable {}
	public StringObj ( String v ) throws Throwable { val = v; }
}
