import bsim.Beta;
import gui.VramPanel;
import java.util.Scanner;
import javax.swing.Timer;

// Shows a Beta's memory in a VramPanel and writes each hex word read from standard input at 0, 4, 8, ...
public class VramExample {
	public static void main(String[] args) {
		Beta beta = new Beta();
		VramPanel panel = new VramPanel();
		panel.Link(beta);
		panel.frameit().setVisible(true);
		new Timer(100, panel).start();
		Scanner in = new Scanner(System.in);
		for (int addr=0; in.hasNext(); addr+=4) beta.memory.WriteWord(addr, Integer.parseUnsignedInt(in.next(), 16));
	}
}
