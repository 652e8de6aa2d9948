/*
 * Holds two compile-time trace switches, both off, and inherits Trace and Assert from Debug.
 */
package TELVETRO;

class D extends Debug{
    
    static final boolean substringIndexPrint = false;
    static final boolean strOfReadIntPrint = false;
}
