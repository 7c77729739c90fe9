// Stand-in for Fabric Loader's FabricLoader: config folder, and entry points from fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.impl.Knot;

public class FabricLoader {
    /**
     * Fabric returns one shared loader instance; this makes a new one on every call.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() { new File("config").mkdirs(); return Path.of("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (var name : Knot.MOD.getAsJsonObject("entrypoints").getAsJsonArray(key))
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        return entrypoints;
    }
}
