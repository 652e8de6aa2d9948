/*
 * Reads text from standard input, a file or a string, one line at a time. It hands out tokens
 * separated by spaces or tabs, single characters and the rest of a line. The state is the current
 * line and a cursor into it: token reads skip blanks across lines, ReadChar returns '\n' once at
 * each line end, and AtEOF and AtEOLN inspect the position without taking a token. The plain
 * readers throw an Exception at end of input, while the overloads that fill holder objects, and
 * SeekNextValidString, return false there instead.
 */
package TELVETRO;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

public class ICEInputStream {
    

    private BufferedReader   m_in                          =null;
    private boolean          m_IsStdIn                     =false;
    private String           m_InputFileName           =null;
    private String           m_InputString        =null;
    /**
     * Current line without its terminator, and null once the source is used up; it starts empty so
     * the first read on stdin loads a line.
     */
    private String           m_inputLine            ="";
    private int                m_nextIndex                  =0;
    /**
     * True when the current line is known to be the last, so AtEOF can report the end before a
     * read returns null.
     */
    private boolean          m_EOFbehindCurrentLine        =false;
    /**
     * Set at the first null from stdin, which is replaced by a one-blank line; the next null is
     * the real end.
     */
    private boolean          m_StdinEOFencountered         =false;
    /**
     * True while ReadChar has not yet delivered this line's '\n'; once false, the next character
     * read moves on to a new line.
     */
    private boolean          m_CurrentEolnCounts           =false;


    public ICEInputStream() throws Throwable{
        m_in = new BufferedReader(new InputStreamReader(System.in, "Big5"));
        m_IsStdIn = true; 
        m_StdinEOFencountered = false;
        m_InputFileName = null;
        m_InputString = null;
    }
    
    public ICEInputStream(String file) throws Throwable {
        this( file, false );
    }

    public ICEInputStream(String str, boolean strAsInputSource) throws Throwable {
        if (strAsInputSource) {
            m_in = new BufferedReader(new StringReader(str));
            m_InputFileName = null;
            m_InputString = str;
        } else {
            m_in = new BufferedReader(new InputStreamReader(new FileInputStream(str)));
            m_InputFileName = str;
            m_InputString = null;
        }
        m_IsStdIn = false;
        // Reads the first line now, so an empty file or string throws here, after the source is closed.
        try {
            UpdateInputLine( true );
        } catch ( Throwable t ) {
            m_in.close();
            throw t;
        }
    }
    /**
     * Loads the next line and resets the cursor to 0; with throwExceptionUponEOF set, a null line
     * raises an Exception that names the source.
     */
    private void UpdateInputLine ( boolean throwExceptionUponEOF ) throws Throwable {
        
        m_inputLine = m_in.readLine();
        if ( m_inputLine == null ) {
            
                // The first end of stdin gives one line holding a single blank instead of null,
                // with EOF marked behind it, so AtEOF turns true once the cursor passes that
                // blank.
                if ( m_IsStdIn
                    && ! m_StdinEOFencountered) {
                        m_inputLine = " ";
                        m_StdinEOFencountered = true;
                }
            
            m_EOFbehindCurrentLine = true;
        
        }else{
            
            
            m_EOFbehindCurrentLine = false;
                // Stdin is not peeked, since a read there would wait for the next typed line, so
                // its real lines keep m_EOFbehindCurrentLine false.
                if ( ! m_IsStdIn ) {
                    // Peek one character to learn whether this is the last line
                    m_in.mark( 2 );
                    int nextCharValue;
                    nextCharValue = m_in.read();
                    if( nextCharValue != -1 ){
                            m_in.reset();
                    }else{
                            m_EOFbehindCurrentLine = true;
                    }
                }
       }
        if ( m_inputLine == null && throwExceptionUponEOF == true) {
                if (m_IsStdIn)
                       throw new Exception("End-of-file reached when reading from standard input.");
                else if ( m_InputFileName != null )
                       throw new Exception("End-of-file reached when reading from " + m_InputFileName );
                else if( m_InputString != null )
                       throw new Exception("End-of-file reached when reading from the input string" );
                else
                       throw new Exception("End-of-file reached when reading from an unknown input source." );
        }

        m_CurrentEolnCounts = true;
        m_nextIndex = 0;
    }
    
