package de.welvevo.randsystem.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in a folder, loaded when the builder is made.
 */
public class FileBuilder {

	/**
	 * Loaded once when the builder is made, so later edits to the file on disk are not seen until
	 * a new builder is made.
	 */
	private File file;
	private YamlConfiguration configuration;

	public FileBuilder(String folder, String fileName) {
		file = new File(folder, fileName);
		configuration = YamlConfiguration.loadConfiguration(file);
	}

	public void setValue(String path, Object value) {
		configuration.set(path, value);
	}

	/**
	 * Writes the file, creating its folder first.
	 */
	public void save() {
		try {
			// The folder may not exist before the first save. mkdirs leaves an existing folder as
			// it is.
			file.getParentFile().mkdirs();
			configuration.save(file);
		} catch (IOException e) {
			// A failed write is only printed. The caller is not told, and the values stay in
			// memory only.
			e.printStackTrace();
		}
	}

	public String getString(String path) {
		return configuration.getString(path);
	}

	public boolean exist() {
		return file.exists();
	}
}
