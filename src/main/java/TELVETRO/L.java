/*
 * Represents Lisp-style s-expressions. Each L node is one of three things: the single shared NIL,
 * a typed atom holding a boxed value, or a cons cell whose current field is the car and whose next
 * field is the cdr. Lists are built with Cons and Append and read through CAR/CDR-style accessors.
 * These include typed variants that unwrap atom values and m-indexed variants that walk the cdr
 * chain a given number of steps. The Set methods mutate cells in place; because Cons and the
 * static Append share structure with their arguments, such a change can show through several lists
 * at once. Eq and Equal compare trees node by node, PrintSExpr writes an indented rendering to
 * standard output, and rule violations throw SexpException.
 */
package TELVETRO;

public class L
{   public static final L NIL = new L( );
    /**
     * Starts as NIL so that a node from the private constructor has NIL type until Cons sets it to
     * CONS.
     */
    private Ltype type = Ltype.NIL;   // the state-info should be used only when 'type' is CONS
    private Object value = null;      // a 'value' only makes sense when 'type' specifies an Atom (scalar)
    /**
     * The car of a cons cell. It is null for atoms and for NIL, so a CAR-style getter without a
     * cons check ends in a NullPointerException on such nodes.
     */
    private L current = null;
    /**
     * The cdr of a cons cell: L.NIL at the end of a proper list, another cons, or an atom when the
     * pair is dotted.
     */
    private L next = null;


    private L() { }                                  // creates the canonical instance of NIL, and the cells built by Cons()


    /**
     * Recursion follows only CONS children, through both current and next, so its depth grows with
     * list length plus nesting. Atom children and NIL are kept by reference, and an atom's value
     * object is shared with the source. Copying (1 2) therefore makes two new cells that point at
     * the same two atom nodes.
     */
    public L( L l ) throws Throwable         // Copy Constructor, Deep Copying
    {   if( l==L.NIL )
             throw new SexpException( "NIL cannot be re-created ; use 's_exp = L.NIL' instead ;" );

        type = l.type;   // must do the copying of type first, important !
        if( l.type==Ltype.CONS )
        {   if( l.current==L.NIL )
                  current = L.NIL;
            else current = l.current.type==Ltype.CONS? new L( l.current ) : l.current;

            if( l.next==L.NIL )
                  next = L.NIL;
            else  next = l.next.type==Ltype.CONS? new L( l.next ) : l.next;
        }
        else value = l.value;  // need not exclude the r.h.s. is NIL
    }


    /**
     * Builds an atom with a default-constructed box of the requested kind. CONS is refused because
     * a cell needs its two children, which only Cons supplies.
     */
    public L( Ltype t ) throws Throwable
    {   if( t==Ltype.NIL )
             throw new SexpException( "NIL cannot be re-created ; use 's_exp = L.NIL' instead ;" );

        if( t==Ltype.INT )
                 value = new IntObj( );
        else
        if( t==Ltype.LONG )
                 value = new LongObj( );
        else
        if( t==Ltype.CHAR )
                 value = new CharObj( );
        else
        if( t==Ltype.STRING )
                 value = new StringObj( );
        else
        if( t==Ltype.BOOLEAN )
                 value = new BooleanObj( );
        else
        if( t==Ltype.FLOAT )
                 value = new FloatObj( );
        else
        if( t==Ltype.DOUBLE )
                 value = new DoubleObj( );
        else
        if( t==Ltype.CONS )
              throw new SexpException( "Cannot directly create an L-node that is of Ltype.CONS ;" );
        else
              throw new SexpException( "Unknown Ltype in trying to create an L-node : "+ t );

        // Set only after a box was built; each rejected kind throws before reaching here.
        type = t;
    }


