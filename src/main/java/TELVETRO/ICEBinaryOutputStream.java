/*
 * Wraps a DataOutputStream to write primitives, strings and raw bytes to a file, which is created
 * or overwritten, or to a stream the caller supplies. The formats match what ICEBinaryInputStream
 * reads back. Every write passes straight through, so I/O errors surface unchanged. flush pushes
 * buffered bytes onward, and close or finalize releases the stream.
 */
package TELVETRO;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ICEBinaryOutputStream {
    private DataOutputStream m_out=null;
    
    public ICEBinaryOutputStream(String filePath)throws Throwable{
        m_out = new DataOutputStream(new FileOutputStream(new File(filePath)));
    }
    public ICEBinaryOutputStream(DataOutputStream outStream)throws Throwable{
        // A null stream is refused here with an Exception rather than failing at the first write.
        D.Assert(outStream != null, "<outStream> passed to the constructor of ICEBinaryOutputStream must not be null.");
        m_out = outStream;
    }
    public void flush()throws Throwable{
        m_out.flush();
    }
    /**
     * Bytes counted by the wrapped DataOutputStream so far.
     */
    public int size()throws Throwable{
        return m_out.size();
    }
    public void write(int x)throws Throwable{
        m_out.write(x);
    }
    public void write(byte[] buf,int off,int len)throws Throwable{
        m_out.write(buf, off, len);
    }
    public void writeBoolean(boolean x)throws Throwable{
        m_out.writeBoolean(x);
    }
    public void writeByte(int x)throws Throwable{
        m_out.writeByte(x);
    }
    /**
     * Writes only the low byte of each char and no length prefix; writeChars writes two bytes per
     * char, and writeUTF adds a length.
     */
    public void writeBytes(String x)throws Throwable{
        m_out.writeBytes(x);
    }
    public void writeChar(int x)throws Throwable{
        m_out.writeChar(x);
    }
    public void writeChars(String x)throws Throwable{
        m_out.writeChars(x);
    }
    public void writeDouble(Double x)throws Throwable{
        m_out.writeDouble(x);
    }
    public void writeFloat(Float x)throws Throwable{
        m_out.writeFloat(x);
    }
    public void writeInt(int x)throws Throwable{
        m_out.writeInt(x);
    }
    public void writeLong(long x)throws Throwable{
        m_out.writeLong(x);
    }
    public void writeShort(short x)throws Throwable{
        m_out.writeShort(x);
    }
    public void writeUTF(String x)throws Throwable{
        m_out.writeUTF(x);
    }
    public void close()throws Throwable{
        m_out.close();
    }
    public @Override void finalize()throws Throwable{
        if (m_out != null) {
            m_out.close();
            m_out = null;
        }
        super.finalize();
    }

}
