package GarsaRex;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the one BaseCanvas full screen, starts its loop and plays the sounds.
 */
public class GarsaRexMIDlet extends MIDlet {

	BaseCanvas m_pCanvas;
	boolean m_pSoundOn;
	int m_pSoundId = -1;
	Player m_pPlayer;

	protected void startApp() {
		if (m_pCanvas == null) {
			m_pCanvas = new BaseCanvas(this);
			m_pCanvas.start();
		}
		Display.getDisplay(this).setCurrent(m_pCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		m_pCanvas.stop();
		sound_stop();
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Keeps sound id (/id.wav) playing in a loop, when sound was turned on. A call for the sound
	 * that already plays does nothing; another sound replaces it.
	 */
	public void sound_play(int id) {
		if (!m_pSoundOn || id == m_pSoundId) {
			return;
		}
		sound_stop();
		m_pSoundId = id;
		try {
			m_pPlayer = Manager.createPlayer(getClass().getResourceAsStream("/" + id + ".wav"), "audio/x-wav");
			m_pPlayer.setLoopCount(-1);
			m_pPlayer.start();
		} catch (Exception e) {
		}
	}

	public void sound_stop() {
		m_pSoundId = -1;
		try {
			m_pPlayer.stop();
			m_pPlayer.close();
		} catch (Exception e) {
		}
		m_pPlayer = null;
	}
}
