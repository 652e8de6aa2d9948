package TELVETRO;

/**
 * Manual tests for L lists and for a string BST built from them. Results are printed to standard
 * output.
 */
abstract class ListTest
{
	private static void FirstListTest () throws Throwable
	{
		System.out.println ( "\nFirst list test ...\n" );
		
		L	nil = L.NIL;
		L s2 = L.Cons ( new L ( "TELVETRO" ), nil );
		L s1 = L.Cons ( nil, s2 );
		L s0 = L.Cons ( new L ( "Hello" ), s1 );

		System.out.println ( "s2 : " );  L.PrintSExpr ( s2 );
		System.out.println ( "s1 : " );  L.PrintSExpr ( s1 );
		System.out.println ( "s0 : " );  L.PrintSExpr ( s0 );

		L walk = s1;

		// Follows CDR until a cell that is not CONS, which for a proper list is its terminator.
		while ( walk.Type () == Ltype.CONS )
		{
			walk = walk.CDR ();
		}

		System.out.println ( "walk : " );
		L.PrintSExpr ( walk );
	}// FirstListTest

	private static void SecondListTest () throws Throwable
	{
		System.out.println ( "\nSecond list test ...\n" );

		L nil = L.NIL;
		L s2 = L.Cons ( L.Cons ( new L ( "TELVETRO" ), nil ), nil );
		L s21 = L.Cons ( L.Cons ( L.Cons ( new L ( "TELVETRO" ), nil ), new L ( 25 ) ), nil );
		L s1 = L.Cons ( nil, s21 );
		L s0 = L.Cons ( L.Cons ( nil, L.Cons ( new L ( "Hello" ), nil ) ), s1 );
		// Dotted pair: the last CDR of the inner list is a string atom, not nil.
		L s01 = L.Cons ( L.Cons ( nil, L.Cons ( new L ( "Hello" ), new L ( "we are ICE!" ) ) ), s1 );
		L s02 = L.Cons ( s0, s01 );
		L s03 = L.Cons ( nil, L.Cons ( new L ( "CKS airport" ), L.Cons ( nil, nil ) ) );

		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );
		System.out.println ( "s1 : " );
		L.PrintSExpr ( s1 );
		System.out.println ( "s0 : " );
		L.PrintSExpr ( s0 );
		System.out.println ( "s01 : " );
		L.PrintSExpr ( s01 );
		System.out.println ( "s02 : " );
		L.PrintSExpr ( s02 );
		System.out.println ( "s03 : " );
		L.PrintSExpr ( s03 );

		L walk = s01;

		while ( !walk.IsAtom () )
		{
			walk = walk.CDR ();
		}

