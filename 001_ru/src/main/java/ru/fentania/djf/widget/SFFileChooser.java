package ru.fentania.djf.widget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Выбор файла: поле пути (только чтение) и кнопка "..." с диалогом выбора.
 */
public class SFFileChooser extends JPanel implements IRequestFocus {

	private static final long serialVersionUID = 2710427466102233716L;

	private final JTextField path = new JTextField();
	private final JButton button = new JButton("...");
	private File lastDir;
	private File lastSelectedFile;

	/**
	 * @param cols ширина поля пути в символах
	 */
	public SFFileChooser(int cols) {
		super(new MigLayout("insets 0", "[grow,fill][]", "[]"));
		path.setEditable(false);
		path.setColumns(cols);
		add(path);
		add(button);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				choose();
			}
		});
	}

	private void choose() {
		JFileChooser ch = new JFileChooser(lastDir);
		if (lastSelectedFile != null)
			ch.setSelectedFile(lastSelectedFile);
		if (ch.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
			setNewSelectedFile(ch.getSelectedFile());
	}

	@Override
	public void requestFocusOnNestedWidget() {
		button.requestFocusInWindow();
	}

	public JButton getButton() {
		return button;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		button.setEnabled(enabled);
		path.setEnabled(enabled);
	}

	public boolean isFileWasSelected() {
		return lastSelectedFile != null;
	}

	public File getLastSelectedFile() {
		return lastSelectedFile;
	}

	/**
	 * Выбрать файл программно (null - сбросить выбор).
	 * @param file файл
	 */
	public void setNewSelectedFile(File file) {
		lastSelectedFile = file;
		path.setText(file == null ? "" : file.getPath());
		if (file != null && file.getParentFile() != null)
			lastDir = file.getParentFile();
	}

	public File getLastDir() {
		return lastDir;
	}

	/**
	 * Папка, с которой начнется выбор.
	 * @param dir папка
	 */
	public void setPreviousDir(File dir) {
		lastDir = dir;
	}

	/**
	 * Содержимое выбранного файла.
	 * @return байты файла или null, если файл не выбран
	 */
	public byte[] getFileBody() {
		if (lastSelectedFile == null)
			return null;
		try {
			return Files.readAllBytes(lastSelectedFile.toPath());
		} catch (IOException e) {
			throw new IllegalStateException("File is not read: " + lastSelectedFile, e);
		}
	}
}
