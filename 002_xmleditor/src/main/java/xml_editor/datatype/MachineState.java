package xml_editor.datatype;

/**
 * Each S state has a matching E state that checks for end of input on the same text.
 */
public enum MachineState {
	OFF, // machine doesn't run yet
	INIT, // machine is ready with initialization, waiting for input
	S1, // machine is in state one with old text
	S2, // machine is in state two with new text
	S12, // machine intermediate state old
	S21, // machine intermediate state new
	E1, // machine check end-of-file old
	E2, // machine check end-of-file new
	E12, // machine intermediate end-of-file old
	E21, // machine intermediate end-of-file new
	WAIT, // machine waits
	FINAL // machine is in final state, waiting for next input
}