    /**
     * Skips spaces, tabs and whole used-up lines, including empty ones, then collects characters
     * up to the next blank or the line end; it throws at end of input. The cursor is left on the
     * delimiter. Example: the line '  12 x' with the cursor at 0 gives '12' and leaves the cursor
     * at 4.
     */
    private String NextStrToken() throws Throwable {
        boolean NoBlankHasBeenFound = false;
        boolean EndOfLineHasBeenEncountered = false;
        while ( true ) {
            do {
                if ( m_nextIndex >= m_inputLine.length() ) {
                    EndOfLineHasBeenEncountered = true;
                } else {
                    if ( m_inputLine.charAt( m_nextIndex ) == ' ' || m_inputLine.charAt( m_nextIndex ) == '\t' ){
                            m_nextIndex++;
                    }else{
                        NoBlankHasBeenFound = true;
                    }
                }
            } while ( ! NoBlankHasBeenFound && ! EndOfLineHasBeenEncountered );
            if ( EndOfLineHasBeenEncountered ) {
                    UpdateInputLine( true );
                EndOfLineHasBeenEncountered=false;
            }
            if ( NoBlankHasBeenFound ) {
                int startIndex = m_nextIndex;
                NoBlankHasBeenFound = false;
                do {
                    if ( m_nextIndex >= m_inputLine.length() ) {
                            EndOfLineHasBeenEncountered = true;
                            NoBlankHasBeenFound = true;
                    } else {
                        if ( m_inputLine.charAt( m_nextIndex ) == ' ' || m_inputLine.charAt( m_nextIndex ) == '\t' ){ 
                                NoBlankHasBeenFound = true;
                        }else{
                                m_nextIndex++;
                        }
                    }
                } while ( ! NoBlankHasBeenFound );
                return m_inputLine.substring( startIndex, m_nextIndex );
            }
        }
    }

    /**
     * Skips blanks and line ends until it finds a non-blank character, returning true with the
     * cursor on it, or reaches end of input, returning false; it never throws there.
     */
    public boolean SeekNextValidString() throws Throwable{
        // If the input is already at EOF, by the same test as AtEOF, no line is read and the loop
        // returns false at once.
        boolean ForcedEOFatTheBeginning = false;
        if( m_inputLine == null ){
                    ForcedEOFatTheBeginning = true;
        } else if( m_nextIndex >= m_inputLine.length() && m_EOFbehindCurrentLine ){
                    ForcedEOFatTheBeginning = true;
        }
        boolean NoBlankHasBeenFound = false;
        boolean EndOfLineHasBeenEncountered = false;
        while ( true ) {
            do {
                if ( m_inputLine == null || m_nextIndex >= m_inputLine.length() ) {
                    EndOfLineHasBeenEncountered = true;
                } else {
                    if ( m_inputLine.charAt( m_nextIndex ) == ' ' || m_inputLine.charAt( m_nextIndex ) == '\t' ){
                            m_nextIndex++;
                    }else{
                        NoBlankHasBeenFound = true;
                    }
                }
            } while ( ! NoBlankHasBeenFound && ! EndOfLineHasBeenEncountered );
            if ( EndOfLineHasBeenEncountered ) {
                    if(! ForcedEOFatTheBeginning  ){
                        UpdateInputLine( false );
                        if( m_inputLine != null )EndOfLineHasBeenEncountered=false;
                    }
            }
            if ( NoBlankHasBeenFound || EndOfLineHasBeenEncountered ) {
                return NoBlankHasBeenFound;
            }
        }
    }

    public boolean AtEOF() throws Exception {
        boolean isEOF = false;
    
        if( m_inputLine == null ){
                    isEOF = true;
        } else if( m_nextIndex >= m_inputLine.length() && m_EOFbehindCurrentLine ){
                    isEOF = true;
        }
        return isEOF;
    }
    /**
     * If ReadChar has already delivered this line's '\n', the next line is loaded first without
     * throwing, and the answer is about that line: an empty line gives true and 'ab' gives false.
     * At end of input the result is true.
     */
    public boolean AtEOLN() throws Throwable {
        boolean isEOLN = false;
        if( m_inputLine == null ){
            isEOLN =  true;
        }else{
            if( m_nextIndex >= m_inputLine.length() && ! m_CurrentEolnCounts ){
                    UpdateInputLine( false );
            }
            if( m_inputLine == null ){
                isEOLN = true;
            }else{
                if( m_nextIndex >= m_inputLine.length() ){
                        isEOLN = true;
                }
            }
        }
        return isEOLN;
    }

