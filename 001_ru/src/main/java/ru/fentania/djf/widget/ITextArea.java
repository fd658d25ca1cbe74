package ru.fentania.djf.widget;

import javax.swing.text.JTextComponent;

/**
 * For view text area components in different ways.
 *
 */
public interface ITextArea {
    /**
     * Get text.
     *
     * @return Text from the text component.
     */
    public String getText();

    /**
     * Set text.
     * @param text to set
     */
    public void setText(String text);

    public void setEnabled(boolean b);

    public void setEditable(boolean b);

    /**
     * Gives the backing Swing component to callers that need more than these methods.
     */
    public JTextComponent getJTextComponent();
}
