package cz.zalvero.controller;

/**
 * Controls animation, getting user input and simulation
 * 
 */
public class Controller extends AbstractController {

	private Animator animator;
	private Simulator simulator;
	
	public void startSimulation() {
		// Resets the simulable to its initial state before any thread starts, so the first frame
		// shows time zero.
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
	
	/**
	 * Stopping the controller also stops the animator and simulator it holds, if set.
	 */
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
	
	public static void main(String[] args) {
		
	}

	public Animator getAnimator() {
		return animator;
	}

	public Simulator getSimulator() {
		return simulator;
	}
	
	
}
