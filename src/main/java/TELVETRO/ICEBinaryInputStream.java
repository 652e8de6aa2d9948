/*
 * Wraps a DataInputStream, opened on a file or supplied by the caller, to read big-endian
 * primitives, raw bytes and modified-UTF-8 strings. Each read method passes straight to the
 * wrapped stream, so its exceptions surface unchanged. readFully and the typed reads throw
 * EOFException when data runs out, while read returns a byte count or -1. The stream is released
 * by close, or by finalize if it is still open when the object is collected.
 */
package TELVETRO;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class ICEBinaryInputStream {
    private DataInputStream m_in=null;
    
    public ICEBinaryInputStream(String filePath)throws Throwable{
        m_in = new DataInputStream(new FileInputStream(new File(filePath)));
    }
    public ICEBinaryInputStream(DataInputStream inStream)throws Throwable{
        // A null stream is refused here with an Exception from D.Assert, rather than failing at
        // the first read.
        D.Assert(inStream != null, "<inStream> passed to the constructor of ICEBinaryInputStream must not be null.");
        m_in = inStream;
    }
    public int read(byte[] x)throws Throwable{
        return m_in.read(x);
    }
    public int read(byte[] buf,int off,int len)throws Throwable{
        return m_in.read(buf, off, len);
    }
    public void readFully(byte[] x)throws Throwable{
        m_in.readFully(x);
    }
    public void readFully(byte[] buf,int off,int len)throws Throwable{
        m_in.readFully(buf, off, len);
    }
    public boolean readBoolean()throws Throwable{
        return m_in.readBoolean();
    }
    /**
     * The byte is boxed into a Byte on return.
     */
    public Byte readByte()throws Throwable{
        return m_in.readByte();
    }
    public void skipBytes(int n)throws Throwable{
        m_in.skipBytes(n);
    }
    public char readChar()throws Throwable{
        return m_in.readChar();
    }
    public double readDouble()throws Throwable{
        return m_in.readDouble();
    }
    public float readFloat()throws Throwable{
        return m_in.readFloat();
    }
    public int readInt()throws Throwable{
        return m_in.readInt();
    }
    public int readUnsignedByte()throws Throwable{
        return m_in.readUnsignedByte();
    }
    public int readUnsignedShort()throws Throwable{
        return m_in.readUnsignedShort();
    }
    public long readLong()throws Throwable{
        return m_in.readLong();
    }
    public short readShort()throws Throwable{
        return m_in.readShort();
    }
    public String readUTF()throws Throwable{
        return m_in.readUTF();
    }
    /**
     * Reads the string from the given DataInput, not from the wrapped stream, since
     * DataInputStream.readUTF with an argument is static.
     */
    public String readUTF(DataInput in)throws Throwable{
        return m_in.readUTF(in);
    }
    public void close()throws Throwable{
        m_in.close();
    }
    public @Override void finalize()throws Throwable{
        if (m_in != null) {
            m_in.close();
            m_in = null;
        }
        super.finalize();
    }

}