    /**
     * Each constructor tags the type and wraps the primitive in the box class that the matching
     * getter casts to. Type and box must stay paired or the getters throw ClassCastException.
     */
    public L( int i )  throws Throwable { type = Ltype.INT;  value = new IntObj( i ); }
    public L( long i ) throws Throwable { type = Ltype.LONG; value = new LongObj( i ); }
    public L( char c ) throws Throwable { type = Ltype.CHAR; value = new CharObj( c ); }
    public L( String s ) throws Throwable { type = Ltype.STRING;  value = new StringObj( s ); }
    public L( boolean b ) throws Throwable { type = Ltype.BOOLEAN;  value = new BooleanObj( b ); }
    public L( float f ) throws Throwable { type = Ltype.FLOAT;  value = new FloatObj( f ); }
    public L( double d ) throws Throwable { type = Ltype.DOUBLE;  value = new DoubleObj( d ); }

    // to create a new LISP cons cell
    public static L Cons( L arg1, L arg2 ) throws Throwable           // shallow copying of the arguments
    {   L result = new L( );

        // Turns the fresh NIL-typed node into a cell. Both arguments are stored by reference, so
        // Cons(x, L.NIL) is a one-element list whose element is x itself.
        result.type = Ltype.CONS;   // state-info
        result.current = arg1;
        result.next = arg2;

        return result;
    }


    /**
     * Destructively links l onto the end of this list, so afterwards both share l's cells.
     * Example: this=(1 2), l=(3). p_last ends on the cell holding 2, whose next becomes l, giving
     * (1 2 3).
     */
    public void Append( L l ) throws Throwable   // this can only be done on a LISP list
    {   if( l==L.NIL )  return;
        // NIL is shared by every list, so giving it a tail is refused.
        if( this == L.NIL )
             throw new SexpException( "'Append() not applicable in the case of NIL ; use L.Cons() instead ;" );

        L p_last = null; 
        L pt = this;
        do
        {   if( pt!=L.NIL && pt.type!=Ltype.CONS )
                  throw new SexpException( "this object (the one that is being appended a list to) is not really a list ;" );

            // Compares each cell of this with l's head. If l is this list or one of its suffixes,
            // linking it on would make the chain loop back into itself.
            if( pt==l )
                  throw new SexpException( "'a list cannot be appended to a list that contains itself ;" );

            if( pt!=L.NIL )
            {  p_last = pt;
               pt = pt.next;
            }
        }
        while( pt!=L.NIL );

        // p_last is never null here: the loop runs at least once with pt=this, which is a cons.
        p_last.next = l;
    }


    /**
     * Non-destructive append. Example: Append((1 2), (3)) returns new cells (1 2) whose last next
     * is the original (3) node.
     */
    public static L Append( L arg1, L arg2 ) throws Throwable // list one and list two must both be CONS, or either one or both of them is NIL
    {   if( ( arg1!=L.NIL && arg1.type!=Ltype.CONS ) ||
            ( arg2!=L.NIL && arg2.type!=Ltype.CONS ) )        
                throw new SexpException( "one of the two arguments of L.Append() is not a list (NIL ok) ;" );

        // With a NIL argument the other argument is returned as-is, not copied, so the result is
        // the same object as arg2 or arg1.
        if( arg1==L.NIL )  return arg2;
        if( arg2==L.NIL )  return arg1;
        
        // The copy constructor also copies nested cons elements of arg1, not only its spine, so
        // nothing reachable from arg1 is changed by the link below.
        L list = new L( arg1 );  // deep copying ; do not change arg1 ;

        L p_last = null; 
        L pt = list;
        do
        {   if( pt!=L.NIL && pt.type!=Ltype.CONS )
                   throw new SexpException( "first argument of L.Append() is not a list ;" );

            if( pt!=L.NIL )
            {  p_last = pt;
               pt = pt.next;
            }
        }
        while( pt!=L.NIL );

        // A later SetCAR on one of the result's tail cells therefore also changes arg2.
        p_last.next = arg2;   // shallow copying ; arg2 is shared by appended list ;

        return list;
    }


