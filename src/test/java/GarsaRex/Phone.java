package GarsaRex;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a new GarsaRexMIDlet in MicroEmulator's headless mode before each test, the way the
 * README's start command does, and presses its keys.
 */
public abstract class Phone {

	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, RIGHT = -4, SELECT = -5;

	GarsaRexMIDlet midlet;
	BaseCanvas canvas;
	NewClass game;
	Image shot;
	Graphics screen;

	@Before
	public void startMidlet() throws Exception {
		if (MIDletBridge.getCurrentMIDlet() instanceof GarsaRexMIDlet) {
			((GarsaRexMIDlet) MIDletBridge.getCurrentMIDlet()).exit();
		}
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240",
				"320", "GarsaRex.GarsaRexMIDlet" });
		midlet = (GarsaRexMIDlet) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && canvas == null; i++) {
			Thread.sleep(50);
			canvas = (BaseCanvas) Display.getDisplay(midlet).getCurrent();
		}
		game = canvas.m_pGame;
		shot = Image.createImage(240, 320);
		screen = shot.getGraphics();
	}

	void press(int... keys) {
		for (int key : keys) {
			canvas.keyPressed(key);
			canvas.keyReleased(key);
		}
	}

	/** Answers the sound question, then opens New Game from the menu. */
	void newGame(boolean sound) {
		press(sound ? LEFT_SOFT : RIGHT_SOFT, SELECT);
	}

	/** Waits for the canvas's own loop to run about n ticks. */
	void ticks(int n) throws InterruptedException {
		Thread.sleep(n * (BaseCanvas.TICK_MS + 15));
	}

	/** The colour at x, y of the last paint that play made. */
	int pixel(int x, int y) {
		int[] rgb = new int[1];
		shot.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** Runs n game ticks, each followed by a paint, while the loop waits. */
	void play(int n) {
		synchronized (canvas) {
			for (int i = 0; i < n; i++) {
				game.run();
				game.paint(screen);
			}
		}
	}
}
