package GarsaRex;

/**
 * A point or direction in two dimensions; Manclass keeps a shot's launch point in one.
 */
public class Vec2 {

	public float x, y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
