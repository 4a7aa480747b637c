/*
 * Thread that repaints one AWT component at a fixed rate until stopped; setComponent and setFPS
 * must be called before start, since run uses both.
 */
package cz.zalvero.controller;

import java.awt.Component;

/**
 * Controls animation
 * 
 */
public class Animator extends AbstractController {

	private Component component;
	private int fps;
	private int sleepTime;
	
	@Override
	public void run() {
		while(!isStop()) {
			if (component.isDisplayable()) {
				component.repaint();
			}
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println(getClass().getName() + " finished.");
	}
	
	public void setComponent(Component component) {
		this.component = component;
	}
	
	public void setFPS(int fps) {
		this.fps = fps;
		// The sleep period is truncated to whole milliseconds, so 25 fps gives 40 ms and 30 fps
		// gives 33 ms.
		sleepTime = (int) (1000.0/fps);
	}

}
