package cz.zalvero.controller;

/**
 * This class provides unified interface for simulable objects 
 * that the Simulator steps, prints and saves once per frame.
 */
public interface Simulable { 
	public double getTime();
	
	public void setInitialState();

	public void step(double timeStep);
	
	public void printState();

	public void saveState();
}
