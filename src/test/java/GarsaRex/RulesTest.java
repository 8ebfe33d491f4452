/*
 * Checks the rules play relies on: getCollideSide and cropImage called directly, and the life that
 * spikes and touching villains cost through play(n) with the canvas lock held.
 */
package GarsaRex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The rules that play rests on: collision sides, cropping, and what contact costs. */
public class RulesTest extends Phone {

	@Test
	public void collideSideTellsWhereTheFirstBoxMeetsTheSecond() {
		// Boxes that only share the edge at x 10 don't meet, since x1 + w1 <= x2.
		assertEquals(0, canvas.getCollideSide(0, 0, 10, 10, 10, 0, 10, 10, 5));
		assertEquals(0, canvas.getCollideSide(0, 0, 10, 10, 0, 30, 10, 10, 5));
		// The first box's bottom goes 10 - 6 = 4 past the second's top, within the margin of 5, so
		// side 1.
		assertEquals(1, canvas.getCollideSide(0, 0, 10, 10, 2, 6, 10, 10, 5));
		assertEquals(3, canvas.getCollideSide(0, 6, 10, 10, 2, 0, 10, 10, 5));
		// Vertical overlaps of 18 and 12 exceed the margin, so centres decide: 11 lies right of 5,
		// giving 4.
		assertEquals(4, canvas.getCollideSide(0, 0, 10, 20, 6, 2, 10, 10, 5));
		assertEquals(2, canvas.getCollideSide(6, 0, 10, 20, 0, 2, 10, 10, 5));
	}

	@Test
	public void spikesPushTheManBackAndCostLifeFromAbove() {
		newGame(false);
		synchronized (canvas) {
			game.villanvector.removeAllElements();
			game.hurdlevector.removeAllElements();
			game.AddinVector(108, 100, 245, 0);
			play(1);
			Manclass spike = (Manclass) game.hurdlevector.elementAt(0);
			// The spike moves gameX 5 back: 0 becomes 5 and -40 becomes -45.
			assertTrue(game.checkcollision(80, 175, 0));
			assertEquals(5, game.gameX);
			game.gameX = -40;
			assertTrue(game.checkcollision(80, 175, 0));
			assertEquals(-45, game.gameX);
			// Lines the man up over the spike; touching it from above, at Y 160, costs 1 life.
			game.gameX = -spike.X + 80;
			int life = game.manlife;
			assertTrue(game.checkcollision(80, 160, 0));
			assertEquals(life - 1, game.manlife);
		}
	}

	@Test
	public void cropImageDrawsOnlyTheChosenFrame() {
		Image sheet = Image.createImage(20, 10);
		Graphics g = sheet.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 10, 10);
		g.setColor(0x0000FF);
		g.fillRect(10, 0, 10, 10);
		screen.setColor(0);
		screen.fillRect(0, 0, 240, 320);
		// Only the blue right half lands at 50 to 59; pixels just outside stay black.
		canvas.cropImage(screen, sheet, 10, 10, 50, 50, 10, 0);
		assertEquals(0x0000FF, pixel(50, 50));
		assertEquals(0x0000FF, pixel(59, 59));
		assertEquals(0, pixel(49, 50));
		assertEquals(0, pixel(60, 50));
		// This fill reaches (5, 5), so cropImage restored the full clip.
		screen.setColor(0xFFFFFF);
		screen.fillRect(0, 0, 240, 320);
		assertEquals(0xFFFFFF, pixel(5, 5));
	}

	@Test
	public void touchingVillainsCostLifeAtTheirOwnRates() {
		newGame(false);
		synchronized (canvas) {
			game.gameX = -225;
			play(2);
			int life = game.manlife;
			play(12);
			// A touching type 101 villain costs 2 life over 12 ticks, a type 102 villain costs 6.
			assertEquals(life - 2, game.manlife);
			game.villanvector.removeAllElements();
			game.AddinVector(102, 320, game.villan1y - 20, 1);
			play(2);
			life = game.manlife;
			play(12);
			assertEquals(life - 6, game.manlife);
		}
	}
}
