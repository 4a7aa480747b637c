package cz.zalvero.controller;

/**
 * This class provides unified interface for simulable objects 
 * 
 */
public interface Simulable { 
	/**
	 * Unified interface the Simulator steps, prints and saves once per frame.
	 */
	public double getTime();
	
	public void setInitialState();

	public void step(double timeStep);
	
	public void printState();

	public void saveState();
}
