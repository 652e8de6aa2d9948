package TELVETRO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Locale;

/**
 * Wraps one PrintStream and forwards every call to it. append, format and printf return a new
 * wrapper around the stream that PrintStream hands back, so calls can be chained.
 */
public class ICEOutputStream
{
	private PrintStream		m_out = null;
	private boolean				m_KeepOpenOnFinalize = false;		// Whether 'm_out' must not be closed on finalization: it is 'System.out', or it is shared with the wrapper that returned this one

	public ICEOutputStream () throws Throwable
	{
		m_out = System.out;
		m_KeepOpenOnFinalize = true;
	}

	public ICEOutputStream ( String filePath ) throws Throwable
	{
		// FileOutputStream creates the file or truncates an existing one. A path that cannot be
		// opened for writing throws FileNotFoundException out of this constructor.
		m_out = new PrintStream ( new FileOutputStream ( new File ( filePath ) ) );
		m_KeepOpenOnFinalize = false;
	}

	public ICEOutputStream ( PrintStream outStream ) throws Throwable
	{
		D.Assert ( outStream != null, "<outStream> passed to the constructor of ICEOutputStream must not be null." );
		m_out = outStream;
		// Only reference identity with System.out marks the stream as standard output. Any other
		// PrintStream, even one writing to the same console, will be closed by finalize.
		if ( outStream == System.out )
			m_KeepOpenOnFinalize = true;
		else
			m_KeepOpenOnFinalize = false;
	}

	/*
		The following member functions return a new ICEOutputStream wrapping
		the PrintStream returned by the corresponding call on m_out.
	*/

	public ICEOutputStream append ( CharSequence cs ) throws Throwable
	{
		// PrintStream.append returns the stream itself, so the new wrapper holds the same m_out as
		// this one. Closing either wrapper closes the stream for both; finalizing the new one leaves
		// it open.
		return Chained ( m_out.append ( cs ) );
	}

	public ICEOutputStream append ( char ch ) throws Throwable
	{
		return Chained ( m_out.append ( ch ) );
	}

	public ICEOutputStream append ( CharSequence cs, int start, int end ) throws Throwable
	{
		return Chained ( m_out.append ( cs, start, end ) );
	}

	public ICEOutputStream format ( String formatStr, Object ... args ) throws Throwable
	{
		return Chained ( m_out.format ( formatStr, args ) );
	}

	public ICEOutputStream format ( Locale locale, String formatStr, Object ... args ) throws Throwable
	{
		return Chained ( m_out.format ( locale, formatStr, args ) );
	}

	public ICEOutputStream printf ( String formatStr, Object ... args ) throws Throwable
	{
		return Chained ( m_out.printf ( formatStr, args ) );
	}

	public ICEOutputStream printf ( Locale locale, String formatStr, Object ... args ) throws Throwable
	{
		return Chained ( m_out.printf ( locale, formatStr, args ) );
	}

	private static ICEOutputStream Chained ( PrintStream outStream ) throws Throwable
	{
		ICEOutputStream result = new ICEOutputStream ( outStream );
		result.m_KeepOpenOnFinalize = true;
		return result;
	}

	// All these member functions below simply execute its
	// corresponding statement on the unmodified and
	// unadulterated m_out.

	public boolean checkError () throws Throwable
	{
		return m_out.checkError ();
	}

	public void close () throws Throwable
	{
		// Unlike finalize, this closes m_out even when it is System.out.
		m_out.close ();
	}

	public void flush () throws Throwable
	{
		m_out.flush ();
	}

	public void print ( Object x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( String x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( boolean x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( char x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( char x[] ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( double x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( float x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( int x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void print ( long x ) throws Throwable
	{
		m_out.print ( x );
	}

	public void println () throws Throwable
	{
		m_out.println ();
	}

	public void println ( Object x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( String x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( boolean x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( char x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( char x[] ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( double x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( float x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( int x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void println ( long x ) throws Throwable
	{
		m_out.println ( x );
	}

	public void write ( int x ) throws Throwable
	{
		m_out.write ( x );
	}

	public void write ( byte x[], int off, int len ) throws Throwable
	{
		m_out.write ( x, off, len );
	}

	// Close the underlying stream (unless m_KeepOpenOnFinalize is set) when this object is collected.
	@Override
	public void finalize () throws Throwable
	{
		// m_out is nulled after closing so a second call to finalize does not close the stream
		// again.
		if ( ( m_out != null ) && ( m_KeepOpenOnFinalize == false ) )
		{
			m_out.close ();
			m_out = null;
		}
		super.finalize ();
	}

}// class ICEOutputStream

// EOF
