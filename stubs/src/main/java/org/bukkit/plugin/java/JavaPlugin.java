// Stand-in for Bukkit's JavaPlugin: a plugin's logger, data folder, config and the resources of its own jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private URLClassLoader jar;
	private File dataFolder;
	private FileConfiguration config;

	public final void init(final URLClassLoader jar, final File dataFolder) {
		this.jar = jar;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		// Reads the saved file or else the jar's copy; Bukkit also adds the jar's copy as
		// defaults.
		if (config == null) {
			final File file = new File(dataFolder, "config.yml");
			try (InputStream in = file.exists() ? new FileInputStream(file) : getResource("config.yml")) {
				config = YamlConfiguration.loadConfiguration(in);
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public void saveResource(final String path, final boolean replace) {
		final File file = new File(dataFolder, path);
		// Skips an existing file silently; Bukkit logs a warning then.
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getResource(path)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private InputStream getResource(final String path) throws IOException {
		return jar.findResource(path).openStream();
	}
}
