/*
 * Mutable box for one float, zero by default, that callers change through val.
 */
package TELVETRO;

public class FloatObj {
    public float val;
    
    public FloatObj()throws Throwable{
        val = 0;
    }
    public FloatObj(float v)throws Throwable{
        val = v;
    }
}
