/*
 * The entry point switches Swing to the platform's own look and feel, then runs only
 * ListTest.Main. The other static routines each exercise one helper on its own: ICEInputStream
 * reading a fixed text file, ICEOutputStream writing to the console and a file, a file chooser
 * filtered by extension, and GetFileName.
 */
package TELVETRO;

import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

abstract class Main
{
	/**
	 * Reads four lines, then reads a fifth only when AtEOF() returns false; otherwise it prints
	 * the EOF message.
	 */
	static void InputViaTextFileTestingEOF () throws Throwable
	{
		new ICEInputStream ();
		ICEInputStream	in = new ICEInputStream ( "E:/JavaUse/JavaInputTest.txt" );
		PrintStream	stdout = System.out;

		stdout.println ( "Input line : " + in.ReadInputLine () );
		stdout.println ( "Input line : " + in.ReadInputLine () );
		stdout.println ( "Input line : " + in.ReadInputLine () );
		stdout.println ( "Input line : " + in.ReadInputLine () );

		if ( in.AtEOF () )
			stdout.println ( "in.AtEOF() returns true" );
		else stdout.println ( "Input line : " + in.ReadInputLine () );
	}

	static void InputViaTextFileTestingTab () throws Throwable
	{
		new ICEInputStream ();
		ICEInputStream	in = new ICEInputStream ( "E:/JavaUse/JavaInputTest.txt" );
		PrintStream	stdout = System.out;
		
		stdout.println ( "Number : " + in.ReadInt () );
		stdout.println ( "Number : " + in.ReadInt () );
		stdout.println ( "Number : " + in.ReadInt () );
	}
	
	static void InputViaTextFileTestingValidString1 () throws Throwable
	{
		new ICEInputStream ();
		ICEInputStream	in = new ICEInputStream ( "E:/JavaUse/JavaInputTest.txt" );
		PrintStream	stdout = System.out;

		// Keeps reading one int for each time SeekNextValidString() returns true.
		while ( in.SeekNextValidString () )
			stdout.println ( "Number : " + in.ReadInt () );
	}

	static void GetFileDialogExample () throws Throwable
	{
		//Create a file chooser
		JFileChooser		chooser = new JFileChooser ();

		SunMicroFileFilterExample		filter = new SunMicroFileFilterExample ();
		filter.addExtension ( "jpg" );
		filter.addExtension ( "gif" );
		filter.addExtension ( "txt" );
		filter.setDescription ( "JPG/GIF Images & TXT files" );
		chooser.setFileFilter ( filter );
		// Only APPROVE_OPTION means a file was picked; a cancel or an error prints nothing.
		int		returnVal = chooser.showOpenDialog ( null );
		if ( returnVal == JFileChooser.APPROVE_OPTION )
		{
			System.out.println ( "You chose to open this file: " + chooser.getSelectedFile().getName() + "\n" );
			System.out.println ( "You chose to open this file: " + chooser.getSelectedFile().getPath() + "\n" );
		}

	}// void GetFileDialogExample

	private static void ICEOutputStreamTest () throws Throwable
	{
		// The no-argument constructor wraps System.out, which finalize leaves open.
		ICEOutputStream		out = new ICEOutputStream ();
		out.print ( "Hi, hello.\n" );
		out.println ( 123 );
		// FileOutputStream creates the file, or empties an existing one, before anything is
		// written.
		ICEOutputStream		out1 = new ICEOutputStream ( "C:\\JavaUse\\ICEOutputStreamTest1.txt" );
		out1.print ( "Hi, hello.\n" );
		out1.println ( 123 );

		// append returns a new wrapper over the same PrintStream, so 4567 lands in the same file
		// right after the appended text.
		out1.append ( "now let us change something here.\n" ).println ( 4567 );
	}

	private static void GetFileNameTest () throws Throwable
	{
		GetFileName		getFileName = new GetFileName ();
		String				str = getFileName.DoIt ();

		System.out.println ( "the chosen file name is : " + str + "\n\n" );
	}

	public static void main ( String[] args ) throws Throwable
	{
		// The look and feel is set before any Swing component is built, so that later dialogs pick
		// it up.
		UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );

		ListTest.Main ();
	}// main

}// class

//EOF
