/*
 * Drives the simulator directly with an oscillator at step 0.001. It covers synchronous steps and
 * restarts, pausing a running thread, how speed and frame rate change isSpeedDownCapable, and
 * refusing to solve without a simulable.
 */
package cz.zalvero.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Stepping, pausing, speed settings and the missing-simulable rule of the Simulator.
 */
public class SimulatorTest {

	@Test
	public void stepsAdvanceAndRestartResets() {
		Oscillator oscillator = new Oscillator();
		Simulator simulator = new Simulator(0.001);
		simulator.setSimulable(oscillator);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard output with autoflush so the printed states can be compared line by
		// line. The finally block restores it.
		System.setOut(new PrintStream(printed, true));
		try {
			simulator.restartSimulation();
			simulator.steps(1);
			oscillator.printState();
			simulator.steps(9);
			// Ten steps of 0.001 add up to 0.01 only up to rounding, hence the tolerance.
			assertEquals(0.01, oscillator.getTime(), 1e-12);
			simulator.restartSimulation();
		} finally {
			System.setOut(out);
		}
		assertEquals(0, oscillator.getTime(), 0);
		String[] lines = printed.toString().split("\\R");
		// printState runs once, between two restarts. So the first and third lines must come from
		// restartSimulation printing the reset state.
		assertEquals("t=0.0 x=1.0 v=0.0", lines[0]);
		assertEquals("t=0.001 x=0.999999 v=-0.001", lines[1]);
		assertEquals("t=0.0 x=1.0 v=0.0", lines[2]);
	}

	@Test
	public void pauseStopsAndResumesTime() throws Exception {
		Oscillator oscillator = new Oscillator();
		Simulator simulator = new Simulator(0.001);
		simulator.setSimulable(oscillator);
		simulator.restartSimulation();
		simulator.setSolving(true);
		simulator.start();
		try {
			Thread.sleep(300);
			assertTrue(oscillator.getTime() > 0);
			simulator.setSolving(false);
			// The first wait lets any step in progress finish before the reading that must then
			// stay fixed.
			Thread.sleep(300);
			double paused = oscillator.getTime();
			Thread.sleep(300);
			assertEquals(paused, oscillator.getTime(), 0);
			simulator.setSolving(true);
			Thread.sleep(300);
			assertTrue(oscillator.getTime() > paused);
		} finally {
			simulator.setStop();
			simulator.join(5000);
		}
		assertFalse(simulator.isAlive());
	}

	@Test
	public void speedSettingsRecomputeSubsteps() {
		Simulator simulator = new Simulator(0.001);
		assertTrue(simulator.isSpeedDownCapable());
		// With step 0.001, speed 0.01 or 1000 frames per second leaves the simulator unable to
		// slow further. Setting speed 1 restores it.
		simulator.setSimulationSpeed(0.01);
		assertFalse(simulator.isSpeedDownCapable());
		simulator.setSimulationSpeed(1);
		assertTrue(simulator.isSpeedDownCapable());
		simulator.setFPS(1000);
		assertFalse(simulator.isSpeedDownCapable());
	}

	@Test
	public void solvingNeedsSimulable() throws Exception {
		Simulator simulator = new Simulator(0.001);
		// Switching solving off needs no simulable. Only turning it on throws, and the flag stays
		// off afterwards.
		simulator.setSolving(false);
		try {
			simulator.setSolving(true);
			fail();
		} catch (MissingSimulableObjectException expected) {
		}
		assertFalse(simulator.isSolving());
	}
}
