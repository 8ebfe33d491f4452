/*
 * Holds the shared integer codes and text of a fighting game: screen state numbers, key and
 * movement codes, animation ids for the man, entity type ids, the level count and the dialog and
 * help strings. Every member is public static final, so other classes read these values straight
 * from the class without making an instance.
 */
package GarsaRex;

public class Constants {

    /**
     * State codes run from 0 to 14 with no gap and no repeat, so any two states compare unequal.
     */
    public static final int STATE_LOGO          = 0;
    public static final int STATE_SOUND_ONOFF   = 1;
    public static final int STATE_SPLASH        = 2;
    public static final int STATE_MENU          = 3;
    public static final int STATE_EXIT          = 4;
    public static final int STATE_HELP          = 5;
    public static final int STATE_ABOUT_US      = 6;
    public static final int STATE_GAME          = 7;
    public static final int STATE_LEVEL         = 8;
    public static final int STATE_GAME_OVER     = 9;
    public static final int STATE_LEVELCOMP     = 10;
    public static final int STATE_UPDATE        = 11;
    public static final int STATE_DISPLAY       = 12; 
    public static final int STATE_DEAD          = 13;
    public static final int STATE_NEW_GAME      = 14;

    /**
     * Key codes are the negative values -1 to -7.
     */
    public static final int KEY_UP              = -1;
    public static final int KEY_DOWN            = -2;
    public static final int KEY_LEFT            = -3;
    public static final int KEY_RIGHT           = -4;
    public static final int KEY_SELECT          = -5;
    public static final int KEY_LEFT_SOFT       = -6;
    public static final int KEY_RIGHT_SOFT      = -7;

    /**
     * Move codes reuse -1 to -4 for the same four directions as KEY_UP to KEY_RIGHT, so a
     * direction key and its move code are equal ints; from -5 down the meanings part, for example
     * MOVE_LEFT_END and KEY_SELECT are both -5.
     */
    public static final int MOVE_UP             = -1;
    public static final int MOVE_DOWN           = -2;
    public static final int MOVE_LEFT           = -3;
    public static final int MOVE_RIGHT          = -4;
    public static final int MOVE_LEFT_END       = -5;
    public static final int MOVE_RIGHT_END      = -6;
    public static final int MOVE_DOWN_END       = -7;
    public static final int MOVE_DOWN_HACK      = -8;
    public static final int MOVE_LEFT_STAND     = -9;
    public static final int MOVE_RIGHT_STAND    = -10;

    
    // Man movement
    public static final int MAN_STAND_FORWARD                    =0 ;
    /**
     * Animation ids for the man lie between 0 and 30, skip 2 and 3, and mostly come in forward and
     * backward pairs whose order varies, for example BACKWARD_KNIFERUN is 12 while
     * FORWARD_KNIFERUN is 13.
     */
    public static final int MAN_STAND_BACKWARD                   =1 ;
    
    public static final int MAN_FORWARD_FALL                     =4 ;
    public static final int MAN_BACKWARD_FALL                    =5 ;
    
    public static final int MAN_FORWARD_RUN                      =6 ;
    public static final int MAN_BACKWARD_RUN                     =7 ;
    
    public static final int MAN_FORWARD_JUMP_UP                  =8 ;
    public static final int MAN_FORWARD_JUMP_DOWN                =9 ;
    
    public static final int MAN_BACKWARD_JUMP_UP                 =10 ;
    public static final int MAN_BACKWARD_JUMP_DOWN               =11 ;
        

    public static final int MAN_BACKWARD_KNIFERUN                =12 ;
    public static final int MAN_FORWARD_KNIFERUN                 =13 ;
    
    public static final int MAN_BACKWARD_KNIFEPUNCH              =14 ;
    public static final int MAN_FORWARD_KNIFEPUNCH               =15 ;
    
    public static final int MAN_FORWARD_DEAD                     =16 ;
    /**
     * MAN_BACKWARD_DEAD is 29 rather than following 16, so the two dead ids are not adjacent.
     */
    public static final int MAN_BACKWARD_DEAD                    =29 ;

    public static final int MAN_FORWARD_PUNCH                    =17 ;
    public static final int MAN_BACKWARD_PUNCH                   =18 ;

