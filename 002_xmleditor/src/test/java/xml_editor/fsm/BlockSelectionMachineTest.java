/*
 * Tests BlockSelectionMachine's transitions. Before initialize, moves are refused and the state
 * stays OFF. After it, each block pair needs both chOLD and chNEW, in either order, before next is
 * accepted, and write is refused while a pair is half chosen. FINAL accepts no further moves.
 */
package xml_editor.fsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import xml_editor.datatype.MachineMoves;
import xml_editor.datatype.MachineState;

public class BlockSelectionMachineTest {

	@Test
	public void movesAreRefusedUntilInitialized() {
		BlockSelectionMachine bsm = new BlockSelectionMachine();
		assertFalse(bsm.changeState(MachineMoves.chOLD));
		assertEquals(MachineState.OFF, bsm.currentState);
	}

	@Test
	public void aBlockPairNeedsBothSidesBeforeNext() {
		BlockSelectionMachine bsm = new BlockSelectionMachine();
		bsm.initialize();
		assertFalse(bsm.changeState(MachineMoves.next));
		assertTrue(bsm.changeState(MachineMoves.chOLD));
		// A second chOLD in a row is accepted and keeps the pair half chosen, as the refused next
		// shows.
		assertTrue(bsm.changeState(MachineMoves.chOLD));
		assertFalse(bsm.changeState(MachineMoves.next));
		assertFalse(bsm.changeState(MachineMoves.write));
		assertTrue(bsm.changeState(MachineMoves.chNEW));
		// Old side first, then new, gives S12; the reverse order at 825 gives S21.
		assertEquals(MachineState.S12, bsm.currentState);
		assertTrue(bsm.changeState(MachineMoves.next));
		assertTrue(bsm.changeState(MachineMoves.chNEW));
		assertTrue(bsm.changeState(MachineMoves.chOLD));
		assertEquals(MachineState.S21, bsm.currentState);
		assertTrue(bsm.changeState(MachineMoves.next));
		assertTrue(bsm.changeState(MachineMoves.write));
		assertEquals(MachineState.FINAL, bsm.currentState);
		assertFalse(bsm.changeState(MachineMoves.chOLD));
	}
}
