/*
 * Plays the game through the canvas, either letting BaseCanvas's own thread run for a number of
 * ticks or, with the canvas lock held so that thread waits, calling play(n) to tick and paint into
 * the off-screen image that pixel() reads. Tests often set gameX directly to jump to a place in
 * the level and clear villanvector or hurdlevector to leave one object in play. gameX falls as the
 * man runs right and the world scrolls left.
 */
package GarsaRex;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 6 to 15: play, run by BaseCanvas's loop or tick by tick while the loop waits. */
public class PlayTest extends Phone {

	/**
	 * The left arrow key code, beside the arrow codes in Phone.
	 */
	static final int LEFT = -3;

	Manclass villain() {
		return (Manclass) game.villanvector.elementAt(0);
	}

	@Test
	public void runningScrollsTheWorldStopsAtTheStartAndAtSpikes() throws Exception {
		newGame(false);
		// RIGHT stays held, with no release, across about 20 ticks of the real loop.
		canvas.keyPressed(RIGHT);
		ticks(20);
		assertTrue(game.gameX < -20);
		assertEquals(6, game.manclass.current_state);
		canvas.keyReleased(RIGHT);
		canvas.keyPressed(LEFT);
		// Twice as long to the left as to the right, so the man surely reaches the start, where
		// gameX stops between 0 and 6.
		ticks(40);
		canvas.keyReleased(LEFT);
		assertTrue(game.gameX >= 0 && game.gameX < 6);
		synchronized (canvas) {
			canvas.keyPressed(RIGHT);
			play(300);
			// The spike at 150 stops the man before he reaches it.
			assertTrue(game.gameX > -60);
			game.paint(screen);
			// After a paint the background offset bgx is half of gameX.
			assertEquals(0, game.bgx - game.gameX / 2);
		}
	}

	@Test
	public void jumpGoesTheWayTheManFacesButNotWithAVillainInRange() {
		newGame(false);
		synchronized (canvas) {
			press(UP);
			play(10);
			// State 8 is the jump, and the man rises above his ground Y of 175.
			assertEquals(8, game.manclass.current_state);
			assertTrue(game.manclass.Y < 175);
			play(40);
			assertEquals(0, game.manclass.current_state);
			assertEquals(175, game.manclass.Y);
			assertTrue(game.gameX < -80);
			int x = game.gameX;
			// State 1 makes the next jump go the other way (state 10), so gameX rises.
			game.manclass.set_state(1);
			press(UP);
			play(10);
			assertEquals(10, game.manclass.current_state);
			assertTrue(game.gameX > x);
			play(40);
			// This gameX brings the first villain into range, and then UP no longer starts a jump.
			game.gameX = -170;
			play(2);
			assertTrue(game.vilanrun);
			press(UP);
			assertNotEquals(8, game.manclass.current_state);
		}
	}

	@Test
	public void punchesAndKicksBeatATouchingVillainWhoFallsAndIsRemoved() {
		newGame(false);
		synchronized (canvas) {
			// MIDP codes of keypad keys 3, 1, 9 and 7, paired by index with the damage each does.
			int[] keys = { 51, 49, 57, 55 };
			int[] damage = { 6, 6, 5, 5 };
			// Puts the man against the first villain, setting man_to_viln.
			game.gameX = -225;
			play(4);
			assertTrue(game.man_to_viln);
			for (int k = 0; k < keys.length; k++) {
				Manclass v = villain();
				int life = v.life;
				// Standing at frame 0 so each attack key takes effect at once.
				game.manclass.set_state(0);
				game.manclass.currentFrameX = 0;
				press(keys[k]);
				assertEquals(life - damage[k], v.life);
				// With no life left the next hit knocks him down (state 5), and 30 ticks later he
				// is gone.
				v.life = 0;
				press(keys[k]);
				assertEquals(5, v.current_state);
				play(30);
				assertEquals(0, game.villanvector.size());
				// A fresh villain at the same place for the next key.
				game.AddinVector(101, v.X, v.Y, 1);
			}
		}
	}

