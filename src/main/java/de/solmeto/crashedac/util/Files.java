/*
 * Loads and holds the plugin's YAML files: the main config, one flags file per name in the
 * config's files list, the language file named by language, and modules.yml. create does all the
 * work and is also what reload calls. It builds new objects each time, so references obtained
 * earlier through the getters keep pointing at the previous ones. Flag files are indexed in list
 * order, matching CrashedAC.getNumber.
 */
package de.solmeto.crashedac.util;

import de.solmeto.crashedac.CrashedAC;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files {

    FileConfiguration config;
    FileConfiguration[] flags;
    FileConfiguration language;
    FileConfiguration modules;
    List<String> list;
    File path;
    File languageFile;
    File modulesFile;

    public Files(final CrashedAC plugin, final FileConfiguration config) {
        this.create(plugin, config);
    }

    public FileConfiguration getLanguage() {
        return language;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public FileConfiguration[] getFlags() {
        return flags;
    }

    public FileConfiguration getModules() {
        return modules;
    }

    private void saveFlags(final int number) {
        try {
            // Writes the loaded flags back to the file with that name in the flags folder, and IO
            // errors are only printed.
            final File file = new File(path, list.get(number) + ".yml");
            if (!file.exists()) {
                file.createNewFile();
            }
            flags[number].save(file);
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        create(CrashedAC.getMain(), CrashedAC.getMain().getConfig());
    }

    public void create(final CrashedAC plugin, FileConfiguration config) {
        this.config = config;
        plugin.saveDefaultConfig();
        path = new File(plugin.getDataFolder(), "flags");
        if (!path.exists()) {
            path.mkdir();
        }
        list = config.getStringList("files");
        // The bundled default.yml is copied only when the first entry is default, and it never
        // overwrites an existing file. An empty files list throws here.
        if (list.get(0).equalsIgnoreCase("default")) {
            plugin.saveResource("flags" + File.separator + "default.yml", false);
        }
        flags = new FileConfiguration[list.size()];
        for (int i = 0; i < list.size(); i++) {
            File file = new File(path, list.get(i) + ".yml");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            flags[i] = YamlConfiguration.loadConfiguration(file);
            // Each entry gets a file even if one was missing, so flags has no null slots and index
            // i always matches list entry i.
            saveFlags(i);
        }
        plugin.saveResource("languages" + File.separator + "default.yml", false);
        File languagePath = new File(plugin.getDataFolder(), "languages");
        if (!languagePath.exists()) {
            path.mkdir();
        }
        // requireNonNull makes a missing language key fail with a NullPointerException rather than
        // opening a file named null.yml.
        languageFile = new File(languagePath, Objects.requireNonNull(config.getString("language")) + ".yml");
        if (!languageFile.exists()) {
            try {
                languageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        language = YamlConfiguration.loadConfiguration(languageFile);
        // modules.yml is written from the jar only if absent, and its boolean keys decide which
        // listeners FlagLoader registers.
        plugin.saveResource("modules.yml", false);
        modulesFile = new File(plugin.getDataFolder(), "modules.yml");
        if (!modulesFile.exists()) {
            try {
                modulesFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        modules = YamlConfiguration.loadConfiguration(modulesFile);
    }
}
