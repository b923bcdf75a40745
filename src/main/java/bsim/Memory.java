package bsim;

// Word memory with byte addresses.
public class Memory {
	static int count = 0;
	public final int uid = count++;
	public boolean anyDirty = false;
	int[] words;

	public Memory(int bytes) {words = new int[bytes/4];}
	public void WriteWord(int addr, int data) {words[addr/4] = data; anyDirty = true;}
	/** Fills data with the words from addr on and returns the address after them. */
	public int ReadLine(int[] data, int addr) {System.arraycopy(words, addr/4, data, 0, data.length); return addr+4*data.length;}
}
