/*
 * Mutable box for one char, zero by default; ReadChar fills it as an output parameter.
 */
package TELVETRO;

public class CharObj {
    public char val;
    
    public CharObj()throws Throwable{
        val = (char)0;
    }
    public CharObj(char v)throws Throwable{
        val = v;
    }
}
