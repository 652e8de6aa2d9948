/*
 * Checks that print, println, append and printf reach the file in call order. An embedded \n is
 * written as given, while println ends with the platform line separator. Building the stream from
 * a null PrintStream is refused with a message.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ICEOutputStreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsAndChainedCallsLandInTheFileInOrder() throws Throwable {
        File file = new File(folder.getRoot(), "out.txt");
        ICEOutputStream out = new ICEOutputStream(file.getPath());
        out.print("Hi, hello.\n");
        out.println(123);
        // append and printf return the stream, so calls chain, and the finalize call does not stop
        // the later "!" from being written.
        out.append("now let us change something here.\n").printf("%d|%s", 4567, "end").finalize();
        out.print("!");
        // The flush pushes buffered text to the file before it is read back.
        out.flush();
        String n = System.lineSeparator();
        assertEquals("Hi, hello.\n123" + n + "now let us change something here.\n4567|end!",
                new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void aNullPrintStreamIsRefused() throws Throwable {
        assertTrue(assertThrows(Exception.class, () -> new ICEOutputStream((PrintStream) null))
                .getMessage().contains("must not be null"));
    }
}