	@Test
	public void villainsSpawnOnceWalkAtTheManAndShootHim() {
		newGame(false);
		synchronized (canvas) {
			game.villanvector.removeAllElements();
			game.gameX = -546;
			play(1);
			// Stepping from -546 to -547 crosses the spawn point, and exactly one type 102 villain
			// appears.
			game.gameX = -547;
			play(1);
			assertEquals(1, game.villanvector.size());
			assertEquals(102, villain().type);
			game.villanvector.removeAllElements();
			game.AddinVector(101, 320, game.villan1y, 1);
			// The walk and shoot range ends 50 pixels past the man's right edge, at screen X 160.
			game.gameX = -150;
			play(2);
			assertFalse(game.vilanrun);
			assertEquals(320, villain().X);
			// Inside the range the villain walks left from 320 and his shots cost the man life
			// within 40 ticks.
			game.gameX = -170;
			int life = game.manlife;
			play(40);
			assertTrue(villain().X < 300);
			assertTrue(game.manlife < life);
			// Two bullets that reach the man in the same tick cost a life each.
			game.villanvector.removeAllElements();
			game.bulletVector.removeAllElements();
			for (int i = 0; i < 2; i++) {
				Manclass bullet = new Manclass(game.m_pBase, 64, 0, 0, 0);
				bullet.reset(64, game.manclass.X - 88, game.manclass.Y + 10 + 10 * i, 0, 180);
				game.bulletVector.addElement(bullet);
			}
			life = game.manlife;
			play(1);
			assertEquals(life - 2, game.manlife);
			assertEquals(0, game.bulletVector.size());
		}
	}

	@Test
	public void hazardsHurtOnlyOnTheirHarmfulFramesAndFansTurn() {
		newGame(false);
		synchronized (canvas) {
			game.villanvector.removeAllElements();
			// For each of types 105 to 107, every loss of life over 150 ticks must fall on a
			// harmful frame, and at least one must occur.
			for (int type = 105; type <= 107; type++) {
				game.hurdlevector.removeAllElements();
				game.AddinVector(type, 75, 50, 0);
				Manclass h = (Manclass) game.hurdlevector.elementAt(0);
				boolean hurt = false;
				for (int t = 0; t < 150; t++) {
					int life = game.manlife;
					play(1);
					boolean harmful = type == 105 ? h.currentFrameX > 8
							: type == 106 ? h.currentFrameX > 4 : h.currentFrameX > 4 || h.currentFrameX1 > 2;
					if (game.manlife < life) {
						assertTrue("type " + type, harmful);
						hurt = true;
					}
				}
				assertTrue("type " + type, hurt);
			}
			game.hurdlevector.removeAllElements();
			// A type 108 spike near the man hurts him within 3 ticks.
			game.AddinVector(108, 60, 245, 0);
			int life = game.manlife;
			play(3);
			assertTrue(game.manlife < life);
			game.AddinVector(109, 240, 75, 0);
			Manclass fan = (Manclass) game.hurdlevector.elementAt(1);
			int turns = 0;
			// Counts frame changes of the type 109 fan: 3 in 9 ticks.
			for (int t = 0; t < 9; t++) {
				int frame = fan.currentFrameX;
				play(1);
				turns += frame != fan.currentFrameX ? 1 : 0;
			}
			assertEquals(3, turns);
		}
	}

	@Test
	public void lifeBarShowsLifeAndACheckpointShowsTheStageAndHeals() {
		newGame(false);
		synchronized (canvas) {
			game.villanvector.removeAllElements();
			game.manlife = 50;
			play(1);
			// Slot i of the bar starts at x 38 + 8 i; 50 life fills five slots.
			assertEquals(0x00E000, pixel(71, 16));
			assertEquals(0x600000, pixel(79, 16));
			// A checkpoint: the stage text shows in white, and 20 ticks there bring life back
			// above 60.
			game.gameX = -790;
			play(1);
			assertTrue(game.show_stage);
			assertEquals(0xFFFFFF, pixel(65, 150));
			play(20);
			assertTrue(game.manlife > 60);
			// Past the checkpoint the stage text is gone within 30 ticks.
			game.gameX = -800;
			play(30);
			assertFalse(game.show_stage);
			assertNotEquals(0xFFFFFF, pixel(65, 150));
		}
	}

