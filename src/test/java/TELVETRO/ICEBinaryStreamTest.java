/*
 * Writes one value of each kind to a temporary file and reads them back in the same order,
 * expecting identical values. A write after close must fail with IOException. A second test checks
 * that a range read near the end returns the number of bytes actually read, then -1.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ICEBinaryStreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void binaryValuesReadBackAsWritten() throws Throwable {
        String path = new File(folder.getRoot(), "data.bin").getPath();
        ICEBinaryOutputStream out = new ICEBinaryOutputStream(path);
        out.writeInt(-42);
        // The accented character checks that writeUTF and readUTF handle text beyond ASCII.
        out.writeUTF("h\u00e9llo");
        out.writeDouble(2.5);
        out.writeBoolean(true);
        // 1L << 40 does not fit in an int, so any cut to 32 bits would fail the check.
        out.writeLong(1L << 40);
        out.writeChar('Z');
        out.close();
        assertThrows(IOException.class, () -> out.writeInt(1));

        ICEBinaryInputStream in = new ICEBinaryInputStream(path);
        assertEquals(-42, in.readInt());
        assertEquals("h\u00e9llo", in.readUTF());
        assertEquals(2.5, in.readDouble(), 0);
        assertTrue(in.readBoolean());
        assertEquals(1L << 40, in.readLong());
        assertEquals('Z', in.readChar());
        in.close();
    }

    @Test
    public void aRangeReadNearTheEndTellsHowManyBytesCame() throws Throwable {
        File file = folder.newFile("short.bin");
        Files.write(file.toPath(), new byte[] { 1, 2, 3 });
        ICEBinaryInputStream in = new ICEBinaryInputStream(file.getPath());
        byte[] buf = new byte[8];
        // Six bytes are asked for at offset 2, but the file holds only three, so 3 comes back and
        // buf[2..4] are filled.
        assertEquals(3, in.read(buf, 2, 6));
        // At end of file the read returns -1 instead of 0.
        assertEquals(-1, in.read(buf, 0, 8));
        in.close();
    }
}
