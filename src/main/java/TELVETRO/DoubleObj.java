/*
 * Mutable box for one double, zero by default, that callers change through val.
 */
package TELVETRO;

public class DoubleObj {
    public double val;

    public DoubleObj()throws Throwable{
        val = 0;
    }
    public DoubleObj(double v)throws Throwable{
        val = v;
    }
}
