/*
 * Tests the error window E. Messages shown through its static calls pile up in one text area,
 * headed by a total and numbered entries, and exceptions add their stack trace. Clicking OK hides
 * the window, and the next message then shows alone. Main opens an empty window that OK also
 * hides.
 */
package TELVETRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ETest {

    /**
     * Returns the first visible E frame not in besides, or null when there is none.
     */
    private static E Shown(List<Frame> besides) {
        for (Frame f : Frame.getFrames())
            if (f instanceof E && f.isVisible() && !besides.contains(f))
                return (E) f;
        return null;
    }

    @Test
    public void messagesPileUpUntilOKHidesTheWindow() throws Throwable {
        E.ShowErrorDialog("first problem");
        E.ShowExceptionDialog("second problem", new IllegalStateException("boom"));
        E e = Shown(Arrays.<Frame>asList());
        String text = e.ErrorTextArea.getText();
        assertTrue(text.startsWith("There is a total of 2 messages!"));
        assertTrue(text.contains("Message No. 1 ====") && text.contains("first problem"));
        assertTrue(text.contains("Message No. 2 ====") && text.contains("second problem"));
        // The trace names this test class because the exception was created here.
        assertTrue(text.contains("java.lang.IllegalStateException: boom\n\tat TELVETRO.ETest."));

        e.OKButton.doClick();
        assertFalse(e.isVisible());

        E.ShowErrorDialog("third problem");
        // After OK the count starts again, so a single message appears bare, with no total line.
        assertEquals("third problem", e.ErrorTextArea.getText());
        e.OKButton.doClick();
        assertFalse(e.isVisible());
    }

    @Test
    public void mainOpensAWindowThatItsOKHides() throws Throwable {
        // Frames that existed before main are remembered, so the window it opens can be told apart
        // from one an earlier test left behind.
        List<Frame> before = Arrays.asList(Frame.getFrames());
        E.main(new String[0]);
        // invokeAndWait returns only after events queued before it have run, so window work that
        // main queued is done before the search.
        EventQueue.invokeAndWait(() -> {});
        E window = Shown(before);
        assertTrue(window.ErrorTextArea.getText().isEmpty());

        window.OKButton.doClick();
        assertFalse(window.isVisible());
    }
}