    public Ltype Type( ) throws Throwable { return type; }
    /**
     * Performs no cons check. On an atom or NIL, current is null, so this throws
     * NullPointerException.
     */
    public Ltype CARtype( ) throws Throwable { return current.type; }
    public Ltype CADRtype( ) throws Throwable { return next.current.type; }
    public Ltype CADDRtype( ) throws Throwable { return next.next.current.type; }
    /**
     * m counts cdr steps before the car is read: m=0 matches CARtype and m=2 matches CADDRtype. No
     * cell is checked on the way, and stepping past NIL reaches its null next, giving a
     * NullPointerException.
     */
    public Ltype CADmRtype( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );
 
        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++;  }

        return walk.current.type;
    }
    public Ltype CDRtype( ) throws Throwable { return next.type; }
    public Ltype CDDRtype( ) throws Throwable { return next.next.type; }
    /**
     * m counts cells to pass plus one: m=1 matches CDRtype. On (a b c d) with m=3, the walk passes
     * two cells to the one holding c and returns the type of its next, (d), which is CONS.
     */
    public Ltype CDmRtype( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++;  }

        return walk.next.type;
    }


    /**
     * Returns the car node itself, not a copy, so Set operations on it show through this list.
     */
    public L CAR( ) throws Throwable
    {   if( type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return current;
    }


    /**
     * Only the second cell is checked. If this is an atom, next is null and the check throws
     * NullPointerException.
     */
    public L CADR( ) throws Throwable
    {   if( next.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return next.current;
    }


    public L CADDR( ) throws Throwable
    {   if( next.next.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return next.next.current;
    }


    /**
     * Example on (a b c). m=2 walks to the cell holding c and returns c. m=3 lands on NIL, whose
     * type fails the check, so it throws SexpException. m=4 steps past NIL to null and throws
     * NullPointerException.
     */
    public L CADmR( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++;  }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return walk.current;
    }


    /**
     * NIL also fails this check, so CDR of the empty list throws rather than returning NIL.
     */
    public L CDR( ) throws Throwable
    {   if( type != Ltype.CONS )
            throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return next;
    }


    public L CDDR( ) throws Throwable
    {   if( next.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return next.next;
    }


    /**
     * m=1 behaves like CDR. On (a b c), m=2 walks one cell and returns (c), and m=3 walks to c's
     * cell and returns L.NIL.
     */
    public L CDmR( int m ) throws Throwable
    {   if( m<1 )
            throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return walk.next;
    }


    /**
     * The typed getters all work the same way. A node holding another box kind fails the cast with
     * ClassCastException. A cons or NIL node has a null value, so the cast succeeds but reading
     * val throws NullPointerException.
     */
    public int Int( ) throws Throwable
    {   return ( ( IntObj ) value ).val;
    }


    /**
     * Unlike CADmRInt, the fixed-depth getters check nothing along the path, so a missing cell
     * shows up only as a NullPointerException.
     */
    public int CARInt( ) throws Throwable
    {   return ( ( IntObj ) current.value ).val;
    }


    public int CADRInt( ) throws Throwable
    {   return ( ( IntObj ) next.current.value ).val;
    }


    public int CADDRInt( ) throws Throwable
    {   return ( ( IntObj ) next.next.current.value ).val;
    }


    /**
     * Walks like CADmR, then unwraps. On (1 2 3) with m=1 it returns 2.
     */
    public int CADmRInt( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( IntObj ) walk.current.value ).val;
    }


    /**
     * Reads the cdr as an atom, so it suits dotted pairs: on Cons(new L(1), new L(2)), CARInt
     * gives 1 and CDRInt gives 2.
     */
    public int CDRInt( ) throws Throwable
    {   return ( ( IntObj ) next.value ).val;
    }


    public int CDDRInt( ) throws Throwable
    {   return ( ( IntObj ) next.next.value ).val;
    }


    /**
     * On (1 2 . 3) with m=2, the walk passes one cell to the one holding 2, whose next is the atom
     * 3, so 3 is returned.
     */
    public int CDmRInt( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( IntObj ) walk.next.value ).val;
    }


    /**
     * The String, Boolean, Char, Long, Float and Double groups below mirror the Int group,
     * differing only in the box class cast.
     */
    public String String( ) throws Throwable
    {   return ( ( StringObj ) value ).val;
    }


    public String CARString( ) throws Throwable
    {   return ( ( StringObj ) current.value ).val;
    }


    public String CADRString( ) throws Throwable
    {   return ( ( StringObj ) next.current.value ).val;
    }


    public String CADDRString( ) throws Throwable
    {   return ( ( StringObj ) next.next.current.value ).val;
    }


    public String CADmRString( int m ) throws Throwable
    {   if( m<0 )
            throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( StringObj ) walk.current.value ).val;
    }


    public String CDRString( ) throws Throwable
    {   return ( ( StringObj ) next.value ).val;
    }


    public String CDDRString( ) throws Throwable
    {   return ( ( StringObj ) next.next.value ).val;
    }


    public String CDmRString( int m ) throws Throwable
    {   if( m<1 )
            throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
           throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( StringObj ) walk.next.value ).val;
    }


    public boolean Boolean( ) throws Throwable
    {    return ( ( BooleanObj ) value ).val;
    }


    public boolean CARBoolean( ) throws Throwable
    {   return ( ( BooleanObj ) current.value ).val;
    }


    public boolean CADRBoolean( ) throws Throwable
    {   return ( ( BooleanObj ) next.current.value ).val;
    }


    public boolean CADDRBoolean( ) throws Throwable
    {   return ( ( BooleanObj ) next.next.current.value ).val;
    }


    /**
     * m=0 reads the car of this cell, the same as CARBoolean.
     */
    public boolean CADmRBoolean( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( BooleanObj ) walk.current.value ).val;
    }


    public boolean CDRBoolean( ) throws Throwable
    {   return ( ( BooleanObj ) next.value ).val;
    }


    public boolean CDDRBoolean( ) throws Throwable
    {   return ( ( BooleanObj ) next.next.value ).val;
    }


    public boolean CDmRBoolean( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( BooleanObj ) walk.next.value ).val;
    }


    public char Char( ) throws Throwable
    {   return ( ( CharObj ) value ).val;
    }


    public char CARChar( ) throws Throwable
    {   return ( ( CharObj ) current.value ).val;
    }


    public char CADRChar( ) throws Throwable
    {   return ( ( CharObj ) next.current.value ).val;
    }


    public char CADDRChar( ) throws Throwable
    {   return ( ( CharObj ) next.next.current.value ).val;
    }


    public char CADmRChar( int m ) throws Throwable
    {   if( m<0 )
            throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk =walk.next;   walkedCONScount++;  }

        if( walk.type != Ltype.CONS )
            throw new SexpException( "Cannot apply CAR() to an atom : "+ type );  
        
        return ( ( CharObj ) walk.current.value ).val;
    }


    public char CDRChar( ) throws Throwable
    {   return ( ( CharObj ) next.value ).val;
    }


    public char CDDRChar( ) throws Throwable
    {   return ( ( CharObj ) next.next.value ).val;
    }


    /**
     * m=1 reads the cdr of this cell as a char atom, the same as CDRChar.
     */
    public char CDmRChar( int m ) throws Throwable
    {   if( m<1 )
            throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( CharObj ) walk.next.value ).val;
    }


    public long Long( ) throws Throwable
    {   return ( ( LongObj ) value ).val;
    }


    public long CARLong( ) throws Throwable
    {   return ( ( LongObj ) current.value ).val;
    }


    public long CADRLong( ) throws Throwable
    {   return ( ( LongObj ) next.current.value ).val;
    }


    public long CADDRLong( ) throws Throwable
    {   return ( ( LongObj ) next.next.current.value ).val;
    }


    public long CADmRLong( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( LongObj ) walk.current.value ).val;
    }


    public long CDRLong( ) throws Throwable
    {   return ( ( LongObj ) next.value ).val;
    }


    public long CDDRLong( ) throws Throwable
    {   return ( ( LongObj ) next.next.value ).val;
    }


    public long CDmRLong( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( LongObj ) walk.next.value ).val;
    }


    public float Float( ) throws Throwable
    {   return ( ( FloatObj ) value ).val;
    }


    public float CARFloat( ) throws Throwable
    {   return ( ( FloatObj ) current.value ).val;
    }


    public float CADRFloat( ) throws Throwable
    {   return ( ( FloatObj ) next.current.value ).val;
    }


    public float CADDRFloat( ) throws Throwable
    {   return ( ( FloatObj ) next.next.current.value ).val;
    }


    /**
     * Throws SexpException only when the walk ends on a non-cons such as NIL; stepping past NIL
     * still ends in a NullPointerException.
     */
    public float CADmRFloat( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( FloatObj ) walk.current.value ).val;
    }


    public float CDRFloat( ) throws Throwable
    {   return ( ( FloatObj ) next.value ).val;
    }


    public float CDDRFloat( ) throws Throwable
    {   return ( ( FloatObj ) next.next.value ).val;
    }


    public float CDmRFloat( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( FloatObj ) walk.next.value ).val;
    }


    public double Double( ) throws Throwable
    {   return ( ( DoubleObj ) value ).val;
    }


    public double CARDouble( ) throws Throwable
    {   return ( ( DoubleObj ) current.value ).val;
    }


    public double CADRDouble( ) throws Throwable
    {   return ( ( DoubleObj ) next.current.value ).val;
    }


    public double CADDRDouble( ) throws Throwable
    {   return ( ( DoubleObj ) next.next.current.value ).val;
    }


    public double CADmRDouble( int m ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk = walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CAR() to an atom : "+ type );

        return ( ( DoubleObj ) walk.current.value ).val;
    }


    public double CDRDouble( ) throws Throwable
    {   return ( ( DoubleObj ) next.value ).val;
    }


    public double CDDRDouble( ) throws Throwable
    {   return ( ( DoubleObj ) next.next.value ).val;
    }


    /**
     * Reaches the same node as CDmR(m) and then unwraps it as a double atom.
     */
    public double CDmRDouble( int m ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++; }

        if( walk.type != Ltype.CONS )
             throw new SexpException( "Cannot apply CDR() to an atom : "+ type );

        return ( ( DoubleObj ) walk.next.value ).val;
    }


    /**
     * Mutates the shared cell in place, so every list holding it, including results of Cons or the
     * static Append, sees the new car.
     */
    public void SetCAR( L sexp ) throws Throwable
    {   if( type==Ltype.CONS )
            current = sexp;
        else
             throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    /**
     * Checks that the second cell is a cons; an atom this has a null next and throws
     * NullPointerException instead.
     */
    public void SetCADR( L sexp ) throws Throwable
    {   if( next.type==Ltype.CONS )
            next.current = sexp;
        else
             throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    public void SetCADDR( L sexp ) throws Throwable
    {   if( next.next.type==Ltype.CONS )
            next.next.current = sexp;
        else
            throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    /**
     * m=0 behaves like SetCAR. On (a b c), m=1 replaces b in place.
     */
    public void SetCADmR( int m, L sexp ) throws Throwable
    {   if( m<0 )
             throw new SexpException( "m is not greater than or equal to zero : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m )
        {  walk =walk.next;   walkedCONScount++;  }

        if( walk.type==Ltype.CONS )
            walk.current = sexp;
        else
             throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    /**
     * Accepts any node as the new tail. Cons(a, L.NIL).SetCDR(new L(2)) turns the one-element list
     * into the dotted pair (a . 2).
     */
    public void SetCDR( L sexp ) throws Throwable
    {   if( type==Ltype.CONS )
            next = sexp;
        else
             throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    public void SetCDDR( L sexp ) throws Throwable
    {    if( next.type==Ltype.CONS )
            next.next = sexp;
        else
             throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    /**
     * m=1 behaves like SetCDR. SetCDmR(2, L.NIL) on (a b c) cuts the list to (a b).
     */
    public void SetCDmR( int m, L sexp ) throws Throwable
    {   if( m<1 )
             throw new SexpException( "m is not greater than or equal to 1 : "+ m );

        int walkedCONScount = 0;
        L walk = this;
        while( walkedCONScount<m-1 )
        {  walk =walk.next;   walkedCONScount++;  }

        if( walk.type==Ltype.CONS )
                 walk.next = sexp;
        else
                 throw new SexpException( "Cannot apply 'Set' operation to a non-CONS" );
    }


    /**
     * Identity short-circuits first, then types must match, so INT 1 and LONG 1 are unequal. Cons
     * cells recurse over car and cdr and so compare whole trees. Float and double use ==: a NaN
     * atom equals only itself as the same node, while 0.0 and -0.0 compare equal. Strings go
     * through Objects.equals, so two null vals count as equal.
     */
    public boolean Eq( L sexp ) throws Throwable
    {   if( this == sexp ) return true;
        if( type != sexp.type )  return false;

        if( type == Ltype.CONS )
            return current.Eq( sexp.current ) && next.Eq( sexp.next );
        else
        if( type == Ltype.INT )
            return ( ( IntObj ) value ).val == ( ( IntObj ) sexp.value ).val;
        else
        if( type == Ltype.LONG )
            return ( ( LongObj ) value ).val == ( ( LongObj ) sexp.value ).val;
        else
        if( type == Ltype.CHAR )
            return ( ( CharObj ) value ).val == ( ( CharObj ) sexp.value ).val;
        else
        if( type == Ltype.STRING )
            return java.util.Objects.equals( ( ( StringObj ) value ).val, ( ( StringObj ) sexp.value ).val );
        else
        if( type == Ltype.FLOAT )
            return ( ( FloatObj ) value ).val == ( ( FloatObj ) sexp.value ).val;
        else
        if( type == Ltype.DOUBLE )
            return ( ( DoubleObj ) value ).val == ( ( DoubleObj ) sexp.value ).val;
        else
        if( type == Ltype.BOOLEAN )
            return ( ( BooleanObj ) value ).val == ( ( BooleanObj ) sexp.value ).val;
        else
            throw new SexpException( "Error in comparing the 'Eq' of type : "+ type );
    }


    /**
     * Eq is tried first. If it fails and both nodes are cons cells, car and cdr are compared again
     * with Equal. Same-typed atoms that fail Eq stay unequal.
     */
    public boolean Equal( L sexp ) throws Throwable
    {   if( this.Eq( sexp ) )  return true;
        if( type != sexp.type )  return false;

        if( type == Ltype.CONS )
             return current.Equal( sexp.current ) && next.Equal( sexp.next );

        return false;
    }


    public boolean IsCons( ) throws Throwable
    {   return type == Ltype.CONS;
    }


    /**
     * NIL counts as an atom here because its type is NIL, not CONS; only IsNull singles it out.
     */
    public boolean IsAtom( ) throws Throwable
    {   return type != Ltype.CONS ;
    }


    public boolean IsInt( ) throws Throwable
    {   return type == Ltype.INT;
    }


    public boolean IsString( ) throws Throwable
    {   return type == Ltype.STRING;
    }


    public boolean IsNull( ) throws Throwable
    {   return this == L.NIL;
    }


    /**
     * Follows next while cells are cons. The result is true for NIL and for chains ending in NIL.
     * On Cons(new L(1), new L(2)) the walk stops on the atom 2, so the result is false.
     */
    public boolean IsList( ) throws Throwable
    {   L walk = this;
        while( walk.type == Ltype.CONS )
            walk = walk.next;

        return walk==L.NIL;
    }


//  ----------------------------------------------------------
//         following methods used for printing
//  ----------------------------------------------------------
    private static void PrintSExprX( L s )  throws Throwable
    {   PrintSExprX2( s, 0, false, false );
        System.out.print( "\n\n" );
    }


    /**
     * Prints at nesting level 0 with no leading newline, then ends with a blank line.
     */
    public static void PrintSExpr( L s ) throws Throwable
    {   PrintSExpr1( s, 0, false );
        System.out.print( "\n\n" );
    }


    /**
     * Each nesting level is two spaces wide.
     */
    private static void PrintSpace( int n ) throws Throwable
    { for( int i=0; i<n; i++ )  System.out.print( "  " ); }


    /**
     * Atoms print inline, and NIL prints as nil. A list opens with '(' and puts its first element
     * on a new line one level deeper. Atoms are followed by two spaces on the same line. The
     * closing ')' goes on its own line at this list's level. For (1 2) at level 0 the output is
     * "(", a newline, two spaces, "1  2  ", a newline, and ")".
     */
    private static void PrintSExpr1( L s_expr, int nestingLevel, boolean newlineAndIndent ) throws Throwable
    {   if( newlineAndIndent )
        {   System.out.println( );
            PrintSpace( nestingLevel );
        }

        if( s_expr.type==Ltype.INT )
            System.out.print( ( ( IntObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.LONG )
            System.out.print( ( ( LongObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.FLOAT )
            System.out.print( ( ( FloatObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.DOUBLE )
            System.out.print( ( ( DoubleObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.CHAR )
            System.out.print( ( ( CharObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.STRING )
            System.out.print( ( ( StringObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.BOOLEAN )
            System.out.print( ( ( BooleanObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.NIL )
            System.out.print( "nil" );
        else
        {   if( s_expr.type != Ltype.CONS )
              throw new SexpException( "Unrecognizable L-node of type "+ s_expr.type +" encountered." );

            System.out.print( '(' );
            L walk = s_expr;
            // True at the start so that the first element of every list begins on a fresh indented
            // line.
            boolean inner_newlineAndIndent = true;
            do
            {  PrintSExpr1( walk.current, nestingLevel+1, inner_newlineAndIndent );

               // Only atoms get trailing spaces; a cons element already ends with its own ')'.
               if( !walk.current.IsCons( ) )
                   System.out.print( "  " );
               // An element after a cons starts on a new line; an element after an atom stays on
               // the same line.
               inner_newlineAndIndent = walk.current.IsCons( );

               walk = walk.next;
               // Forces a new line before a cons element even when the previous element was an
               // atom.
               if( walk.IsCons( ) && walk.current.IsCons( ) )
                   inner_newlineAndIndent = true;
            }
            while( walk.type == Ltype.CONS );

            // A chain ending in an atom is dotted. '.' prints on its own line one level deeper,
            // then the atom follows on the next line at that level.
            if( walk.type != Ltype.NIL )
            {   System.out.println( );
                PrintSpace( nestingLevel+1 );
                System.out.print( '.' );

                PrintSExpr1( walk, nestingLevel+1, true );
            }

            System.out.println( );
            PrintSpace( nestingLevel );
            System.out.print( ')' );
        }
    }


    private static void PrintSExprX2( L s_expr, int nestingLevel, boolean indent, boolean newline ) throws Throwable
    {   if( newline )
            System.out.println( );

        if( indent && s_expr.type != Ltype.CONS )
            PrintSpace( nestingLevel );
   
        if( s_expr.type==Ltype.INT )
            System.out.print( ( ( IntObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.LONG )
            System.out.print( ( ( LongObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.FLOAT )
            System.out.print( ( ( FloatObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.DOUBLE )
            System.out.print( ( ( DoubleObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.CHAR )
            System.out.print( ( ( CharObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.STRING )
            System.out.print( ( ( StringObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.BOOLEAN )
            System.out.print( ( ( BooleanObj ) s_expr.value ).val );
        else
        if( s_expr.type==Ltype.NIL )
            System.out.print( "nil" );
        else
        {   if( s_expr.type != Ltype.CONS )
              throw new SexpException( "Unrecognizable L-node of type "+ s_expr.type +" encountered." );

            PrintSpace( nestingLevel );
            System.out.print( '(' );
            L walk = s_expr;
            boolean inner_newline = true, inner_indent = true;
            do
            {   PrintSExprX2( walk.current, nestingLevel+1, inner_indent, inner_newline );
                inner_indent = walk.IsCons( );
                inner_newline = walk.IsCons( );

                if( !walk.IsCons( ) )
                    System.out.print( "  " );
                walk = walk.next;
            }
            while( walk.type == Ltype.CONS );

            if( walk.type != Ltype.NIL )
            {   System.out.println( );
                PrintSpace( nestingLevel+1 );
                System.out.println( '.' );

                PrintSExprX2( walk, nestingLevel+1, true, false );
            }

            System.out.println( );
            PrintSpace( nestingLevel );
            System.out.print( ')' );
        }
    }
}