    /**
     * Returns the rest of the line from the cursor, leading blanks included, and marks the line
     * end as delivered. If the cursor is already at the end, the next line is loaded (throwing at
     * EOF) and returned whole. Example: after ReadString takes 'abc' from 'abc def', this returns
     * ' def'.
     */
    public String ReadInputLine() throws Throwable {
        String result="";
        if(m_nextIndex >= m_inputLine.length()){
            UpdateInputLine( true );
        }
        result = m_inputLine.substring(m_nextIndex);
            m_nextIndex = m_inputLine.length();
            m_CurrentEolnCounts = false;
        return result;
    }
    
    /**
     * At end of input this sets inputLine.val to null and returns false instead of throwing.
     */
    public boolean ReadInputLine(    StringObj inputLine    ) throws Throwable {

        if(m_inputLine == null){
            inputLine.val = null;
            return false;
        }
        if(m_nextIndex >= m_inputLine.length()){
            UpdateInputLine( false );
        }
        if(m_inputLine != null){
            inputLine.val = m_inputLine.substring(m_nextIndex);
            m_nextIndex = m_inputLine.length();
            m_CurrentEolnCounts = false;
            return true;
        }else{
            inputLine.val = null;
            return false;
        }
    }
    
    public String ReadString( ) throws Throwable {
            return NextStrToken();
    }

    /**
     * Accepts only 'true' or 'false' in any letter case; any other token raises an Exception that
     * quotes it.
     */
    public boolean ReadBoolean( ) throws Throwable {
        String aString = "";
        boolean b = false;
        aString = NextStrToken();
        if( aString.equalsIgnoreCase("false" )  )
            b = false;
        else if( aString.equalsIgnoreCase("true" ) )
            b = true;
        else     throw new Exception("Input string \"" + aString
                        +                     "\" is not a valid boolean.");
        return b;
    }


    /**
     * At the line end this returns '\n' once, and the next call loads a new line (throwing at
     * EOF). Example: the line 'ab' gives 'a', 'b', '\n', then the first character of the next
     * line; an empty line gives just '\n'.
     */
    public char ReadChar( ) throws Throwable{
        char ch = (char)0;
        if ( m_nextIndex >= m_inputLine.length() &&
                 ! m_CurrentEolnCounts  ) {
            UpdateInputLine( true );
        }
        if ( m_nextIndex >= m_inputLine.length() ) {
                ch = '\n';
                m_CurrentEolnCounts = false;
        }else{
               ch = m_inputLine.charAt(m_nextIndex);
               m_nextIndex++;
        }
        return ch;
    }
    /**
     * At end of input this stores 0 in ch.val and returns false instead of throwing.
     */
    public boolean ReadChar( CharObj ch ) throws Throwable {
        
        if ( m_inputLine == null){
             ch.val = (char)0;
            return false;        
        }
        if ( m_nextIndex >= m_inputLine.length() &&
                 ! m_CurrentEolnCounts  ) {
            UpdateInputLine( false );
        }
        
        if ( m_inputLine != null){
             if ( m_nextIndex >= m_inputLine.length() ) {
                    ch.val = '\n';
                    m_CurrentEolnCounts = false;
            }else{
                    ch.val = m_inputLine.charAt(m_nextIndex);
                    m_nextIndex++;
            }
            return true;
        }else{
            ch.val = (char)0;
            return false;
        }
    }

    /**
     * A malformed token raises NumberFormatException from the parse; the same holds for ReadLong,
     * ReadFloat and ReadDouble.
     */
    public int ReadInt( ) throws Throwable {
        return Integer.parseInt( NextStrToken() );
    }


    public long ReadLong() throws Throwable {
        return Long.parseLong(NextStrToken());
    }

    public float ReadFloat() throws Throwable {
        return Float.parseFloat(NextStrToken());
    }

    public double ReadDouble() throws Throwable {
        return Double.parseDouble(NextStrToken());
    }

    public void close()throws Throwable{
        m_in.close();
    }
    /**
     * Stdin is left open here so System.in stays usable for the rest of the program.
     */
    public @Override void finalize()throws Throwable{
        if (m_in != null && m_IsStdIn == false) {
            m_in.close();
            m_in = null;
        }
        super.finalize();
    }

}
