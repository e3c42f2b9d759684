package de.lordabex.cogsys.igorII.igorII2output;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

@SuppressWarnings("all")
public class IgorII2OutputLexer extends Lexer {
	public static final int EOF=-1;
	public static final int SYMBOL=37;
	public static final int HYPOTHESE=25;
	public static final int ESC=15;
	public static final int LEND=32;
	public static final int NUMBER=36;
	public static final int NXTHYP=19;
	public static final int CHAR=39;
	public static final int CEQRULE=12;
	public static final int WHITESPACE=33;
	public static final int ESCCHAR=38;
	public static final int QT=8;
	public static final int EQRULE=11;
	public static final int LSBR=4;
	public static final int ID=31;
	public static final int CONDITIONS=30;
	public static final int EXPRESSIONS=26;
	public static final int TRUE=21;
	public static final int HYPO=20;
	public static final int IF=14;
	public static final int CONDEQ=10;
	public static final int COLON=16;
	public static final int BOOLTY=23;
	public static final int WEDGE=13;
	public static final int LPAR=6;
	public static final int NEWLINE=34;
	public static final int COMMA=17;
	public static final int LHS=28;
	public static final int RSBR=5;
	public static final int HYPOTHESES=24;
	public static final int RPAR=7;
	public static final int DIGIT=40;
	public static final int EQ=9;
	public static final int DOT=18;
	public static final int FALSE=22;
	public static final int EXPRESSION=27;
	public static final int RHS=29;
	public static final int STRING=35;

	@Override
	public String getGrammarFileName() { return "/home/user/workspace/IgorII2Output/de/lordabex/cogsys/igorII/igorII2output/IgorII2Output.g"; }

	public IgorII2OutputLexer() {} 
	public IgorII2OutputLexer(CharStream input) {
		this(input, new RecognizerSharedState());
	}
	public IgorII2OutputLexer(CharStream input, RecognizerSharedState state) {
		super(input,state);
	}

