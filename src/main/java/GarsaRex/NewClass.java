/*
 * Runs one side-scrolling level. init resets state, loads images and places the hero plus the
 * first villain and hurdles. After that, run advances one logic tick and paint draws one frame,
 * while keyPressed, keyRepeated and keyReleased move the hero by shifting gameX and change its
 * animation state. Villains, hurdles and bullets are Manclass objects kept in three vectors; their
 * X is in world space, and gameX, which starts at 0 and grows more negative as the hero advances,
 * turns it into screen space. Progress along gameX spawns objects in create_villan, opens level
 * banners in levelComplete and ends the level in drawlife, and gamestate chooses between play,
 * pause, the win screen and the retry screen.
 */
package GarsaRex;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass {

	BaseCanvas m_pBase;
	Manclass manclass;
	/**
	 * Chooses the branch taken in run, paint and keyReleased; it holds one of the four constants
	 * below, and init sets it to gameplay.
	 */
	int gamestate;
	public static final int gameplay = 1;
	public static final int congratulation = 2;
	public static final int tryagain = 3;
	public static final int pause = 4;
	Image gamebackground1;
	Image gamebackground2;
	Image gamebackground3;
	Image gamebackground4;
	Image robostand;
	Image laserstand1;
	Image laserstand2;
	Image lifebar;
	Image li1, li2;
	Image spikesani;
	Image laser1;
	Image laser2;
	Image lasergate;
	Image back4;
	Image shinfire;
	Image congrates;
	Image tryagain_image;
	Image fan;

	/**
	 * Horizontal scroll offset: 0 at the start and decreasing as the hero walks right, so an
	 * object at world X 300 appears at screen X 300 + gameX. Walking left only scrolls while it is
	 * below 0.
	 */
	int gameX;
	int gameY;
	/**
	 * The retry image is drawn centred at this Y and the congratulation image 50 px lower.
	 */
	int levelCompY;
	int man_width;
	int man_height;
	/**
	 * Tick counters that pace run: held keys, villains and the hero update on every second tick,
	 * hurdles on every third.
	 */
	int updatecounter;
	int counter;
	/**
	 * The last key seen by keyPressed, replayed through keyRepeated while key_press stays true.
	 */
	int pressed_key;
	Vector bulletVector;
	Vector hurdlevector;
	Vector villanvector;
	/**
	 * Set by run on every second tick while the hero overlaps a villain; while true, keyPressed
	 * and keyRepeated refuse to walk.
	 */
	boolean man_to_viln;
	/**
	 * Flags for create_villan: a spawn window fires only while its flag is false and then sets it.
	 * obj16, obj17 and obj19 are cleared again by a later window so that the matching hockey exit
	 * can fire.
	 */
	boolean obj1, obj2, obj3, obj4, obj5, obj20, obj6, obj7, obj8, obj19, obj9, obj10, obj11, obj12, obj13, obj14, obj0, obj15, obj16, obj17, obj18;
	boolean isknife, ishockey;
	boolean key_press;
	/**
	 * velocity is handed to each new bullet in shootbullet; keyrepetedcounter counts keyRepeated
	 * calls since the last key release.
	 */
	int velocity, keyrepetedcounter;
	int hokycounter;
	/**
	 * Hero life. init sets 110, and drawlife fills one of 12 cells per 9 points, so 108 and above
	 * shows a full bar; below 0 the hero is put into a death state.
	 */
	int lifex, lifey, manlife;
	int bulletcounter;
	int restartcounter;
	Image cont_pause;
	Image man_kick, stages_image, stage, bullet;
	int btnx, btny;
	/**
	 * Shared by all villains: it counts updates of any villain in state 29 or 16, and the sixth
	 * count removes that villain and restarts from 0.
	 */
	int dedcounter = 0;
	/**
	 * Set by run when any villain is touching the hero or inside the wider sight box; while true
	 * the up key does not start a jump.
	 */
	boolean vilanrun;
	boolean isgun;
	/**
	 * Throttles contact damage from Robot_1 and SHINE. It cycles 2, 1, 0, 2 and costs one life
	 * point only when it lands on 1, so the hero loses one point per three contact updates.
	 */
	int lifecounter;
	int updatehurdlecounter = 0;
	int level;
	boolean show_stage;
	int image_counter;
	int villan1y;
	int mod;
	/**
	 * Scratch values that drawbackground rewrites for each layer on every frame.
	 */
	int bgx, no_col, col;
	public NewClass(BaseCanvas base) {
		m_pBase = base;
	}

	/**
	 * Resets scroll, life, flags and counters, replaces the three vectors and builds a fresh hero.
	 * Calling it from run after the win or retry screen starts the level over, and images already
	 * loaded are kept because loadImage only fills null fields.
	 */
	public void init() {
		lifex = 10;
		lifey = 7;
		gamestate = gameplay;
		bulletVector = new Vector();
		hurdlevector = new Vector();
		villanvector = new Vector();
		keyrepetedcounter = 0;
		man_to_viln = false;
		key_press = false;
		velocity = 20;
		hokycounter = 0;
		isknife = false;
		ishockey = false;
		obj0 = false;
		bulletcounter = 0;
		lifecounter = 2;
		isgun = false;
		obj1 = false;
		obj2 = false;
		obj3 = false;
		obj4 = false;
		obj5 = false;
		obj6 = false;
		obj7 = false;
		obj8 = false;
		obj9 = false;
		obj20 = false;
		obj10 = false;
		obj11 = false;
		obj12 = false;
		obj13 = false;
		obj14 = false;
		obj15 = false;
		obj16 = false;
		obj17 = false;
		obj18 = false;
		obj19 = false;
		gameX = 0;
		manlife = 110;
		btnx = 20;
		btny = 20;
		restartcounter = 0;
		levelCompY = 100;
		man_width = 30;
		man_height = 94;
		level = 0;
		show_stage = false;
		image_counter = 0;
		villan1y = 178;
		loadImage();
		// The hero starts at screen X 80 and Y 175, the height that the jump states in run measure
		// against.
		manclass = new Manclass(m_pBase, Constants.Hero, 80, 175, 0);
		// Types 101 to 103 go into villanvector and 105 to 109 into hurdlevector. Their X is in
		// world space.
		AddinVector(Constants.Robot_1, 320, villan1y, 1);		
		AddinVector(Constants.Spike, 150, 245, 0);
		AddinVector(Constants.Spike, 340, 245, 0);
		AddinVector(Constants.FAN, 70, 75, 0);
	}

	/**
	 * Each image is created only when its field is null, and a failed load is swallowed, leaving
	 * that field null. unloadimages does not clear stage, stages_image or cont_pause, so those are
	 * loaded once and reused across games.
	 */
	public void loadImage() {
		try {
			if (stage == null) {
				stage = Image.createImage("/stage.png");
			}
		} catch (Exception e) {
		}
		try {
			if (stages_image == null) {
				stages_image = Image.createImage("/stages.png");
			}
		} catch (Exception e) {
		}
		try {
			if (lasergate == null) {
				lasergate = Image.createImage("/lasergate.png");
			}
		} catch (Exception e) {
		}
		try {
			if (back4 == null) {
				back4 = Image.createImage("/back4.png");
			}
		} catch (Exception e) {
		}
		try {
			if (gamebackground1 == null) {
				gamebackground1 = Image.createImage("/bg1.png");
			}
		} catch (Exception e) {
		}
		try {
			if (gamebackground2 == null) {
				gamebackground2 = Image.createImage("/bg3.png");
			}
		} catch (Exception e) {
		}
		try {
			if (gamebackground3 == null) {
				gamebackground3 = Image.createImage("/bg4.png");
			}
		} catch (Exception e) {
		}
		try {
			if (cont_pause == null) {
				cont_pause = Image.createImage("/s_button.png");
			}
		} catch (Exception e) {
		}
		try {
			if (tryagain_image == null) {
				tryagain_image = Image.createImage("/tryagain.png");
			}
		} catch (Exception e) {
		}
		try {
			if (congrates == null) {
				congrates = Image.createImage("/cong.png");
			}
		} catch (Exception e) {
		}
		try {
			if (lifebar == null) {
				lifebar = Image.createImage("/lifebar.png");
			}
		} catch (Exception e) {
		}
		try {
			// li1 and li2 are treated as one pair, so both are reloaded whenever li1 is null.
			if (li1 == null) {
				li1 = Image.createImage("/li1.png");
				li2 = Image.createImage("/li2.png");
			}
		} catch (Exception e) {
		}
		try {
			if (laserstand1 == null) {
				laserstand1 = Image.createImage("/laserstand1.png");
			}
		} catch (Exception e) {
		}
		try {
			if (spikesani == null) {
				spikesani = Image.createImage("/spikes-ani.png");
			}
		} catch (Exception e) {
		}

		try {
			if (shinfire == null) {
				shinfire = Image.createImage("/shin-fire.png");
			}
		} catch (Exception e) {
		}
		try {
			if (laser1 == null) {
				laser1 = Image.createImage("/laser1.png");
			}
		} catch (Exception e) {
		}
		try {
			if (laser2 == null) {
				laser2 = Image.createImage("/laser2.png");
			}
		} catch (Exception e) {
		}
		try {
			if (laserstand2 == null) {
				laserstand2 = Image.createImage("/laserstand2.png");
			}
		} catch (Exception e) {
		}
		try {
			if (robostand == null) {
				robostand = Image.createImage("/root1_stand.png");
			}
		} catch (Exception e) {
		}
		try {
			if (fan == null) {
				fan = Image.createImage("/fan.png");
			}
		} catch (Exception e) {
		}
		try {
			if (bullet == null) {
				bullet = Image.createImage("/goli.png");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Drops the level images before the menu loads its own; loadImage recreates them on the next
	 * init.
	 */
	public void unloadimages() {
		gamebackground1 = null;
		gamebackground2 = null;
		gamebackground3 = null;
		bullet = null;
		fan = null;
		laser1 = null;
		laserstand2 = null;
		laser2 = null;
		spikesani = null;
		back4 = null;
		shinfire = null;
		robostand = null;
		lasergate = null;
		laserstand1 = null;
		congrates = null;
		tryagain_image = null;
		lifebar = null;
		li1 = null;
		li2 = null;
	}

	/**
	 * Grants a stage banner and a life bonus when gameX sits inside one of four narrow windows
	 * while manlife is below 100. It runs on every tick, so the bonus repeats on each tick spent
	 * inside a window until manlife reaches 100. For example, at gameX -1490 with manlife 80 it
	 * sets level 1 and adds 15 to give 95, and one more tick there gives 110.
	 */
	void levelComplete(int gameX) {
		if (gameX < -785 && gameX > -795 && manlife < 100) {
			level = 0;
			show_stage = true;
			manlife++;
		} else if (gameX < -1485 && gameX > -1495 && manlife < 100) {
			level = 1;
			show_stage = true;
			manlife += 15;
		} else if (gameX < -2185 && gameX > -2195 && manlife < 100) {
			level = 2;
			show_stage = true;
			manlife += 10;
		} else if (gameX < -2700 && gameX > -2710 && manlife < 100) {
			level = 3;
			show_stage = true;
			manlife += 10;
		}
	}

	/**
	 * Shows the stage backdrop and one frame of stages_image for 29 calls, then clears show_stage
	 * and the counter.
	 */
	void draw_levelNo(Graphics g, int level) {
		image_counter++;
		int height = stages_image.getHeight();
		// stages_image is a strip five frames wide, and level picks the source X: with a 250 px
		// strip, level 2 crops 50 px starting at X 100.
		int width = stages_image.getWidth() / 5;
		if (image_counter < 30) {
			g.drawImage(stage, (m_pBase.width - stage.getWidth()) / 2, (m_pBase.height - height) / 2, 0);
			m_pBase.cropImage(g, stages_image, width, height,
					(m_pBase.width - width) / 2 - 18, (m_pBase.height - height) / 2,
					level * width, 0);
		} else {
			show_stage = false;
			image_counter = 0;

		}
	}

	/**
	 * Draws one frame back to front: background, hurdles, villains, life bar, bullets and hero,
	 * then the buttons or end screen for gamestate. The stage banner comes last so it sits on top.
	 */
	void paint(Graphics g) {

		drawbackground(g);
		// Spike damage is applied here, once per painted frame, not in run.
		checkcoll(manclass.X, manclass.Y, manclass.current_state, g);

		for (int i = 0; i < hurdlevector.size(); i++) {
			Manclass mancls = (Manclass) hurdlevector.elementAt(i);
			mancls.paint(g);
		}
		for (int i = 0; i < villanvector.size(); i++) {
			Manclass mancls = (Manclass) villanvector.elementAt(i);
			mancls.paint(g);
		}
		drawlife(g);
		drawBullet(g);
		manclass.paint(g);
		switch (gamestate) {
		case gameplay:
			g.drawImage(cont_pause, m_pBase.width - cont_pause.getWidth(), m_pBase.height - cont_pause.getHeight() - 2, 0);
			SFont.drawString(g, "Back", m_pBase.width - cont_pause.getWidth() + 38, m_pBase.height - cont_pause.getHeight() + 7, 0, SFont.CFONT_HEIGHT, 3);
			g.drawImage(cont_pause, btnx - 20, m_pBase.height - cont_pause.getHeight() - 2, 0);
			SFont.drawString(g, "Pause", btnx + 14, m_pBase.height - cont_pause.getHeight() + 7, 0, SFont.CFONT_HEIGHT, 3);
			break;
		case congratulation:
			g.drawImage(congrates, 120, levelCompY + 50, 3);
			// The hero is drawn a second time, over the congratulation image.
			manclass.paint(g);
			break;
		case tryagain:
			g.drawImage(tryagain_image, 120, levelCompY, 3);
			break;

		case pause:
			g.drawImage(cont_pause, btnx - 20, m_pBase.height - cont_pause.getHeight() - 2, 0);
			SFont.drawString(g, "Play", btnx + 14, m_pBase.height - cont_pause.getHeight() + 7, 0, SFont.CFONT_HEIGHT, 3);
			g.drawImage(cont_pause, m_pBase.width - cont_pause.getWidth(), m_pBase.height - cont_pause.getHeight() - 2, 0);
			SFont.drawString(g, "Back", m_pBase.width - cont_pause.getWidth() + 38, m_pBase.height - cont_pause.getHeight() + 7, 0, SFont.CFONT_HEIGHT, 3);
			break;
		}
		if (show_stage) {
			draw_levelNo(g, level);
		}

	}

	/**
	 * Advances one logic tick. In gameplay it spawns objects, moves and tests bullets and steps
	 * any jump. On every second tick it handles held keys, villain contact and villain behaviour,
	 * and on every third tick the laser hurdles. The end screens count 51 ticks and then restart
	 * through init.
	 */
	void run() {
		switch (gamestate) {
		case gameplay:
			updatecounter++;
			updatehurdlecounter++;
			create_villan();
			updateBlast();
			shoot_villan();

			// rise to Y 135, then drop back to 175 while scrolling
			switch(manclass.current_state){
			// Starting from Y 175, the rise takes 14 ticks to Y 133 and the fall 15 ticks to Y
			// 178, scrolling 3 px per tick, 87 px in all; states 10 and 11 do the same toward the
			// left.
			case 8:
				if (manclass.Y >= 135) {
					manclass.Y -= 3;
					gameX -= 3;
				} else {
					manclass.set_state(9);
				}
				break;
				
			case 9:
				if (manclass.Y <= 175) {
					manclass.Y += 3;
					gameX -= 3;
				} else {
					manclass.set_state(0);
					manclass.currentFrameX = 0;
				}
				break;
				
			case 10:
				if (manclass.Y >= 135) {
					manclass.Y -= 3;
					gameX += 3;
				} else {
					manclass.set_state(11);
				}
				break;
				
			case 11:
				if (manclass.Y <= 175) {
					manclass.Y += 3;
					gameX += 3;
				} else {
					manclass.set_state(1);
					manclass.currentFrameX = 0;
				}
				break;
			}

			// Every second tick; the counter is reset here.
			if (updatecounter % 2 == 0) {
				if (key_press == true) {
					keyRepeated(pressed_key);
				}
				updatecounter = 0;
				// Both flags are recomputed in the loop below, so they stay true only while a
				// villain is still in range.
				man_to_viln = false;
				vilanrun = false;
				if (villanvector != null) {
					for (int i = 0; i < villanvector.size(); i++) {
						Manclass vln = (Manclass) villanvector.elementAt(i);
						// Close contact: a 25 px wide box at the hero against a box robostand wide
						// plus 2 px, with the villain moved into screen space by gameX.
						if (rectcollide(manclass.X, manclass.Y, -15 + man_width + 10, man_height, vln.X
								+ gameX, vln.Y, robostand.getWidth() + 2, robostand.getHeight())) {
							vilanrun = true;
							man_to_viln = true;
							// Robot_1 and SHINE drain life through the lifecounter cycle, one
							// point per three contact updates, while Robot2 costs one point on
							// every contact update.
							if (vln.type == Constants.Robot_1 || vln.type == Constants.SHINE) {
								if (lifecounter > 0) {
									lifecounter--;
								} else {
									lifecounter += 2;
								}
								if (lifecounter == 1) {
									manlife--;
								}
							}
							if(vln.type == Constants.Robot2){
								manlife--;
							}
							
							// The villain's animation is frozen while the hero is in any of the
							// four jump states.
							if (manclass.current_state != 11 && manclass.current_state != 9
									&& manclass.current_state != 10
									&& manclass.current_state != 8) {
								vln.updateman();
							}
							// Villains in state 29 or 16 are removed on the sixth count of the
							// shared dedcounter.
							if (vln.current_state == 29 || vln.current_state == 16) {
								dedcounter++;
								if (dedcounter > 5) {
									villanvector.removeElementAt(i);
									dedcounter = 0;
								}
							}
						} else if (vln.current_state != 5 && vln.current_state != 4) {
							// Sight range: the hero box widened by 50 px on each side, 130 px in
							// all. Only villains outside states 5 and 4 reach this test.
							if (rectcollide(manclass.X - 50, manclass.Y, 50 + man_width + 50,
									man_height, vln.X + gameX, vln.Y, robostand.getWidth() + 15,
									robostand.getHeight())) {
								vilanrun = true;
								// A villain outside states 1 and 7 switches to state 6, steps 5 px
								// right and fires on every update. One in state 1 or 7 is set to
								// 7, steps 3 px left and fires on every sixth update through
								// bulletcounter.
								if (vln.current_state != 1 && vln.current_state != 7) {
									vln.set_state(6);
									isgun = true;
									vln.X += 5;
									shootbullet();
								} else {
									vln.set_state(7);
									vln.X -= 3;
									bulletcounter++;
									if (bulletcounter % 6 == 0) {
										bulletcounter = 0;
										isgun = true;
										shootbullet();
									}
								}
								vln.updateman();
							}
						} else {
							// States 5 and 4 skip both range tests and only animate, then face the
							// same removal count.
							vln.updateman();
							if (vln.current_state == 29 || vln.current_state == 16) {
								dedcounter++;
								if (dedcounter > 5) {
									villanvector.removeElementAt(i);
									dedcounter = 0;
								}
							}
						}
					}
				}
				manclass.updateman();
			}
			// Hurdles animate on every third tick and cost life when the hero overlaps one whose
			// animation is in its firing frames.
			if (updatehurdlecounter % 3 == 0) {
				updatehurdlecounter = 0;
				if (hurdlevector != null) {
					for (int i = 0; i < hurdlevector.size(); i++) {
						Manclass hedl = (Manclass) hurdlevector.elementAt(i);
						hedl.updateman();
						// These tests place the hurdle at half the scroll offset, gameX / 2, with
						// a shift of 14, 0 or -4 px for the gate and the two stands, and a box 15
						// laser1 heights tall.
						if (rectcollide(manclass.X, manclass.Y, man_width / 2, man_height, hedl.X + gameX
								/ 2 + 14, hedl.Y, laser1.getWidth() + 10, 15 * laser1.getHeight())) {

							switch (hedl.type) {
							case Constants.LASERGATE:
								// The gate hurts once currentFrameX passes 4 or currentFrameX1
								// passes 2; stand 1 needs a frame above 8 and stand 2 a frame
								// above 4.
								if (hedl.currentFrameX > 4) {
									manlife -= 1;
									break;
								} else if (hedl.currentFrameX1 > 2) {
									manlife -= 1;
								}
								break;
							}
						}

						if (rectcollide(manclass.X, manclass.Y, man_width / 2, man_height, hedl.X + gameX
								/ 2, hedl.Y, laser1.getWidth() + 7, 15 * laser1.getHeight())) {
							switch (hedl.type) {
							case Constants.LASER_STAND1:
								if (hedl.currentFrameX > 8) {
									manlife -= 1;
								}
								break;
							}
						}
						if (rectcollide(manclass.X, manclass.Y, man_width / 2, man_height, hedl.X + gameX
								/ 2 - 4, hedl.Y, laser1.getWidth() + 7, 15 * laser1.getHeight())) {
							switch (hedl.type) {
							case Constants.LASER_STAND2:
								if (hedl.currentFrameX > 4) {
									manlife -= 1;
								}
								break;
							}
						}
					}
				}
			}
			// Sound 7 is requested on every gameplay tick.
			m_pBase.midlet.sound_play(7);
			break;

		case congratulation:
			m_pBase.midlet.sound_play(10);
			restartcounter++;
			// After 51 ticks on the end screen, init restarts the level and resets restartcounter.
			if (restartcounter > 50) {
				init();
			}
			break;

		case tryagain:
			m_pBase.midlet.sound_play(9);
			restartcounter++;
			if (restartcounter > 50) {
				init();
			}
			break;
		}
		// Runs in every state, including pause and the end screens.
		levelComplete(gameX);
	}

	/**
	 * Routes a new Manclass by type: the three villain types go to villanvector and the five
	 * hurdle types to hurdlevector. Any other type is ignored.
	 */
	public void AddinVector(int type, int x, int y, int direction) {
		switch (type) {
		case Constants.Robot_1:
		case Constants.Robot2:
		case Constants.SHINE:
			Manclass vilnvtr = new Manclass(m_pBase, type, x, y, direction);
			villanvector.addElement(vilnvtr);
			break;

		case Constants.LASER_STAND1:
		case Constants.LASER_STAND2:
		case Constants.LASERGATE:
		case Constants.Spike:
		case Constants.FAN:
			Manclass hurdl = new Manclass(m_pBase, type, x, y, direction);
			hurdlevector.addElement(hurdl);
			break;

		}

	}

	/**
	 * Spawns scripted content and toggles hockey mode as gameX crosses narrow windows. The chain
	 * tests the furthest window first, so at most one window fires per tick, and its flag stops it
	 * from firing again. Objects are placed in world X; at gameX -56 the gate at 300 appears at
	 * screen X 244.
	 */
	public void create_villan() {
		if (gameX < -3820 && gameX > -3832 && obj18 == false) {
			obj18 = true;
			AddinVector(Constants.Robot2, 4100, villan1y - 20, 1);
		} else if (gameX < -3150 && gameX > -3162 && obj15 == false) {
			obj15 = true;
			AddinVector(Constants.Spike, 3390, 245, 0);
			AddinVector(Constants.Spike, 3480, 245, 0);
			AddinVector(Constants.SHINE, 3500, villan1y - 25, 1);
		} else if (gameX < -2700 && gameX > -2712 && obj14 == false) {
			obj14 = true;
			AddinVector(Constants.Robot_1, 2920, villan1y, 1);
		} else if (gameX < -2690 && gameX > -2702 && !obj19) {
			ishockey = false;
			key_press = false;
			obj19 = true;
			manclass.set_state(0);
		} else if (gameX < -2680 && gameX > -2687 && obj20 == false) {
			obj20 = true;
			obj19 = false;
		} else if (gameX < -2400 && gameX > -2412 && obj13 == false) {
			obj13 = true;
			AddinVector(Constants.Robot2, 2650, villan1y - 20, 1);
		} else if (gameX < -2277 && gameX > -2285 && !obj19) {
			obj19 = true;
			ishockey = true;
			key_press = false;
			manclass.set_state(25);
		} else if (gameX < -2060 && gameX > -2077 && obj12 == false) {
			obj12 = true;
			AddinVector(Constants.SHINE, 2280, villan1y - 25, 1);
		} else if (gameX < -1820 && gameX > -1832 && obj10 == false) {
			obj10 = true;
			AddinVector(Constants.LASER_STAND2, 2020, 125, 0);
			AddinVector(Constants.Robot_1, 2080, villan1y, 1);
		} else if (gameX < -1590 && gameX > -1602 && obj9 == false) {
			obj9 = true;
			AddinVector(Constants.LASERGATE, 1850, 120, 1);
			AddinVector(Constants.FAN, 1800, 75, 0);
			AddinVector(Constants.Robot_1, 1840, villan1y, 1);
			AddinVector(Constants.LASER_STAND1, 1625, 50, 1);
		} else if (gameX < -1400 && gameX > -1412 && !obj17) {
			ishockey = false;
			key_press = false;
			obj17 = true;
			manclass.set_state(0);
		} else if (gameX < -1380 && gameX > -1390 && !obj8) {
			obj8 = true;
			obj17 = false;
		} else if (gameX < -1270 && gameX > -1282 && obj7 == false) {
			obj7 = true;
			AddinVector(Constants.LASER_STAND2, 1400, 125, 0);
			AddinVector(Constants.Robot2, 1490, villan1y - 20, 1);
			AddinVector(Constants.Spike, 2030, 245, 0);
			AddinVector(Constants.Spike, 2110, 245, 0);
			AddinVector(Constants.LASER_STAND1, 1285, 50, 1);
		} else if (gameX < -1250 && gameX > -1262 && !obj17) {
			ishockey = true;
			obj17 = true;
			key_press = false;
			manclass.set_state(25);
		} else if (gameX < -1080 && gameX > -1092 && obj6 == false) {
			obj6 = true;
			AddinVector(Constants.SHINE, 1350, villan1y - 25, 1);
			AddinVector(Constants.LASERGATE, 1170, 120, 0);
		} else if (gameX < -840 && gameX > -850 && obj5 == false) {
			obj5 = true;
			AddinVector(Constants.Robot_1, 1070, villan1y, 1);
			AddinVector(Constants.LASER_STAND2, 1000, 125, 0);
			AddinVector(Constants.FAN, 1100, 75, 0);
		} else if (gameX < -770 && gameX > -777 && !obj16) {
			ishockey = false;
			key_press = false;
			obj16 = true;
			manclass.set_state(0);
		} else if (gameX < -700  && gameX > -712 && obj3 == false) {
			obj3 = true;
			obj16 = false;
			AddinVector(Constants.SHINE, 900, villan1y - 24, 1);
			AddinVector(Constants.LASER_STAND1, 840, 50, 1);
		} else if (gameX < -545 && gameX > -552 && obj2 == false) {
			obj2 = true;
			AddinVector(Constants.Robot2, 680, villan1y - 20, 1);
			AddinVector(Constants.LASER_STAND1, 590, 50, 1);
			AddinVector(Constants.FAN, 660, 75, 0);
		} else if (gameX < -520 && gameX > -530 && !obj16) {
			obj16 = true;
			ishockey = true;
			key_press = false;
			manclass.set_state(25);
		} else if (gameX < -50 && gameX > -62 && obj1 == false) {
			obj1 = true;
			AddinVector(Constants.LASERGATE, 300, 120, 0);
			AddinVector(Constants.FAN, 240, 75, 0);
		}
	}

	/**
	 * Acts only in gameplay. It first turns the key into a hero state change or a scroll step.
	 * Then, for villains in close contact while the hero is on frame 0, it applies attack damage
	 * by key.
	 */
	public void keyPressed(int keyCode) {
		if (gamestate == gameplay) {
			key_press = true;
			// Stored so that run can replay the key through keyRepeated on every second tick until
			// release.
			pressed_key = keyCode;
			switch (keyCode) {
			case Constants.KEY_RIGHT:
			case Canvas.KEY_NUM6:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 26:
				case 30:
					// A walk starts only from the listed states, only when no spike blocks the
					// feet and only when no villain is touching; checkcollision may itself shift
					// gameX or cost life.
					if (!checkcollision(manclass.X, manclass.Y, manclass.current_state) && man_to_viln == false) {
						if (ishockey) {
							manclass.set_state(24);
							gameX -= 6;
						} else {
							manclass.set_state(6);
							gameX -= 6;
						}
					}
					break;
				}
				break;
			case Constants.KEY_LEFT:
			case Canvas.KEY_NUM4:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 30:
					if (!checkcollision(manclass.X, manclass.Y, manclass.current_state) && man_to_viln == false) {
						// Walking left stops at the starting edge, gameX 0.
						if (gameX < 0) {
							manclass.set_state(7);
							gameX += 6;
						}
					}
					break;
				}
				break;
			case Constants.KEY_UP:
			case Canvas.KEY_NUM2:
				// Jumping is refused while any villain is near, using the vilanrun flag from the
				// last contact pass.
				if (!vilanrun) {
					switch (manclass.current_state) {
					case 0:
					case 25:
						manclass.set_state(8);
						break;
					case 1:
						manclass.set_state(10);
						break;
					}
				}
				break;
			case Canvas.KEY_NUM1:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 30:
					manclass.set_state(18);
					break;
				}
				break;
			case Canvas.KEY_NUM3:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 30:
					manclass.set_state(17);
					break;
				}
				break;
			case Canvas.KEY_NUM5:
				if (ishockey) {
					switch (manclass.current_state) {
					case 0:
					case 25:
					case 30:
						manclass.set_state(26);
					}
				}
				break;
			case Canvas.KEY_NUM7:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 30:
					manclass.set_state(20);
					break;
				}
				break;
			case Canvas.KEY_NUM9:
				switch (manclass.current_state) {
				case 0:
				case 1:
				case 25:
				case 30:
					manclass.set_state(19);
					break;
				}
				break;
			}

			// Damage per key is 6 for keys 1 and 3, 11 for key 5 only when the hero is in state
			// 26, 5 for keys 7 and 9, and 10 for key code 485. For example, a villain with life 10
			// hit by key 1 drops to 4, then to -2, and the third hit sends it into state 5.
			for (int i = 0; i < villanvector.size(); i++) {
				Manclass vln = (Manclass) villanvector.elementAt(i);
				if (rectcollide(manclass.X, manclass.Y, -15 + man_width + 10, man_height, vln.X + gameX,
						vln.Y, robostand.getWidth() + 2, robostand.getHeight()) && manclass.currentFrameX == 0) {
					switch (keyCode) {
					case Canvas.KEY_NUM1:
						// Damage applies while life is above 0. Once life is at 0 or below, the
						// next hit sends the villain into state 5, and it is then removed by the
						// dead check in run.
						if (vln.life > 0) {
							vln.life -= 6;
						} else if (vln.current_state != 29
								&& vln.current_state != 5) {
							vln.current_state = 5;
							vln.currentFrameX = 0;
						}
						break;
					case Canvas.KEY_NUM3:
						if (vln.life > 0) {
							vln.life -= 6;
						} else if (vln.current_state != 29 && vln.current_state != 5) {
							vln.current_state = 5;
							vln.currentFrameX = 0;
						}
						break;

					case Canvas.KEY_NUM5:
						if (manclass.current_state == 26) {
							if (vln.life > 0) {
								vln.life -= 11;
							} else if (vln.current_state != 29 && vln.current_state != 5) {
								vln.current_state = 5;
								vln.currentFrameX = 0;
							}
						}
						break;

					case Canvas.KEY_NUM7:
						if (vln.life > 0) {
							vln.life -= 5;
						} else if (vln.current_state != 29
								&& vln.current_state != 5) {
							vln.current_state = 5;
							vln.currentFrameX = 0;
						}
						break;
					case Canvas.KEY_NUM9:
						if (vln.life > 0) {
							vln.life -= 5;
						} else if (vln.current_state != 29 && vln.current_state != 5) {
							vln.current_state = 5;
							vln.currentFrameX = 0;
						}
						break;

					case 485:
						if (vln.life > 0) {
							vln.life -= 10;
						} else if (vln.current_state != 29 && vln.current_state != 5) {
							vln.current_state = 5;
							vln.currentFrameX = 0;
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Only gameplay and pause react. In gameplay, releasing a movement or swing key returns the
	 * hero to its matching rest state and ends key repetition, and the soft keys pause or leave to
	 * the menu.
	 */
	public void keyReleased(int keyCode) {
		switch (gamestate) {
		case gameplay:
			key_press = false;
			keyrepetedcounter = 0;

			switch (keyCode) {

			case Constants.KEY_RIGHT:
			case Canvas.KEY_NUM6:
				switch (manclass.current_state) {
				case 6:
					manclass.set_state(0);
					manclass.currentFrameX = 0;
					break;
				case 24:
					manclass.set_state(25);
					manclass.currentFrameX = 0;
					break;
				}
				break;
			case Constants.KEY_LEFT:
			case Canvas.KEY_NUM4:
				switch (manclass.current_state) {
				case 7:
					manclass.set_state(1);
					manclass.currentFrameX = 0;
					break;
				}
				break;
			case Constants.KEY_SELECT:
			case Canvas.KEY_NUM5:
				switch (manclass.current_state) {
				case 26:
					manclass.set_state(30);
					break;
				}
				break;
			case 485:
				switch (manclass.current_state) {
				case 15:
					manclass.set_state(0);
					break;
				}
				break;
			// Pausing also stops the sound, and none is requested while paused because run plays
			// sound only in gameplay and the end states.
			case Constants.KEY_LEFT_SOFT:
				if (gamestate == gameplay) {
					gamestate = pause;

					m_pBase.midlet.sound_stop();
				} else {
					gamestate = gameplay;
				}
				break;
			// Leaving mid-game frees the level images and opens the main menu state.
			case Constants.KEY_RIGHT_SOFT:
				if (gamestate == gameplay) {
					unloadimages();
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state = Constants.MENU_STATE;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState = Constants.STATE_MENU;
				}
				break;
			}
			break;

		// While paused, the left soft key resumes and restarts sound 7. The right soft key opens
		// the menu in its continue state without calling unloadimages.
		case pause:
			switch (keyCode) {
			case Constants.KEY_LEFT_SOFT:
				if (gamestate == gameplay) {
					gamestate = pause;
				} else {
					gamestate = gameplay;
					m_pBase.midlet.sound_play(7);
				}
				break;
			case Constants.KEY_RIGHT_SOFT:
				if (gamestate == gameplay) {
					unloadimages();
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state = Constants.MENU_STATE;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState = Constants.STATE_MENU;
				} else {
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state = Constants.CONTINUE_STATE;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState = Constants.STATE_MENU;
				}
				break;
			}
			break;
		}
	}

	//movement increase after 3 repeated keys.

	void keyRepeated(int keyCode) {
		// The first two calls after a release only count, so continuous movement starts on the
		// third; with run calling this every second tick, that is about the sixth tick after the
		// press.
		keyrepetedcounter++;
		if (keyrepetedcounter < 3)
			return;
		switch (keyCode) {
		case Constants.KEY_RIGHT:
		case Canvas.KEY_NUM6:

			if (!checkcollision(manclass.X, manclass.Y, manclass.current_state) && man_to_viln == false) {
				if (manclass.current_state == 0) {
					manclass.set_state(6);
				}
				// && binds tighter than ||, so state 30 switches to 24 even outside hockey, while
				// state 25 needs ishockey.
				if (ishockey && manclass.current_state == 25 || manclass.current_state == 30) {
					manclass.set_state(24);
				}
				gameX -= 6;
			}
			break;
		case Constants.KEY_LEFT:
		case Canvas.KEY_NUM4:
			// Holding left only scrolls; the walking state was set once by keyPressed.
			if (!checkcollision(manclass.X, manclass.Y, manclass.current_state) && man_to_viln == false) {
				if (gameX < 0) {
					gameX += 6;
				}
			}
			break;
		case Canvas.KEY_NUM5:
			if (ishockey) {
				switch (manclass.current_state) {
				case 0:
				case 25:
				case 26:
				case 30:
					manclass.set_state(25);
					break;
				}
			}
			break;
		}
	}

	/**
	 * Axis-aligned overlap with strict comparisons, so boxes that only share an edge do not
	 * collide: a box at X 0 of width 10 misses a target at X 10.
	 */
	public boolean rectcollide(int ballx, int bally, int ballw, int ballh, int targetx, int targety, int targetw,
			int targeth) {
		if (ballx + ballw > targetx && ballx < targetx + targetw && bally + ballh > targety && bally < targety + targeth)
			return true;
		else
			return false;
	}

	/**
	 * Applies spike damage to the hero's feet, using a strip 18 px tall tested against each spike
	 * shifted 15 px in from both sides and starting 20 px lower with height h - 10. Every
	 * overlapping spike costs one point per call; the result is always true, and g only has its
	 * colour set.
	 */
	public boolean checkcoll(int X, int Y, int current_state, Graphics g) {
		int manx = X;
		// man_height 94 minus 20 puts the strip at Y + 74.
		int many = Y + (man_height - 20);
		int manw = man_width;
		int manh = 18;
		for (int i = 0; i < hurdlevector.size(); i++) {
			Manclass hurdl = (Manclass) hurdlevector.elementAt(i);
			g.setColor(255, 0, 0);
			switch (hurdl.type) {
			case Constants.Spike:
				if (rectcollide(manx, many, manw, manh, hurdl.X + gameX + 15, hurdl.Y + 20, hurdl.w - 30, hurdl.h - 10)) {
					manlife -= 1;
				}
				break;
			}
		}

		return true;
	}

	/**
	 * Tests the hero's foot strip against spikes and reacts by the side from getCollideSide. A top
	 * hit costs a life point, side 2 shifts gameX by -5 and side 4 by +5, and a bottom hit moves
	 * the hero 2 px down. Returns true after any top or side hit, which keyPressed and keyRepeated
	 * use to refuse a step.
	 */
	public boolean checkcollision(int X, int Y, int current_state) {
		int checkcollide = 0;
		int manx = X;
		int many = Y + (man_height - 20);
		int manw = man_width;
		int manh = 18;
		for (int i = 0; i < hurdlevector.size(); i++) {
			Manclass hurdl = (Manclass) hurdlevector.elementAt(i);
			int collideside = 0;
			switch (hurdl.type) {
			case Constants.Spike:
				if (rectcollide(manx, many, manw, manh, hurdl.X + gameX, hurdl.Y, hurdl.w - 5, hurdl.h)) {
					collideside = m_pBase.getCollideSide(manx, many, manw, manh, hurdl.X + gameX, hurdl.Y, hurdl.w,
							hurdl.h, 10);
				}
			}
			switch (collideside) {
			case 1://top
				manlife -= 1;
				checkcollide = 1;
				break;
			case 2://left
				gameX -= 5;
				checkcollide = 1;
				break;
			case 3://bottom
				manclass.Y += 2;
				break;
			case 4://right
				gameX += 5;
				checkcollide = 1;
				break;
			}

		}

		if (checkcollide == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Walks bullets from the last index down, advancing each with trajectory. The first bullet
	 * found with shoot_gun false is removed and ends the pass, so at most one bullet is dropped
	 * per tick and lower-indexed bullets are not advanced that tick.
	 */
	public void updateBlast() {
		int check = bulletVector.size();
		while (check > 0) {
			check--;

			Manclass blast = (Manclass) bulletVector.elementAt(check);
			if (blast.shoot_gun == false) {
				bulletVector.removeElementAt(check);
				break;
			}
			blast.trajectory();
		}
	}

	/**
	 * Paints bullets from the last index down.
	 */
	public void drawBullet(Graphics g) {
		int check = bulletVector.size();
		while (check > 0) {

			check--;
			Manclass blast = (Manclass) bulletVector.elementAt(check);
			blast.paint(g);
		}
	}

	/**
	 * Runs only while isgun is set and adds one bullet for every villain in villanvector, not only
	 * the shooter. Robot_1 bullets start 20 px and SHINE bullets 43 px below the villain's Y at
	 * its screen X; other types get no reset call.
	 */
	private void shootbullet() {
		if (isgun) {
			for (int i = 0; i < villanvector.size(); i++) {
				Manclass vlnobj = (Manclass) villanvector.elementAt(i);
				Manclass blast = new Manclass(m_pBase, Constants.OBJECT_BULLET_FIRE, 0, 0, 0);

				if (vlnobj.type == Constants.Robot_1) {
					blast.reset(Constants.OBJECT_BULLET_FIRE, vlnobj.X + gameX, vlnobj.Y + 20, velocity, 180);
				}
				if (vlnobj.type == Constants.SHINE) {
					blast.reset(Constants.OBJECT_BULLET_FIRE, vlnobj.X + gameX, vlnobj.Y + 43, velocity, 180);
				}

				bulletVector.addElement(blast);

			}
		}
	}

	/**
	 * Tests each bullet against a box 90 px left of the hero, robostand wide and 20 px taller. A
	 * hit removes the bullet and either costs a life point or, once manlife is below 0, chooses a
	 * death state.
	 */
	public void shoot_villan() {

		if (bulletVector != null) {

			for (int j = 0; j < bulletVector.size(); j++) {
				Manclass bullet = (Manclass) bulletVector.elementAt(j);

				if (rectcollide((int) bullet.xPos, (int) bullet.yPos, bullet.w, bullet.h, manclass.X - 90, manclass.Y,
						robostand.getWidth(), robostand.getHeight() + 20)) {
					// manlife at exactly 0 still loses a point, so the death branch starts from
					// -1.
					if (manlife >= 0) {
						manlife -= 1;
					} else {
						switch (manclass.current_state) {
						case 1:
						case 5:
						case 7:
						case 10:
						case 11:
						case 14:
						case 18:
						case 20:
						case 29:
							// State 5 is chosen only when both the current and previous states are
							// in this list; otherwise state 4.
							switch (manclass.previous_state) {
							case 1:
							case 5:
							case 7:
							case 10:
							case 11:
							case 14:
							case 18:
							case 20:
							case 29:
								manclass.set_state(5);
								manclass.currentFrameX = 0;
								break;
							default:
								manclass.set_state(4);
								manclass.currentFrameX = 0;
								break;
							}
							break;
						default:
							manclass.set_state(4);
							break;
						}
					}
					bullet.shoot_gun = false;
					bulletVector.removeElementAt(j);
					// Stepping j back keeps the element that slid into slot j from being skipped.
					j--;
				}
			}

		}
	}

	/**
	 * Draws the life bar and, because it runs on every paint, also applies the end checks: a death
	 * state once manlife is below 0 and the win screen once gameX passes -4020.
	 */
	private void drawlife(Graphics g) {
		g.drawImage(lifebar, lifex, lifey, 0);
		for (int i = 0; i < 12; i++) {
			g.drawImage(li2, i * li2.getWidth() + 28 + lifex, lifey + 7, 0);
		}

		// Integer division: 110 gives 12 filled cells, 50 gives 5, and any value from -8 to 8
		// gives none.
		int lfy = manlife / 9;
		for (int i = 0; i < lfy; i++) {
			g.drawImage(li1, i * li2.getWidth() + 28 + lifex, lifey + 7, 0);
		}
		if (manlife < 0) {
			switch (manclass.current_state) {

			case 1:
			case 5:
			case 7:
			case 10:
			case 11:
			case 14:
			case 18:
			case 20:
				manclass.set_state(5);
				break;
			default:
				manclass.current_state = 4;
				break;
			}
		}
		if (gameX < -4020) {
			manclass.current_state = 0;
			gamestate = congratulation;
		}
	}

	/**
	 * Draws three background layers stacked downward. Each is a sheet of four tiles side by side,
	 * scrolled at half of gameX, with enough tiles to cover the screen width plus two.
	 */
	private void drawbackground(Graphics g) {
		if (gamebackground1 != null) {
			mod = 4;
			bgx = gameX / 2;
			int w = gamebackground1.getWidth() / mod;
			int h = gamebackground1.getHeight();
			no_col = m_pBase.width / w + 2;
			// This equals abs(bgx), and tile i lands at i * w minus it. For gameX -300 and w 60,
			// bgx is -150 and col is 2, so the first tile is drawn at 120 - 150 = -30 with source
			// X 120.
			int UPDATE_POSX = (Math.abs(bgx) / w) * w + (Math.abs(bgx) % w);
			col = (Math.abs(bgx) / w);
			for (int i = col; i < col + no_col; i++) {
				m_pBase.cropImage(g, gamebackground1, w, h, (i * w) - (UPDATE_POSX), (gameY), i % mod * w, 0);
			}
		}

		if (gamebackground2 != null) {

			mod = 4;
			bgx = gameX / 2;
			int w = gamebackground2.getWidth() / mod;
			int h = gamebackground2.getHeight();
			no_col = m_pBase.width / w + 2;
			int UPDATE_POSX = (Math.abs(bgx) / w) * w + (Math.abs(bgx) % w);
			col = (Math.abs(bgx) / w);
			for (int i = col; i < col + no_col; i++) {
				// Each lower layer sits below the heights of the layers above it, read from the
				// images themselves.
				m_pBase.cropImage(g, gamebackground2, w, h, (i * w) - (UPDATE_POSX), (gamebackground1.getHeight() + gameY), i % mod * w,
						0);
			}
		}

		if (gamebackground3 != null) {

			mod = 4;
			bgx = gameX / 2;
			int w = gamebackground3.getWidth() / mod;
			int h = gamebackground3.getHeight();
			no_col = m_pBase.width / w + 2;
			int UPDATE_POSX = (Math.abs(bgx) / w) * w + (Math.abs(bgx) % w);
			col = (Math.abs(bgx) / w);
			for (int i = col; i < col + no_col; i++) {
				m_pBase.cropImage(g, gamebackground3, w, h, (i * w) - (UPDATE_POSX), (gamebackground1.getHeight() + gamebackground2.getHeight() + gameY), i % mod * w,
						0);
			}
		}
	}

}
