/*
 * Coordinates an Animator and a Simulator thread: startSimulation resets the simulable state and
 * starts itself and both workers, and setStop passes the stop flag on to each of them. main wires
 * one Oscillator in as the stepped model, the repainted component and the window content, with a
 * 0.001 time step and 25 fps, and stops all threads when the window closes.
 */
package cz.zalvero.controller;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Controls animation, getting user input and simulation
 * 
 */
public class Controller extends AbstractController {

	private Animator animator;
	private Simulator simulator;
	
	/**
	 * The reset runs before any thread starts, so the first frame shows the initial state; calling
	 * start twice on a Thread throws IllegalThreadStateException, so this works once per instance.
	 */
	public void startSimulation() {
		if (simulator != null) {
			simulator.restartSimulation();
		}
		start();
		if (animator != null) {
			animator.start();
		}
		if (simulator != null) {
			simulator.start();
		}
	}
	
	public void setStop() {
		super.setStop();
		if (animator != null) {
			animator.setStop();
		}
		if (simulator != null) {
			simulator.setStop();
		}
	}

	public void setAnimator(Animator animator) {
		this.animator = animator;
	}

	public void setSimulator(Simulator simulator) {
		this.simulator = simulator;
	}
	
	public static void main(String[] args) throws MissingSimulableObjectException {
		Oscillator oscillator = new Oscillator();
		Simulator simulator = new Simulator(0.001);
		simulator.setSimulable(oscillator);
		simulator.setSolving(true);
		Animator animator = new Animator();
		animator.setComponent(oscillator);
		animator.setFPS(25);
		final Controller controller = new Controller();
		controller.setAnimator(animator);
		controller.setSimulator(simulator);
		final Frame frame = new Frame("Oscillator");
		frame.add(oscillator);
		frame.setSize(400, 200);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Each of the three loops ends after its current sleep and prints its class name.
				controller.setStop();
				frame.dispose();
			}
		});
		frame.setVisible(true);
		controller.startSimulation();
	}

	public Animator getAnimator() {
		return animator;
	}

	public Simulator getSimulator() {
		return simulator;
	}
	
	
}
