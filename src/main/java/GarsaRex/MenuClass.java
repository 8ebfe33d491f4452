/*
 * Draws each screen outside play and turns its key presses into changes of BaseCanvas.mState,
 * which it both reads and writes, while its own state field only decides whether Continue can be
 * reached. keyPressed moves between the sound question, menu, help, about and exit screens, and
 * open() maps the highlighted item to a screen or starts play. Help text is split into lines once,
 * cached, and shown one page at a time from scroll using helpRows(). BaseCanvas calls paint and
 * keyPressed from its synchronized methods, so the two never run at once.
 */
package GarsaRex;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The screens outside play: the sound question, the menu, help, about and the exit question.
 * BaseCanvas.mState picks the screen; state is MENU_STATE, or CONTINUE_STATE when a paused game
 * can be continued.
 */
public class MenuClass {

	/**
	 * The index of each item is the case that open() handles; index 0 is drawn and reachable only
	 * when first() returns 0.
	 */
	static final String[] ITEMS = { "Continue", "New Game", "Help", "About", "Exit" };

	BaseCanvas m_pBase;
	int state = Constants.MENU_STATE;
	/**
	 * Index into ITEMS, kept between first() and ITEMS.length - 1 by keyPressed.
	 */
	int selected;
	/**
	 * Index of the first help line on screen.
	 */
	int scroll;
	/**
	 * Built on the first call to helpLines() and reused while non-null, so it keeps the wrapping
	 * for the screen width of that moment.
	 */
	Vector helpLines;

	public MenuClass(BaseCanvas base) {
		m_pBase = base;
	}

	/**
	 * Call after changing state, so the highlight lands on an item that is drawn.
	 */
	public void init() {
		selected = first();
		scroll = 0;
	}

	/**
	 * CONTINUE_STATE gives 0 and the list starts at Continue; any other state gives 1 and it
	 * starts at New Game.
	 */
	int first() {
		return state == Constants.CONTINUE_STATE ? 0 : 1;
	}

