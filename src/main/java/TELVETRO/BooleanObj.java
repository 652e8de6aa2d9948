/*
 * Mutable box for one boolean, false by default, that callers change through val.
 */
package TELVETRO;

public class BooleanObj {
    public boolean val;
    
    public BooleanObj()throws Throwable{
        val = false;
    }
    public BooleanObj(boolean v)throws Throwable{
        val = v;
    }
}