		System.out.println ( "walk : " );
		L.PrintSExpr ( walk );
	}// SecondListTest

	private static void ThirdListTest () throws Throwable
	{
		System.out.println ( "\nThird list test ...\n" );

		L nil = L.NIL;
		L s2 = L.Cons ( L.Cons ( new L ( "TELVETRO" ), new L ( 25 ) ), new L ( 78 ) );
		L s21 = L.Cons ( L.Cons ( L.Cons ( new L ( "TELVETRO" ), nil ), new L ( 25 ) ), nil );
		// Whether new L(s2) copies deeply decides if these SetCDR calls also change s2. s2 is
		// printed below so the effect can be seen.
		L s1 = new L ( s2 );  s1.SetCDR ( nil );  s1.CAR ().SetCDR ( nil );
		L s0 = L.Cons ( L.Cons ( nil, L.Cons ( new L ( "Hello" ), nil ) ), s1 );
		L s01 = L.Cons ( L.Cons ( nil, L.Cons ( new L ( "Hello" ), new L ( "we are ICE!" ) ) ), s1 );
		L s02 = new L ( s01 );
		s02.CAR ().CDR ().SetCDR ( nil );
		L s03 = L.Cons ( nil, L.Cons ( new L ( "CKS airport" ), L.Cons ( nil, nil ) ) );
		s03.SetCADmR ( 2, new L ( "We are number one!" ) );

		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );
		System.out.println ( "s1 : " );
		L.PrintSExpr ( s1 );
		System.out.println ( "s0 : " );
		L.PrintSExpr ( s0 );
		System.out.println ( "s01 : " );
		L.PrintSExpr ( s01 );
		System.out.println ( "s02 : " );
		L.PrintSExpr ( s02 );
		System.out.println ( "s03 : " );
		L.PrintSExpr ( s03 );

		L walk = s01;

		while ( !walk.IsAtom () )
		{
			walk = walk.CDR ();
		}

		System.out.println ( "walk : " );
		L.PrintSExpr ( walk );
	}// ThirdListTest

	private static void FourthListTest () throws Throwable
	{
		System.out.println ( "\nFourth list test ...\n" );

		L nil = L.NIL;
		L s2 = L.Cons ( L.Cons ( new L ( "TELVETRO" ), new L ( 25 ) ), new L ( 78 ) );
		L s21 = new L ( s2 );
		
		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );

		// s21 is printed again after s2 is changed, to show whether the L(L) constructor shares
		// cells with its argument.
		s2.SetCDR ( nil );

		System.out.println ( "s2 (after setting 'CDR' to nil) : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );

		L s3 = L.Cons ( nil, L.Cons ( new L ( "CKS airport" ), L.Cons ( nil, nil ) ) );

		System.out.println ( "s3 : " );
		L.PrintSExpr ( s3 );

		// s3 and s2 are printed after the static Append to show whether it changed its arguments.
		// The instance form below is then run on the same inputs.
		L	s32 = L.Append ( s3, s2 );

		System.out.println ( "s32 : " );
		L.PrintSExpr ( s32 );
		System.out.println ( "s3 : " );
		L.PrintSExpr ( s3 );
		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );

		s3.Append ( s2 );

		System.out.println ( "s3 (with s2 appended) : " );
		L.PrintSExpr ( s3 );
		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );

		L s4 = L.Cons ( s2.CAR ().CAR (), L.Cons ( s2.CAR ().CDR (), nil ) );

		System.out.println ( "s4 : " );
		L.PrintSExpr ( s4 );
		System.out.println ( "s2 : " );
		L.PrintSExpr ( s2 );
		System.out.println ( "s21 : " );
		L.PrintSExpr ( s21 );

		// Appending a list to itself. s4 is printed afterwards to show whether it was altered.
		L s5 = L.Append ( s4, s4 );

		System.out.println ( "s5 (append s4 to s4) : " );
		L.PrintSExpr ( s5 );
		System.out.println ( "s4 : " );
		L.PrintSExpr ( s4 );

	}// FourthListTest

	/**
	 * A tree node is the three-element list (left value right), and an empty tree is NIL. The path
	 * to the new node is rebuilt and untouched parts are shared. Example: entering "b" and then
	 * "a" into NIL gives ((NIL "a" NIL) "b" NIL). compareTo is case-sensitive, so "B" sorts before
	 * "a".
	 */
	private static L BSTEnter ( String str, L bst ) throws Throwable
	{
		L nil = L.NIL;

		if ( bst.IsNull () )
			return L.Cons ( nil, L.Cons ( new L ( str ), L.Cons ( nil, nil ) ) );
		else
		{
			String bstStr = bst.CADRString ();
			int compResult = str.compareTo ( bstStr );

			// A duplicate returns the existing tree unchanged, so each string is stored once.
			if ( compResult == 0 )
				return bst;
			else if ( compResult < 0 )		// 'str' less than 'bstStr'
				return L.Cons ( BSTEnter ( str, bst.CAR () ), bst.CDR () );
			else	// 'str' greater than 'bstStr'
				return L.Cons ( bst.CAR (), L.Cons ( bst.CADR (), L.Cons ( BSTEnter ( str, bst.CADDR () ), nil ) ) );
		}
	}// BSTEnter

	// Return the smallest string in the tree, or null if the tree is empty.
	public static L FindSmallest ( L bst ) throws Throwable
	{
		if ( bst.IsNull () )
		{
			return null;
		}
		else
		{
			L	leftBST = bst.CAR ();
			
			if ( leftBST.IsNull () )
				return bst.CADR ();
			else
				return FindSmallest ( leftBST );
		}
	}// FindSmallest

	// Return the largest string in the tree, or null if the tree is empty.
	public static L FindLargest ( L bst ) throws Throwable
	{
		if ( bst.IsNull () )
		{
			return null;
		}
		else
		{
			L	rightBST = bst.CADDR ();
			
			if ( rightBST.IsNull () )
				return bst.CADR ();
			else
				return FindLargest ( rightBST );
		}
	}// FindLargest

	/**
	 * Returns a tree without str, sharing untouched subtrees with bst. A string not in the tree
	 * yields a tree of the same contents. This compares bstStr to str, the reverse of BSTEnter, so
	 * the sign tests are flipped.
	 */
	public static L BSTDelete ( L bst, String str ) throws Throwable
	{
		if ( bst.IsNull () )
		{
			return bst;
		}
		else
		{
			String	bstStr = bst.CADR ().String ();
			int			compResult = bstStr.compareTo ( str );

			if ( compResult > 0 )		// bstStr > str
				return L.Cons ( BSTDelete ( bst.CAR (), str ), bst.CDR () );
			else if ( compResult < 0 )	// bstStr < str
				return L.Cons ( bst.CAR (), L.Cons ( bst.CADR (), L.Cons ( BSTDelete ( bst.CADDR (), str ), L.NIL ) ) );
			else
			{
				// Find the largest node in the LHS subtree (which contains all elements smaller than itself).
				L	leftBST = bst.CAR ();
				// The L returned from the tree is reused as the new node value, not copied.
				L largestInLHS = FindLargest ( leftBST );

				// The in-order predecessor from the left subtree is preferred. The successor from
				// the right is used only when the left subtree is empty.
				if ( largestInLHS != null )
				{
					// Replace the current discovered string in the BST with the largest string found in LHS.
					// Then delete the largest string found in LHS.
					return L.Cons ( BSTDelete ( leftBST, largestInLHS.String () ),
													L.Cons ( largestInLHS, bst.CDDR () ) );
				}
				else
				{
					// Find the smallest node in the RHS subtree (which contains all elements larger than itself).
					L	rightBST = bst.CADDR ();
					L smallestInRHS = FindSmallest ( rightBST );

					if ( smallestInRHS != null )
					{
						// Replace the current discovered string in the BST with the smallest string found in RHS.
						// Then delete the smallest string found in RHS.
						return L.Cons ( leftBST,
														L.Cons ( smallestInRHS,
																				L.Cons ( BSTDelete ( rightBST, smallestInRHS.String () ), L.NIL ) ) );
					}

					// Both subtrees are empty: the node was a leaf.
					return L.NIL;
				}
			}// else (proceed to delete the node in the bst that matches the 'str').

		}// else (the BST is not nil and a valid BST)

	}// BSTDelete

	/**
	 * Interactive test. "done" in any letter case ends each loop, so that word can never be stored
	 * or deleted.
	 */
	public static void BST () throws Throwable
	{
		String		str = null;
		ICEInputStream	stdin = new ICEInputStream ();
		L bst = L.NIL;
		boolean	exit = false;

		for ( ; ; )
		{
			System.out.print ( "Please enter the strings to be added to the BST (type 'done' to exit) : \n" );

			str = stdin.ReadString ();  if ( str.equalsIgnoreCase ( "done" ) ) { exit = true; } else
			{
				// 'str' does not contain 'done' (or 'Done' or whatever forms 'done' can appear).
				bst = BSTEnter ( str, bst );
			}

			if ( exit )   break;
		}// for

		System.out.println ( "\nThe resulting BST : " );  L.PrintSExpr ( bst );
		System.out.println ();

		exit = false;

		for ( ; ; )
		{
			System.out.print ( "Please enter the string to be deleted from the current BST (type 'done' to exit) : \n" );

			str = stdin.ReadString ();  if ( str.equalsIgnoreCase ( "done" ) ) { exit = true; } else
			{
				// 'str' does not contain 'done'
				bst = BSTDelete ( bst, str );
			}

			// Printed before the exit check, so the tree is shown once more after "done".
			System.out.println ( "\nThe resulting BST : " );  L.PrintSExpr ( bst );
			System.out.println ();

			if ( exit )   break;
		}// for

		System.out.println ( "BST test done." );
	}// BST

	/**
	 * Runs only the list tests; BST is not called from here.
	 */
	static void Main () throws Throwable
	{
		System.out.println ( "\nList test commences ...\n" );
    FirstListTest ();
		SecondListTest ();
		ThirdListTest ();
		FourthListTest ();
		System.out.println ( "\nList test ends ...\n" );
	}// Main
	
}// class ListTest

// EOF