	@Test
	public void hockeyStretchesSwitchTheManInAndOut() {
		newGame(false);
		synchronized (canvas) {
			// Each position is visited in order and must leave ishockey as listed.
			int[] at = { -525, -705, -773, -1255, -1385, -1405 };
			boolean[] hockey = { true, true, false, true, true, false };
			for (int i = 0; i < at.length; i++) {
				game.gameX = at[i];
				play(1);
				assertEquals("at " + at[i], hockey[i], game.ishockey);
			}
			// -525 switched hockey on when first reached, but reached from -1405 it leaves it off,
			// so the flag depends on more than gameX alone.
			game.gameX = -525;
			play(1);
			assertFalse(game.ishockey);
		}
	}

	@Test
	public void winAndLossShowTheirImagesAndRestartTheLevel() {
		newGame(true);
		synchronized (canvas) {
			// The level end: the win image and sound 10, then after 52 ticks play restarts at
			// gameX 0.
			game.gameX = -4030;
			play(2);
			assertEquals(NewClass.congratulation, game.gamestate);
			assertEquals(0x32CD32, pixel(150, 130));
			assertEquals(10, midlet.m_pSoundId);
			play(52);
			assertEquals(NewClass.gameplay, game.gamestate);
			assertEquals(0, game.gameX);
			// Life below zero: the man falls (state 4), the try-again image and sound 9 follow,
			// and 52 ticks later life is back at 110.
			game.manlife = -1;
			play(8);
			assertEquals(NewClass.tryagain, game.gamestate);
			assertEquals(4, game.manclass.current_state);
			assertEquals(0xDC143C, pixel(120, 100));
			assertEquals(9, midlet.m_pSoundId);
			play(52);
			assertEquals(NewClass.gameplay, game.gamestate);
			assertEquals(110, game.manlife);
		}
	}

	@Test
	public void backInPlayDropsTheGameButBackInPauseKeepsItForContinue() {
		newGame(false);
		synchronized (canvas) {
			game.gameX = -100;
			// Left soft pauses; ticks in pause leave gameX where it was.
			press(LEFT_SOFT);
			play(5);
			assertEquals(NewClass.pause, game.gamestate);
			assertEquals(-100, game.gameX);
			// Right soft in pause keeps the game, so the menu opens in CONTINUE_STATE and SELECT
			// on Continue resumes at -100.
			press(RIGHT_SOFT);
			assertEquals(Constants.STATE_MENU, canvas.mState);
			assertEquals(Constants.CONTINUE_STATE, canvas.m_pMenuClass.state);
			press(SELECT);
			assertEquals(Constants.STATE_GAME, canvas.mState);
			assertEquals(-100, game.gameX);
			// Left soft again resumes; right soft during play drops the game and its background
			// image.
			press(LEFT_SOFT);
			assertEquals(NewClass.gameplay, game.gamestate);
			press(RIGHT_SOFT);
			assertEquals(Constants.STATE_MENU, canvas.mState);
			assertNull(game.gamebackground1);
			// UP can't pass New Game, so SELECT starts a new game, which reloads the background
			// and resets gameX.
			press(UP, SELECT);
			assertEquals(0, game.gameX);
			assertNotNull(game.gamebackground1);
		}
	}

	@Test
	public void soundPlaysInPlayStopsInPauseAndOnlyWhenTurnedOn() {
		newGame(true);
		synchronized (canvas) {
			play(1);
			// Sound 7 plays during play, stops when paused (-1) and comes back on resuming.
			assertEquals(7, midlet.m_pSoundId);
			press(LEFT_SOFT);
			assertEquals(-1, midlet.m_pSoundId);
			play(3);
			assertEquals(-1, midlet.m_pSoundId);
			press(LEFT_SOFT);
			assertEquals(7, midlet.m_pSoundId);
			// With sound off, sound_play returns at once, so nothing plays after pause and resume.
			midlet.m_pSoundOn = false;
			press(LEFT_SOFT, LEFT_SOFT);
			play(3);
			assertEquals(-1, midlet.m_pSoundId);
		}
	}
}
