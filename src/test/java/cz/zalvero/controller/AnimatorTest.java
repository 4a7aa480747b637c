/*
 * The anonymous Oscillator sends isDisplayable and repaint to test fields, so the animator's
 * repaint decisions can be counted without a real window.
 */
package cz.zalvero.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The Animator repaints its component only while the component is displayable.
 */
public class AnimatorTest {

	/**
	 * Volatile because the test thread and the animator thread both use these.
	 */
	private volatile boolean displayable;
	private volatile int repaints;

	@Test
	public void repaintsWhileDisplayableUntilStopped() throws Exception {
		Oscillator oscillator = new Oscillator() {
			public boolean isDisplayable() {
				return displayable;
			}

			public void repaint() {
				repaints++;
			}
		};
		Animator animator = new Animator();
		animator.setComponent(oscillator);
		animator.setFPS(100);
		animator.start();
		try {
			Thread.sleep(200);
			assertEquals(0, repaints);
			displayable = true;
			Thread.sleep(200);
			assertTrue(repaints > 0);
		} finally {
			// Runs even when an assertion fails, so the thread is always asked to end. The join
			// has a time limit, and isAlive then checks that the thread did end.
			animator.setStop();
			animator.join(5000);
		}
		assertFalse(animator.isAlive());
	}
}
