// Stand-in for Fabric Loader: applies the mod's mixin configs with the real Mixin library to every class it loads, then runs a main class.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class StandInLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
            "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.standin."};
    private static StandInLoader instance;

    private StandInLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Boots Mixin with the configs named by fabric.mod.json once, and returns the loader that applies them.
     */
    public static synchronized StandInLoader classLoader() {
        if (instance == null) {
            instance = new StandInLoader(StandInLoader.class.getClassLoader());
            MixinBootstrap.init();
            try (InputStream in = instance.getResourceAsStream("fabric.mod.json")) {
                // Reads the mixins list of the one fabric.mod.json found and treats each entry as
                // a plain string; Fabric Loader gathers configs from every mod and also accepts
                // object entries with an environment.
                for (JsonElement config : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("Could not start Mixin", e);
            }
        }
        return instance;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (this.getClassLoadingLock(name)) {
            Class<?> loaded = this.findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = null;
                boolean parentFirst = false;
                for (String prefix : PARENT_FIRST) {
                    parentFirst |= name.startsWith(prefix);
                }
                if (!parentFirst) {
                    try (InputStream in = this.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        bytes = in == null ? null : in.readAllBytes();
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                if (bytes == null) {
                    return this.getParent().loadClass(name);
                }
                bytes = StandInMixinService.transformer.transformClassBytes(name, name, bytes);
                loaded = this.defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                this.resolveClass(loaded);
            }
            return loaded;
        }
    }

    /**
     * Runs the main class named first, with the other arguments, through the loader.
     */
    public static void main(String[] args) throws Exception {
        StandInLoader loader = classLoader();
        Thread.currentThread().setContextClassLoader(loader);
        String[] rest = java.util.Arrays.copyOfRange(args, 1, args.length);
        loader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) rest);
    }
}
