package GarsaRex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas. Its thread runs the loop: a game tick in STATE_GAME, then a repaint.
 * Paint and keys go to m_pGame in STATE_GAME and to m_pMenuClass in every other state.
 */
public class BaseCanvas extends Canvas implements Runnable {

	public static final int TICK_MS = 60;

	GarsaRexMIDlet midlet;
	NewClass m_pGame;
	MenuClass m_pMenuClass;
	int mState;
	int width, height;
	Image menuback, button;
	Thread m_pThread;

	public BaseCanvas(GarsaRexMIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		// Manclass reads m_pGame when NewClass.init creates the sprites.
		m_pGame = new NewClass(this);
		m_pMenuClass = new MenuClass(this);
		mState = Constants.STATE_SOUND_ONOFF;
		loadImages();
	}

	/**
	 * Loads what the menu screens draw.
	 */
	public void loadImages() {
		try {
			if (menuback == null) {
				menuback = Image.createImage("/menu.png");
			}
		} catch (Exception e) {
		}
		try {
			if (button == null) {
				button = Image.createImage("/s_button.png");
			}
		} catch (Exception e) {
		}
	}

	public void start() {
		m_pThread = new Thread(this);
		m_pThread.start();
	}

	public void stop() {
		m_pThread = null;
	}

	public void run() {
		while (m_pThread == Thread.currentThread()) {
			synchronized (this) {
				if (mState == Constants.STATE_GAME) {
					m_pGame.run();
				}
			}
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(TICK_MS);
			} catch (Exception e) {
			}
		}
	}

	protected void sizeChanged(int w, int h) {
		width = w;
		height = h;
	}

	protected synchronized void paint(Graphics g) {
		if (mState == Constants.STATE_GAME) {
			m_pGame.paint(g);
		} else {
			m_pMenuClass.paint(g);
		}
	}

	protected synchronized void keyPressed(int keyCode) {
		if (mState == Constants.STATE_GAME) {
			m_pGame.keyPressed(keyCode);
		} else {
			m_pMenuClass.keyPressed(keyCode);
		}
	}

	protected synchronized void keyReleased(int keyCode) {
		if (mState == Constants.STATE_GAME) {
			m_pGame.keyReleased(keyCode);
		}
	}

	/**
	 * Draws the w x h region of img that starts at srcX, srcY, with its top left at x, y.
	 */
	public void cropImage(Graphics g, Image img, int w, int h, int x, int y, int srcX, int srcY) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, w, h);
		g.drawImage(img, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
		g.setClip(cx, cy, cw, ch);
	}

	/**
	 * Returns 0 when the boxes don't meet. Else 1 when the first box's bottom lies within margin
	 * of the second's top, 3 when its top lies within margin of the second's bottom, and
	 * otherwise 4 when the second box lies to the first's right and 2 when to its left.
	 */
	public int getCollideSide(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2, int margin) {
		if (x1 + w1 <= x2 || x1 >= x2 + w2 || y1 + h1 <= y2 || y1 >= y2 + h2) {
			return 0;
		}
		if (y1 + h1 - y2 <= margin) {
			return 1;
		}
		if (y2 + h2 - y1 <= margin) {
			return 3;
		}
		return x2 + w2 / 2 > x1 + w1 / 2 ? 4 : 2;
	}
}
