/*
 * State advances through step from the values setInitialState sets. saveState and paint share the
 * object's lock, so each frame draws a time and position that were copied together, not the live
 * fields that step changes.
 */
package cz.zalvero.controller;

import java.awt.Canvas;
import java.awt.Graphics;

/**
 * Harmonic oscillator x'' = -x, stepped by semi-implicit Euler, that also paints its saved state.
 */
public class Oscillator extends Canvas implements Simulable {

	private double time;
	private double x;
	private double v;
	private double savedTime;
	private double savedX;

	public double getTime() {
		return time;
	}

	public void setInitialState() {
		time = 0;
		x = 1;
		v = 0;
	}

	public void step(double timeStep) {
		v -= x*timeStep;
		// This uses the velocity just updated. From x=1 and v=0 with a step of 0.001, v becomes
		// -0.001 and x becomes 0.999999.
		x += v*timeStep;
		time += timeStep;
	}

	public void printState() {
		System.out.println("t=" + time + " x=" + x + " v=" + v);
	}

	public synchronized void saveState() {
		savedTime = time;
		savedX = x;
	}

	@Override
	public synchronized void paint(Graphics g) {
		int width = getWidth();
		int middle = getHeight()/2;
		int radius = 10;
		g.drawLine(0, middle, width, middle);
		// Maps x in [-1,1] so the ball stays inside the canvas. A width of 200 gives a centre of
		// 100 ± 90.
		int centre = (int) (width/2 + savedX*(width/2 - radius));
		g.fillOval(centre - radius, middle - radius, 2*radius, 2*radius);
		g.drawString("t=" + savedTime, 10, 20);
	}
}
