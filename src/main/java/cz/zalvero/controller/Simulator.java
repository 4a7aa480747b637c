/*
 * Thread that advances a Simulable in step with real time: each frame it runs substepCount
 * fixed-size steps, prints and saves the state, then sleeps for whatever is left of the frame
 * period. setSpeedParameters derives framePeriod and substepCount from fps, simulationSpeed and
 * timeStep, and each setter reruns it. While solving is false the loop idles in 100 ms sleeps, so
 * setSolving pauses and resumes the run without ending the thread.
 */
package cz.zalvero.controller;

/**
 * Controls Simulable stepping
 * 
 */
public class Simulator extends AbstractController implements Runnable {

	private Simulable simulable;
	
	private double timeStep;
	private double simulationSpeed;
	private int fps;
	private int substepCount;
	/**
	 * Duration of the frame in ms
	 */
	private long framePeriod;
	private volatile boolean solving;
	
	/**
	 * Time to sleep in one solving cycle
	 */
	private long sleepTime;
	
	public Simulator(double timeStep) {
		this.timeStep = timeStep;
		simulationSpeed = 1;
		fps = 25;
		setSpeedParameters();
		solving = false;
		
	}
	
	public void steps(int nSteps) {
		for (int i=0; i<nSteps; i++) {
			simulable.step(timeStep);
		}
	}
	
	public void restartSimulation() {
		simulable.setInitialState();
		simulable.printState();
		simulable.saveState();
	}
	
	public void run() {
		while(!isStop()) {
			if(solving) {
				long timeFlag = System.currentTimeMillis();

				steps(substepCount);

				simulable.printState();
				simulable.saveState();

				//sleep for the rest of the frame period
				long duration = System.currentTimeMillis()-timeFlag;
				// If the steps overran the frame, this value is negative and no sleep happens, so
				// the simulation falls behind simulationSpeed.
				sleepTime = framePeriod - duration;
				if (sleepTime>1) {
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println(getClass().getName() + " finished.");
	}

	private void setSpeedParameters() {
		framePeriod = Math.round(1000.0/fps);
		// This is the simulated time per frame divided by the step size: speed 1 at 25 fps with
		// step 0.001 gives 0.04 / 0.001 = 40 steps.
		substepCount = (int)(Math.round(simulationSpeed/fps/timeStep));
		if (substepCount < 1) {
			//at least one step per frame
			substepCount = 1;
		}
	}

	public double getTimeStep() {
		return timeStep;
	}

	public double getSimulationSpeed() {
		return simulationSpeed;
	}

	public int getFPS() {
		return fps;
	}

	public void setSimulationSpeed(double simulationSpeed) {
		this.simulationSpeed = simulationSpeed;
		setSpeedParameters();
	}

	public void setFPS(int fps) {
		this.fps = fps;
		setSpeedParameters();
	}


	public boolean isSolving() {
		return solving;
	}

	/**
	 * True when the last frame left more than 1 ms of spare time, meaning more substeps could fit
	 * in the frame.
	 */
	public boolean isSpeedUpCapable() {
		return (sleepTime>1);
	}
	
	/**
	 * Slowing down only has an effect while more than one substep runs per frame, because the
	 * count is clamped to at least one.
	 */
	public boolean isSpeedDownCapable() {
		return (substepCount>1);
	}

	public void setSimulable(Simulable simulable) {
		this.simulable = simulable;
	}

	public void setSolving(boolean solving) throws MissingSimulableObjectException {
		if (solving && simulable == null) {
			throw(new MissingSimulableObjectException()); 
		}
		this.solving = solving;
	}	
	
	
	
}