    public static final int MAN_FORWARD_CICK                     =19 ;
    public static final int MAN_BACKWARD_CICK                    =20 ;

    public static final int MAN_FORWARD_HALFCICK                 =21 ;
    public static final int MAN_BACKWARD_HALFCICK                =22 ;
    
    
    public static final int MAN_BACKWARD_RUNHOCKEY               =23 ;
    public static final int MAN_FORWARD_RUNHOCKEY                =24 ;
    /**
     * Hockey stand, hockey punch and stand-up have only a forward id, at 25, 26 and 30.
     */
    public static final int MAN_FORWARD_HOKY_STAND               =25 ;
    public static final int MAN_FORWARD_HOCKEYPUNCH              =26 ;
    public static final int MAN_FORWARD_STANDUP                  =30 ;
    
    public static final int MAN_FORWARD_DOWN                     =27 ;
    public static final int MAN_BACKWARD_DOWN                    =28 ;
    
    
    
    /**
     * FIRE, MENU_STATE and CONTINUE_STATE take 40 to 42, above every man animation id.
     */
    public static final int FIRE            = 40;
    public static final int MENU_STATE      = 41;
    public static final int CONTINUE_STATE  = 42;


    
    /**
     * Entity type ids start at 100; Spike at 108 is declared after FAN at 109, no constant here
     * takes 110 or 111, and OBJECT_BULLET_FIRE sits at 64, outside that block.
     */
    public static final int  Hero            =    100 ;
    public static final int  Robot_1         =    101 ;
    public static final int  Robot2          =    102 ;
    public static final int  SHINE           =    103 ;
    public static final int  LIGHT           =    104 ;
    public static final int  LASER_STAND1    =    105 ;
    public static final int  LASER_STAND2    =    106 ;
    public static final int  LASERGATE       =    107 ;
    public static final int  FAN             =    109 ;
    public static final int  Spike           =    108 ;
    public static final int  LaserUP         =    112 ;
    public static final int  LaserDOWN       =    113 ;
    public static final int  OBJECT_BULLET_FIRE       =    64 ;


    /**
     * Number of levels, 10.
     */
    public static final int NO_OF_LEVEL	    =10;

    /**
     * Texts are picked by position: 0 asks about sound, 1 confirms exit, 2 is the credits text,
     * and 3 and 4 are help texts that differ only in whether the key 5 hockey punch is described.
     * Each \r is a carriage return splitting a text into lines, and a doubled \r leaves an empty
     * line between paragraphs.
     */
    public static final String[] data = {"Do You want to\rEnable Sound?",
    "Do you really want\rto exit?",
    "Developed By:\rNorthwind Studio\rApplication Name:\rBattle Fighter \rVersion No.: 2.0",
  
    "Battle Fighter is an adventurous Fight game . There are many Stopper and Laser Rays on the Road . we can fight through Punch /kick/hokey.If you clear stages your life will be increase.  \r\rKey Controls:\r" +
        "\rPress  Long Key Left or Num Key 4 to Run in Backward Direction.\r" +
   "\rPress  Long Key Right or Num Key 6 to Run in Forward Direction.\r" +
   "\rPress Key Up or Num Key 2 to Jump Up.\r" +
   "\rPress 9 Key to forward kick .\r" +
   "\rPress 3 Key to forward Punch .\r" +
   "\rPress 1 Key to backward Punch .\r" +
   "\rPress 7 Key to backward kick .\r" +
   "\rPress 5 Key to punch hokey.\r",
   
    "Battle Fighter is an adventurous Fight game . There are many Stopper and Laser Rays on the Road . we can fight through Punch /kick.If you clear stages your life will be increase.\r\rKey Controls:\r" +
        "\rPress  Long Key Left or Num Key 4 to Run in Backward Direction.\r" +
   "\rPress  Long Key Right or Num Key 6 to Run in Forward Direction.\r" +
   "\rPress Key Up or Num Key 2 to Jump Up.\r" +
   "\rPress 9 Key to forward kick .\r" +
   "\rPress 3 Key to forward Punch .\r" +
   "\rPress 1 Key to backward Punch .\r" +
   "\rPress 7 Key to backward kick ."

    };




}
