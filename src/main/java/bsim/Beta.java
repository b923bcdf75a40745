package bsim;

public class Beta {
	// room for the 4096 bytes that VramPanel draws
	public Memory memory = new Memory(4096);
}