	public void paint(Graphics g) {
		// White fill first, so the screen is still covered when menu.png failed to load and
		// menuback is null.
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, m_pBase.width, m_pBase.height);
		if (m_pBase.menuback != null) {
			g.drawImage(m_pBase.menuback, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		int cx = m_pBase.width / 2;
		switch (m_pBase.mState) {
		case Constants.STATE_SOUND_ONOFF:
			// Anchor 3 is Graphics.HCENTER | VCENTER, so the text block is centred on the screen's
			// middle, in black.
			SFont.drawString(g, Constants.data[0], cx, m_pBase.height / 2, 0, SFont.CFONT_HEIGHT, 3);
			drawSoftKeys(g, "Yes", "No");
			break;
		case Constants.STATE_EXIT:
			SFont.drawString(g, Constants.data[1], cx, m_pBase.height / 2, 0, SFont.CFONT_HEIGHT, 3);
			drawSoftKeys(g, "Yes", "No");
			break;
		case Constants.STATE_ABOUT_US:
			SFont.drawString(g, Constants.data[2], cx, m_pBase.height / 2, 0, SFont.CFONT_HEIGHT, 3);
			drawSoftKeys(g, null, "Back");
			break;
		case Constants.STATE_HELP:
			Vector lines = helpLines();
			// At most helpRows() lines, from scroll on, each one row of CFONT_HEIGHT below a top
			// margin of 8.
			for (int i = scroll; i < lines.size() && i < scroll + helpRows(); i++) {
				SFont.drawString(g, (String) lines.elementAt(i), 8, 8 + (i - scroll) * SFont.CFONT_HEIGHT, 0,
						SFont.CFONT_HEIGHT, Graphics.LEFT);
			}
			drawSoftKeys(g, null, "Back");
			break;
		case Constants.STATE_MENU:
			// Each item takes two font rows, so this centres the block: with first() 1 there are 4
			// items, 8 rows high, and top is (height - 8 rows) / 2.
			int top = (m_pBase.height - (ITEMS.length - first()) * 2 * SFont.CFONT_HEIGHT) / 2;
			for (int i = first(); i < ITEMS.length; i++) {
				int y = top + (i - first()) * 2 * SFont.CFONT_HEIGHT;
				if (i == selected) {
					g.setColor(0xFFCC00);
					// The bar is 100 wide around cx and 4 pixels short of the slot, leaving a gap
					// before the next item's bar.
					g.fillRect(cx - 50, y, 100, 2 * SFont.CFONT_HEIGHT - 4);
				}
				// The bar is 2h - 4 high for row height h, so y + h - 2 is its vertical centre.
				SFont.drawString(g, ITEMS[i], cx, y + SFont.CFONT_HEIGHT - 2, 0, SFont.CFONT_HEIGHT, 3);
			}
			break;
		}
	}

	/**
	 * Button sizes are read from m_pBase.button, so it must be loaded; a null left label leaves
	 * out the left button.
	 */
	void drawSoftKeys(Graphics g, String left, String right) {
		int bh = m_pBase.button.getHeight();
		int bw = m_pBase.button.getWidth();
		int y = m_pBase.height - bh - 2;
		if (left != null) {
			g.drawImage(m_pBase.button, 0, y, Graphics.TOP | Graphics.LEFT);
			SFont.drawString(g, left, bw / 2, y + bh / 2, 0, SFont.CFONT_HEIGHT, 3);
		}
		g.drawImage(m_pBase.button, m_pBase.width - bw, y, Graphics.TOP | Graphics.LEFT);
		SFont.drawString(g, right, m_pBase.width - bw / 2, y + bh / 2, 0, SFont.CFONT_HEIGHT, 3);
	}

	int helpRows() {
		// Height less two 8-pixel margins and the button, in whole rows: a 30-pixel button and
		// 16-pixel rows on a 320 screen give 274 / 16 = 17.
		return (m_pBase.height - 16 - m_pBase.button.getHeight()) / SFont.CFONT_HEIGHT;
	}

	/**
	 * The help text in lines: "\r" breaks a line, and a line wider than the screen wraps at its
	 * spaces.
	 */
	Vector helpLines() {
		if (helpLines == null) {
			helpLines = new Vector();
			// The appended "\r" ends the last line too, so the loop below also emits it.
			String text = Constants.data[3] + "\r";
			// 8-pixel margins on both sides.
			int max = m_pBase.width - 16;
			int start = 0;
			for (int end = text.indexOf('\r'); end >= 0; end = text.indexOf('\r', start)) {
				String line = text.substring(start, end).trim();
				// Splits off the longest leading part that fits and ends on a space until the rest
				// fits.
				while (SFont.FONT.stringWidth(line) > max) {
					int cut = line.length();
					// Shrinks cut until the prefix fits and its last character is a space.
					while (cut > 0 && (SFont.FONT.stringWidth(line.substring(0, cut)) > max || line.charAt(cut - 1) != ' ')) {
						cut--;
					}
					// No space inside a fitting prefix, as with one word wider than max: the rest
					// is kept whole and may overflow.
					if (cut == 0) {
						break;
					}
					helpLines.addElement(line.substring(0, cut).trim());
					line = line.substring(cut).trim();
				}
				// An empty segment, as between two adjacent "\r", adds an empty line.
				helpLines.addElement(line);
				start = end + 1;
			}
		}
		return helpLines;
	}

	public void keyPressed(int keyCode) {
		switch (m_pBase.mState) {
		case Constants.STATE_SOUND_ONOFF:
			// Left soft answers yes and turns sound on; right soft answers no.
			if (keyCode == Constants.KEY_LEFT_SOFT || keyCode == Constants.KEY_RIGHT_SOFT) {
				m_pBase.midlet.m_pSoundOn = keyCode == Constants.KEY_LEFT_SOFT;
				// After the sound question no game exists yet, so Continue stays hidden.
				state = Constants.MENU_STATE;
				init();
				m_pBase.mState = Constants.STATE_MENU;
			}
			break;
		case Constants.STATE_MENU:
			// Moves stop at the ends instead of wrapping.
			if (keyCode == Constants.KEY_UP && selected > first()) {
				selected--;
			} else if (keyCode == Constants.KEY_DOWN && selected < ITEMS.length - 1) {
				selected++;
			} else if (keyCode == Constants.KEY_SELECT) {
				open();
			}
			break;
		case Constants.STATE_HELP:
			if (keyCode == Constants.KEY_UP && scroll > 0) {
				scroll--;
			} else if (keyCode == Constants.KEY_DOWN && scroll + helpRows() < helpLines().size()) {
				scroll++;
			} else if (keyCode == Constants.KEY_RIGHT_SOFT) {
				m_pBase.mState = Constants.STATE_MENU;
			}
			break;
		case Constants.STATE_ABOUT_US:
			if (keyCode == Constants.KEY_RIGHT_SOFT) {
				m_pBase.mState = Constants.STATE_MENU;
			}
			break;
		case Constants.STATE_EXIT:
			// Left soft answers yes to the exit question.
			if (keyCode == Constants.KEY_LEFT_SOFT) {
				m_pBase.midlet.exit();
			} else if (keyCode == Constants.KEY_RIGHT_SOFT) {
				m_pBase.mState = Constants.STATE_MENU;
			}
			break;
		}
	}

	void open() {
		switch (selected) {
		// Continue resumes without init, so the paused game keeps its position.
		case 0:
			m_pBase.mState = Constants.STATE_GAME;
			break;
		case 1:
			m_pBase.m_pGame.init();
			m_pBase.mState = Constants.STATE_GAME;
			break;
		case 2:
			// Help always opens at its first line.
			scroll = 0;
			m_pBase.mState = Constants.STATE_HELP;
			break;
		case 3:
			m_pBase.mState = Constants.STATE_ABOUT_US;
			break;
		case 4:
			m_pBase.mState = Constants.STATE_EXIT;
			break;
		}
	}
}
