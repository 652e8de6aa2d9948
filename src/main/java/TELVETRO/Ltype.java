/*
 * Kinds of value an L node reports from Type(), such as CONS while walking a list.
 */
package TELVETRO;

public enum Ltype { NIL, CONS, INT, LONG, CHAR, STRING, BOOLEAN, FLOAT, DOUBLE }
