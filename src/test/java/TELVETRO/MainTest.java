/*
 * Printed captures standard output for this and other tests. The test runs Main.main and checks
 * the headers of its four list tests, the list appended to itself, and the closing line.
 */
package TELVETRO;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class MainTest {

    /**
     * Runs fn with standard output caught, and returns what it printed.
     */
    static String Printed(ThrowingRunnable fn) throws Throwable {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches buf.
        System.setOut(new PrintStream(buf, true));
        try {
            fn.run();
        } finally {
            // Standard output is restored even when fn throws.
            System.setOut(stdout);
        }
        // Line separators become \n so expected strings work on every platform.
        return buf.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void mainPrintsTheFourListTests() throws Throwable {
        String out = Printed(() -> Main.main(new String[0]));
        for (String test : new String[] {"First", "Second", "Third", "Fourth"})
            assertTrue(out.contains(test + " list test ..."));
        // s4 holds two atoms, and appending it to itself lists them twice.
        assertTrue(out.contains("s5 (append s4 to s4) : \n(\n  TELVETRO  25  TELVETRO  25  \n)"));
        assertTrue(out.contains("List test ends"));
    }
}
