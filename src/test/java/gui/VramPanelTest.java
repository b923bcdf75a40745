/*
 * Tests VramPanel against a Beta's memory: painting into an offscreen image and checking pixels
 * and the dirty flag, the blue background with no linked Beta, mouse clicks toggling autorefresh,
 * the frame that frameit builds, and the window that main shows.
 */
package gui;

import static org.junit.Assert.*;

import bsim.Beta;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class VramPanelTest {
	static boolean black(BufferedImage img, int x, int y) {return img.getRGB(x, y) == Color.BLACK.getRGB();}

	/**
	 * The assertions expect 8 words per 256-pixel row with bit 0 leftmost: word 9 (address 36)
	 * starts row 1 at x 32, so its bit 31 lands at x 63; word 1023 (address 4092) covers x 224 to
	 * 255 of row 127.
	 */
	@Test public void drawsWrittenBitsAndClearsDirty() {
		Beta beta = new Beta();
		beta.memory.WriteWord(0, 1);
		beta.memory.WriteWord(36, 0x80000000);
		beta.memory.WriteWord(4092, 0x80000001);
		assertTrue(beta.memory.anyDirty);
		VramPanel panel = new VramPanel();
		panel.Link(beta);
		panel.setSize(256, 128);
		BufferedImage img = new BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB);
		panel.paint(img.getGraphics());
		assertTrue(black(img, 0, 0));
		assertTrue(black(img, 63, 1));
		assertTrue(black(img, 224, 127));
		assertTrue(black(img, 255, 127));
		assertFalse(black(img, 1, 0));
		assertFalse(black(img, 32, 1));
		assertFalse(black(img, 254, 127));
		assertFalse(beta.memory.anyDirty);
	}

	@Test public void unlinkedPanelTurnsBlue() {
		VramPanel panel = new VramPanel();
		panel.setSize(256, 128);
		panel.paint(new BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertEquals(Color.BLUE, panel.getBackground());
	}

	@Test public void clickTogglesAutorefresh() {
		VramPanel panel = new VramPanel();
		MouseEvent click = new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		panel.dispatchEvent(click);
		assertTrue(panel.autorefresh);
		panel.dispatchEvent(click);
		assertFalse(panel.autorefresh);
	}

	@Test public void frameitIsHiddenAndIgnoresClose() {
		VramPanel panel = new VramPanel();
		JFrame window = panel.frameit();
		assertFalse(window.isVisible());
		assertSame(panel, window.getContentPane());
		assertEquals(JFrame.DO_NOTHING_ON_CLOSE, window.getDefaultCloseOperation());
		window.dispose();
	}

	@Test public void mainShowsWindow() throws Exception {
		VramPanel.main(new String[0]);
		// Waits until events queued by main have run on the event thread, so its frame is visible
		// before the search.
		SwingUtilities.invokeAndWait(() -> {});
		JFrame shown = null;
		for (Frame f : Frame.getFrames()) if (f.isVisible()) shown = (JFrame) f;
		assertEquals(VramPanel.TITLE, shown.getTitle());
		assertTrue(shown.getContentPane() instanceof VramPanel);
		shown.dispose();
	}
}
