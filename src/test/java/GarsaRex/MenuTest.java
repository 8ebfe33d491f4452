/*
 * Drives the menu screens by key presses on the headless 240 by 320 phone that Phone starts before
 * each test, then reads BaseCanvas.mState and MenuClass's fields. Each test begins at the sound
 * question.
 */
package GarsaRex;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Jobs 1 to 5: the sound question, the menu, help, about and exit. */
public class MenuTest extends Phone {

	@Test
	public void startAsksForSoundAndBothAnswersReachTheMenu() {
		assertEquals(Constants.STATE_SOUND_ONOFF, canvas.mState);
		assertEquals(240, canvas.width);
		assertEquals(320, canvas.height);
		press(LEFT_SOFT);
		assertTrue(midlet.m_pSoundOn);
		assertEquals(Constants.STATE_MENU, canvas.mState);
		assertEquals(Constants.MENU_STATE, canvas.m_pMenuClass.state);

		canvas.mState = Constants.STATE_SOUND_ONOFF;
		press(RIGHT_SOFT);
		assertFalse(midlet.m_pSoundOn);
		assertEquals(Constants.STATE_MENU, canvas.mState);
	}

	@Test
	public void menuMovesWithinItsItemsAndNewGameStartsPlay() {
		// Right soft answers no; five DOWNs from New Game stop at Exit (index 4) and five UPs stop
		// at New Game (index 1), showing there is no wrap.
		press(RIGHT_SOFT, UP, DOWN, DOWN, DOWN, DOWN, DOWN, UP, UP, UP, UP, UP);
		assertEquals(1, canvas.m_pMenuClass.selected);
		press(SELECT);
		assertEquals(Constants.STATE_GAME, canvas.mState);
		assertEquals(NewClass.gameplay, game.gamestate);
		assertEquals(110, game.manlife);
	}

	@Test
	public void helpWrapsToTheScreenScrollsAndGoesBack() {
		// Holds the canvas lock so paint, which reads the same helpLines and scroll, can't run
		// between these presses.
		synchronized (canvas) {
			help();
		}
	}

	void help() {
		// One DOWN from New Game reaches Help.
		press(RIGHT_SOFT, DOWN, SELECT);
		assertEquals(Constants.STATE_HELP, canvas.mState);
		MenuClass menu = canvas.m_pMenuClass;
		int rows = menu.helpRows();
		assertTrue(menu.helpLines().size() > rows);
		for (int i = 0; i < menu.helpLines().size(); i++) {
			String line = (String) menu.helpLines().elementAt(i);
			assertTrue(line, SFont.FONT.stringWidth(line) <= 240);
		}
		// A line taken from the help text that must survive wrapping whole.
		assertTrue(menu.helpLines().contains("Press 9 Key to forward kick ."));
		press(UP);
		assertEquals(0, menu.scroll);
		// Far more presses than lines, to show scroll stops at size - rows.
		for (int i = 0; i < 100; i++) {
			press(DOWN);
		}
		assertEquals(menu.helpLines().size() - rows, menu.scroll);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, canvas.mState);
	}

	@Test
	public void aboutShowsAndGoesBack() {
		press(RIGHT_SOFT, DOWN, DOWN, SELECT);
		assertEquals(Constants.STATE_ABOUT_US, canvas.mState);
		// Keys other than right soft leave the about screen open.
		press(SELECT, LEFT_SOFT);
		assertEquals(Constants.STATE_ABOUT_US, canvas.mState);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, canvas.mState);
	}

	@Test
	public void exitNoReturnsAndYesEndsTheMidlet() {
		press(RIGHT_SOFT, DOWN, DOWN, DOWN, SELECT);
		assertEquals(Constants.STATE_EXIT, canvas.mState);
		press(RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, canvas.mState);
		// Selection is still on Exit; left soft answers yes, and exit() runs destroyApp, whose
		// canvas.stop() clears the thread.
		press(SELECT, LEFT_SOFT);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertNull(canvas.m_pThread);
	}
}