	// $ANTLR start "LSBR"
	public final void mLSBR() throws RecognitionException {
		int _type = LSBR;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '[' )
		// '['
		{
		match('['); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "LSBR"

	// $ANTLR start "RSBR"
	public final void mRSBR() throws RecognitionException {
		int _type = RSBR;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( ']' )
		// ']'
		{
		match(']'); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "RSBR"

	// $ANTLR start "LPAR"
	public final void mLPAR() throws RecognitionException {
		int _type = LPAR;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '(' )
		// '('
		{
		match('('); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "LPAR"

	// $ANTLR start "RPAR"
	public final void mRPAR() throws RecognitionException {
		int _type = RPAR;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( ')' )
		// ')'
		{
		match(')'); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "RPAR"

	// $ANTLR start "QT"
	public final void mQT() throws RecognitionException {
		int _type = QT;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '\\'' )
		// '\\''
		{
		match('\''); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "QT"

	// $ANTLR start "EQ"
	public final void mEQ() throws RecognitionException {
		int _type = EQ;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '=' )
		// '='
		{
		match('='); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "EQ"

	// $ANTLR start "CONDEQ"
	public final void mCONDEQ() throws RecognitionException {
		int _type = CONDEQ;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '_==_' )
		// '_==_'
		{
		match("_==_"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "CONDEQ"

	// $ANTLR start "EQRULE"
	public final void mEQRULE() throws RecognitionException {
		int _type = EQRULE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'eq' )
		// 'eq'
		{
		match("eq"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "EQRULE"

	// $ANTLR start "CEQRULE"
	public final void mCEQRULE() throws RecognitionException {
		int _type = CEQRULE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'ceq' )
		// 'ceq'
		{
		match("ceq"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "CEQRULE"

	// $ANTLR start "WEDGE"
	public final void mWEDGE() throws RecognitionException {
		int _type = WEDGE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '/\\\\' )
		// '/\\\\'
		{
		match("/\\"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "WEDGE"

	// $ANTLR start "IF"
	public final void mIF() throws RecognitionException {
		int _type = IF;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'if' )
		// 'if'
		{
		match("if"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "IF"

	// $ANTLR start "ESC"
	public final void mESC() throws RecognitionException {
		int _type = ESC;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '`' )
		// '`'
		{
		match('`'); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "ESC"

	// $ANTLR start "COLON"
	public final void mCOLON() throws RecognitionException {
		int _type = COLON;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( ':' )
		// ':'
		{
		match(':'); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "COLON"

	// $ANTLR start "COMMA"
	public final void mCOMMA() throws RecognitionException {
		int _type = COMMA;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( ',' )
		// ','
		{
		match(','); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "COMMA"

	// $ANTLR start "DOT"
	public final void mDOT() throws RecognitionException {
		int _type = DOT;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '.' )
		// '.'
		{
		match('.'); 
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "DOT"

	// $ANTLR start "NXTHYP"
	public final void mNXTHYP() throws RecognitionException {
		int _type = NXTHYP;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'nextHypo' )
		// 'nextHypo'
		{
		match("nextHypo"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "NXTHYP"

	// $ANTLR start "HYPO"
	public final void mHYPO() throws RecognitionException {
		int _type = HYPO;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'hypo' )
		// 'hypo'
		{
		match("hypo"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "HYPO"

	// $ANTLR start "TRUE"
	public final void mTRUE() throws RecognitionException {
		int _type = TRUE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'true' )
		// 'true'
		{
		match("true"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "TRUE"

	// $ANTLR start "FALSE"
	public final void mFALSE() throws RecognitionException {
		int _type = FALSE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'false' )
		// 'false'
		{
		match("false"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "FALSE"

	// $ANTLR start "BOOLTY"
	public final void mBOOLTY() throws RecognitionException {
		int _type = BOOLTY;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'Bool' )
		// 'Bool'
		{
		match("Bool"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "BOOLTY"

	// $ANTLR start "HYPOTHESES"
	public final void mHYPOTHESES() throws RecognitionException {
		int _type = HYPOTHESES;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'hypotheses' )
		// 'hypotheses'
		{
		match("hypotheses"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "HYPOTHESES"

	// $ANTLR start "HYPOTHESE"
	public final void mHYPOTHESE() throws RecognitionException {
		int _type = HYPOTHESE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'hypothese' )
		// 'hypothese'
		{
		match("hypothese"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "HYPOTHESE"

	// $ANTLR start "EXPRESSIONS"
	public final void mEXPRESSIONS() throws RecognitionException {
		int _type = EXPRESSIONS;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'args' )
		// 'args'
		{
		match("args"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "EXPRESSIONS"

	// $ANTLR start "EXPRESSION"
	public final void mEXPRESSION() throws RecognitionException {
		int _type = EXPRESSION;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'expression' )
		// 'expression'
		{
		match("expression"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "EXPRESSION"

	// $ANTLR start "LHS"
	public final void mLHS() throws RecognitionException {
		int _type = LHS;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'lhs' )
		// 'lhs'
		{
		match("lhs"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "LHS"

	// $ANTLR start "RHS"
	public final void mRHS() throws RecognitionException {
		int _type = RHS;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'rhs' )
		// 'rhs'
		{
		match("rhs"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "RHS"

	// $ANTLR start "CONDITIONS"
	public final void mCONDITIONS() throws RecognitionException {
		int _type = CONDITIONS;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( 'conditions' )
		// 'conditions'
		{
		match("conditions"); 

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "CONDITIONS"

	// $ANTLR start "WHITESPACE"
	public final void mWHITESPACE() throws RecognitionException {
		int _type = WHITESPACE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		{
		loop1:
		while (true) {
			int alt1=4;
			switch ( input.LA(1) ) {
			case '\t':
				{
				alt1=1;
				}
				break;
			case ' ':
				{
				alt1=2;
				}
				break;
			case '#':
				{
				alt1=3;
				}
				break;
			}
			switch (alt1) {
			case 1 :
				// '\\t'
				{
				match('\t'); 
				}
				break;
			case 2 :
				// ' '
				{
				match(' '); 
				}
				break;
			case 3 :
				// '#x000C'
				{
				match("#x000C"); 

				}
				break;

			default :
				break loop1;
			}
		}

		_channel=HIDDEN;
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "WHITESPACE"

	// $ANTLR start "NEWLINE"
	public final void mNEWLINE() throws RecognitionException {
		int _type = NEWLINE;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( ( '\\r' )? '\\n' )
		// ( '\\r' )? '\\n'
		{
		// ( '\\r' )?
		int alt2=2;
		int LA2_0 = input.LA(1);
		if ( (LA2_0=='\r') ) {
			alt2=1;
		}
		switch (alt2) {
			case 1 :
				// '\\r'
				{
				match('\r'); 
				}
				break;

		}

		match('\n'); 
		_channel=HIDDEN;
		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "NEWLINE"

	// $ANTLR start "LEND"
	public final void mLEND() throws RecognitionException {
		int _type = LEND;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		// ( '[ none] .' | '[none] .' )
		{
		int alt3=2;
		int LA3_0 = input.LA(1);
		if ( (LA3_0=='[') ) {
			int LA3_1 = input.LA(2);
			if ( (LA3_1==' ') ) {
				alt3=1;
			}
			else if ( (LA3_1=='n') ) {
				alt3=2;
			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("", 3, 1, input);
				throw nvae;
			}
		}

		else {
			NoViableAltException nvae =
				new NoViableAltException("", 3, 0, input);
			throw nvae;
		}

		switch (alt3) {
			case 1 :
				// '[ none] .'
				{
				match("[ none] ."); 

				}
				break;
			case 2 :
				// '[none] .'
				{
				match("[none] ."); 

				}
				break;

		}

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "LEND"

	// $ANTLR start "ID"
	public final void mID() throws RecognitionException {
		int _type = ID;
		int _channel = DEFAULT_TOKEN_CHANNEL;
		{
		int cnt4=0;
		loop4:
		while (true) {
			int alt4=3;
			int LA4_0 = input.LA(1);
			if ( (LA4_0=='#'||(LA4_0 >= '<' && LA4_0 <= '>')||(LA4_0 >= 'A' && LA4_0 <= 'Z')||(LA4_0 >= '_' && LA4_0 <= 'z')) ) {
				alt4=1;
			}
			else if ( ((LA4_0 >= '0' && LA4_0 <= '9')) ) {
				alt4=2;
			}

			switch (alt4) {
			case 1 :
				// STRING
				{
				mSTRING(); 

				}
				break;
			case 2 :
				// NUMBER
				{
				mNUMBER(); 

				}
				break;

			default :
				if ( cnt4 >= 1 ) break loop4;
				EarlyExitException eee = new EarlyExitException(4, input);
				throw eee;
			}
			cnt4++;
		}

		}

		state.type = _type;
		state.channel = _channel;
	}
	// $ANTLR end "ID"

	// $ANTLR start "ESCCHAR"
	public final void mESCCHAR() throws RecognitionException {
		// ( ESC SYMBOL )
		// ESC SYMBOL
		{
		mESC(); 

		mSYMBOL(); 

		}
	}
	// $ANTLR end "ESCCHAR"

	// $ANTLR start "SYMBOL"
	public final void mSYMBOL() throws RecognitionException {
		if ( input.LA(1)==','||input.LA(1)=='['||input.LA(1)==']' ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	// $ANTLR end "SYMBOL"

	// $ANTLR start "CHAR"
	public final void mCHAR() throws RecognitionException {
		if ( input.LA(1)=='#'||(input.LA(1) >= '<' && input.LA(1) <= '>')||(input.LA(1) >= 'A' && input.LA(1) <= 'Z')||input.LA(1)=='_'||(input.LA(1) >= 'a' && input.LA(1) <= 'z') ) {
			input.consume();
		}
		else {
			MismatchedSetException mse = new MismatchedSetException(null,input);
			recover(mse);
			throw mse;
		}
	}
	// $ANTLR end "CHAR"

	// $ANTLR start "STRING"
	public final void mSTRING() throws RecognitionException {
		{
		int cnt5=0;
		loop5:
		while (true) {
			int alt5=3;
			int LA5_0 = input.LA(1);
			if ( (LA5_0=='#'||(LA5_0 >= '<' && LA5_0 <= '>')||(LA5_0 >= 'A' && LA5_0 <= 'Z')||LA5_0=='_'||(LA5_0 >= 'a' && LA5_0 <= 'z')) ) {
				alt5=1;
			}
			else if ( (LA5_0=='`') ) {
				alt5=2;
			}

			switch (alt5) {
			case 1 :
				// CHAR
				{
				mCHAR(); 

				}
				break;
			case 2 :
				// ESCCHAR
				{
				mESCCHAR(); 

				}
				break;

			default :
				if ( cnt5 >= 1 ) break loop5;
				EarlyExitException eee = new EarlyExitException(5, input);
				throw eee;
			}
			cnt5++;
		}

		}
	}
	// $ANTLR end "STRING"

	// $ANTLR start "DIGIT"
	public final void mDIGIT() throws RecognitionException {
		matchRange('0','9'); 
	}
	// $ANTLR end "DIGIT"

	// $ANTLR start "NUMBER"
	public final void mNUMBER() throws RecognitionException {
		{
		int cnt6=0;
		loop6:
		while (true) {
			int alt6=2;
			int LA6_0 = input.LA(1);
			if ( ((LA6_0 >= '0' && LA6_0 <= '9')) ) {
				alt6=1;
			}

			switch (alt6) {
			case 1 :
				// DIGIT
				{
				mDIGIT(); 

				}
				break;

			default :
				if ( cnt6 >= 1 ) break loop6;
				EarlyExitException eee = new EarlyExitException(6, input);
				throw eee;
			}
			cnt6++;
		}

		}
	}
	// $ANTLR end "NUMBER"

	@Override
	public void mTokens() throws RecognitionException {
		// ( LSBR | RSBR | LPAR | RPAR | QT | EQ | CONDEQ | EQRULE | CEQRULE | WEDGE | IF | ESC | COLON | COMMA | DOT | NXTHYP | HYPO | TRUE | FALSE | BOOLTY | HYPOTHESES | HYPOTHESE | EXPRESSIONS | EXPRESSION | LHS | RHS | CONDITIONS | WHITESPACE | NEWLINE | LEND | ID )
		int alt7=31;
		alt7 = dfa7.predict(input);
		switch (alt7) {
			case 1 :
				// LSBR
				{
				mLSBR(); 

				}
				break;
			case 2 :
				// RSBR
				{
				mRSBR(); 

				}
				break;
			case 3 :
				// LPAR
				{
				mLPAR(); 

				}
				break;
			case 4 :
				// RPAR
				{
				mRPAR(); 

				}
				break;
			case 5 :
				// QT
				{
				mQT(); 

				}
				break;
			case 6 :
				// EQ
				{
				mEQ(); 

				}
				break;
			case 7 :
				// CONDEQ
				{
				mCONDEQ(); 

				}
				break;
			case 8 :
				// EQRULE
				{
				mEQRULE(); 

				}
				break;
			case 9 :
				// CEQRULE
				{
				mCEQRULE(); 

				}
				break;
			case 10 :
				// WEDGE
				{
				mWEDGE(); 

				}
				break;
			case 11 :
				// IF
				{
				mIF(); 

				}
				break;
			case 12 :
				// ESC
				{
				mESC(); 

				}
				break;
			case 13 :
				// COLON
				{
				mCOLON(); 

				}
				break;
			case 14 :
				// COMMA
				{
				mCOMMA(); 

				}
				break;
			case 15 :
				// DOT
				{
				mDOT(); 

				}
				break;
			case 16 :
				// NXTHYP
				{
				mNXTHYP(); 

				}
				break;
			case 17 :
				// HYPO
				{
				mHYPO(); 

				}
				break;
			case 18 :
				// TRUE
				{
				mTRUE(); 

				}
				break;
			case 19 :
				// FALSE
				{
				mFALSE(); 

				}
				break;
			case 20 :
				// BOOLTY
				{
				mBOOLTY(); 

				}
				break;
			case 21 :
				// HYPOTHESES
				{
				mHYPOTHESES(); 

				}
				break;
			case 22 :
				// HYPOTHESE
				{
				mHYPOTHESE(); 

				}
				break;
			case 23 :
				// EXPRESSIONS
				{
				mEXPRESSIONS(); 

				}
				break;
			case 24 :
				// EXPRESSION
				{
				mEXPRESSION(); 

				}
				break;
			case 25 :
				// LHS
				{
				mLHS(); 

				}
				break;
			case 26 :
				// RHS
				{
				mRHS(); 

				}
				break;
			case 27 :
				// CONDITIONS
				{
				mCONDITIONS(); 

				}
				break;
			case 28 :
				// WHITESPACE
				{
				mWHITESPACE(); 

				}
				break;
			case 29 :
				// NEWLINE
				{
				mNEWLINE(); 

				}
				break;
			case 30 :
				// LEND
				{
				mLEND(); 

				}
				break;
			case 31 :
				// ID
				{
				mID(); 

				}
				break;

		}
	}


	protected DFA7 dfa7 = new DFA7(this);
	static final String DFA7_eotS =
		"\u0001\u0018\u0001\u001d\u0004\uffff\u0001\u001e\u0003\u001b\u0001\uffff\u0001\u001b\u0001%\u0003\uffff\b\u001b\u0001\uffff\u0001\u001b\u0005\uffff\u0001\u001b\u00010\u0003\u001b\u00014\u0001\uffff\n\u001b\u0001\uffff\u0001\u001b\u0001@\u0001\u001b\u0001\uffff\u0006\u001b\u0001H\u0001I\u0001\u001b\u0001K\u0001\u001b\u0001\uffff\u0002\u001b\u0001P\u0001Q\u0001\u001b\u0001S\u0001T\u0002\uffff\u0001\u001b\u0001\uffff\u0004\u001b\u0002\uffff\u0001Z\u0002\uffff\u0005\u001b\u0001\uffff\u0001\u0018\u0006\u001b\u0001f\u0003\u001b\u0001\uffff\u0001k\u0001l\u0001m\u0001n\u0004\uffff";
	static final String DFA7_eofS =
		"o\uffff";
	static final String DFA7_minS =
		"\u0001\n\u0001 \u0004\uffff\u0001#\u0001=\u0001q\u0001e\u0001\uffff\u0001f\u0001,\u0003\uffff\u0001e\u0001y\u0001r\u0001a\u0001o\u0001r\u0002h\u0001\uffff\u0001x\u0005\uffff\u0001=\u0001#\u0001p\u0001q\u0001n\u0001#\u0001\uffff\u0001x\u0001p\u0001u\u0001l\u0001o\u0001g\u0002s\u00010\u0001_\u0001\uffff\u0001r\u0001#\u0001d\u0001\uffff\u0001t\u0001o\u0001e\u0001s\u0001l\u0001s\u0002#\u00010\u0001#\u0001e\u0001\uffff\u0001i\u0001H\u0002#\u0001e\u0002#\u0002\uffff\u00010\u0001\uffff\u0001s\u0001t\u0001y\u0001h\u0002\uffff\u0001#\u0002\uffff\u0001C\u0001s\u0001i\u0001p\u0001e\u0001\uffff\u0001#\u0001i\u0002o\u0001s\u0001o\u0001n\u0001#\u0001e\u0001n\u0001s\u0001\uffff\u0004#\u0004\uffff";
	static final String DFA7_maxS =
		"\u0001z\u0001n\u0004\uffff\u0001z\u0001=\u0001x\u0001o\u0001\uffff\u0001f\u0001]\u0003\uffff\u0001e\u0001y\u0001r\u0001a\u0001o\u0001r\u0002h\u0001\uffff\u0001x\u0005\uffff\u0001=\u0001z\u0001p\u0001q\u0001n\u0001z\u0001\uffff\u0001x\u0001p\u0001u\u0001l\u0001o\u0001g\u0002s\u00010\u0001_\u0001\uffff\u0001r\u0001z\u0001d\u0001\uffff\u0001t\u0001o\u0001e\u0001s\u0001l\u0001s\u0002z\u00010\u0001z\u0001e\u0001\uffff\u0001i\u0001H\u0002z\u0001e\u0002z\u0002\uffff\u00010\u0001\uffff\u0001s\u0001t\u0001y\u0001h\u0002\uffff\u0001z\u0002\uffff\u0001C\u0001s\u0001i\u0001p\u0001e\u0001\uffff\u0001z\u0001i\u0002o\u0001s\u0001o\u0001n\u0001z\u0001e\u0001n\u0001s\u0001\uffff\u0004z\u0004\uffff";
	static final String DFA7_acceptS =
		"\u0002\uffff\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0004\uffff\u0001\n\u0002\uffff\u0001\r\u0001\u000e\u0001\u000f\b\uffff\u0001\u001c\u0001\uffff\u0001\u001d\u0001\u001f\u0001\u001e\u0001\u0001\u0001\u0006\u0006\uffff\u0001\f\n\uffff\u0001\b\u0003\uffff\u0001\u000b\u000b\uffff\u0001\t\u0007\uffff\u0001\u0019\u0001\u001a\u0001\uffff\u0001\u0007\u0004\uffff\u0001\u0011\u0001\u0012\u0001\uffff\u0001\u0014\u0001\u0017\u0005\uffff\u0001\u0013\u000b\uffff\u0001\u0010\u0004\uffff\u0001\u0016\u0001\u0018\u0001\u001b\u0001\u0015";
	static final String DFA7_specialS =
		"o\uffff}>";
	static final String[] DFA7_transitionS = {"\u0001\u001a\u0002\uffff\u0001\u001a\u0015\uffff\u0001\u0019\u0003\uffff\u0001\u0005\u0001\u0003\u0001\u0004\u0002\uffff\u0001\u000e\u0001\uffff\u0001\u000f\u0001\n\n\u001b\u0001\r\u0001\uffff\u0001\u001b\u0001\u0006\u0001\u001b\u0002\uffff\u0001\u001b\u0001\u0014\u0018\u001b\u0001\u0001\u0001\uffff\u0001\u0002\u0001\uffff\u0001\u0007\u0001\f\u0001\u0015\u0001\u001b\u0001\t\u0001\u001b\u0001\b\u0001\u0013\u0001\u001b\u0001\u0011\u0001\u000b\u0002\u001b\u0001\u0016\u0001\u001b\u0001\u0010\u0003\u001b\u0001\u0017\u0001\u001b\u0001\u0012\u0006\u001b",
			"\u0001\u001cM\uffff\u0001\u001c", "", "", "", "",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001\u001f", "\u0001 \u0006\uffff\u0001!", "\u0001\"\t\uffff\u0001#", "", "\u0001$",
			"\u0001\u001b.\uffff\u0001\u001b\u0001\uffff\u0001\u001b", "", "", "", "\u0001&", "\u0001'", "\u0001(",
			"\u0001)", "\u0001*", "\u0001+", "\u0001,", "\u0001-", "", "\u0001.", "", "", "", "", "", "\u0001/",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u00011", "\u00012", "\u00013",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b", "",
			"\u00015", "\u00016", "\u00017", "\u00018", "\u00019", "\u0001:", "\u0001;", "\u0001<", "\u0001=",
			"\u0001>", "", "\u0001?",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001A", "", "\u0001B", "\u0001C", "\u0001D", "\u0001E", "\u0001F", "\u0001G",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001J",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001L", "", "\u0001M", "\u0001N",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u0015\u001b\u0001O\u0006\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001R",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b", "",
			"", "\u0001U", "", "\u0001V", "\u0001W", "\u0001X", "\u0001Y", "", "",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b", "",
			"", "\u0001[", "\u0001\\", "\u0001]", "\u0001^", "\u0001_", "",
			"\u0001\u0019\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001`", "\u0001a", "\u0001b", "\u0001c", "\u0001d", "\u0001e",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001g", "\u0001h", "\u0001i", "",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u0014\u001b\u0001j\u0007\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b",
			"\u0001\u001b\f\uffff\n\u001b\u0002\uffff\u0003\u001b\u0002\uffff\u001a\u001b\u0004\uffff\u001c\u001b", "",
			"", "", ""};
	static final short[] DFA7_eot = DFA.unpackEncodedString(DFA7_eotS);
	static final short[] DFA7_eof = DFA.unpackEncodedString(DFA7_eofS);
	static final char[] DFA7_min = DFA.unpackEncodedStringToUnsignedChars(DFA7_minS);
	static final char[] DFA7_max = DFA.unpackEncodedStringToUnsignedChars(DFA7_maxS);
	static final short[] DFA7_accept = DFA.unpackEncodedString(DFA7_acceptS);
	static final short[] DFA7_special = DFA.unpackEncodedString(DFA7_specialS);
	static final short[][] DFA7_transition;

	static {
		int numStates = DFA7_transitionS.length;
		DFA7_transition = new short[numStates][];
		for (int i=0; i<numStates; i++) {
			DFA7_transition[i] = DFA.unpackEncodedString(DFA7_transitionS[i]);
		}
	}

	class DFA7 extends DFA {

		public DFA7(BaseRecognizer recognizer) {
			this.recognizer = recognizer;
			this.decisionNumber = 7;
			this.eot = DFA7_eot;
			this.eof = DFA7_eof;
			this.min = DFA7_min;
			this.max = DFA7_max;
			this.accept = DFA7_accept;
			this.special = DFA7_special;
			this.transition = DFA7_transition;
		}
		@Override
		public String getDescription() {
			return "1:1: Tokens : ( LSBR | RSBR | LPAR | RPAR | QT | EQ | CONDEQ | EQRULE | CEQRULE | WEDGE | IF | ESC | COLON | COMMA | DOT | NXTHYP | HYPO | TRUE | FALSE | BOOLTY | HYPOTHESES | HYPOTHESE | EXPRESSIONS | EXPRESSION | LHS | RHS | CONDITIONS | WHITESPACE | NEWLINE | LEND | ID );";
		}
	}

}
