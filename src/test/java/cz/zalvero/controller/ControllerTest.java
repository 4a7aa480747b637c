/*
 * Only the controller is started and stopped here. The test checks that it brings the animator and
 * simulator threads up with it and takes them down again.
 */
package cz.zalvero.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The Controller starts and stops the Simulator and Animator as Controller.main joins them.
 */
public class ControllerTest {

	@Test
	public void startsAndStopsAllThreads() throws Exception {
		Oscillator oscillator = new Oscillator();
		// Pushes time to 100 first. A reading below 100 after start then shows the simulation was
		// reset, since step only adds to time.
		oscillator.step(100);
		Simulator simulator = new Simulator(0.001);
		simulator.setSimulable(oscillator);
		simulator.setSolving(true);
		Animator animator = new Animator();
		animator.setComponent(oscillator);
		animator.setFPS(25);
		Controller controller = new Controller();
		controller.setAnimator(animator);
		controller.setSimulator(simulator);
		controller.startSimulation();
		try {
			assertTrue(oscillator.getTime() < 100);
			assertTrue(controller.isAlive() && animator.isAlive() && simulator.isAlive());
			Thread.sleep(300);
			assertTrue(oscillator.getTime() > 0);
		} finally {
			// Only the controller gets a stop. Each join has a time limit, so a thread that keeps
			// running cannot hang the test.
			controller.setStop();
			controller.join(5000);
			animator.join(5000);
			simulator.join(5000);
		}
		assertFalse(controller.isAlive() || animator.isAlive() || simulator.isAlive());
	}
}
