/*
 * Trace prints msg only when its flag is true; Assert throws an Exception carrying msg when its
 * condition is false.
 */
package TELVETRO;

public class Debug {
    public static void Trace(boolean checkBool, String msg)throws Throwable{
        if(checkBool)System.out.println(msg);
    }

    public static void Assert(boolean assertBool, String msg) throws Throwable{
        if (!assertBool)
            throw new Exception(msg);
   }
}
