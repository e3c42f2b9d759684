/*
 * A small state machine that decides which marking steps are allowed. initialize builds a table
 * from each state to the moves it accepts and puts the machine in INIT. changeState either moves
 * to the listed next state and returns true, or leaves the state as it is and returns false.
 * Marking the old side (chOLD) or the new side (chNEW) leads through S1 or S2 to S12 or S21, next
 * goes back to INIT, and write from INIT ends in FINAL.
 */
package xml_editor.fsm;

import java.util.HashMap;

import xml_editor.datatype.MachineMoves;
import xml_editor.datatype.MachineState;

public class BlockSelectionMachine 
{
	/**
	 * Public so callers can switch the machine OFF directly, and in OFF every move is refused.
	 */
	public MachineState currentState = MachineState.OFF;
	private HashMap<MachineState,HashMap<MachineMoves, MachineState>> transitions;
	
	public void initialize()
	{
		// Prepare states and initial state
		currentState = MachineState.INIT;
		
		// Create structure
		transitions = new HashMap<MachineState,HashMap<MachineMoves, MachineState>>();
		HashMap<MachineMoves, MachineState> tmp = new HashMap<MachineMoves, MachineState>();
		transitions.put(MachineState.OFF, tmp);
		tmp = new HashMap<MachineMoves, MachineState>(); 
		tmp.put(MachineMoves.chOLD, MachineState.S1);
		tmp.put(MachineMoves.chNEW, MachineState.S2);
		tmp.put(MachineMoves.write, MachineState.FINAL);
		transitions.put(MachineState.INIT, tmp);
		tmp = new HashMap<MachineMoves, MachineState>(); 
		tmp.put(MachineMoves.chOLD, MachineState.S1);
		tmp.put(MachineMoves.chNEW, MachineState.S12);
		transitions.put(MachineState.S1, tmp);
		tmp = new HashMap<MachineMoves, MachineState>();
		tmp.put(MachineMoves.chOLD, MachineState.S21);
		tmp.put(MachineMoves.chNEW, MachineState.S2);
		transitions.put(MachineState.S2, tmp);
		tmp = new HashMap<MachineMoves, MachineState>(); 
		tmp.put(MachineMoves.chNEW, MachineState.S12);
		tmp.put(MachineMoves.chOLD, MachineState.S1);
		tmp.put(MachineMoves.next, MachineState.INIT);
		transitions.put(MachineState.S12, tmp);
		tmp = new HashMap<MachineMoves, MachineState>();
		tmp.put(MachineMoves.chNEW, MachineState.S2);
		tmp.put(MachineMoves.chOLD, MachineState.S21);
		tmp.put(MachineMoves.next, MachineState.INIT);
		transitions.put(MachineState.S21, tmp);
	}
	
	private boolean validTransition(MachineMoves move)
	{
		boolean retVal = false;
		if(currentState != MachineState.OFF)
		{
			HashMap<MachineMoves, MachineState> possibleTransitions = this.transitions.get(currentState);
			// FINAL has no table entry, so this lookup fails on the missing map. The exception is
			// printed and the move is refused, which leaves FINAL with no way out until initialize
			// runs again.
			try
			{
				MachineState tmpState = possibleTransitions.get(move);
				if(tmpState != null)
				{
					currentState = tmpState;
					retVal = true;
				}
			}
			catch(Exception e)
			{
				System.out.println(e.toString());
			}
		}
		
		return retVal;
	}
	
	/**
	 * Example trace: INIT with chOLD gives S1, chNEW then gives S12, next returns to INIT, and
	 * write there reaches FINAL. write from S12 returns false.
	 */
	public boolean changeState(MachineMoves move)
	{
		boolean retVal = false;
		
		if(validTransition(move))
		{
			retVal = true;
		}
		
		return retVal;
	}
	
}
