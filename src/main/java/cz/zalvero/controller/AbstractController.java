/*
 * Base thread whose run idles in 100 ms sleeps until setStop sets the volatile flag; subclasses
 * poll isStop in their own loops.
 */
package cz.zalvero.controller;

public abstract class AbstractController extends Thread {

	private volatile boolean stop = false;
	
	@Override
	public void run() {
		while(!isStop()) {
			try {
				Thread.sleep(100);
			}  catch(InterruptedException ex) {
			}
		}
		System.out.println(getClass().getName() + " finished.");
	}

	public void setStop() {
		stop = true;
	}
	
	public boolean isStop() {
		return stop;
	}
}
