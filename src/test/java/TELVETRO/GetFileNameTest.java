/*
 * Drives GetFileName.DoIt, which blocks until its dialog closes. Answer runs DoIt on a worker
 * thread, polls for the shown dialog, takes its file chooser, and acts on it on the event dispatch
 * thread. The test checks that the filter accepts the .txt file and folders but not a .jpg file,
 * that approving returns the file's path, and that cancelling returns null.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetFileNameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs DoIt on another thread, finds its open dialog, answers it with answer on the event
     * dispatch thread, and returns what DoIt returned.
     */
    private static String Answer(GetFileName g, Consumer<JFileChooser> answer) throws Throwable {
        // A separate thread is needed because DoIt does not return while its dialog is open.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        Future<String> chosen = pool.submit(() -> { try { return g.DoIt(); } catch (Throwable t) { throw new Exception(t); } });
        JFileChooser chooser = null;
        // Up to 200 polls 50 ms apart give the dialog about 10 seconds to appear; if none shows,
        // chooser stays null.
        for (int i = 0; chooser == null && i < 200; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
        }
        // The lambda below needs an effectively final copy of chooser.
        JFileChooser found = chooser;
        // Swing components are changed on the event dispatch thread, and invokeAndWait waits until
        // the answer has been given.
        EventQueue.invokeAndWait(() -> answer.accept(found));
        try {
            // The bounded wait makes a hung DoIt fail the test instead of stalling it, and the
            // finally block frees the worker thread.
            return chosen.get(10, TimeUnit.SECONDS);
        } finally {
            pool.shutdown();
        }
    }

    @Test
    public void doItReturnsTheApprovedFileAndNullOnCancel() throws Throwable {
        File txt = folder.newFile("notes.txt");
        GetFileName g = new GetFileName(txt.getPath());

        assertEquals(txt.getPath(), Answer(g, c -> {
            assertTrue(c.getFileFilter().accept(txt));
            assertTrue(c.getFileFilter().accept(folder.getRoot()));
            // No photo.jpg file exists; the filter rejects it by its extension alone.
            assertFalse(c.getFileFilter().accept(new File(folder.getRoot(), "photo.jpg")));
            c.setSelectedFile(txt);
            c.approveSelection();
        }));
        // The same GetFileName is reused to show that a second DoIt call works and reports cancel
        // as null.
        assertNull(Answer(g, c -> c.cancelSelection()));
    }
}
