/*
 * Recursive-descent parser that reads a token stream describing one or more hypotheses, each
 * holding one or more equations built from quoted expressions, optional if-conditions and boolean
 * literals, and hands every recognized piece to a pluggable Outputter. Each rule method matches
 * its tokens and collects the results of its sub-rules, in input order, in a list kept in a scope
 * object pushed on a per-rule stack. It then passes that list to the matching output method, whose
 * return value becomes the rule's result. Results build bottom-up: expressions feed args and
 * conditions, which feed equations, then single hypotheses, and finally hypotheses(), the entry
 * rule. Install an Outputter with setOutputter before calling hypotheses(); recognition errors are
 * reported and recovered inside each rule, which then returns null.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import java.util.LinkedList;
import java.util.Stack;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

/**
 * Silences warnings such as those from the raw Stack fields and the unchecked casts applied to
 * their elements.
 */
@SuppressWarnings("all")
public class IgorII2OutputParser extends Parser {
    /**
     * Display names indexed by token type, so entry i names the token whose constant below equals
     * i. The first four entries are the runtime's reserved types, which is why LSBR is 4. The
     * runtime reads this array through getTokenNames when it builds error messages.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "LSBR", "RSBR", "LPAR", "RPAR", "QT", "EQ", "CONDEQ", "EQRULE", "CEQRULE", "WEDGE", "IF", "ESC", "COLON", "COMMA", "DOT", "NXTHYP", "HYPO", "TRUE", "FALSE", "BOOLTY", "HYPOTHESES", "HYPOTHESE", "EXPRESSIONS", "EXPRESSION", "LHS", "RHS", "CONDITIONS", "ID", "LEND", "WHITESPACE", "NEWLINE", "STRING", "NUMBER", "SYMBOL", "ESCCHAR", "CHAR", "DIGIT" };
    /**
     * Token type constants. Each must agree with the source of the token stream and with the
     * position of its name in tokenNames. Several lookahead tests below rely on adjacent values:
     * NXTHYP 19 and HYPO 20, TRUE 21 and FALSE 22, EQRULE 11 and CEQRULE 12.
     */
    public static final int SYMBOL = 37;
    public static final int HYPOTHESE = 25;
    public static final int ESC = 15;
    public static final int LEND = 32;
    public static final int NUMBER = 36;
    public static final int NXTHYP = 19;
    public static final int CHAR = 39;
    public static final int CEQRULE = 12;
    public static final int WHITESPACE = 33;
    public static final int ESCCHAR = 38;
    public static final int QT = 8;
    public static final int EQRULE = 11;
    public static final int LSBR = 4;
    public static final int ID = 31;
    public static final int CONDITIONS = 30;
    public static final int EXPRESSIONS = 26;
    /**
     * The runtime's end-of-input type; it lies outside every range test below, so every loop stops
     * at the end of input.
     */
    public static final int EOF = -1;
    public static final int TRUE = 21;
    public static final int HYPO = 20;
    public static final int IF = 14;
    public static final int CONDEQ = 10;
    public static final int COLON = 16;
    public static final int BOOLTY = 23;
    public static final int WEDGE = 13;
    public static final int NEWLINE = 34;
    public static final int LPAR = 6;
    public static final int COMMA = 17;
    public static final int LHS = 28;
    public static final int HYPOTHESES = 24;
    public static final int RSBR = 5;
    public static final int RPAR = 7;
    public static final int DIGIT = 40;
    public static final int EQ = 9;
    public static final int DOT = 18;
    public static final int FALSE = 22;
    public static final int RHS = 29;
    public static final int EXPRESSION = 27;
    public static final int STRING = 35;

