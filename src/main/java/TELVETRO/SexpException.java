package TELVETRO;

/**
 * Constructors are package-private, so only code in TELVETRO can create one.
 */
public class SexpException extends Exception
{
	SexpException () throws Throwable {}
	SexpException ( String s ) throws Throwable { super ( s ); }
}
