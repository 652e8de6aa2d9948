/*
 * Gathers run-time error reports into one shared Swing window and shows them. ShowExceptionDialog
 * and ShowErrorDialog both add a message to a static text buffer and count it. The window shows
 * the whole buffer, with the total at the top once there are several messages. The close box does
 * nothing, so only the OK button hides the window, and that button also clears the buffer and the
 * count so the next report starts fresh.
 */
package TELVETRO;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;


public class E extends JFrame {
    /**
     * The one window that every static call writes into; it is built during class initialisation,
     * so the first use of the class creates the Swing components.
     */
    private static E e = new E();
    /**
     * Text of all messages since the last OK; numbered separators are added from the second
     * message on.
     */
    private static String sBeingShownMessages="";
    /**
     * Number of messages since the last OK; 1 means the buffer holds a single message with no
     * separator.
     */
    private static int sNumOfMessagesShown=0;
    JTextArea ErrorTextArea ;
    JButton OKButton ;
    JLabel jLabel1 ;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    /**
     * Prints the throwable's stack trace into a string, puts it after msg and shows the window.
     * Example: a second call before OK adds a 'Message No. 2' separator, and the text area then
     * begins with 'There is a total of 2 messages!' followed by a 'Message No. 1' header.
     */
    public static void ShowExceptionDialog(String msg,Throwable t){
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        sNumOfMessagesShown++;
        if(sNumOfMessagesShown==1){
            sBeingShownMessages = msg+"\n"+w.toString();
        }else{
            sBeingShownMessages = sBeingShownMessages+"\n\n"+
                    "// =============================== Message No. "+sNumOfMessagesShown+" =========================================\n"+
                    msg+"\n"+
                    w.toString();
        }
        // The header for message 1 is added only at display time, because the first entry is
        // stored without one.
        if(sNumOfMessagesShown==1){
            e.ErrorTextArea.setText(sBeingShownMessages);
        }else{
            e.ErrorTextArea.setText("There is a total of "+sNumOfMessagesShown+" messages!\n\n"+
                        "// =============================== Message No. 1 =========================================\n"+
                        sBeingShownMessages);
        }
        // Scrolls back to the top so the first message is visible rather than the last one added.
        e.ErrorTextArea.setCaretPosition(0);      
        e.toFront();
        e.setVisible(true);
    }
    /**
     * Works like ShowExceptionDialog but stores msg alone, with no stack trace; both methods share
     * the buffer and the counter, so the two kinds of report share one numbered list.
     */
    public static void ShowErrorDialog(String msg){
        sNumOfMessagesShown++;
        if(sNumOfMessagesShown==1){
            sBeingShownMessages = msg;
        }else{
            sBeingShownMessages = sBeingShownMessages+"\n\n"+
                    "// =============================== Message No. "+sNumOfMessagesShown+" =========================================\n"+
                    msg;
        }
        if(sNumOfMessagesShown==1){
            e.ErrorTextArea.setText(sBeingShownMessages);
        }else{
            e.ErrorTextArea.setText("There is a total of "+sNumOfMessagesShown+" messages!\n\n"+
                        "// =============================== Message No. 1 =========================================\n"+
                        sBeingShownMessages);
        }
        e.ErrorTextArea.setCaretPosition(0);
        e.toFront();
        e.setVisible(true);
    }
    public E() {
        initComponents();
    }

    /**
     * Builds a label, a read-only scrolling text area and an OK button, laid out so the text area
     * takes any extra space when the window grows.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        OKButton = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        ErrorTextArea = new javax.swing.JTextArea();
        jLabel1 = new javax.swing.JLabel();
        FormListener formListener = new FormListener();

        // With the close box disabled, OKButtonPressed is the only way the window is hidden and
        // its message state reset.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        org.openide.awt.Mnemonics.setLocalizedText(OKButton, "OK");
        OKButton.addActionListener(formListener);

        ErrorTextArea.setColumns(20);
        ErrorTextArea.setEditable(false);
        ErrorTextArea.setRows(5);
        jScrollPane1.setViewportView(ErrorTextArea);

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, "There has been a run-time error :");

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                            .add(jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE))
                        .addContainerGap())
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                        .add(OKButton)
                        .add(31, 31, 31))))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(OKButton)
                .addContainerGap())
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }

    
    /**
     * Handles only events whose source is the OK button.
     */
    private class FormListener implements java.awt.event.ActionListener {
        FormListener() {}
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            if (evt.getSource() == OKButton) {
                E.this.OKButtonPressed(evt);
            }
        }
    }

    /**
     * Clearing the buffer and counter makes the next report show as message No. 1 again.
     */
    private void OKButtonPressed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        sBeingShownMessages="";
        sNumOfMessagesShown=0;
    }


    /**
     * Opens a separate, empty window on the event dispatch thread; it is not the shared static
     * instance.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new E().setVisible(true);
            }
        });
    }

}