    /**
     * Starts with a fresh shared state, which holds the follow-set stack, its pointer _fsp and the
     * errorRecovery flag used by every rule.
     */
    public IgorII2OutputParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * Passes the token stream and state to the runtime Parser, which then serves match, LA and
     * recovery from that input.
     */
    public IgorII2OutputParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);

    }

    public String[] getTokenNames() {
        return IgorII2OutputParser.tokenNames;
    }

    public String getGrammarFileName() {
        return "/home/user/workspace/IgorII2Output/de/lordabex/cogsys/igorII/igorII2output/IgorII2Output.g";
    }

    /**
     * Receives every recognized construct. Each rule's result is whatever its output method
     * returns, so replacing this object changes what the parse produces without touching the
     * matching logic. It defaults to a DefaultStringOutputter.
     */
    Outputter outputter = new de.lordabex.cogsys.igorII.igorII2output.DefaultStringOutputter();

    /**
     * Call this before hypotheses(). The field is read again at each output call, so changing it
     * mid-parse would mix results from two outputters.
     */
    public void setOutputter(Outputter o) {
        this.outputter = o;
    }

    public Outputter getOutputter() {
        return this.outputter;
    }

    /**
     * Holds one hypotheses() invocation's collected results; a fresh instance is pushed per call
     * so that separate calls never share a list.
     */
    protected static class hypotheses_scope {
        LinkedList<Object> sl;
    }

    /**
     * One scope per active hypotheses() call; peek() always yields the innermost call's list.
     */
    protected Stack hypotheses_stack = new Stack();

    /**
     * Entry rule. Parses one or more hypotheses and returns outputHypotheses applied to their
     * results in input order; for example HYPO(...) HYPO(...) NXTHYP HYPO(...) gives a
     * three-element list. It returns null when a recognition error reaches this rule's catch.
     */
    public final Object hypotheses() throws RecognitionException {
        hypotheses_stack.push(new hypotheses_scope());
        Object rval = null;

        Object h = null;

        ((hypotheses_scope) hypotheses_stack.peek()).sl = new LinkedList<Object>();
        try {
            // hypothese ( NXTHYP? hypothese )*
            {
                // pushFollow records which tokens may follow this call, so that recovery inside
                // hypothese() knows where to resynchronize. The later state._fsp-- drops that
                // entry again; without it, stale follow sets would steer later recovery.
                pushFollow(IgorII2OutputParser.FOLLOW_hypothese_in_hypotheses296);
                h = hypothese();

                state._fsp--;

                ((hypotheses_scope) hypotheses_stack.peek()).sl.add(h);
                loop2: while (true) {
                    int alt2 = 2;
                    int LA2_0 = input.LA(1);

                    // The loop continues while the next token is NXTHYP or HYPO, the only two
                    // types in the range 19..20, so a separator between hypotheses is optional.
                    // Any other token, including EOF (-1), ends the list.
                    if (((LA2_0 >= IgorII2OutputParser.NXTHYP) && (LA2_0 <= IgorII2OutputParser.HYPO))) {
                        alt2 = 1;
                    }

                    switch (alt2) {
                        case 1:
                        // NXTHYP? hypothese
                        {
                            int alt1 = 2;
                            int LA1_0 = input.LA(1);

                            // Consumes the separator only when present; a HYPO directly after the
                            // previous hypothese starts the next one without it.
                            if ((LA1_0 == IgorII2OutputParser.NXTHYP)) {
                                alt1 = 1;
                            }
                            switch (alt1) {
                                case 1:
                                {
                                    match(input, IgorII2OutputParser.NXTHYP, IgorII2OutputParser.FOLLOW_NXTHYP_in_hypotheses309);

                                }
                                break;

                            }

                            pushFollow(IgorII2OutputParser.FOLLOW_hypothese_in_hypotheses314);
                            // A hypothese that hit its own error has already reported and
                            // recovered inside hypothese(), and its null result is still added to
                            // the list.
                            h = hypothese();

                            state._fsp--;

                            ((hypotheses_scope) hypotheses_stack.peek()).sl.add(h);

                        }
                        break;

                        default:
                            break loop2;
                    }
                } // end loop2

                // Called once with the complete list, after lookahead has shown a token that
                // cannot start another hypothese.
                rval = outputter.outputHypotheses(((hypotheses_scope) hypotheses_stack.peek()).sl);

            }

        }
        catch (RecognitionException re) {
            // reportError reports the problem unless the parser is already in recovery mode.
            // recover then discards tokens until one in the current follow sets appears; rval
            // stays null.
            reportError(re);
            recover(input, re);
        }
        finally {
            // Popping in finally keeps the stack balanced even when an exception escapes this
            // method; otherwise a later peek() would return a finished call's list.
            hypotheses_stack.pop();
        }

        return rval;
    }

    protected static class hypothese_scope {
        LinkedList<Object> sl;
    }

    protected Stack hypothese_stack = new Stack();

    /**
     * Parses HYPO ( TRUE|FALSE , ID , equation+ ) and passes the list of equation results, in
     * input order, to outputHypothese.
     */
    public final Object hypothese() throws RecognitionException {
        hypothese_stack.push(new hypothese_scope());
        Object rval = null;

        Object e = null;

        ((hypothese_scope) hypothese_stack.peek()).sl = new LinkedList<Object>();
        try {
            // HYPO LPAR (b= TRUE | b= FALSE ) COMMA ID COMMA e= equation (e= equation )* RPAR
            {
                // HYPO must come first; a different token throws a RecognitionException, which the
                // catch below turns into a null result.
                match(input, IgorII2OutputParser.HYPO, IgorII2OutputParser.FOLLOW_HYPO_in_hypothese359);
                match(input, IgorII2OutputParser.LPAR, IgorII2OutputParser.FOLLOW_LPAR_in_hypothese361);
                // (b= TRUE | b= FALSE )
                {
                    // Inline set test for TRUE (21) or FALSE (22): either one is consumed.
                    // Clearing errorRecovery after the successful consume re-enables error
                    // reporting, as a successful match does.
                    if (((input.LA(1) >= IgorII2OutputParser.TRUE) && (input.LA(1) <= IgorII2OutputParser.FALSE))) {
                        input.consume();
                        state.errorRecovery = false;
                    }
                    else {
                        // A token outside the set raises MismatchedSetException, which the catch
                        // below handles, so this hypothese returns null.
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        throw mse;
                    }

                }

                match(input, IgorII2OutputParser.COMMA, IgorII2OutputParser.FOLLOW_COMMA_in_hypothese371);
                match(input, IgorII2OutputParser.ID, IgorII2OutputParser.FOLLOW_ID_in_hypothese373);
                match(input, IgorII2OutputParser.COMMA, IgorII2OutputParser.FOLLOW_COMMA_in_hypothese375);

                // At least one equation is required after the second COMMA.
                pushFollow(IgorII2OutputParser.FOLLOW_equation_in_hypothese379);
                e = equation();

                state._fsp--;

                ((hypothese_scope) hypothese_stack.peek()).sl.add(e);
                // (e= equation )*
                loop3: while (true) {
                    int alt3 = 2;
                    int LA3_0 = input.LA(1);

                    // More equations follow while the next token is EQRULE (11) or CEQRULE (12),
                    // the only tokens that can start one. RPAR (7) or any other token ends the
                    // loop, and then RPAR must match.
                    if (((LA3_0 >= IgorII2OutputParser.EQRULE) && (LA3_0 <= IgorII2OutputParser.CEQRULE))) {
                        alt3 = 1;
                    }

                    switch (alt3) {
                        case 1:
                        {
                            pushFollow(IgorII2OutputParser.FOLLOW_equation_in_hypothese392);
                            e = equation();

                            state._fsp--;

                            ((hypothese_scope) hypothese_stack.peek()).sl.add(e);

                        }
                        break;

                        default:
                            break loop3;
                    }
                } // end loop3
                match(input, IgorII2OutputParser.RPAR, IgorII2OutputParser.FOLLOW_RPAR_in_hypothese404);

                // The list holds only equation results; for example two equations give a
                // two-element list.
                rval = outputter.outputHypothese(((hypothese_scope) hypothese_stack.peek()).sl);
            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            hypothese_stack.pop();
        }

        return rval;
    }

    protected static class equation_scope {
        LinkedList<Object> sl;
    }

    protected Stack equation_stack = new Stack();

    /**
     * Parses either an unconditional rule, EQRULE lhs EQ rhs LEND, which passes outputEquation the
     * list [lhs, rhs], or a conditional one, CEQRULE lhs EQ rhs ifexpression LEND, which passes
     * outputConditionalEquation the list [lhs, rhs, conditions].
     */
    public final Object equation() throws RecognitionException {
        equation_stack.push(new equation_scope());
        Object rval = null;

        Object ex = null;

        Object iex = null;

        ((equation_scope) equation_stack.peek()).sl = new LinkedList<Object>();
        try {
            // ( EQRULE ex= expression EQ ex= expression LEND | CEQRULE ex= expression EQ ex= expression iex=
            // ifexpression LEND )
            int alt4 = 2;
            // One token of lookahead decides the alternative. Any token other than EQRULE or
            // CEQRULE throws NoViableAltException, which the catch handles, so the result is null.
            int LA4_0 = input.LA(1);

            if ((LA4_0 == IgorII2OutputParser.EQRULE)) {
                alt4 = 1;
            }
            else if ((LA4_0 == IgorII2OutputParser.CEQRULE)) {
                alt4 = 2;
            }
            else {
                NoViableAltException nvae = new NoViableAltException("", 4, 0, input);

                throw nvae;
            }
            switch (alt4) {
                case 1:
                // EQRULE ex= expression EQ ex= expression LEND
                {
                    match(input, IgorII2OutputParser.EQRULE, IgorII2OutputParser.FOLLOW_EQRULE_in_equation439);
                    pushFollow(IgorII2OutputParser.FOLLOW_expression_in_equation443);
                    ex = expression();

                    state._fsp--;

                    ((equation_scope) equation_stack.peek()).sl.add(ex);
                    match(input, IgorII2OutputParser.EQ, IgorII2OutputParser.FOLLOW_EQ_in_equation454);
                    pushFollow(IgorII2OutputParser.FOLLOW_expression_in_equation458);
                    ex = expression();

                    state._fsp--;

                    ((equation_scope) equation_stack.peek()).sl.add(ex);
                    match(input, IgorII2OutputParser.LEND, IgorII2OutputParser.FOLLOW_LEND_in_equation471);

                    rval = outputter.outputEquation(((equation_scope) equation_stack.peek()).sl);
                }
                break;
                case 2:
                // CEQRULE ex= expression EQ ex= expression iex= ifexpression LEND
                {
                    match(input, IgorII2OutputParser.CEQRULE, IgorII2OutputParser.FOLLOW_CEQRULE_in_equation490);
                    pushFollow(IgorII2OutputParser.FOLLOW_expression_in_equation494);
                    ex = expression();

                    state._fsp--;

                    ((equation_scope) equation_stack.peek()).sl.add(ex);
                    match(input, IgorII2OutputParser.EQ, IgorII2OutputParser.FOLLOW_EQ_in_equation506);
                    pushFollow(IgorII2OutputParser.FOLLOW_expression_in_equation510);
                    ex = expression();

                    state._fsp--;

                    ((equation_scope) equation_stack.peek()).sl.add(ex);
                    pushFollow(IgorII2OutputParser.FOLLOW_ifexpression_in_equation524);
                    iex = ifexpression();

                    state._fsp--;

                    ((equation_scope) equation_stack.peek()).sl.add(iex);
                    match(input, IgorII2OutputParser.LEND, IgorII2OutputParser.FOLLOW_LEND_in_equation536);

                    rval = outputter.outputConditionalEquation(((equation_scope) equation_stack.peek()).sl);
                }
                break;

            }
        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            equation_stack.pop();
        }
        return rval;
    }

    protected static class expression_scope {
        LinkedList<Object> sl;
    }

    protected Stack expression_stack = new Stack();

    /**
     * Parses QT ID followed by one of three tails and builds the two-element list [outputID(name),
     * tail result]. The token after the ID picks the tail: LSBR gives funbody and outputFunction,
     * COLON gives vartype and outputVariable, DOT gives consttype and outputConstant. For example,
     * QT ID COLON ID yields outputVariable([id, vartype]).
     */
    public final Object expression() throws RecognitionException {
        expression_stack.push(new expression_scope());
        Object rval = null;

        Token id = null;
        Object fb = null;

        Object vb = null;

        Object cb = null;

        ((expression_scope) expression_stack.peek()).sl = new LinkedList<Object>();
        try {
            // QT id= ID (fb= funbody | vb= vartype | cb= consttype )
            {
                match(input, IgorII2OutputParser.QT, IgorII2OutputParser.FOLLOW_QT_in_expression572);
                // The ID text goes through outputID before the tail is parsed, so it is always the
                // first element; a null token gives null text.
                id = (Token) match(input, IgorII2OutputParser.ID, IgorII2OutputParser.FOLLOW_ID_in_expression577);

                ((expression_scope) expression_stack.peek()).sl.add(outputter.outputID((id != null ? id.getText() : null)));
                // Dispatch on a single lookahead token. Any token other than LSBR, COLON or DOT
                // throws NoViableAltException after the ID has already been consumed and added,
                // and the catch leaves the result null.
                int alt5 = 3;
                switch (input.LA(1)) {
                    case IgorII2OutputParser.LSBR:
                        alt5 = 1;
                        break;
                    case IgorII2OutputParser.COLON:
                        alt5 = 2;
                        break;
                    case IgorII2OutputParser.DOT:
                        alt5 = 3;
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 5, 0, input);

                        throw nvae;

                }

                switch (alt5) {
                    case 1:
                    // fb= funbody
                    {
                        pushFollow(IgorII2OutputParser.FOLLOW_funbody_in_expression589);
                        // funbody reaches expression() again through args(), so expressions nest
                        // to any depth. Each nested call pushes its own scope, which keeps this
                        // call's list intact while the inner one is built.
                        fb = funbody();

                        state._fsp--;

                        ((expression_scope) expression_stack.peek()).sl.add(fb);
                        rval = outputter.outputFunction(((expression_scope) expression_stack.peek()).sl);

                    }
                    break;
                    case 2:
                    // vb= vartype
                    {
                        pushFollow(IgorII2OutputParser.FOLLOW_vartype_in_expression602);
                        vb = vartype();

                        state._fsp--;

                        ((expression_scope) expression_stack.peek()).sl.add(vb);
                        rval = outputter.outputVariable(((expression_scope) expression_stack.peek()).sl);
                    }
                    break;
                    case 3:
                    // cb= consttype
                    {
                        pushFollow(IgorII2OutputParser.FOLLOW_consttype_in_expression616);
                        cb = consttype();

                        state._fsp--;

                        ((expression_scope) expression_stack.peek()).sl.add(cb);
                        rval = outputter.outputConstant(((expression_scope) expression_stack.peek()).sl);
                    }
                    break;

                }

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            expression_stack.pop();
        }

        return rval;
    }

    protected static class ifexpression_scope {
        LinkedList<Object> sl;
    }

    protected Stack ifexpression_stack = new Stack();

    /**
     * Parses IF followed by one or more conditions joined by WEDGE and passes the condition
     * results, in order, to outputIfExpression; for example IF c1 WEDGE c2 gives a two-element
     * list.
     */
    public final Object ifexpression() throws RecognitionException {
        ifexpression_stack.push(new ifexpression_scope());
        Object rval = null;

        Object c = null;

        ((ifexpression_scope) ifexpression_stack.peek()).sl = new LinkedList<Object>();
        try {
            // IF c= cond ( WEDGE c= cond )*
            {
                match(input, IgorII2OutputParser.IF, IgorII2OutputParser.FOLLOW_IF_in_ifexpression656);
                pushFollow(IgorII2OutputParser.FOLLOW_cond_in_ifexpression661);
                c = cond();

                state._fsp--;

                ((ifexpression_scope) ifexpression_stack.peek()).sl.add(c);
                loop6: while (true) {
                    int alt6 = 2;
                    int LA6_0 = input.LA(1);

                    // Only WEDGE continues the conjunction. The following token is left for the
                    // caller; equation() then requires LEND.
                    if ((LA6_0 == IgorII2OutputParser.WEDGE)) {
                        alt6 = 1;
                    }

                    switch (alt6) {
                        case 1:
                        // WEDGE c= cond
                        {
                            match(input, IgorII2OutputParser.WEDGE, IgorII2OutputParser.FOLLOW_WEDGE_in_ifexpression673);
                            pushFollow(IgorII2OutputParser.FOLLOW_cond_in_ifexpression677);
                            c = cond();

                            state._fsp--;

                            ((ifexpression_scope) ifexpression_stack.peek()).sl.add(c);

                        }
                        break;

                        default:
                            break loop6;
                    }
                } // end loop6

                rval = outputter.outputIfExpression(((ifexpression_scope) ifexpression_stack.peek()).sl);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            ifexpression_stack.pop();
        }

        return rval;
    }

    protected static class cond_scope {
        LinkedList<Object> sl;
    }

    protected Stack cond_stack = new Stack();

    /**
     * Parses QT CONDEQ [ e1 , e2 ] EQ bool and calls outputCond with the three-element list [e1,
     * e2, bool], always in that order.
     */
    public final Object cond() throws RecognitionException {
        cond_stack.push(new cond_scope());
        Object rval = null;

        Object e1 = null;

        Object e2 = null;

        Object b = null;

        ((cond_scope) cond_stack.peek()).sl = new LinkedList<Object>();
        try {
            // QT CONDEQ LSBR e1= expression COMMA e2= expression RSBR EQ b= bool
            {
                match(input, IgorII2OutputParser.QT, IgorII2OutputParser.FOLLOW_QT_in_cond725);
                match(input, IgorII2OutputParser.CONDEQ, IgorII2OutputParser.FOLLOW_CONDEQ_in_cond727);
                match(input, IgorII2OutputParser.LSBR, IgorII2OutputParser.FOLLOW_LSBR_in_cond729);
                pushFollow(IgorII2OutputParser.FOLLOW_expression_in_cond733);
                // Both operands are full expressions, so they may themselves be functions with
                // nested arguments.
                e1 = expression();

                state._fsp--;

                ((cond_scope) cond_stack.peek()).sl.add(e1);
                match(input, IgorII2OutputParser.COMMA, IgorII2OutputParser.FOLLOW_COMMA_in_cond744);
                pushFollow(IgorII2OutputParser.FOLLOW_expression_in_cond748);
                e2 = expression();

                state._fsp--;

                ((cond_scope) cond_stack.peek()).sl.add(e2);
                match(input, IgorII2OutputParser.RSBR, IgorII2OutputParser.FOLLOW_RSBR_in_cond762);
                match(input, IgorII2OutputParser.EQ, IgorII2OutputParser.FOLLOW_EQ_in_cond764);
                pushFollow(IgorII2OutputParser.FOLLOW_bool_in_cond768);
                b = bool();

                state._fsp--;

                ((cond_scope) cond_stack.peek()).sl.add(b);

                rval = outputter.outputCond(((cond_scope) cond_stack.peek()).sl);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            cond_stack.pop();
        }

        return rval;
    }

    protected static class funbody_scope {
        LinkedList<Object> sl;
    }

    protected Stack funbody_stack = new Stack();

    /**
     * Parses a bracketed argument list. Its scope list always holds exactly one element, the
     * result of args(), which already combines the individual expressions.
     */
    public final Object funbody() throws RecognitionException {
        funbody_stack.push(new funbody_scope());
        Object rval = null;

        Object argList = null;

        ((funbody_scope) funbody_stack.peek()).sl = new LinkedList<Object>();
        try {
            // LSBR argList= args RSBR
            {
                match(input, IgorII2OutputParser.LSBR, IgorII2OutputParser.FOLLOW_LSBR_in_funbody803);
                pushFollow(IgorII2OutputParser.FOLLOW_args_in_funbody807);
                argList = args();

                state._fsp--;

                ((funbody_scope) funbody_stack.peek()).sl.add(argList);
                match(input, IgorII2OutputParser.RSBR, IgorII2OutputParser.FOLLOW_RSBR_in_funbody817);

                // The RSBR has already been matched here, so the output call sees only fully
                // parsed argument lists.
                rval = outputter.outputFunbody(((funbody_scope) funbody_stack.peek()).sl);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            funbody_stack.pop();
        }

        return rval;
    }

    // $ANTLR end "funbody"

    // $ANTLR start "vartype"
    // vartype : COLON ID ;
    public final Object vartype() throws RecognitionException {
        // Parses COLON ID and passes only the ID text to outputVartype. No scope list is kept
        // because the result comes from a single token.
        Object rval = null;

        Token ID1 = null;

        try {
            {
                match(input, IgorII2OutputParser.COLON, IgorII2OutputParser.FOLLOW_COLON_in_vartype842);
                ID1 = (Token) match(input, IgorII2OutputParser.ID, IgorII2OutputParser.FOLLOW_ID_in_vartype844);

                rval = outputter.outputVartype((ID1 != null ? ID1.getText() : null));

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return rval;
    }

    // $ANTLR end "vartype"

    // $ANTLR start "consttype"
    // consttype : DOT ID ;
    public final Object consttype() throws RecognitionException {
        // Parses DOT ID and passes only the ID text to outputConsttype, just as vartype does with
        // its ID.
        Object rval = null;

        Token ID2 = null;

        try {
            {
                match(input, IgorII2OutputParser.DOT, IgorII2OutputParser.FOLLOW_DOT_in_consttype868);
                ID2 = (Token) match(input, IgorII2OutputParser.ID, IgorII2OutputParser.FOLLOW_ID_in_consttype870);

                rval = outputter.outputConsttype((ID2 != null ? ID2.getText() : null));

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return rval;
    }

    // $ANTLR end "consttype"

    protected static class args_scope {
        LinkedList<Object> sl;
    }

    protected Stack args_stack = new Stack();

    /**
     * Parses one or more comma-separated expressions into a list in input order; three expressions
     * give a three-element list for outputArgs. An empty bracket pair is rejected because the
     * first expression is mandatory.
     */
    public final Object args() throws RecognitionException {
        args_stack.push(new args_scope());
        Object rval = null;

        Object ex = null;

        ((args_scope) args_stack.peek()).sl = new LinkedList<Object>();
        try {
            // expression ( COMMA expression )*
            {
                pushFollow(IgorII2OutputParser.FOLLOW_expression_in_args907);
                ex = expression();

                state._fsp--;

                ((args_scope) args_stack.peek()).sl.add(ex);
                loop7: while (true) {
                    int alt7 = 2;
                    int LA7_0 = input.LA(1);

                    // A COMMA means another expression follows. Any other token, normally RSBR,
                    // ends the list and is left for funbody to match.
                    if ((LA7_0 == IgorII2OutputParser.COMMA)) {
                        alt7 = 1;
                    }

                    switch (alt7) {
                        case 1:
                        // COMMA expression
                        {
                            match(input, IgorII2OutputParser.COMMA, IgorII2OutputParser.FOLLOW_COMMA_in_args920);
                            pushFollow(IgorII2OutputParser.FOLLOW_expression_in_args924);
                            ex = expression();

                            state._fsp--;

                            ((args_scope) args_stack.peek()).sl.add(ex);

                        }
                        break;

                        default:
                            break loop7;
                    }
                } // end loop7

                rval = outputter.outputArgs(((args_scope) args_stack.peek()).sl);

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        finally {
            args_stack.pop();
        }

        return rval;
    }

    /**
     * Parses QT TRUE|FALSE DOT BOOLTY and passes the text of the TRUE or FALSE token to
     * outputBool; the DOT BOOLTY suffix must be present but is not passed on.
     */
    public final Object bool() throws RecognitionException {
        Object rval = null;

        Token b = null;

        try {
            // QT (b= TRUE | b= FALSE ) DOT BOOLTY
            {
                match(input, IgorII2OutputParser.QT, IgorII2OutputParser.FOLLOW_QT_in_bool965);
                int alt8 = 2;
                int LA8_0 = input.LA(1);

                // Lookahead picks which literal to match, so b holds the consumed token. Any other
                // token throws NoViableAltException and the result is null.
                if ((LA8_0 == IgorII2OutputParser.TRUE)) {
                    alt8 = 1;
                }
                else if ((LA8_0 == IgorII2OutputParser.FALSE)) {
                    alt8 = 2;
                }
                else {
                    NoViableAltException nvae =
                            new NoViableAltException("", 8, 0, input);

                    throw nvae;

                }
                switch (alt8) {
                    case 1:
                    // b= TRUE
                    {
                        b = (Token) match(input, IgorII2OutputParser.TRUE, IgorII2OutputParser.FOLLOW_TRUE_in_bool970);

                    }
                    break;
                    case 2:
                    // b= FALSE
                    {
                        b = (Token) match(input, IgorII2OutputParser.FALSE, IgorII2OutputParser.FOLLOW_FALSE_in_bool976);

                    }
                    break;

                }

                match(input, IgorII2OutputParser.DOT, IgorII2OutputParser.FOLLOW_DOT_in_bool979);
                match(input, IgorII2OutputParser.BOOLTY, IgorII2OutputParser.FOLLOW_BOOLTY_in_bool981);

                rval = outputter.outputBool((b != null ? b.getText() : null));

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        }
        return rval;
    }

    /**
     * Follow sets, one per call or match site. Each is handed to pushFollow or match so that, on
     * an error, recovery skips input only until a token that may legally come next at that point.
     * Their contents must stay consistent with the token constants above.
     */
    public static final BitSet FOLLOW_hypothese_in_hypotheses296 = new BitSet(new long[] { 0x0000000000180002L });
    public static final BitSet FOLLOW_NXTHYP_in_hypotheses309 = new BitSet(new long[] { 0x0000000000180000L });
    public static final BitSet FOLLOW_hypothese_in_hypotheses314 = new BitSet(new long[] { 0x0000000000180002L });
    public static final BitSet FOLLOW_HYPO_in_hypothese359 = new BitSet(new long[] { 0x0000000000000040L });
    public static final BitSet FOLLOW_LPAR_in_hypothese361 = new BitSet(new long[] { 0x0000000000600000L });
    public static final BitSet FOLLOW_set_in_hypothese363 = new BitSet(new long[] { 0x0000000000020000L });
    public static final BitSet FOLLOW_COMMA_in_hypothese371 = new BitSet(new long[] { 0x0000000080000000L });
    public static final BitSet FOLLOW_ID_in_hypothese373 = new BitSet(new long[] { 0x0000000000020000L });
    public static final BitSet FOLLOW_COMMA_in_hypothese375 = new BitSet(new long[] { 0x0000000000001800L });
    public static final BitSet FOLLOW_equation_in_hypothese379 = new BitSet(new long[] { 0x0000000000001880L });
    public static final BitSet FOLLOW_equation_in_hypothese392 = new BitSet(new long[] { 0x0000000000001880L });
    public static final BitSet FOLLOW_RPAR_in_hypothese404 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_EQRULE_in_equation439 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_equation443 = new BitSet(new long[] { 0x0000000000000200L });
    public static final BitSet FOLLOW_EQ_in_equation454 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_equation458 = new BitSet(new long[] { 0x0000000100000000L });
    public static final BitSet FOLLOW_LEND_in_equation471 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_CEQRULE_in_equation490 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_equation494 = new BitSet(new long[] { 0x0000000000000200L });
    public static final BitSet FOLLOW_EQ_in_equation506 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_equation510 = new BitSet(new long[] { 0x0000000000004000L });
    public static final BitSet FOLLOW_ifexpression_in_equation524 = new BitSet(new long[] { 0x0000000100000000L });
    public static final BitSet FOLLOW_LEND_in_equation536 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_QT_in_expression572 = new BitSet(new long[] { 0x0000000080000000L });
    public static final BitSet FOLLOW_ID_in_expression577 = new BitSet(new long[] { 0x0000000000050010L });
    public static final BitSet FOLLOW_funbody_in_expression589 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_vartype_in_expression602 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_consttype_in_expression616 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_IF_in_ifexpression656 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_cond_in_ifexpression661 = new BitSet(new long[] { 0x0000000000002002L });
    public static final BitSet FOLLOW_WEDGE_in_ifexpression673 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_cond_in_ifexpression677 = new BitSet(new long[] { 0x0000000000002002L });
    public static final BitSet FOLLOW_QT_in_cond725 = new BitSet(new long[] { 0x0000000000000400L });
    public static final BitSet FOLLOW_CONDEQ_in_cond727 = new BitSet(new long[] { 0x0000000000000010L });
    public static final BitSet FOLLOW_LSBR_in_cond729 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_cond733 = new BitSet(new long[] { 0x0000000000020000L });
    public static final BitSet FOLLOW_COMMA_in_cond744 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_cond748 = new BitSet(new long[] { 0x0000000000000020L });
    public static final BitSet FOLLOW_RSBR_in_cond762 = new BitSet(new long[] { 0x0000000000000200L });
    public static final BitSet FOLLOW_EQ_in_cond764 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_bool_in_cond768 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_LSBR_in_funbody803 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_args_in_funbody807 = new BitSet(new long[] { 0x0000000000000020L });
    public static final BitSet FOLLOW_RSBR_in_funbody817 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_COLON_in_vartype842 = new BitSet(new long[] { 0x0000000080000000L });
    public static final BitSet FOLLOW_ID_in_vartype844 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_DOT_in_consttype868 = new BitSet(new long[] { 0x0000000080000000L });
    public static final BitSet FOLLOW_ID_in_consttype870 = new BitSet(new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_expression_in_args907 = new BitSet(new long[] { 0x0000000000020002L });
    public static final BitSet FOLLOW_COMMA_in_args920 = new BitSet(new long[] { 0x0000000000000100L });
    public static final BitSet FOLLOW_expression_in_args924 = new BitSet(new long[] { 0x0000000000020002L });
    public static final BitSet FOLLOW_QT_in_bool965 = new BitSet(new long[] { 0x0000000000600000L });
    public static final BitSet FOLLOW_TRUE_in_bool970 = new BitSet(new long[] { 0x0000000000040000L });
    public static final BitSet FOLLOW_FALSE_in_bool976 = new BitSet(new long[] { 0x0000000000040000L });
    public static final BitSet FOLLOW_DOT_in_bool979 = new BitSet(new long[] { 0x0000000000800000L });
    public static final BitSet FOLLOW_BOOLTY_in_bool981 = new BitSet(new long[] { 0x0000000000000002L });

}
