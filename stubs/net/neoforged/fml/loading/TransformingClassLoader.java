// Stand-in: NeoForge's loader, a class loader applying the mods' mixins
package net.neoforged.fml.loading;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.net.URL;
import java.util.Collections;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class TransformingClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) { super(parent); }

    // Defines the classes from folders (game, mods, tests); jars and this package are the parent's
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (loaded != null || url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())) {
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (Exception e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private IMixinTransformer transformer() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            transformer = ((FMLMixinService) MixinService.getService()).createTransformer();
            MixinExtrasBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (URL toml : Collections.list(getParent().getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = toml.openStream()) {
                    // Any line starting with config yields its first quoted value as a Mixin
                    // config; NeoForge reads the config key of each [[mixins]] table in the parsed
                    // TOML.
                    new String(in.readAllBytes()).lines().filter(line -> line.startsWith("config")).forEach(line -> Mixins.addConfiguration(line.split("\"")[1]));
                }
            }
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        return transformer;
    }
}
