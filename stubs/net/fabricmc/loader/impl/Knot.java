// Stand-in for Fabric Loader's Knot: defines the game's classes itself, through the real Mixin library, and starts the game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

public class Knot extends ClassLoader implements IMixinService, IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    public static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static final ReEntranceLock LOCK = new ReEntranceLock(1);
    private static Knot game;
    private static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;

    public Knot() { super(Knot.class.getClassLoader()); }
    public Knot(ClassLoader parent) { super(parent); game = this; }

    public static void main(String[] args) throws Exception {
        new Knot(Knot.class.getClassLoader()).loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith(Knot.class.getName())) return getParent().loadClass(name);
        try (InputStream in = url.openStream()) {
            byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) { throw new ClassNotFoundException(name, e); }
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            transformer = factory.createTransformer();
        }
        return transformer;
    }

    public String getName() { return "Knot"; }
    public boolean isValid() { return true; }
    public void prepare() {}
    public Phase getInitialPhase() { return Phase.DEFAULT; }
    public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory offered) factory = offered; }
    public void init() {}
    public void beginPhase() {}
    public void checkEnv(Object bootSource) {}
    public ReEntranceLock getReEntranceLock() { return LOCK; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    /**
     * Always reports the client side; Fabric's Mixin service reports client or server by the
     * launch environment.
     */
    public String getSideName() { return "CLIENT"; }
    public CompatibilityLevel getMinCompatibilityLevel() { return null; }
    public CompatibilityLevel getMaxCompatibilityLevel() { return null; }
    /**
     * Logs through java.util.logging, while Fabric routes Mixin's logging into its own logger.
     */
    public ILogger getLogger(String name) { return new LoggerAdapterJava(name); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, false); }
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, game); }
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
    /**
     * Ignores runTransformers and returns the bytes as found; Fabric's service passes the flag on
     * when it fetches class bytes.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        try (in) { new ClassReader(in.readAllBytes()).accept(node, readerFlags); }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; } // Mixin keeps the key it resolves for a name
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
