package ru.fentania.sui;

import java.io.File;
import java.io.Serializable;

/**
 * A client file with its body, to send to the server.
 */
public class FileBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private File file = null;	// the file on the client
	private byte[] body = null;	// its contents

	public FileBody() {
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
}
