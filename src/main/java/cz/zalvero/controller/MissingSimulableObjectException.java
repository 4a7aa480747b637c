/*
 * Checked exception that Simulator.setSolving throws when solving is turned on before a Simulable
 * is set.
 */
package cz.zalvero.controller;

public class MissingSimulableObjectException extends Exception {
	
	MissingSimulableObjectException() {
		super("Before solving a Solvable object must be referenced.");
	}
}
