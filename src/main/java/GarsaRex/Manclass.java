/*
 * Models one entity of the game, whose kind is set by type: the hero, the Robot_1, Robot2 and
 * SHINE enemies, a bullet, or the laser stand, laser gate, spike and fan objects. paint draws the
 * entity. For the four character kinds it first drops that kind's sprite sheets and loads the one
 * for current_state, then draws one frame of it through the canvas's cropImage. The other kinds
 * draw images held by the shared game object. updateman advances the frame counters for the
 * current type and state, and some states move on by themselves through set_state or by setting
 * the game's gamestate to tryagain. reset and trajectory drive the bullet: reset stores a launch
 * point and splits a speed into x and y parts, and each trajectory call steps the position further
 * along them.
 */
package GarsaRex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Manclass {

	/**
	 * Canvas whose cropImage draws every framed sprite; its m_pGame is read once in the
	 * constructor, so it must be set before any Manclass is built.
	 */
	BaseCanvas m_pBase;
	/**
	 * Shared game object supplying the common images, the gameX and gameY offsets added to
	 * positions, and gamestate, which the hero's dying states overwrite.
	 */
	NewClass gameclass;
	/**
	 * type selects the branches taken in paint and updateman, and current_state selects the sprite
	 * sheet and the frame rule; set_state keeps previous_state one step behind.
	 */
	int type,current_state,previous_state,X,Y;
	/**
	 * currentFrameX is the main frame index, or the upper beam length for a laser gate;
	 * currentFrameX1 is the gate's lower beam length, and currentFrameX2 and currentFrameX3 are
	 * the columns for hero states 26 and 30.
	 */
	int currentFrameX = 0,currentFrameX2,currentFrameX3,currentFrameX1=0,lacounter,counterfrme=1;
	int w,h ;
	boolean fight;
	int life;
	/**
	 * Multiplies time in trajectory; at 1 it leaves the formula unchanged.
	 */
	int P_T_M_RATIO = 1;
	float velocity;
	double PI = 3.142857;
	float theta;
	double timeElapsed ;
	float vX, vY;
	double xPos, yPos, pX, pY ;
	/**
	 * At 0 the gravity term in trajectory vanishes, so a bullet moves in a straight line.
	 */
	double GRAVITY = 0;
	Vec2 launch_vec;
	/**
	 * trajectory does nothing unless shoot_gun is true and villnColide is false, and a bullet is
	 * drawn only while shoot_gun is true.
	 */
	boolean shoot_gun,villnColide;
	int lasercounter = 0;
	boolean flag= false;
	/**
	 * Starting in LaserDOWN means lasers, gates and spikes begin by extending from zero.
	 */
	int laser_state=Constants.LaserDOWN,dex = 1; 
	/**
	 * Per-state sprite sheets; paint keeps at most the one for the current state referenced.
	 */
	Image man_run_backwrd, man_run_forwrd,
	 man_deaddown_backwrd, man_deaddown_frwrd,
	 man_punch_forwrd, man_punch_backwrd,
	man_halfkick_forwrd, man_halfkick_backwrd,
	man_kick_forward,man_kick_backward,
	man_stand_forward,man_stand_backward,
	man_jump_forward,man_jump_backward,
	man_runknife_forward,man_runknife_backward,
	 man_knifepunch_forward,man_knifepunch_backward,
	robot2_stand,
	robot2_dead,
	robot2_run,
	robot2_fire,
	robot1_run,
	robot1_dead,
	robot1_stand,
	robot1_fire,
	 shin_run,
	  shin_dead,
	  shine_stand,shin_fire,man_forward_hocky,man_forward_runhocky;
	  
	
	
	/**
	 * Starts with the given type, position and state, with previous_state equal to state and the
	 * hokey columns at 1 and 2.
	 */
	Manclass(BaseCanvas canvas,int typ,int x,int y,int state)
	{
		m_pBase=canvas;
		gameclass=m_pBase.m_pGame;
		current_state=state;
		previous_state=state;
		fight= false;
		life=60;
		lacounter=0;
		currentFrameX2 = 1;
		currentFrameX3 = 2;
		type=typ;
		X=x ;
		Y=y ;
	}
	
	/**
	 * Three type switches in turn: load the character sheet, draw characters and the bullet, then
	 * draw the laser, spike and fan kinds.
	 */
	public void paint(Graphics g)
	{
		// drop the previous sprite sheets and load only the one needed for the current state
		switch(type)
		{
		case Constants.Hero:
			man_deaddown_backwrd  = null;
			man_deaddown_frwrd  = null;
			man_halfkick_backwrd  = null;
			man_halfkick_forwrd  = null;
			man_jump_backward  = null;
			man_jump_forward  = null;
			man_kick_backward  = null;
			man_kick_forward  = null;
			man_knifepunch_backward  = null;
			man_knifepunch_forward  = null;
			man_punch_backwrd  = null;
			man_punch_forwrd  = null;
			man_run_backwrd  = null;
			man_run_forwrd  = null;
			man_stand_forward  = null;
			man_runknife_backward = null;
			man_runknife_forward = null;
			man_stand_backward  = null;
			man_forward_hocky = null;
			man_forward_runhocky = null;
			switch(current_state)
			{
				case 0:
		
				try{
					// The field was nulled a few lines above, so this test passes every time and
					// the sheet is read from the resource on each paint call; a failed load is
					// swallowed and leaves the field null.
					if(man_stand_forward == null)
						man_stand_forward = Image.createImage("/man_stand_forward.png");
				}catch(Exception e)
				{
				}
				break;
				
				case 1:
					
					try{
						if(man_stand_backward == null)
							man_stand_backward = Image.createImage("/man_stand_back.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 4:
				case 27:	
					
					try{
						if(man_deaddown_frwrd== null)
							man_deaddown_frwrd= Image.createImage("/man_deaddown_forward.png");
					}catch(Exception e)
					{
					}
					break;	
				
				case 5:
				case 28:
					
					try{
						if(man_deaddown_backwrd== null)
							man_deaddown_backwrd= Image.createImage("/man_deaddown_backward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 6:
					try{
						if(man_run_forwrd== null)
							man_run_forwrd= Image.createImage("/man_run_forwrd.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 7:
					
					try{
						if(man_run_backwrd== null)
							man_run_backwrd= Image.createImage("/man_run_backwrd.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 8: 
				case 9:
					
					try{
						if(man_jump_forward== null)
							man_jump_forward= Image.createImage("/man_jump_forward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 10:
				case 11:
						
						try{
							if(man_jump_backward== null)
								man_jump_backward= Image.createImage("/man_jumpbackward.png");
						}catch(Exception e)
						{
						}
						break;	
						
					case 15:
						
						try{
							if(man_knifepunch_forward== null)
								man_knifepunch_forward= Image.createImage("/man_knifepunch_forward.png");
						}catch(Exception e)
						{
						}
						break;	
						
				case 17:
					
					try{
						if(man_punch_forwrd== null)
							man_punch_forwrd= Image.createImage("/man_punch_forward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 18:
					
					try{
						if(man_punch_backwrd== null)
							man_punch_backwrd= Image.createImage("/man_punchbackward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 19:
					
					try{
						if(man_kick_forward== null)
							man_kick_forward= Image.createImage("/man_kick_forward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				case 20:
					
					try{
						if(man_kick_backward== null)
							man_kick_backward= Image.createImage("/man_kick_backward.png");
					}catch(Exception e)
					{
					}
					break;	
					
				// States 24 and 25 share the hokey run sheet, and states 26 and 30 share the
				// player10 sheet.
				case 24:
				case 25:
					try{
						if(man_forward_runhocky== null)
							man_forward_runhocky= Image.createImage("/hokyrun.png");
					}catch(Exception e)
					{
					}
					break;	
				case 26:
				case 30:
					try{
						if(man_forward_hocky == null)
							man_forward_hocky = Image.createImage("/player10.png");
					}catch(Exception e)
					{
					}
					break;	
			}
			break;
		// Run states 7, 10 and 11 and fire state 40 load the same stand file into robot1_run and
		// robot1_fire.
		case Constants.Robot_1:
			
			robot1_dead= null;
			robot1_fire= null;
			robot1_run= null;
			robot1_stand= null;
			
			switch(current_state)
			{
			
			case 1:
				try{
					if(robot1_stand== null)
						robot1_stand= Image.createImage("/root1_stand.png");
				}catch(Exception e)
				{
				}
				break;
				
				
			case 5:
			case 29:	
				
				try{
					if(robot1_dead== null)
						robot1_dead= Image.createImage("/robot1_dead.png");
				}catch(Exception e)
				{
				}
				break;
				
			case 7:
			case 10:
			case 11:	
				
				try{
					if(robot1_run== null)
						robot1_run= Image.createImage("/root1_stand.png");
				}catch(Exception e)
				{
				}
				break;
				
			case 40:	
				
				try{
					if(robot1_fire== null)
						robot1_fire= Image.createImage("/root1_stand.png");
				}catch(Exception e)
				{
				}
				break;
			
			}
			
			break;
			case Constants.Robot2:
				
				robot2_fire= null;
				robot2_dead= null;
				robot2_run= null;
				robot2_stand= null;
				
				
				switch(current_state)
				{
				
				case 1:
				case 7:
				case 10:
				case 11:
					
					try{
						if(robot2_stand== null)
							robot2_stand= Image.createImage("/robot2_stand.png");
					}catch(Exception e)
					{
					}
						break;
					
				case 5:	
				case 29:	
					
					try{
						if(robot2_dead== null)
							robot2_dead= Image.createImage("/robot2_dead.png");
					}catch(Exception e)
					{
					}
					break;
					
				case 40:	
					
					try{
						if(robot2_stand== null)
							robot2_stand= Image.createImage("/robot2_stand.png");
					}catch(Exception e)
					{
					}
					break;
				
				}
				
				break;

				
				case Constants.SHINE:

					shin_dead= null;
					shin_run= null;
					shine_stand= null;
					shin_fire= null;
					
					
					switch(current_state)
					{
					
					case 1:
					case 7:
					case 10:
					case 11:
						try{
							if(shine_stand== null)
								shine_stand= Image.createImage("/shin.png");
						}catch(Exception e)
						{
						}
							break;
						
					case 5:	
						case 29:	
						
						try{
							if(shin_dead== null)
								shin_dead= Image.createImage("/shin1.png");
						}catch(Exception e)
						{
						}
						break;
						
					case 40:	
						
						try{
							if(shine_stand== null)
								shine_stand= Image.createImage("/shin.png");
						}catch(Exception e)
						{
						}
						break;
					
					}
					
					
					
					
					break;
		
		} switch (type)
		{
		
		case Constants.OBJECT_BULLET_FIRE:
			
			 
				// The bullet sheet is split into three columns, and the source x of 2 * w always
				// shows the third, whatever currentFrameX holds.
				w = ( gameclass.bullet.getWidth() ) / 3  ;
				h = ( gameclass.bullet.getHeight() );
			
			 if ( shoot_gun == true )
				 m_pBase.cropImage(  g, gameclass.bullet,  w , h, (int) xPos, (int) yPos, ( 2 * w ), 0 );
	
				
			
			break;
		
		
		// Hero frames use X alone plus Y + gameY, so the scroll offset gameX never moves the hero
		// horizontally.
		case Constants.Hero:
			
			switch(current_state)
			{
				case 0:
					w=man_stand_forward.getWidth();
					h=man_stand_forward.getHeight();
					// Standing sheets are drawn at full width as a single frame; updateman keeps
					// currentFrameX at 0 here, so the source x is 0.
					m_pBase.cropImage(g, man_stand_forward, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
					break;
					
				case 1:
					w=man_stand_backward.getWidth();
					h=man_stand_backward.getHeight();
					m_pBase.cropImage(g, man_stand_backward, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
					break;
				
				case 27:
				case 4:
					// Dying sheets hold five columns; for a 250-pixel-wide sheet, w is 50 and
					// frame 4 starts at source x 200.
					w=man_deaddown_frwrd.getWidth()/5;
					h=man_deaddown_frwrd.getHeight();
					m_pBase.cropImage(g, man_deaddown_frwrd, w,h ,X-50,Y+gameclass.gameY,currentFrameX * w,0);
					break;
				
				case 28:
				case 5:
					w=man_deaddown_backwrd.getWidth()/5;
					h=man_deaddown_backwrd.getHeight();
					m_pBase.cropImage(g, man_deaddown_backwrd, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
					break;
				
				case 6:
					// Run sheets hold six frames, matching the 0 to 5 cycle in updateman.
					w=man_run_forwrd.getWidth()/6;
					h=man_run_forwrd.getHeight();
					m_pBase.cropImage(g, man_run_forwrd, w,h ,X-10,Y+gameclass.gameY,currentFrameX * w,0);
					
					break;
				case 7:
					w=man_run_backwrd.getWidth()/6;
					h=man_run_backwrd.getHeight();
					m_pBase.cropImage(g, man_run_backwrd, w,h ,X-10,Y+gameclass.gameY,currentFrameX * w,0);
					
					break;
				
				case 8:
				case 9:
					w=man_jump_forward.getWidth();
					h=man_jump_forward.getHeight();
					m_pBase.cropImage(g, man_jump_forward, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
					break;
					case 10:
					case 11:
						w=man_jump_backward.getWidth();
						h=man_jump_backward.getHeight();
						m_pBase.cropImage(g, man_jump_backward, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
						break;
						
				case 15:
						
						w=man_knifepunch_forward.getWidth()/3;
						h=man_knifepunch_forward.getHeight();
						m_pBase.cropImage(g, man_knifepunch_forward, w,h ,X-8,Y+gameclass.gameY,currentFrameX * w,0);
						break;
						
					case 17:
							
							w=man_punch_forwrd.getWidth()/2;
							h=man_punch_forwrd.getHeight();
							// Punch and kick sheets hold two columns, matching the 0, 1, 0
							// sequence in updateman; the x shifts differ per sheet.
							m_pBase.cropImage(g, man_punch_forwrd, w,h ,X-2,Y+gameclass.gameY+5,currentFrameX * w,0);
							break;
						
						case 18:
							
							w=man_punch_backwrd.getWidth()/2;
							h=man_punch_backwrd.getHeight();
							m_pBase.cropImage(g, man_punch_backwrd, w,h ,X-24,Y+gameclass.gameY+5,currentFrameX * w,0);
							break;
						
					case 19:
						
						w=man_kick_forward.getWidth()/2;
						h=man_kick_forward.getHeight();
						m_pBase.cropImage(g, man_kick_forward, w,h ,X-20,Y+gameclass.gameY,currentFrameX * w,0);
						break;
						
					case 20:
						
						w=man_kick_backward.getWidth()/2;
						h=man_kick_backward.getHeight();
						m_pBase.cropImage(g, man_kick_backward, w,h ,X-40,Y+gameclass.gameY,currentFrameX * w,0);
						break;
						
					case 24:
				case 25:
					w = man_forward_runhocky.getWidth()/6;
					h = man_forward_runhocky.getHeight();
					m_pBase.cropImage(g, man_forward_runhocky, w,h ,X,Y+gameclass.gameY,currentFrameX * w,0);
					// Prints to standard output on every paint while in state 24 or 25.
					System.out.print("jay jayho");
					break;
					
				case 26:
					w = man_forward_hocky.getWidth()/3;
					h = man_forward_hocky.getHeight();
					// Columns come from currentFrameX2, which updateman alternates between 1 and
					// 2, so column 0 of this sheet is never shown in state 26.
					m_pBase.cropImage(g, man_forward_hocky, w,h ,X+5,Y+gameclass.gameY,currentFrameX2 * w,0);
					break;
					
				case 30:
					w = man_forward_hocky.getWidth()/3;
					h = man_forward_hocky.getHeight();
					// Column currentFrameX3 is set to 2 in the constructor and not changed
					// anywhere in this class.
					m_pBase.cropImage(g, man_forward_hocky, w,h ,X+5,Y+gameclass.gameY,currentFrameX3 * w,0);
					break;
			}
			
			
			break;
		
		// Enemy frames add both gameX and gameY, so they move with the scroll.
		case Constants.Robot_1:
			
			switch(current_state)
			{
			
			case 1:
				w=robot1_stand.getWidth()/2;
				h=robot1_stand.getHeight();
				m_pBase.cropImage(g, robot1_stand, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				break;
			case 5:
			case 29:
				w=robot1_dead.getWidth()/2;
				h=robot1_dead.getHeight();
				// Dead frames are drawn 17 pixels right of and 30 below the standing position.
				m_pBase.cropImage(g, robot1_dead, w,h ,X+gameclass.gameX-13+30,Y+gameclass.gameY+30,currentFrameX * w,0);
				break;
			case 7:
				w=robot1_run.getWidth()/2;
				h=robot1_run.getHeight();
				m_pBase.cropImage(g, robot1_run, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				break;	
			
			case 40:
				w=robot1_fire.getWidth()/2;
				h=robot1_fire.getHeight();
				m_pBase.cropImage(g, robot1_fire, w,h ,X+gameclass.gameX-25,Y+gameclass.gameY+15,currentFrameX * w,0);
				break;	
							
			}
				
				
				break;

				
case Constants.Robot2:
			
			switch(current_state)
			{
			
			case 1:
				// Robot2's stand sheet has five columns, matching its 0 to 4 run cycle in
				// updateman; states 7 and 40 reuse it.
				w=robot2_stand.getWidth()/5;
				h=robot2_stand.getHeight();
				m_pBase.cropImage(g, robot2_stand, w,h ,X+gameclass.gameX+7,Y+gameclass.gameY,currentFrameX * w,0);
				break;
			case 5:
				w=robot2_dead.getWidth()/3;
				h=robot2_dead.getHeight();
				m_pBase.cropImage(g, robot2_dead, w,h ,X+gameclass.gameX-13+15,Y+gameclass.gameY+10,currentFrameX * w,0);
				break;
			case 29:
				w=robot2_dead.getWidth()/3;
				h=robot2_dead.getHeight();
				m_pBase.cropImage(g, robot2_dead, w,h ,X+gameclass.gameX-13+15,Y+gameclass.gameY+15,currentFrameX * w,0);
				break;
			case 7:
				w=robot2_stand.getWidth()/5;
				h=robot2_stand.getHeight();
				m_pBase.cropImage(g, robot2_stand, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				break;	
			
			case 40:
				w=robot2_stand.getWidth()/5;
				h=robot2_stand.getHeight();
				m_pBase.cropImage(g, robot2_stand, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				break;	
							
			}
				
				
				break;

case Constants.SHINE:
			
			switch(current_state)
			{
			
			case 1:
				w=shine_stand.getWidth()/2;
				h=shine_stand.getHeight();
				m_pBase.cropImage(g, shine_stand, w,h ,X+gameclass.gameX+7,Y+gameclass.gameY,currentFrameX * w,0);
				break;
			case 5:
			case 29:
				w=shin_dead.getWidth()/3;
				h=shin_dead.getHeight();
				m_pBase.cropImage(g, shin_dead, w,h ,X+gameclass.gameX-13+15,Y+gameclass.gameY+50,currentFrameX * w,0);
				break;
			case 7:
				w=shine_stand.getWidth()/2;
				h=shine_stand.getHeight();
				m_pBase.cropImage(g, shine_stand, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				// The fire overlay uses half of shinfire's width per frame and sits at Y + 71
				// without gameY, following the same currentFrameX as the body.
				m_pBase.cropImage(g, gameclass.shinfire, gameclass.shinfire.getWidth()/2,gameclass.shinfire.getHeight(), X
						+ gameclass.gameX + 55, Y + 71, ( currentFrameX )*gameclass.shinfire.getWidth()/2, 0);
				break;	
			
			case 40:
				
				w=shine_stand.getWidth()/2;
				h=shine_stand.getHeight();
				m_pBase.cropImage(g, shine_stand, w,h ,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX * w,0);
				break;	
							
			}
				
				
				break;

				
				
		}
		// Types handled here draw from images held by gameclass and use half of gameX, so they
		// move at half the scroll rate of enemies.
		switch(type)
		{
			case Constants.LASER_STAND1:
				w=gameclass.laserstand1.getWidth();
				h=gameclass.laserstand1.getHeight();
				g.drawImage(gameclass.laserstand1 ,X+gameclass.gameX/2,Y,0);

				// currentFrameX counts beam segments: each loop pass stacks one laser1 image below
				// the stand, so a count of 3 draws three segments.
				for(int i=0;i<currentFrameX;i++)
				{
					g.drawImage(gameclass.laser1,(X+gameclass.gameX/2+(gameclass.laser1.getWidth())*2),Y+(gameclass.laserstand1.getHeight())+ (i*gameclass.laser1.getHeight()),0);
				}
			break;
			case Constants.LASER_STAND2:
				w=gameclass.laserstand2.getWidth();
				h=gameclass.laserstand2.getHeight();
				g.drawImage(gameclass.laserstand2 ,X+gameclass.gameX/2,Y,0);
				for(int i=0;i<currentFrameX;i++)
				{
					g.drawImage(gameclass.laser1,(X+gameclass.gameX/2+10),Y+(gameclass.laserstand2.getHeight()/2)+ (i*gameclass.laser1.getHeight())+10,0);
				}
				break;
			case Constants.LASERGATE:
				w=gameclass.lasergate.getWidth();
				h=gameclass.lasergate.getHeight();
				g.drawImage(gameclass.lasergate ,X+gameclass.gameX/2,Y,0);
				g.drawImage(gameclass.back4 ,X+gameclass.gameX/2+15,Y-23,0);
				
				// upper beam segments
				for(int i=0;i<currentFrameX;i++)
				{
					// Beam rows take their y only from the gate image height, not from Y; lower
					// rows start 97 pixels lower than upper rows.
					g.drawImage(gameclass.laser1,(X+gameclass.gameX/2+(gameclass.laser1.getWidth())*2+18),((gameclass.lasergate.getHeight())+ (i*gameclass.laser1.getHeight())-16),0);
				}
				
				// lower beam segments
				for(int j=0;j<currentFrameX1;j++)
				{
					g.drawImage(gameclass.laser1,(X+gameclass.gameX/2+(gameclass.laser1.getWidth())*2+19),((gameclass.lasergate.getHeight())+ (j*gameclass.laser1.getHeight())+81),0);

				}
				
			break;
			case Constants.Spike:
				// Four spike frames match the 0 to 3 back-and-forth count in updateman.
				w=gameclass.spikesani.getWidth()/4;
				h=gameclass.spikesani.getHeight();
				m_pBase.cropImage( g, gameclass.spikesani ,w, h, X+gameclass.gameX-5, Y, currentFrameX*w, 0);
				
			break;
			case Constants.FAN:
				// Three fan frames match the 0, 1, 2 cycle in updateman.
				w = gameclass.fan.getWidth()/3;
				h = gameclass.fan.getHeight();
				m_pBase.cropImage(g, gameclass.fan, w,h ,X+gameclass.gameX/2,Y,currentFrameX * w,0);
				break;

		}
	}
	
	/**
	 * Called once per tick; paint then draws whatever frame and state this leaves.
	 */
	public void updateman()
	{
		switch(type)
		{
		case Constants.OBJECT_BULLET_FIRE:
			// Cycles 0, 1, 2, 0; paint ignores this value for the bullet.
			if ( currentFrameX > 1 )
				currentFrameX = 0;
			else
				currentFrameX++;
			break;
		
		case Constants.Hero:

			switch(current_state)
			{
			case 0:
				
				currentFrameX=0;
				// Standing pins Y at 175, which paint then offsets by gameY.
				Y=175;
				
				break;
			case 1:
				
				currentFrameX=0;
				Y=175;
				
				break;
				
			case 4:
			// Goes 0 to 1 on the first tick; on the next it holds 1 and switches the game to
			// tryagain, repeating that each tick while the state lasts.
			if(currentFrameX > 0)
			{
				currentFrameX=1;
				gameclass.gamestate = NewClass.tryagain;
			}else
				currentFrameX++;
			
			break;
			case 5:
				// Counts 0, 1, 2, then sets the frame back to 1 and switches the game to tryagain.
				if(currentFrameX > 1)
				{
					currentFrameX=1;
					gameclass.gamestate = NewClass.tryagain;
				}else
					currentFrameX++;
				
				break;
				
				
			case 6:
				
				// 0 to 5 and back to 0, six frames per loop.
				if(currentFrameX > 4)
					currentFrameX=0;
				else
					currentFrameX++;
				break;
			case 7:
				
				if(currentFrameX > 4)	
					currentFrameX=0;
				else
					currentFrameX++;
				
				break;
				
			case 9:
			case 8:
				currentFrameX=0;
					
				break;
			
				case 10:
				case 11:
					currentFrameX=0;
						
					break;
					
				case 15:
					// 0, 1, 2, then back to 0, three frames for the knife sheet.
					if(currentFrameX < 2)
						currentFrameX++;
					else
						currentFrameX = 0;
					break;
					
					
				// strike out and back, then return to the standing pose
				case 17:
					// From frame 0 with flag false: the first tick moves to 1, the second back to
					// 0 with flag true, and the third clears flag and returns to standing.
					// Entering at a higher frame counts down first, and flag is shared by states
					// 17 to 20.
					if(( currentFrameX < 1 ) && ( flag == false ) )
						currentFrameX++;
					else if ( currentFrameX > 0 )
					{
						currentFrameX--;
						flag = true;
					}
					else
					{
						flag = false;
						set_state(0);
					}
					
					break;
					
				case 18:
					
					if(( currentFrameX < 1 ) && ( flag == false ))
						currentFrameX++;
					else if ( currentFrameX > 0 )
					{
						currentFrameX--;
						flag = true;
					}
					else
					{
						flag = false;
						// Backward attacks return to state 1, the backward stand; forward ones
						// return to state 0.
						set_state(1);
					}
					
					break;
					
				case 19:
					
					if(( currentFrameX < 1 ) && ( flag == false ))
						currentFrameX++;
					else if ( currentFrameX > 0 )
					{
						flag = true;
						currentFrameX--;
					}
					else
					{
						flag = false;
						set_state(0);
					}
					
					break;
					
				case 20:
 
					if(( currentFrameX < 1 ) && ( flag == false ))
						currentFrameX++;
					else if ( currentFrameX > 0 )
					{
						flag = true;
						currentFrameX--;
					}
					else
					{
						flag = false;
						set_state(1);
					}
					
					break;
					
				case 21:
					// Toggles between 0 and 1.
					if(currentFrameX > 0)
						currentFrameX=0;
					else
						currentFrameX++;
					
					break;
					
				case 24:
					if(currentFrameX > 4)
						currentFrameX=0;
					else
						currentFrameX++;
					
					
					break;
					
				case 25:
					// Holds frame 1 of the hokey run sheet at standing height.
					currentFrameX=1;
					Y=175;
						
					break;
				case 26:
					// Alternates 1, 2, 1, 2.
					if(currentFrameX2 < 2)
						currentFrameX2++;
					else
						currentFrameX2 = 1;
						
					break;
					
				case 27:
					// Nothing here moves the frame; it only caps a value of 4 or more at 4, the
					// last of five dying columns.
					if(currentFrameX >= 4)
					{
						currentFrameX = 4;
					
					}
					break;
					
				case 28:
					if(currentFrameX >= 4)
					{
						currentFrameX = 4;
					
					}
					break;
					
				case 30:
					// State 30 resets currentFrameX, but paint draws it from currentFrameX3.
					currentFrameX=0;
					Y=175;
					break;
			}
			break;
			
	case Constants.Robot_1:
		
			switch(current_state)
			{
			case 0:
				
				
				// counterfrme runs 1 to 5 and wraps to 1, and every path leaves currentFrameX at
				// 0, so the idle pose never animates.
				if(counterfrme%5 == 0 )
					counterfrme = 1;
				else
				{
					currentFrameX=0;
					counterfrme++;
				}
				break;
				
			case 1:
				
				if(counterfrme%5 == 0 )
					counterfrme = 1;
				else
				{
					currentFrameX=0;
					counterfrme++;
				}
				break;
			case 5:
				// Frame 0 becomes 1, and the next tick moves to state 29, which has no update rule
				// here, so the dead frame stays at 1.
				if ( currentFrameX > 0 )
					set_state(29);
				 
				else
					currentFrameX++;
				
				break;
			
			case 7:
			case 10:
			case 11:
				if ( currentFrameX > 0 )
					currentFrameX = 0;
				 
				else
					currentFrameX++;
				
				break;
			}
			
			break;
			
case Constants.Robot2:
			
			switch(current_state)
			{
			case 1:
				
				
				if(counterfrme%5 == 0 )
					counterfrme = 1;
				else
				{
					currentFrameX=0;
					counterfrme++;
				}
				break;
				
			case 5:
				// Either branch moves to state 29 on the first tick; the frame goes up by one only
				// when it is below 2.
				if ( currentFrameX < 2 )
				{
					currentFrameX++;
					set_state(29);
				}
				else
					set_state(29);
				
				break;
			
			case 7:
			case 10:
			case 11:
				// 0 to 4 and back, five frames for Robot2's sheet.
				if ( currentFrameX > 3 )
					currentFrameX = 0;
				else
					currentFrameX++;
				
				break;
			}
			
			break;
			
case Constants.SHINE:
	
	switch(current_state)
	{
	case 1:
		
		
		// SHINE shares Robot2's idle and dying rules; only its run cycle differs.
		if(counterfrme%5 == 0 )
			counterfrme = 1;
		else
		{
			currentFrameX=0;
			counterfrme++;
		}
		break;
		
	case 5:
		if ( currentFrameX < 2 )
		{
			currentFrameX++;
			set_state(29);
		}
		else
			set_state(29);
		
		break;
	
	case 7:
	case 10:
	case 11:
		// Toggles 0 and 1, matching SHINE's two-column sheet.
		if ( currentFrameX > 0 )
			currentFrameX = 0;
		else
			currentFrameX++;
		
		break;
	}
	
	break;
			
// laser_state 112 retracts the beam, 113 extends it
case Constants.LASER_STAND1:

	// Ping-pong: extends one segment per tick from 0 to 12, switches to LaserUP, retracts to 0,
	// then switches back, spending one extra tick at each end.
	if ( laser_state == Constants.LaserUP )
		if ( currentFrameX > 0 )
			currentFrameX--;
		else
			laser_state = Constants.LaserDOWN;
	else if ( laser_state == Constants.LaserDOWN )
		if ( currentFrameX < 12 )
			currentFrameX++;
		else
			laser_state = Constants.LaserUP;
	break;
case Constants.LASER_STAND2:
	// Same ping-pong as the first stand, but between 0 and 7 segments.
	if ( laser_state == Constants.LaserUP )
		if ( currentFrameX > 0 )
			currentFrameX--;
		else
			laser_state = Constants.LaserDOWN;
	else if ( laser_state == Constants.LaserDOWN )
		if ( currentFrameX < 7 )
			currentFrameX++;
		else
			laser_state = Constants.LaserUP;
	break;
case Constants.LASERGATE:
	// Cycles 0 to 10 and wraps; nothing in this class reads it.
	if ( lacounter < 10 )
		lacounter++;
	else
		lacounter = 0;
	// Extending grows the upper beam to 5, then the lower to 3. Retracting from (5, 3) empties the
	// lower beam first (3, 2, 1, 0), then the upper, and at (0, 0) it extends again.
	if ( laser_state == Constants.LaserUP )
	{
		if ((currentFrameX > 0)&&(currentFrameX1 < 1 ) )
			currentFrameX--;
		else if ( currentFrameX1 > 0 )
			currentFrameX1--;
		else
		laser_state = Constants.LaserDOWN;
	}
	else if ( laser_state == Constants.LaserDOWN )
		if ( currentFrameX < 5 )
			currentFrameX++;
		else if ( currentFrameX1 < 3 )
			currentFrameX1++;
		else
			laser_state = Constants.LaserUP;
	break;

case Constants.Spike:
	// Counts 0 to 3 and back, stepping through the spike frames in both directions.
	if ( laser_state == Constants.LaserUP )
		if ( currentFrameX > 0 )
			currentFrameX--;
		else
			laser_state = Constants.LaserDOWN;
	else if ( laser_state == Constants.LaserDOWN )
		if ( currentFrameX < 3 )
			currentFrameX++;
		else
			laser_state = Constants.LaserUP;
	break;
case Constants.FAN:
	// Cycles 0, 1, 2, 0.
	if (currentFrameX > 1)
		currentFrameX = 0;
	else
		currentFrameX++;
	break;
		}
	}
	
	
	/**
	 * Saves the old state first, so previous_state always holds the one just left, even when the
	 * same state is set again.
	 */
	public void set_state(int state)
	{
		previous_state=current_state;
		current_state=state;
		
	}
	/**
	 * Makes the entity a projectile of type typ launched from (x, y), with angle in degrees; it
	 * also re-arms shoot_gun and clears villnColide.
	 */
	public void reset ( int typ, int x, int y, int velo, int angle )
	{
		launch_vec = new Vec2 ( x, y );
		xPos = x;
		yPos = y;
		pX = xPos;
		pY = yPos;
		theta = angle;
		type = typ;
		timeElapsed = 0;
		villnColide = false;
		shoot_gun = true;
		velocity = velo;
		// A negative speed returns before vX and vY are recomputed, so they keep their earlier
		// values.
		if ( velocity < 0 )
			return;	
		
		// Converts degrees with the PI field; for angle 0 and speed 10, vX is 10 and vY is 0.
		double radian = theta * PI / ( 180.0 );
		vX = ( float ) ( velocity * Math.cos ( radian ) );
		vY = ( float ) ( velocity * Math.sin ( radian ) );
		
	}
	
	/**
	 * Moves the projectile one step from its launch point, keeping the old position in pX and pY.
	 */
	void trajectory ( )
	{
		if (( villnColide == true ) || ( shoot_gun == false ))
			return;
			
		// Time advances by 0.7 per call, so with vX 10 and launch x 20, xPos becomes 27 and then
		// 34.
		timeElapsed += .70f;
		pX = xPos;
		pY = yPos;
		// vY is subtracted because y grows downward on screen, so a positive vY moves the
		// projectile up.
		yPos = launch_vec.y - ( vY * timeElapsed * P_T_M_RATIO ) + ( GRAVITY * timeElapsed * P_T_M_RATIO * timeElapsed * P_T_M_RATIO );
		xPos = launch_vec.x + ( vX * timeElapsed * P_T_M_RATIO );
		
	}

}
