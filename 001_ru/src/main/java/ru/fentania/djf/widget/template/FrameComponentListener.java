/*
 * Calls resizeToFit on the given FrameUI whenever the watched component is resized; other
 * component events do nothing.
 */
package ru.fentania.djf.widget.template;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class FrameComponentListener extends ComponentAdapter {

	private FrameUI frameUI = null;
	
	FrameComponentListener(FrameUI frame) {
		this.frameUI = frame;
	}
	
	@Override
	public void componentResized(ComponentEvent arg0) {
		frameUI.resizeToFit();
	}
	
}
