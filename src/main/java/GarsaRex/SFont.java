package GarsaRex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's texts in the phone's small bold font. "\r" starts a new line.
 */
public class SFont {

	public static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public static final int CFONT_HEIGHT = FONT.getHeight() + 2;

	/**
	 * Draws text in colour (0xRRGGBB), one line every lineHeight pixels. With Graphics.VCENTER in
	 * the anchor the block of lines is centred on y, else its top is at y; the horizontal part
	 * (LEFT, HCENTER or RIGHT) places each line on x.
	 */
	public static void drawString(Graphics g, String text, int x, int y, int color, int lineHeight, int anchor) {
		int lines = 1;
		for (int i = text.indexOf('\r'); i >= 0; i = text.indexOf('\r', i + 1)) {
			lines++;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= lines * lineHeight / 2;
		}
		int h = anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT);
		g.setFont(FONT);
		g.setColor(color);
		int start = 0;
		for (int i = 0; i < lines; i++) {
			int end = text.indexOf('\r', start);
			if (end < 0) {
				end = text.length();
			}
			g.drawString(text.substring(start, end), x, y + (lineHeight - FONT.getHeight()) / 2 + i * lineHeight,
					(h == 0 ? Graphics.LEFT : h) | Graphics.TOP);
			start = end + 1;
		}
	}
}
