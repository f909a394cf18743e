/*
 * Enables the plugin from target/classes once on the stub server, with a temporary plugins folder
 * and standard output captured, then drives it by joining players and searching the printed
 * console text. The config names three flag files but only default and strict are written, and the
 * first test checks that silent.yml, the language file and modules.yml exist after enabling. The
 * console buffer is shared by all tests and never cleared, so each test uses player names of its
 * own.
 */
package de.solmeto.crashedac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrashedACTest {
	@TempDir
	static File plugins;
	static final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@BeforeAll
	static void enable() throws Exception {
		new File(plugins, "CrashedAC/flags").mkdirs();
		write("config.yml", "files: [default, strict, silent]\nlanguage: default");
		write("flags/default.yml", "clientBrandLogger: {enabled: true, delay: 0, clients: [wurst]}");
		write("flags/strict.yml", "clientBrandLogger: {enabled: true, delay: 0, whitelist: true, clients: [vanilla]}");
		// Set before enabling and with autoflush, so every line the plugin prints reaches the
		// buffer at once.
		System.setOut(new PrintStream(console, true));
		Main.enable(new File("target/classes"), plugins);
	}

	static void write(final String path, final String yaml) throws Exception {
		Files.writeString(new File(plugins, "CrashedAC/" + path).toPath(), yaml);
	}

	static String join(final String... players) throws Exception {
		for (final String player : players) {
			final String[] words = player.split(" ");
			// Each string is split on single spaces into name, brand and then permissions: "Finn
			// fabric crashedac.config.0 crashedac.config.1" joins Finn with brand fabric and two
			// permissions.
			Main.join(words[0], words[1], Arrays.copyOfRange(words, 2, words.length));
		}
		// Waiting on an empty task on the one-thread scheduler lets tasks already scheduled with
		// no delay run first.
		Bukkit.getScheduler().submit(() -> { }).get();
		return console.toString();
	}

	@Test
	void startWritesFilesAndReloadReadsThemAgain() throws Exception {
		for (final String path : new String[] {"flags/silent.yml", "languages/default.yml", "modules.yml"}) {
			assertTrue(new File(plugins, "CrashedAC/" + path).isFile(), path);
		}
		write("languages/default.yml", "kick: Illegal Client");
		CrashedAC.getMain().getFiles().reload();
		assertEquals("Illegal Client", CrashedAC.getMain().getFiles().getLanguage().getString("kick"));
	}

	@Test
	void blacklistedBrandIsKickedAndNotifyHolderIsTold() throws Exception {
		final String out = join("Staff vanilla crashedac.notify", "Bob wurst-client");
		assertTrue(out.contains("Staff was sent: \u00a76Bob\u00a7e joined with: \u00a7cwurst-client"));
		assertTrue(out.contains("Bob was kicked: Illegal Client"));
		assertFalse(out.contains("Staff was kicked"));
	}

	@Test
	void permissionChoosesFlagFile() throws Exception {
		final String out = join("Carl fabric crashedac.config.strict", "Dora fabric crashedac.config.1",
				"Eve vanilla crashedac.config.strict", "Finn fabric crashedac.config.0 crashedac.config.1",
				"Gus wurst crashedac.config.silent crashedac.notify");
		assertTrue(out.contains("Carl was kicked") && out.contains("Dora was kicked") && out.contains("Finn was kicked"));
		assertFalse(out.contains("Eve was kicked") || out.contains("Gus\u00a7e joined") || out.contains("Gus was kicked"));
	}

	@Test
	void clientWithoutBrandFailsOnlyWhitelist() throws Exception {
		// Called directly because join cannot pass a null brand; join() with no players then only
		// waits and reads the console.
		Main.join("Hal", null, "crashedac.config.strict");
		Main.join("Ida", null);
		final String out = join();
		assertTrue(out.contains("Hal was kicked"));
		assertFalse(out.contains("Ida was kicked"));
	}
}
