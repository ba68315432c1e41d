// Stand-in for Forge's ModLoadingContext, with the mod loader and the server's config loading folded in.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final Map<String, ForgeConfigSpec> CONFIG_FILES = new HashMap<>();
    private static String activeModId;

    public static ModLoadingContext get() { return new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIG_FILES.put(activeModId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    public static void load(Path classes) throws Exception {
        List<String> ids = read(classes.resolve("META-INF/mods.toml")).<List<Config>>get("mods").stream()
                .map(mod -> mod.<String>get("modId")).toList();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'));
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && ids.contains(mod.value())) {
                    activeModId = mod.value();
                    type.getConstructor().newInstance();
                }
                // Every subscriber goes on this one bus; Forge's annotation can pick its mod bus
                // instead of the Forge bus.
                if (subscriber != null && ids.contains(subscriber.modid())) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
    }

    public static void startServer(Path serverConfigFolder) throws Exception {
        for (Map.Entry<String, ForgeConfigSpec> entry : CONFIG_FILES.entrySet()) {
            Path file = serverConfigFolder.resolve(entry.getKey());
            // A missing file leaves every value at its default and creates nothing; Forge writes a
            // default file into the world's serverconfig folder.
            entry.getValue().setConfig(Files.exists(file) ? read(file) : null);
        }
    }

    private static Config read(Path toml) throws Exception {
        return new TomlParser().parse(Files.readString(toml));
    }
}
