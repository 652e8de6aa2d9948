/*
 * Checks ICEInputStream reading the same text from a string, when the second constructor argument
 * is true, and from a file path. Token reads skip whitespace, char reads do not, and ReadInputLine
 * returns the rest of the current line. A read past the end throws a message naming the source,
 * and SeekNextValidString keeps returning false after that.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ICEInputStreamTest {

    /**
     * Tab, newline and leading spaces test skipping, and TRUE tests that case is ignored for
     * booleans.
     */
    private static final String TEXT = "12 abc\t2.5 TRUE\nxy rest of line\n  last";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads TEXT through in, and expects the read past its end to name source.
     */
    private static void ReadsText(ICEInputStream in, String source) throws Throwable {
        assertEquals(12, in.ReadInt());
        assertEquals("abc", in.ReadString());
        assertEquals(2.5, in.ReadDouble(), 0);
        assertTrue(in.ReadBoolean());
        // ReadBoolean leaves the newline after TRUE unread, and ReadChar returns it as it stands.
        assertEquals('\n', in.ReadChar());
        assertEquals('x', in.ReadChar());
        assertEquals('y', in.ReadChar());
        // The line's rest keeps its leading space and excludes the newline.
        assertEquals(" rest of line", in.ReadInputLine());
        // This skips the newline and two spaces and stops at "last", returning true.
        assertTrue(in.SeekNextValidString());
        assertEquals("last", in.ReadString());
        assertFalse(in.SeekNextValidString());
        assertTrue(in.AtEOF());
        assertEquals("End-of-file reached when reading from " + source,
                assertThrows(Exception.class, () -> in.ReadString()).getMessage());
        // A failed read leaves the stream at its end, still reporting no further token.
        assertFalse(in.SeekNextValidString());
    }

    @Test
    public void readsTokensCharsAndLinesFromAStringAndAFile() throws Throwable {
        ReadsText(new ICEInputStream(TEXT, true), "the input string");

        File file = folder.newFile("input.txt");
        Files.write(file.toPath(), TEXT.getBytes());
        ReadsText(new ICEInputStream(file.getPath()), file.getPath());
    }

    @Test
    public void aTokenThatIsNoBooleanIsRefused() throws Throwable {
        ICEInputStream in = new ICEInputStream("maybe", true);
        // The refusal quotes the token it could not read.
        assertEquals("Input string \"maybe\" is not a valid boolean.",
                assertThrows(Exception.class, () -> in.ReadBoolean()).getMessage());
    }
}
