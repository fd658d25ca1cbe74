/*
 * Forwards each mouse-move point on the grid to the wrapped SFTableWrapper's
 * determineCurrentPointMouse; drag events are ignored.
 */
package ru.fentania.djf.widget.grid;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class SFGridMouseMotionListener implements MouseMotionListener {

	private SFTableWrapper table = null;

	SFGridMouseMotionListener(SFTableWrapper table) {
		this.table = table;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		table.determineCurrentPointMouse(e.getPoint());
	}
	
}
